package app.browser.events;

import android.app.AlertDialog;

import com.payu.custombrowser.Bank;

/**
 * Asks whether the user really leaves the bank page; OK cancels the payment.
 */
public class BackDialog {
    public final Bank bank;
    public final AlertDialog dialog;

    public BackDialog(Bank bank) {
        this.bank = bank;
        dialog = new AlertDialog.Builder(bank.activity).setMessage("Do you really want to cancel the transaction ?")
                .setPositiveButton("Ok", new BackDialogOkListener(this)).setNegativeButton("Cancel", null).show();
    }
}
