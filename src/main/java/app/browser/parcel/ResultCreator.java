/*
 * All field reading is left to ReviewOrder's Parcel constructor; this class only hands the Parcel
 * over.
 */
package app.browser.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
    /**
     * Parcel creator producing ReviewOrder instances and arrays.
     */
    public Object createFromParcel(Parcel source) {
        return new ReviewOrder(source);
    }

    public Object[] newArray(int size) {
        // The array's slots start null; the caller fills them.
        return new ReviewOrder[size];
    }
}
