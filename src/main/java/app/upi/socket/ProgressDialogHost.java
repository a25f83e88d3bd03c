/*
 * Owns the progress dialog shown while a transaction is verified and supplies the cancel hook that
 * subclasses implement. The dialog reference is static, so every host shares one dialog. It is
 * rebuilt when missing or tied to another activity, and cleared on hide so the next show builds a
 * fresh one.
 */
package app.upi.socket;

import android.app.Activity;
import android.view.View;

import app.payu.util.SdkLog;

import com.payu.socketverification.widgets.PayUProgressDialog;

public abstract class ProgressDialogHost {
    /**
     * Static and shared by all hosts; it holds the one progress dialog that show and hide act on.
     */
    public static PayUProgressDialog progressDialog;
    public View customView;

    public abstract void onTranscationCancelled();

    public View getProgressDialogCustomView() {
        return this.customView;
    }

    public void hideProgressDialog(final Activity activity) {
        final PayUProgressDialog progressDialog = ProgressDialogHost.progressDialog;
        if ((progressDialog != null) && progressDialog.isShowing() && !activity.isDestroyed()) {
            ProgressDialogHost.progressDialog.dismiss();
        }
        // The reference is cleared even when nothing was dismissed, so a stale dialog is never
        // reused.
        ProgressDialogHost.progressDialog = null;
    }

    public void setProgressDialogCustomView(final View view) {
        this.customView = view;
    }

    public void showProgressDialog(final Activity activity) {
        SdkLog.logMessage("Showing Progress Bar");

        if ((activity == null) || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // A dialog made for another activity is never reused, since its window belongs to that
        // activity.
        if ((ProgressDialogHost.progressDialog == null) || (ProgressDialogHost.progressDialog.activity != activity)) {
            ProgressDialogHost.progressDialog = new PayUProgressDialog(activity, customView);
        }

        ProgressDialogHost.progressDialog.setCancelable(false);

        SdkLog.logWithTag("Acme", "Progress Dialog " + ProgressDialogHost.progressDialog);

        // The default look is applied only when no custom view was supplied.
        if (customView == null) {
            ProgressDialogHost.progressDialog.setPayUDialogSettings(activity);
        }

        SdkLog.logWithTag("Acme", "Progress Dialog showing" + ProgressDialogHost.progressDialog);

        // Showing only when it is not already visible avoids a second show call. The key listener
        // is attached after showing, so Back opens the cancel prompt.
        if ((ProgressDialogHost.progressDialog != null) && !ProgressDialogHost.progressDialog.isShowing()
                && !activity.isFinishing() && !activity.isDestroyed()) {
            ProgressDialogHost.progressDialog.show();
            ProgressDialogHost.progressDialog.setOnKeyListener(new BackKeyListener(this, activity));
        }
    }
}
