/*
 * Handles a tap on one app row: it tells the selection listener first, then passes the row's
 * package name and detail to the adapter's payment listener.
 */
package app.upi.applist;

import android.view.View;

public class AppClickListener implements View.OnClickListener {
  public final AppEntry entry;
  public final AppListAdapter adapter;

  public AppClickListener(AppListAdapter adapter, AppEntry entry) {
    this.adapter = adapter;
    this.entry = entry;
  }

  @Override
  public void onClick(View v) {

    adapter.listener.onAppSelected();
    adapter.launcher.onFailure(entry.packageName, entry.detail);
  }
}
