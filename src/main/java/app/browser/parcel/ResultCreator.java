package app.browser.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
    /**
     * Parcel creator producing ReviewOrderData2 instances and arrays.
     */
    public Object createFromParcel(Parcel source) {
        return new ReviewOrderData2(source);
    }

    public Object[] newArray(int size) {
        return new ReviewOrderData2[size];
    }
}
