/*
 * Holds the network code string "mtn" as a shared constant.
 */
package com.flutterwave.raveandroid.rave_java_commons;

public class RaveConstants {
    public static final String mtn = "mtn";
}
