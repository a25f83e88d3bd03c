/*
 * On any touch, lets the host react, hides its overlay view and, in overlay mode 2, also calls
 * hideOverlay.
 */
package app.browser.events;

import android.view.MotionEvent;
import android.view.View;

public class TouchHideListener implements View.OnTouchListener {
    public final BrowserScreen host;

    public TouchHideListener(BrowserScreen h) {
        host = h;
    }

    public boolean onTouch(View v, MotionEvent event) {
        BrowserScreen.handleTouch(host);
        View overlay = host.overlayView;
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
        if (host.overlayMode == 2) {
            host.hideOverlay();
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it.
        return false;
    }
}
