/*
 * Rebuilds network task data from a Parcel for the Parcelable machinery, and creates arrays of it.
 */
package net.valroza.state;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;

public final class NetworkTaskDataCreator implements Parcelable.Creator {
    public NetworkTaskDataCreator() {
        super();
    }

    public final Object createFromParcel(Parcel parcel) {
        return new PayUNetworkAsyncTaskData(parcel);
    }

    public final Object[] newArray(int size) {
        // The array holds the concrete data type, so its entries start as null.
        return new PayUNetworkAsyncTaskData[size];
    }
}
