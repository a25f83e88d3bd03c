/*
 * On a click, logs the button's label and runs in the web view the page script stored under the
 * string of the cb_btn_action resource.
 */
package app.browser.events;

import android.view.View;
import android.widget.Button;

import app.browser.events.analytics.AnalyticsKeys;
import app.payu.res.StringResources;

public class ButtonClickListener implements View.OnClickListener {
    public final BankHolder holder;
    public final Button button;

    public ButtonClickListener(BankHolder h, Button b) {
        holder = h;
        button = b;
    }

    public void onClick(View v) {
        // Any exception from logging or the script lookup is swallowed, so a failed click has no
        // visible effect.
        try {
            holder.bank.logEvent("user_input", AnalyticsKeys.PARAM_CLICK + button.getText());
            holder.bank.webView.loadUrl("javascript:" + holder.bank.pageScripts.getString(holder.bank.getString(StringResources.cb_btn_action)));
        } catch (Exception ignored) {
        }
    }
}
