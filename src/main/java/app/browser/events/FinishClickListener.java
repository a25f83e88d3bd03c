/*
 * Closes the host screen's activity when the view it is attached to is clicked.
 */
package app.browser.events;

import android.view.View;

public class FinishClickListener implements View.OnClickListener {
    public final BrowserScreen host;

    public FinishClickListener(BrowserScreen h) {
        host = h;
    }

    public void onClick(View v) {
        host.activity.finish();
    }
}
