/*
 * Records every merchant callback it gets as one string, in arrival order, so a test can compare
 * the calls list with what it expects.
 */
package app.upi;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.callbacks.PayUUPICallback;

import java.util.ArrayList;
import java.util.List;

/** A merchant callback for tests: it writes down each call it gets. */
public class RecordingCallback extends PayUUPICallback {
    /**
     * Each entry is a kind word followed by the arguments, separated by spaces, for example "error
     * 1022 no config"; the "name" and "option" prefixes show which overload arrived.
     */
    public final List<String> calls = new ArrayList<>();

    @Override public void isPaymentOptionAvailable(boolean a, String name) { calls.add("name " + a + " " + name); }
    @Override public void isPaymentOptionAvailable(boolean a, PaymentOption o) { calls.add("option " + a + " " + o); }
    @Override public void onPaymentSuccess(String r, String m) { calls.add("success " + r + " " + m); }
    @Override public void onPaymentFailure(String r, String m) { calls.add("failure " + r + " " + m); }
    @Override public void onUpiErrorReceived(int code, String m) { calls.add("error " + code + " " + m); }
    @Override public void onBackApprove() { calls.add("approve"); }
    @Override public void onBackDismiss() { calls.add("dismiss"); }
    @Override public void onPaymentTerminate() { calls.add("terminate"); }
}
