/*
 * Carries the reference id, push service URL and three timing values for a socket verification,
 * all kept as strings, and moves them across a Parcel. The Parcel constructor reads the five
 * strings in the same order writeToParcel writes them, so the two must change together.
 */
package com.payu.socketverification.socket;

import android.os.Parcel;
import android.os.Parcelable;

import app.upi.socket.SocketResponseCreator;

/** Where and how long to verify a payment over the push service; the intervals are in seconds. */
public class SocketPaymentResponse implements Parcelable {
    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new SocketResponseCreator();
    private String referenceId;
    private String pushServiceUrl;
    /**
     * Kept as text and never parsed here; a caller needing a number must convert it and deal with
     * a null or non-numeric value itself.
     */
    private String sdkUpiVerificationInterval;
    private String upiServicePollInterval;
    private String sdkUpiPushExpiry;

    public SocketPaymentResponse() {
    }

    /**
     * Meant only for a Parcel written by writeToParcel below. Reading in any other order would
     * shift every value into the wrong field, for example the push service URL landing in
     * referenceId.
     */
    public SocketPaymentResponse(Parcel in) {
        referenceId = in.readString();
        pushServiceUrl = in.readString();
        sdkUpiVerificationInterval = in.readString();
        upiServicePollInterval = in.readString();
        sdkUpiPushExpiry = in.readString();
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getPushServiceUrl() {
        return pushServiceUrl;
    }

    public void setPushServiceUrl(String pushServiceUrl) {
        this.pushServiceUrl = pushServiceUrl;
    }

    public String getSdkUpiVerificationInterval() {
        return sdkUpiVerificationInterval;
    }

    public void setSdkUpiVerificationInterval(String sdkUpiVerificationInterval) {
        this.sdkUpiVerificationInterval = sdkUpiVerificationInterval;
    }

    public String getUpiServicePollInterval() {
        return upiServicePollInterval;
    }

    public void setUpiServicePollInterval(String upiServicePollInterval) {
        this.upiServicePollInterval = upiServicePollInterval;
    }

    public String getSdkUpiPushExpiry() {
        return sdkUpiPushExpiry;
    }

    public void setSdkUpiPushExpiry(String sdkUpiPushExpiry) {
        this.sdkUpiPushExpiry = sdkUpiPushExpiry;
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(referenceId);
        dest.writeString(pushServiceUrl);
        dest.writeString(sdkUpiVerificationInterval);
        dest.writeString(upiServicePollInterval);
        dest.writeString(sdkUpiPushExpiry);
    }
}
