/*
 * Robolectric tests that drive a PaymentBridge on a real activity and check what reaches the
 * RecordingCallback set as UpiManager's callback. setUp stores one UpiConfig in both the manager
 * and the bridge, so a test can see the payment type that the bridge resets. Each test starts with
 * a 500 ms merchant response timeout, and idle moves the paused main looper clock across it.
 */
package app.upi.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.payu.payuanalytics.analytics.PayUAnalytics;
import com.payu.upisdk.bean.UpiConfig;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.upi.RecordingCallback;
import app.upi.core.UpiManager;

@RunWith(RobolectricTestRunner.class)
public class PaymentBridgeTest {
    final RecordingCallback cb = new RecordingCallback();
    final UpiConfig config = new UpiConfig();
    Activity activity;
    PaymentBridge bridge;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 500 ms is the boundary that payuResultIsReportedAfterTheTimeout straddles: after 450 ms
        // nothing is delivered, and 100 ms more passes 500.
        config.setMerchantResponseTimeout(500);
        config.setPaymentType("upi");
        UpiManager.SINGLETON.upiConfig = config;
        UpiManager.SINGLETON.callback = cb;
        bridge = new PaymentBridge(activity, new PayUAnalytics(activity), config);
    }

    /**
     * Advances the main looper clock by ms and runs every task that falls due, so postDelayed
     * timers fire.
     */
    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void payuResultIsReportedAfterTheTimeout() {
        bridge.onPayuFailure("resp");
        idle(450);
        assertEquals(List.of(), cb.calls);
        idle(100);
        // No onSuccess message arrived before the timeout, so the entry ends in null where the
        // message stands in the next test.
        assertEquals(List.of("failure resp null"), cb.calls);
        assertEquals("none", config.getPaymentType());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void messageBeforeTimeoutDeliversOnceAtOnce() {
        bridge.onPayuSuccess("resp");
        bridge.onSuccess("msg");
        assertEquals(List.of("success resp msg"), cb.calls);
        // The early message must also cancel the bridge's timer; the 1000 ms idle then shows that
        // no second report is made.
        assertTrue(shadowOf(bridge.timeoutTimer).isCancelled());
        idle(1000);
        assertEquals(1, cb.calls.size());
    }

    @Test
    public void messageWithoutStatusIsAFailure() {
        bridge.onSuccess();
        // With no PayU result recorded, a status-less onSuccess is reported as a failure with a
        // null response and an empty message.
        assertEquals(List.of("failure null "), cb.calls);
    }

    @Test
    public void missingConfigReportsError1022() {
        // Nulling the shared config makes the next PayU result end in error 1022 instead of a
        // success.
        UpiManager.SINGLETON.upiConfig = null;
        bridge.onPayuSuccess("resp");
        assertEquals(List.of("error 1022 UpiConfig must not be null! PaymentBridge"), cb.calls);
    }

    @Test
    public void cancelReturnsTheReason() {
        bridge.onCancel("user");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("user", shadowOf(activity).getResultIntent().getStringExtra("result"));
        assertEquals("none", config.getPaymentType());
        assertTrue(activity.isFinishing());
    }
}
