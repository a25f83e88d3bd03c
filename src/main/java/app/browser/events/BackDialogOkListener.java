/*
 * Handles the OK button of the back-confirmation dialog: posts the transaction, logs the choice,
 * dismisses the dialog, reports approval to the bank and closes its activity.
 */
package app.browser.events;

import android.content.DialogInterface;

public class BackDialogOkListener implements DialogInterface.OnClickListener {
    public final BackDialog owner;

    public BackDialogOkListener(BackDialog b) {
        owner = b;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.bank.postToPaytxn();
        owner.bank.logEvent("user_input", "back_button_ok");
        dialog.dismiss();
        owner.bank.onBackApproved();
        owner.bank.activity.finish();
    }
}
