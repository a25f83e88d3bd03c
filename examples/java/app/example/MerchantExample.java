/*
 * Runs one full pass under Robolectric. It builds an Activity, installs a single fake package into
 * the shadow package manager, and lets two providers report availability through the printing
 * callback. It then seeds a status on the push service and waits for UpiSocketVerifier to report
 * it back. The clock-based referenceId ties the seeded status to the verification request. Any of
 * the three listener callbacks writes the outcome to verified, which the wait loop polls before
 * cleanup() releases the verifier.
 */
package app.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.payu.socketverification.interfaces.PayUSocketEventListener;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.upisdk.UpiWrapper;
import com.payu.upisdk.callbacks.PayUUPICallback;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.upi.provider.GpayProvider;
import app.upi.provider.PhonePeProvider;
import app.upi.socket.UpiSocketVerifier;

/**
 * The merchant app's part, with Robolectric as the host: it registers a callback, checks which
 * UPI apps the device has (Google Pay only, here), then verifies one payment against the push
 * service, whose status the payment server has set to -Dexample.status (default success).
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantExample {
    /**
     * Base address of the push service, taken from the PUSH_PORT environment variable or 3210 when
     * unset; both the seeding POST and the verifier use it.
     */
    static final String PUSH = "http://localhost:" + System.getenv().getOrDefault("PUSH_PORT", "3210");
    /**
     * Written by a listener callback; volatile so a write from another thread is seen by the wait
     * loop below.
     */
    volatile String verified;

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo gpay = new PackageInfo();
        gpay.packageName = "com.google.android.apps.nbu.paisa.user";
        // Only this package is installed on the shadowed package manager; the availability checks
        // below run against that state.
        shadowOf(activity.getPackageManager()).installPackage(gpay);

        // The instance is not kept; the anonymous callback prints every availability report it is
        // given.
        new UpiWrapper(new PayUUPICallback() {
            @Override
            public void isPaymentOptionAvailable(boolean isAvailable, String paymentName) {
                System.out.println(paymentName + " available: " + isAvailable);
            }
        });
        new GpayProvider().checkAvailability(activity, "hash", "merchantKey", "merchantKey:user");
        new PhonePeProvider().checkAvailability(activity, "hash", "merchantKey", "merchantKey:user");

        String referenceId = "example-" + System.currentTimeMillis();
        String status = System.getProperty("example.status", "success");
        // Seeds the status the push service should report for this reference, e.g. body
        // {"referenceId":"example-123","status":"success"} with the default property.
        HttpURLConnection connection = (HttpURLConnection) new URL(PUSH + "/status").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("referenceId", referenceId).put("status", status).toString().getBytes());
        }
        // Reading the response code sends the request and waits for the answer, so the status is
        // stored before verification starts.
        connection.getResponseCode();

        SocketPaymentResponse payment = new SocketPaymentResponse();
        payment.setReferenceId(referenceId);
        payment.setPushServiceUrl(PUSH);
        // Intervals and expiry are strings of seconds; LongPollTask multiplies the poll interval
        // by 1000.
        payment.setSdkUpiVerificationInterval("30");
        payment.setUpiServicePollInterval("5");
        payment.setSdkUpiPushExpiry("60");
        UpiSocketVerifier.getInstance().startVerification(activity, "merchantKey", "txn-1", payment, new PayUSocketEventListener() {
            public void errorReceived(int errorCode, String errorMessage) {
                verified = "error " + errorCode + " " + errorMessage;
            }

            public void transactionCancelled() {
                verified = "cancelled";
            }

            public void getSocketResult(String type, String result, String paymentStatus, boolean isTimeout) {
                verified = paymentStatus;
            }
        });
        // Waits at most 10 s. Each turn runs main-looper tasks due within the next 100 ms, then
        // sleeps 10 ms. On timeout verified stays null and prints as null.
        for (long end = System.currentTimeMillis() + 10000; verified == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        System.out.println("payment " + referenceId + " verified: " + verified);
        // Releases the verifier singleton so later runs start fresh.
        UpiSocketVerifier.getInstance().cleanup();
    }
}
