/*
 * Serves as the view of ZmMobileMoneyPresenter, which is created in onCreate. The whole view is a
 * spinner filled from a string-array resource, and its selection goes to NetworkSelectionListener.
 * displayFee asks the user to accept the total, handing acceptance with the payload to
 * FeeConfirmedListener and rejection to FeeRejectedListener. showPollingIndicator shows or
 * dismisses one shared progress dialog, whose cancel button goes to RequeryCancelListener.
 */
package com.flutterwave.raveandroid.zmmobilemoney;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.flutterwave.raveandroid.R;
import com.flutterwave.raveandroid.RavePayInitializer;
import com.flutterwave.raveandroid.rave_java_commons.Payload;

import app.privanex.listeners.FeeConfirmedListener;
import app.privanex.listeners.FeeRejectedListener;
import app.privanex.listeners.NetworkSelectionListener;
import app.privanex.listeners.RequeryCancelListener;

/**
 * Zambian mobile-money payment: the user picks a network, accepts the fee, and waits while the
 * charge's status is polled. The host sets ravePayInitializer before adding it.
 */
public class ZmMobileMoneyFragment extends Fragment {
    /**
     * Created in onCreate, so it is null before then.
     */
    public ZmMobileMoneyPresenter presenter;
    public RavePayInitializer ravePayInitializer;
    public ProgressDialog pollingProgressDialog;
    public String network;
    /**
     * Used as the polling dialog's message, so it should be set before showPollingIndicator(true).
     */
    public String validateInstructions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ZmMobileMoneyPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Spinner networkSpinner = new Spinner(getActivity());
        networkSpinner.setAdapter(ArrayAdapter.createFromResource(getActivity(),
                R.array.zm_mobile_money_networks, android.R.layout.simple_spinner_item));
        networkSpinner.setOnItemSelectedListener(new NetworkSelectionListener(this));
        return networkSpinner;
    }

    public void displayFee(String chargeAmount, Payload payload) {
        new AlertDialog.Builder(getActivity())
                .setMessage("You will be charged a total of " + chargeAmount + ". Do you want to continue?")
                .setPositiveButton(android.R.string.ok, new FeeConfirmedListener(this, payload))
                .setNegativeButton(android.R.string.cancel, new FeeRejectedListener(this))
                .show();
    }

    public void showPollingIndicator(boolean active) {
        // Built lazily on the first call and reused by every later call.
        if (pollingProgressDialog == null) {
            pollingProgressDialog = new ProgressDialog(getActivity());
            // Not cancelable by the back key or an outside touch, so the cancel button is the
            // user's only way to leave while polling.
            pollingProgressDialog.setCancelable(false);
            pollingProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    getString(android.R.string.cancel), new RequeryCancelListener(this));
        }
        if (active) {
            pollingProgressDialog.setMessage(validateInstructions);
            pollingProgressDialog.show();
        } else {
            // A first call with false still builds the dialog before dismissing it.
            pollingProgressDialog.dismiss();
        }
    }
}
