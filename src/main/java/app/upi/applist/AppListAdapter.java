/*
 * Binds a list of AppEntry rows to a RecyclerView, showing each app's label and installed icon.
 * Each bound row gets an AppClickListener that reaches back into this adapter for the selection
 * listener and the payment listener. The payment listener is the Context itself, cast to
 * PaymentListener.
 */
package app.upi.applist;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payu.res.LayoutResources;
import app.payu.res.ViewIdResources;
import app.upi.AppSelectionListener;
import app.upi.callback.PaymentListener;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {
  public List<AppEntry> entries;
  public Context context;
  public PaymentListener launcher;
  public AppSelectionListener listener;

  public AppListAdapter(List<AppEntry> entries, Context context,
      AppSelectionListener listener) {
    this.entries = entries;
    this.context = context;
    // The context must implement PaymentListener, or construction fails with a ClassCastException.
    this.launcher = (PaymentListener) context;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return entries.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    AppViewHolder appHolder = (AppViewHolder) holder;
    // Looks up the entry by the holder's current adapter position rather than by the position
    // argument.
    int thisPosition = appHolder.getBindingAdapterPosition();
    AppEntry entry = entries.get(thisPosition);
    appHolder.label.setText(entry.label);

    // A package that is not installed yields a null icon, which leaves the ImageView empty.
    appHolder.icon.setImageDrawable(getIconFromPackageName(context, entry.packageName));

    // A new listener on each bind keeps a recycled row pointing at its current entry, not the one
    // it showed before.
    appHolder.root.setOnClickListener(new AppClickListener(this, entry));
  }

  private Drawable getIconFromPackageName(Context context, String packageName) {
    Drawable icon;

    try {
      PackageInfo info = context.getPackageManager()
          .getPackageInfo(packageName, 0);
      icon = context.getPackageManager().getApplicationIcon(info.applicationInfo);
    } catch (PackageManager.NameNotFoundException e) {
      icon = null;
    }

    return icon;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(LayoutResources.cb_layout_package_list, parent, false);
    return new AppViewHolder(view);
  }

  public class AppViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout root;
    public TextView label;
    public ImageView icon;

    public AppViewHolder(View itemView) {
      super(itemView);

      // The inflated layout's root must be a LinearLayout for this cast to succeed.
      root = (LinearLayout) itemView;
      icon = itemView.findViewById(ViewIdResources.image);
      label = itemView.findViewById(ViewIdResources.text);
    }
  }
}
