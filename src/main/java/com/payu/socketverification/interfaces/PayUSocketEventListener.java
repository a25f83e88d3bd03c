package com.payu.socketverification.interfaces;

/** The caller's listener for a socket verification. */
public interface PayUSocketEventListener {
    void errorReceived(int errorCode, String errorMessage);

    void transactionCancelled();

    void getSocketResult(String type, String result, String status, boolean isTimeout);
}
