package com.payu.upisdk;

public class Upi {
    /** The custom browser's version, reported with every event when set. */
    public static String cbVersion;
}
