/*
 * Parcelable row model for one UPI app, identified by its package name regardless of case. The
 * parcel constructor, used by ResultCreator, reads the fields back in the same order writeToParcel
 * writes them.
 */
package app.upi.applist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class AppEntry implements Parcelable {

  public String packageName;
  public String label;
  public String detail;

  public AppEntry(String label, String packageName) {
    this.label = label;
    this.packageName = packageName;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof AppEntry)) {
      return false;
    }
    AppEntry appEntry = (AppEntry) other;
    // Compares package names ignoring case, so a null packageName on this side throws.
    return packageName.equalsIgnoreCase(appEntry.packageName);
  }

  @Override
  public int hashCode() {
    // Lowercases with Locale.ROOT to stay consistent with equals: "Com.Pay" and "com.pay" both
    // hash to 217 + "com.pay".hashCode().
    return 217 + packageName.toLowerCase(Locale.ROOT).hashCode();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The order label, packageName, detail must match the reads in the parcel constructor.
    parcel.writeString(label);
    parcel.writeString(packageName);
    parcel.writeString(detail);
  }

  public AppEntry(Parcel in, ResultCreator creator) {
    label = in.readString();
    packageName = in.readString();
    detail = in.readString();
  }

  public static final Creator<AppEntry> CREATOR = new ResultCreator();

}
