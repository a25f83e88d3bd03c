/*
 * Stops the progress dialog's timer when the dialog is dismissed, so tasks scheduled on it do not
 * keep running afterwards; a dialog without a timer is left alone.
 */
package app.progress.animation;

import android.content.DialogInterface;

import com.payu.socketverification.widgets.PayUProgressDialog;

import java.util.Timer;

public final class DismissTimerCanceller implements DialogInterface.OnDismissListener {
    public final PayUProgressDialog dialog;

    public DismissTimerCanceller(PayUProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogs) {
        Timer timer = this.dialog.timer;
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

    }
}
