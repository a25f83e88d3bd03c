package com.payu.custombrowser.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.browser.parcel.ConfigCreator;

/**
 * What the custom browser needs for one payment: the merchant key and transaction id, the bank
 * page's address, the payment server's paytxn address and the page scripts (a JSON object).
 */
public class CustomBrowserConfig implements Parcelable {
    public static final Parcelable.Creator<CustomBrowserConfig> CREATOR = new ConfigCreator();
    public final String merchantKey;
    public final String txnId;
    public final String url;
    public final String paytxnUrl;
    public final String pageScripts;

    public CustomBrowserConfig(String merchantKey, String txnId, String url, String paytxnUrl, String pageScripts) {
        this.merchantKey = merchantKey;
        this.txnId = txnId;
        this.url = url;
        this.paytxnUrl = paytxnUrl;
        this.pageScripts = pageScripts;
    }

    public CustomBrowserConfig(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchantKey);
        dest.writeString(txnId);
        dest.writeString(url);
        dest.writeString(paytxnUrl);
        dest.writeString(pageScripts);
    }
}
