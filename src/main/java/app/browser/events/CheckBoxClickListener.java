package app.browser.events;

import android.view.View;
import android.widget.CheckBox;

import app.browser.events.analytics.AnalyticsKeys;

public class CheckBoxClickListener implements View.OnClickListener {
    public final BankHolder holder;
    public final CheckBox checkBox;

    public CheckBoxClickListener(BankHolder h, CheckBox cb) {
        holder = h;
        checkBox = cb;
    }

    public void onClick(View v) {
        // The checked state is handed to the bank first; the logged suffix is "y" or "n" depending
        // on the bank's saveUserId afterwards.
        holder.bank.saveUserId = checkBox.isChecked();
        if (holder.bank.saveUserId) {
            holder.bank.logEvent("user_input", AnalyticsKeys.PARAM_CHECK + "y");
        } else {
            holder.bank.logEvent("user_input", AnalyticsKeys.PARAM_CHECK + "n");
        }
    }
}
