package com.payu.upisdk;

import com.payu.upisdk.callbacks.PayUUPICallback;

import app.payu.res.UpiCallbackForwarder;
import app.upi.core.UpiManager;

/**
 * Registers the merchant's callback: every SDK callback reaches it through UpiCallbackForwarder.
 */
public class UpiWrapper {
    public PayUUPICallback merchantCallback;

    public UpiWrapper(PayUUPICallback merchantCallback) {
        this.merchantCallback = merchantCallback;
        UpiManager.SINGLETON.callback = new UpiCallbackForwarder(this);
    }
}
