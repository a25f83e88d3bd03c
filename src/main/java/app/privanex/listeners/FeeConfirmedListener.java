/*
 * Handles the fee dialog's confirm button: closes the dialog, logs a fee-confirmed event under the
 * fragment's public key, then has the fragment's presenter charge the stored payload using the
 * encryption key.
 */
package app.privanex.listeners;

import android.content.DialogInterface;

import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_logger.Event;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyFragment;

public class FeeConfirmedListener implements DialogInterface.OnClickListener {

    public final ZmMobileMoneyFragment fragment;
    /**
     * Held from construction and passed as-is to the charge call on each click.
     */
    public final Payload payload;

    public FeeConfirmedListener(ZmMobileMoneyFragment fragment, Payload payload){
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.presenter.logEvent(new Event(Event.EVENT_TITLE_FEE_DISPLAY_RESPONSE, "Fee Confirmed"), fragment.ravePayInitializer.getPublicKey());
        fragment.presenter.chargePrivaNexMoney(payload, fragment.ravePayInitializer.getEncryptionKey());
    }
}
