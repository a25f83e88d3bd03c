package com.payu.upisdk;

import com.payu.upisdk.callbacks.PayUUPICallback;

import app.payu.res.UpiCallbackForwarder;
import app.upi.core.UpiManager;

/**
 * Registers the merchant's callback: every SDK callback reaches it through UpiCallbackForwarder.
 */
public class UpiWrapper {
    public PayUUPICallback a_5;

    public UpiWrapper(PayUUPICallback merchantCallback) {
        this.a_5 = merchantCallback;
        UpiManager.SINGLETON.callback = new UpiCallbackForwarder(this);
    }
}
