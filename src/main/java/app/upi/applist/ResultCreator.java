/*
 * Rebuilds AppEntry objects from a parcel and allocates AppEntry arrays for parcelled lists.
 */
package app.upi.applist;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel parcel) {
    return new AppEntry(parcel, null);
  }

  @Override
  public Object[] newArray(int i) {
    return new AppEntry[i];
  }
}
