/*
 * Plain holder for one UPI payment's post data, URLs, merchant key, transaction id, payment type
 * and response timeout. It checks nothing, so each getter returns null, or 0 for the timeout,
 * until its setter has been called.
 */
package com.payu.upisdk.bean;

/**
 * The values one UPI payment runs with.
 */
public class UpiConfig {
    private String payuPostData;
    private String postUrl;
    private String webServiceUrl;
    /**
     * Zero until set; a timeout of 5 seconds is stored as 5000.
     */
    private long merchantResponseTimeout;
    private String merchantKey;
    private String transactionID;
    private String paymentType;

    public String getPayuPostData() {
        return payuPostData;
    }

    public void setPayuPostData(String payuPostData) {
        this.payuPostData = payuPostData;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public String getWebServiceUrl() {
        return webServiceUrl;
    }

    public void setWebServiceUrl(String webServiceUrl) {
        this.webServiceUrl = webServiceUrl;
    }

    /** In milliseconds. */
    public long getMerchantResponseTimeout() {
        return merchantResponseTimeout;
    }

    public void setMerchantResponseTimeout(long merchantResponseTimeout) {
        this.merchantResponseTimeout = merchantResponseTimeout;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
