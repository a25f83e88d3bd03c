/*
 * Holds one mobile-money charge's amount, phone number and network as final strings; displayFee
 * passes it on to FeeConfirmedListener.
 */
package com.flutterwave.raveandroid.rave_java_commons;

/**
 * The values of one mobile-money charge.
 */
public class Payload {
    public final String amount;
    public final String phoneNumber;
    public final String network;

    public Payload(String amount, String phoneNumber, String network) {
        this.amount = amount;
        this.phoneNumber = phoneNumber;
        this.network = network;
    }
}
