/*
 * Moves the verification step onto the activity's UI thread, and skips it when the activity is
 * finishing or destroyed.
 */
package app.upi.socket;

import android.app.Activity;

public final class UiDispatchTask implements Runnable {
    public final UpiSocketVerifier verifier;

    public UiDispatchTask(UpiSocketVerifier verifier) {
        super();
        this.verifier = verifier;
    }

    @Override
    public final void run() {
        final Activity activity = this.verifier.activity;

        if ((activity != null) && !activity.isFinishing() && !this.verifier.activity.isDestroyed()) {
            this.verifier.activity.runOnUiThread(new VerificationPostTask(this));
        }
    }
}
