/*
 * Abstract only to force subclassing: every hook has an empty body, so a subclass overrides just
 * the events it cares about and the rest are ignored.
 */
package com.payu.upisdk.callbacks;

import android.app.AlertDialog;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.upi.IValidityCheck;

/**
 * The merchant's callback: it overrides the events it wants to hear.
 */
public abstract class PayUUPICallback {

    /**
     * Availability is reported through two overloads, one with the app's name and one with its
     * PaymentOption; overriding one does not cover the other.
     */
    public void isPaymentOptionAvailable(boolean isAvailable, String paymentName) {
    }

    public void isPaymentOptionAvailable(boolean isAvailable, PaymentOption paymentOption) {
    }

    public void onBackApprove() {
    }

    public void onBackButton(AlertDialog.Builder builder) {
    }

    public void onBackDismiss() {
    }

    public void onPaymentFailure(String payuResult, String merchantResponse) {
    }

    public void onPaymentSuccess(String payuResult, String merchantResponse) {
    }

    public void onPaymentTerminate() {
    }

    public void onUpiErrorReceived(int code, String errorMessage) {
    }

    public void onVpaEntered(String vpa, IValidityCheck validityCheck) {
    }
}
