/*
 * Rebuilds CustomBrowserConfig objects from a Parcel and allocates typed arrays of them for
 * Android's Parcelable machinery.
 */
package app.browser.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.custombrowser.bean.CustomBrowserConfig;

public final class ConfigCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel source) {
        return new CustomBrowserConfig(source);
    }

    public Object[] newArray(int size) {
        return new CustomBrowserConfig[size];
    }
}
