/*
 * Watches key presses on a dialog; a back key press-down is logged and makes the bank show its
 * back-button dialog.
 */
package app.browser.events;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.payu.custombrowser.Bank;

public class BackKeyListener implements DialogInterface.OnKeyListener {
    public final Bank bank;

    public BackKeyListener(Bank b) {
        bank = b;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            String key = "payu_back_button".toLowerCase();
            bank.logEvent("user_input", key);
            bank.showBackButtonDialog();
        }
        // Returning true consumes every key, so back releases and all other keys skip the dialog's
        // default handling.
        return true;
    }
}
