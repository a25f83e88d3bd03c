package com.payu.socketverification.bean;

/** Placeholder until area B's copy lands: one HTTP request for PayUNetworkAsyncTask. */
public class PayUNetworkAsyncTaskData {
    public String url, httpMethod, postData, contentType;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
