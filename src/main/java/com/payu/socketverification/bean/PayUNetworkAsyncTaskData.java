/*
 * Holds the URL, method, body and content type of one request and carries them across a Parcel.
 * The Parcel constructor reads the four strings in exactly the order writeToParcel writes them, so
 * adding or moving a field means changing both in step.
 */
package com.payu.socketverification.bean;

import android.os.Parcel;
import android.os.Parcelable;

import net.valroza.state.NetworkTaskDataCreator;

/** One HTTP request for PayUNetworkAsyncTask. */
public class PayUNetworkAsyncTaskData implements Parcelable {
    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new NetworkTaskDataCreator();
    private String url;
    private String httpMethod;
    private String postData;
    private String contentType;

    public PayUNetworkAsyncTaskData() {
    }

    /**
     * readString returns null where writeString stored a null, so a field left unset before
     * parcelling comes back as null.
     */
    public PayUNetworkAsyncTaskData(Parcel in) {
        url = in.readString();
        httpMethod = in.readString();
        postData = in.readString();
        contentType = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getPostData() {
        return postData;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(httpMethod);
        dest.writeString(postData);
        dest.writeString(contentType);
    }
}
