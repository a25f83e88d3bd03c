/*
 * When a user id is stored under the bank's userIdKey, calls in the web view the script named by
 * cb_populate_user_id with that id.
 */
package app.browser.events;

import com.payu.custombrowser.Bank;

import org.json.JSONObject;

import app.payu.res.StringResources;

public class UserIdScriptRunnable implements Runnable {
    public final Bank bank;

    public UserIdScriptRunnable(Bank b) {
        bank = b;
    }

    public void run() {
        try {
            // A null or empty stored value skips the call; any exception is swallowed.
            if (bank.store.get(bank.activity.getApplicationContext(), bank.userIdKey) != null && !bank.store.get(bank.activity.getApplicationContext(), bank.userIdKey).equals("")) {
                // the stored value is passed as an escaped JavaScript string literal
                bank.webView.loadUrl("javascript:" + bank.pageScripts.getString(bank.getString(StringResources.cb_populate_user_id)) + "(" + JSONObject.quote(bank.store.get(bank.activity.getApplicationContext(), bank.userIdKey)) + ")");
            }
        } catch (Exception ignored) {
        }
    }
}
