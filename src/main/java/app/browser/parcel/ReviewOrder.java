/*
 * Carries an order's lines across a Parcel as one typed list. writeToParcel writes items with
 * writeTypedList, and the Parcel constructor reads them back in the same order through
 * ReviewOrderData.CREATOR.
 */
package app.browser.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.custombrowser.bean.ReviewOrderData;

import java.util.ArrayList;

/**
 * The whole order the user reviews: its lines in order.
 */
public class ReviewOrder implements Parcelable {
    public static final Parcelable.Creator<ReviewOrder> CREATOR = new ResultCreator();
    public final ArrayList<ReviewOrderData> items;

    public ReviewOrder(ArrayList<ReviewOrderData> items) {
        this.items = items;
    }

    public ReviewOrder(Parcel in) {
        items = in.createTypedArrayList(ReviewOrderData.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
    }
}
