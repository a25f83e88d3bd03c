/*
 * Carries one key/value line of a reviewed order across a Parcel. writeToParcel writes key then
 * value, and the Parcel constructor reads them back in that order. The two must stay in the same
 * order for the fields to round-trip.
 */
package com.payu.custombrowser.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.browser.parcel.ReviewOrderCreator;

/**
 * One line of the order the user reviews: its label and its value.
 */
public class ReviewOrderData implements Parcelable {
    public static final Parcelable.Creator<ReviewOrderData> CREATOR = new ReviewOrderCreator();
    public final String key;
    public final String value;

    public ReviewOrderData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public ReviewOrderData(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }
}
