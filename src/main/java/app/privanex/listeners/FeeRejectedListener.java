/*
 * Handles the fee dialog's reject button: closes the dialog and logs a fee-rejected event under
 * the fragment's public key; no charge is started.
 */
package app.privanex.listeners;

import android.content.DialogInterface;

import com.flutterwave.raveandroid.rave_logger.Event;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyFragment;

public class FeeRejectedListener implements DialogInterface.OnClickListener {

    /**
     * Read at click time for its presenter and public key.
     */
    public final ZmMobileMoneyFragment fragment;

    public FeeRejectedListener(ZmMobileMoneyFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.presenter.logEvent(new Event(Event.EVENT_TITLE_FEE_DISPLAY_RESPONSE, "Fee Rejected"), fragment.ravePayInitializer.getPublicKey());
    }
}
