/*
 * Checks that wrapping a merchant callback in UpiWrapper makes the callback held by UpiManager's
 * singleton pass every call on to the merchant with its arguments. An anonymous callback records
 * each call as a string. The test then makes one call per method on the singleton's callback and
 * compares the whole list in order.
 */
package app.payu.res;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiWrapper;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.upi.IValidityCheck;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.upi.core.UpiManager;

@RunWith(RobolectricTestRunner.class)
public class UpiCallbackForwarderTest {

    @Test
    public void merchantCallbackHearsEverything() {
        List<String> heard = new ArrayList<>();
        // One validity check instance is kept so that the last entry can show, by identity, that
        // the same object reaches the merchant.
        IValidityCheck check = new IValidityCheck() {};
        new UpiWrapper(new PayUUPICallback() {
            @Override public void isPaymentOptionAvailable(boolean available, String name) { heard.add(name + available); }
            @Override public void isPaymentOptionAvailable(boolean available, PaymentOption option) { heard.add("enum form"); }
            @Override public void onBackApprove() { heard.add("approve"); }
            @Override public void onBackButton(AlertDialog.Builder builder) { heard.add("back " + builder); }
            @Override public void onBackDismiss() { heard.add("dismiss"); }
            @Override public void onPaymentFailure(String payu, String merchant) { heard.add("failure " + payu + merchant); }
            @Override public void onPaymentSuccess(String payu, String merchant) { heard.add("success " + payu + merchant); }
            @Override public void onPaymentTerminate() { heard.add("terminate"); }
            @Override public void onUpiErrorReceived(int code, String message) { heard.add(code + message); }
            @Override public void onVpaEntered(String vpa, IValidityCheck validity) { heard.add(vpa + (validity == check)); }
        });
        // Only the wrapper's constructor runs before this read, so building the wrapper is what
        // leaves the singleton pointing at a forwarding callback; the wrapper object itself is not
        // kept.
        PayUUPICallback callback = UpiManager.SINGLETON.callback;
        callback.isPaymentOptionAvailable(true, "TEZ");
        // The expected list holds the option's name followed by false, not "enum form", so this
        // enum call must reach the merchant through the String overload.
        callback.isPaymentOptionAvailable(false, PaymentOption.PHONEPE);
        callback.onBackApprove();
        // A null builder arrives unchanged and turns into "back null" through string
        // concatenation.
        callback.onBackButton(null);
        callback.onBackDismiss();
        callback.onPaymentFailure("p", "m");
        callback.onPaymentSuccess("p", "m");
        callback.onPaymentTerminate();
        callback.onUpiErrorReceived(1022, "no config");
        callback.onVpaEntered("a@upi", check);
        assertEquals(List.of("TEZtrue", "PHONEPEfalse", "approve", "back null", "dismiss", "failure pm",
                "success pm", "terminate", "1022no config", "a@upitrue"), heard);
    }
}
