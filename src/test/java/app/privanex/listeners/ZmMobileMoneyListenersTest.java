/*
 * Tests the listeners of the mobile money payment fragment: network selection on its spinner, the
 * fee confirmation dialog, and the status polling that follows a charge. Each test attaches a new
 * fragment to a plain activity and uses the presenter's PaymentService, which records events,
 * charges and requery counts. Looper time is advanced in multiples of POLL_INTERVAL_MS so the
 * polling runs a known number of times.
 */
package app.privanex.listeners;

import static com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyPresenter.POLL_INTERVAL_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Spinner;

import com.flutterwave.raveandroid.R;
import com.flutterwave.raveandroid.RavePayInitializer;
import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.remote.PaymentService;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ZmMobileMoneyListenersTest {
    private ZmMobileMoneyFragment fragment;
    private PaymentService service;
    /**
     * The payload carries amount "100", a phone number and a network name.
     */
    private final Payload payload = new Payload("100", "0961234567", "MTN");

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        fragment = new ZmMobileMoneyFragment();
        fragment.ravePayInitializer = new RavePayInitializer("pk", "ek1");
        // commitNow attaches the fragment synchronously, and idle(0) then runs anything that was
        // posted to the main looper before the service is read.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(0);
        service = fragment.presenter.service;
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Shows the fee dialog, clicks the given button, runs the posted work and returns the dialog
     * so the caller can check that it closed.
     */
    private AlertDialog answerFee(int button) {
        fragment.displayFee("101.50", payload);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle(0);
        return dialog;
    }

    @Test
    public void networkPickSetsNetworkAndInstructions() {
        // The fragment's root view is the spinner itself.
        Spinner spinner = (Spinner) fragment.getView();
        assertEquals("Select network", fragment.network);
        assertEquals(fragment.getString(R.string.checkStatus), fragment.validateInstructions);
        // Two selections are made, at positions 1 and 3. The expected events list holds a single
        // entry prefixed with the public key "pk", and the network ends as "MTN" with the ZMW
        // instructions.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 3, 3);
        assertEquals("MTN", fragment.network);
        assertEquals(fragment.getString(R.string.zmw_validate_instructions), fragment.validateInstructions);
        assertEquals(List.of("pk List Item Selected: Network Selected"), service.events);
    }

    @Test
    public void feeConfirmedChargesWithCurrentKeyAndPolls() {
        fragment.displayFee("101.50", payload);
        AlertDialog fee = ShadowAlertDialog.getLatestAlertDialog();
        // The key pair is replaced after the dialog is shown but before it is confirmed; the
        // charge carries "ek2", so the key is read when the button is clicked.
        fragment.ravePayInitializer = new RavePayInitializer("pk", "ek2");
        fee.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(fee.isShowing());
        assertEquals(List.of("pk Fee Display Response: Fee Confirmed"), service.events);
        assertEquals(List.of(new PaymentService.Charge("ZMW-1", payload, "ek2")), service.charges);
        // Two poll intervals give two requeries, and the progress dialog stays up while the charge
        // is unpaid.
        idle(2 * POLL_INTERVAL_MS);
        assertEquals(2, service.requeries);
        assertTrue(fragment.pollingProgressDialog.isShowing());
    }

    @Test
    public void feeRejectedChargesNothing() {
        assertFalse(answerFee(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertEquals(List.of("pk Fee Display Response: Fee Rejected"), service.events);
        assertTrue(service.charges.isEmpty());
        // Rejecting the fee never creates the polling dialog.
        assertNull(fragment.pollingProgressDialog);
    }

    @Test
    public void requeryCancelledStopsEveryPoll() {
        answerFee(DialogInterface.BUTTON_POSITIVE);
        // Two confirmations start two charges. Cancelling from the polling dialog before any
        // interval passes leaves zero requeries even after ten intervals. The cancellation is the
        // third event, after the two fee confirmations.
        answerFee(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, service.charges.size());
        fragment.pollingProgressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10 * POLL_INTERVAL_MS);
        assertFalse(fragment.pollingProgressDialog.isShowing());
        assertEquals("pk Requery: Requery Cancelled", service.events.get(2));
        assertEquals(0, service.requeries);
    }

    @Test
    public void pollingEndsOnceChargeIsNoLongerUnpaid() {
        answerFee(DialogInterface.BUTTON_POSITIVE);
        // After the charge is marked successful, ten intervals yield only one requery: the first
        // poll sees that the status is no longer unpaid, stops polling and hides the dialog.
        service.setStatus("ZMW-1", "successful");
        idle(10 * POLL_INTERVAL_MS);
        assertEquals(1, service.requeries);
        assertFalse(fragment.pollingProgressDialog.isShowing());
    }
}
