package com.payu.upisdk;

/**
 * The UPI payment apps the SDK can pay through, each loaded by the class name of its wrapper.
 */
public enum PaymentOption {
    TEZ("TEZ", "com.payu.gpay.GPayWrapper"),
    PHONEPE("PHONEPE", "com.payu.phonepe.PhonePeWrapper");

    private final String paymentName;
    private final String className;

    PaymentOption(String paymentName, String className) {
        this.paymentName = paymentName;
        this.className = className;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getClassName() {
        return className;
    }

    public String getPackageName() {
        return className.substring(0, className.lastIndexOf('.'));
    }
}
