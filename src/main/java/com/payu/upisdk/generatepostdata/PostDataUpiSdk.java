package com.payu.upisdk.generatepostdata;

/**
 * A result handed back by the SDK: a code, a status and the result text.
 */
public class PostDataUpiSdk {
    private int code;
    private String status;
    private String result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
