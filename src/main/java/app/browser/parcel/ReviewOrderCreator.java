/*
 * Rebuilds ReviewOrderData from a Parcel through its Parcel constructor and creates typed
 * ReviewOrderData arrays for Android's Parcelable machinery.
 */
package app.browser.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.custombrowser.bean.ReviewOrderData;

public final class ReviewOrderCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel source) {
        return new ReviewOrderData(source);
    }

    public Object[] newArray(int size) {
        return new ReviewOrderData[size];
    }
}
