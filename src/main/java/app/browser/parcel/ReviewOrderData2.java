package app.browser.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.custombrowser.bean.ReviewOrderData;

import java.util.ArrayList;

/**
 * The whole order the user reviews: its lines in order.
 */
public class ReviewOrderData2 implements Parcelable {
    public static final Parcelable.Creator<ReviewOrderData2> CREATOR = new ResultCreator();
    public final ArrayList<ReviewOrderData> items;

    public ReviewOrderData2(ArrayList<ReviewOrderData> items) {
        this.items = items;
    }

    public ReviewOrderData2(Parcel in) {
        items = in.createTypedArrayList(ReviewOrderData.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
    }
}
