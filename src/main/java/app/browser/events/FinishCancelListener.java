/*
 * Closes the host screen's activity whenever the dialog it listens to is cancelled.
 */
package app.browser.events;

import android.content.DialogInterface;

public class FinishCancelListener implements DialogInterface.OnCancelListener {
    public final BrowserScreen host;

    public FinishCancelListener(BrowserScreen h) {
        host = h;
    }

    public void onCancel(DialogInterface dialog) {
        host.activity.finish();
    }
}
