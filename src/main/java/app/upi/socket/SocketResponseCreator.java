/*
 * Rebuilds socket payment responses from a Parcel for the Parcelable machinery, and creates arrays
 * of them.
 */
package app.upi.socket;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.socketverification.socket.SocketPaymentResponse;

public final class SocketResponseCreator implements Parcelable.Creator {
    public SocketResponseCreator() {
        super();
    }

    public final Object createFromParcel(Parcel parcel) {
        return new SocketPaymentResponse(parcel);
    }

    /**
     * The array holds the concrete response type, so its entries start as null.
     */
    public final Object[] newArray(int size) {
        return new SocketPaymentResponse[size];
    }
}
