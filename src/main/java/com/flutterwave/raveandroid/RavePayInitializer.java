package com.flutterwave.raveandroid;

/**
 * The merchant's keys for a payment: the public key tags logged events, the encryption key
 * protects each charge.
 */
public class RavePayInitializer {
    private final String publicKey;
    private final String encryptionKey;

    public RavePayInitializer(String publicKey, String encryptionKey) {
        this.publicKey = publicKey;
        this.encryptionKey = encryptionKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }
}
