/*
 * Handles the negative button of the cancel prompt by resuming the wait for the transaction.
 */
package app.upi.socket;

import android.app.Activity;
import android.content.DialogInterface;

public final class CancelNoListener implements DialogInterface.OnClickListener {
    public final ProgressDialogHost host;
    public final Activity activity;

    public CancelNoListener(ProgressDialogHost host, Activity activity) {
        super();
        this.host = host;
        this.activity = activity;
    }

    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // The progress dialog is shown again through the host, which reuses the shared dialog when
        // it belongs to this activity.
        this.host.showProgressDialog(this.activity);
    }
}
