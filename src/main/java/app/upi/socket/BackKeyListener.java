/*
 * Shows a yes/no prompt when Back is pressed on the progress dialog. Confirming cancels the
 * transaction, and declining brings the progress dialog back for the same activity.
 */
package app.upi.socket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import app.upi.socket.R;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final ProgressDialogHost host;
    public final Activity activity;

    public BackKeyListener(ProgressDialogHost host, Activity activity) {
        super();
        this.host = host;
        this.activity = activity;
    }

    /**
     * This returns true for every key, not only Back, so the dialog's own key handling, including
     * cancel-on-back, never runs.
     */
    public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The progress dialog is dismissed before the prompt is built, so the two dialogs
            // never show together.
            dialog.dismiss();

            final ProgressDialogHost host = this.host;
            final Activity activity = this.activity;
            // If the activity is finishing or destroyed, no prompt is shown, and the progress
            // dialog stays dismissed.
            if ((activity != null) && !activity.isFinishing() && !activity.isDestroyed()) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.payu_network_dialog);
                // The prompt can't be cancelled, so the user must pick one of the two buttons.
                builder.setCancelable(false);
                builder.setMessage("Do you really want to cancel the transaction ?");
                builder.setPositiveButton("Ok", new CancelOkListener(host));
                builder.setNegativeButton("Cancel", new CancelNoListener(host, activity));
                builder.show();
            }
        }

        return true;
    }
}
