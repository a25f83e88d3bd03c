package com.payu.socketverification.interfaces;

/** Receives the body of a PayUNetworkAsyncTask's answer. */
public interface PayuNetworkAsyncTaskInterface {
    void onPayuNetworkAsyncTaskResponse(String response, String serviceName);
}
