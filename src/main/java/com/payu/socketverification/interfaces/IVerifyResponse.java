package com.payu.socketverification.interfaces;

/** Receives a payment's final status found by long polling. */
public interface IVerifyResponse {
    void getVerifyResponse(boolean isSuccess, String response);
}
