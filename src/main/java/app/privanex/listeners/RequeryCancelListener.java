/*
 * Handles cancelling a requery: logs a requery-cancelled event under the fragment's public key,
 * dismisses the fragment's polling progress dialog, then tells the presenter to stop polling.
 */
package app.privanex.listeners;

import android.content.DialogInterface;

import com.flutterwave.raveandroid.rave_logger.Event;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyFragment;

public class RequeryCancelListener implements DialogInterface.OnClickListener {

    public final ZmMobileMoneyFragment fragment;

    public RequeryCancelListener(ZmMobileMoneyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.presenter.logEvent(new Event(Event.EVENT_TITLE_REQUERY, "Requery Cancelled"), fragment.ravePayInitializer.getPublicKey());
        // Dismisses the fragment's stored progress dialog; the clicked dialog argument is not
        // used.
        fragment.pollingProgressDialog.dismiss();
        fragment.presenter.cancelPolling();
    }
}
