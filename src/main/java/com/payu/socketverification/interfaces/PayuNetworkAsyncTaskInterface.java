package com.payu.socketverification.interfaces;

/** Placeholder until area B's copy lands: receives a PayUNetworkAsyncTask's answer. */
public interface PayuNetworkAsyncTaskInterface {
    void onPayuNetworkAsyncTaskResponse(String response, String serviceName);
}
