/*
 * Handles the positive button of the cancel prompt by reporting the cancellation to the host.
 */
package app.upi.socket;

import android.content.DialogInterface;

public final class CancelOkListener implements DialogInterface.OnClickListener {
    public final ProgressDialogHost host;

    public CancelOkListener(ProgressDialogHost host) {
        super();
        this.host = host;
    }

    public final void onClick(final DialogInterface dialog, final int which) {
        // The host is told before the prompt is dismissed.
        this.host.onTranscationCancelled();
        dialog.dismiss();
    }
}
