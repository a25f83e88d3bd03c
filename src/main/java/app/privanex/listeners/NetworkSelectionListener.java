/*
 * Reacts to spinner picks by storing the chosen network name from the networks string array in the
 * fragment and setting the fragment's validation instructions text; picking the MTN entry also
 * logs a selection event.
 */
package app.privanex.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.flutterwave.raveandroid.R;
import com.flutterwave.raveandroid.rave_java_commons.RaveConstants;
import com.flutterwave.raveandroid.rave_logger.Event;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyFragment;
import ext.text.concat.builder.LabelBuilder;

public class NetworkSelectionListener implements AdapterView.OnItemSelectedListener {

    public final ZmMobileMoneyFragment fragment;

    public NetworkSelectionListener(ZmMobileMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Positions beyond the array end are ignored, leaving the previous network and
        // instructions in place.
        if (position < fragment.getResources().getStringArray(R.array.zm_mobile_money_networks).length) {

            fragment.network = fragment.getResources().getStringArray(R.array.zm_mobile_money_networks)[position];

            if(position == 0){
                fragment.validateInstructions = fragment.getResources().getString(R.string.checkStatus);
            }

            // Case-insensitive match, checked after the position-0 branch, so if entry 0 is MTN
            // its text replaces the status-check text.
            if (fragment.network.equalsIgnoreCase(RaveConstants.mtn)) {
                fragment.presenter.logEvent(new Event(Event.EVENT_TITLE_LIST_ITEM_SELECTED, LabelBuilder.concat("Network", " Selected")), fragment.ravePayInitializer.getPublicKey());
                fragment.validateInstructions = fragment.getResources().getString(R.string.zmw_validate_instructions);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
