/*
 * Integration tests that run UpiSocketVerifier against a live push service at PUSH, whose answer
 * for each reference id is set by POSTing to /status before and during a verification. Statuses
 * reaching the PayUSocketEventListener are appended to results, and answers counts
 * upi-verification-response events seen on the verifier's socket, so tests can wait on either.
 * Network work happens off the main thread while timers run on the Robolectric main looper, so
 * await alternates advancing the looper clock with short real sleeps. setUp shortens the static
 * TimeoutConfig poll values, and tearDown cleans up and drops the singleton verifier between
 * tests.
 */
package app.upi.socket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;
import android.view.KeyEvent;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.interfaces.PayUSocketEventListener;
import com.payu.socketverification.socket.SocketPaymentResponse;

import app.upi.socket.poll.LongPollTask;
import net.valroza.state.SocketSession;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UpiSocketVerifierTest {
    static final String PUSH = "http://localhost:" + System.getenv().getOrDefault("PUSH_PORT", "3210");
    /**
     * Listener callbacks write this list while the test thread reads it in await; a
     * CopyOnWriteArrayList lets both happen on different threads without locking.
     */
    final List<String> results = new CopyOnWriteArrayList<>();
    final PayUSocketEventListener listener = new PayUSocketEventListener() {
        public void errorReceived(int code, String message) {
            results.add("error " + code);
        }

        public void transactionCancelled() {
            results.add("cancelled");
        }

        public void getSocketResult(String type, String result, String status, boolean timeout) {
            results.add(status);
        }
    };
    Activity activity;
    /**
     * volatile so that increments made by the socket's event thread are seen by the await
     * condition on the test thread.
     */
    volatile int answers;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Poll every second and time out after 20 s; individual tests change these static values
        // before calling start.
        UpiSocketVerifier.TimeoutConfig.pollIntervalSeconds = 1;
        UpiSocketVerifier.TimeoutConfig.pollTimeoutSeconds = 20;
    }

    @After
    public void tearDown() {
        // The live instance is cleaned up before the static reference is cleared, so the next test
        // does not inherit this one's verifier.
        if (UpiSocketVerifier.instance != null) {
            UpiSocketVerifier.instance.cleanup();
        }
        UpiSocketVerifier.instance = null;
    }

    /**
     * Sets what the push service answers for id by POSTing {referenceId, status} to /status, and
     * requires HTTP 200.
     */
    static void setStatus(String id, String status) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(PUSH + "/status").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("referenceId", id).put("status", status).toString().getBytes());
        }
        assertEquals(200, c.getResponseCode());
    }

    /** Idles the main looper, moving its clock by stepMs each time, until done or 5 s have passed. */
    static void await(BooleanSupplier done, long stepMs) throws InterruptedException {
        // The 5 s deadline is in real time and each pass sleeps at least 10 ms, so with stepMs 100
        // the looper clock moves at most about 50 s. With stepMs 0 the clock does not move and
        // only tasks already due run.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    UpiSocketVerifier start(String id, String status) throws Exception {
        // The status is stored before verification starts, so the first verification answer
        // already carries it.
        setStatus(id, status);
        SocketPaymentResponse r = new SocketPaymentResponse();
        r.setReferenceId(id);
        r.setPushServiceUrl(PUSH);
        r.setSdkUpiVerificationInterval("3");
        r.setUpiServicePollInterval("1");
        r.setSdkUpiPushExpiry("60");
        UpiSocketVerifier v = UpiSocketVerifier.getInstance();
        v.startVerification(activity, "key", "txn", r, listener);
        // The counter is attached after startVerification, so it only counts answers that arrive
        // from this point on.
        v.socket.on("upi-verification-response", args -> answers++);
        return v;
    }

    static String id() {
        // nanoTime gives each call a distinct reference id, so statuses stored on the shared
        // service don't mix between calls or tests.
        return "ref-" + System.nanoTime();
    }

    boolean logged(UpiSocketVerifier v, String value) {
        // Matches the value as a quoted JSON string inside any logged analytics event.
        return v.analytics.events.stream().anyMatch(e -> e.contains("\"" + value + "\""));
    }

    @Test
    public void verificationAnswerReportsEachReferenceIdsStatus() throws Exception {
        UpiSocketVerifier v = start(id(), "success");
        await(() -> !results.isEmpty(), 100);
        assertEquals(List.of("success"), results);
        assertTrue(logged(v, "completed_via_verification_response"));
        start(id(), "failure");
        await(() -> results.size() > 1, 100);
        assertEquals(List.of("success", "failure"), results);
        answers = 0;
        // A pending answer does not end the verification: at least three answers arrive, yet
        // results still holds only the two earlier statuses.
        start(id(), "pending");
        await(() -> answers >= 3, 100);
        assertTrue(answers >= 3);
        assertEquals(2, results.size());
    }

    @Test
    public void pushedUpdateReachesListener() throws Exception {
        String id = id();
        UpiSocketVerifier v = start(id, "pending");
        await(() -> answers > 0, 100);
        setStatus(id, "success");
        // Step 0 keeps the looper clock still, so the success has to come from the pushed update
        // rather than from a timed verification request.
        await(() -> !results.isEmpty(), 0);
        assertEquals(List.of("success"), results);
        assertTrue(logged(v, "completed_via_update_event"));
    }

    @Test
    public void pendingAtPollTimeoutFinishesOverHttpAsFailure() throws Exception {
        // With a 2 s poll timeout and a status that stays pending, the verifier finishes over
        // HTTP, reports failure and disconnects its socket.
        UpiSocketVerifier.TimeoutConfig.pollTimeoutSeconds = 2;
        UpiSocketVerifier v = start(id(), "pending");
        await(() -> !results.isEmpty() && !v.socket.connected(), 100);
        assertEquals(List.of("failure"), results);
        assertTrue(logged(v, "finish_using_http"));
        assertFalse(v.socket.connected());
    }

    @Test
    public void fourSocketErrorsStartLongPollingUntilFinalStatus() throws Exception {
        UpiSocketVerifier.TimeoutConfig.pollIntervalSeconds = 100;
        String id = id();
        UpiSocketVerifier v = start(id, "pending");
        await(() -> v.socket.connected(), 0);
        for (int i = 0; i < 4; i++) {
            // Calls the SOCKET_ERROR handler directly four times with an UnknownHostException.
            // Long polling is then running with pollCount 3, which drops to 1 as the clock moves,
            // and no result arrives while the status is still pending.
            v.createSocketListener(UpiSocketVerifier.StatusCode.SOCKET_ERROR).call(new UnknownHostException(id));
        }
        assertEquals(3, v.longPollTask.pollCount);
        await(() -> v.longPollTask.pollCount == 1, 100);
        assertTrue(results.isEmpty());
        setStatus(id, "success");
        await(() -> !results.isEmpty(), 100);
        assertEquals(List.of("success"), results);
        assertTrue(logged(v, "completed_via_long_polling"));
    }

    @Test
    public void finishAnswerStopsLongPollingAndReportsPendingAsFailure() {
        UpiSocketVerifier v = UpiSocketVerifier.getInstance();
        // No verification is started here: the listener is put into SocketSession directly and a
        // long poll is queued 1 s ahead. The FINISH answer with result pending must remove that
        // poll and report failure.
        SocketSession.SINGLETON.listener = listener;
        LongPollTask task = new LongPollTask();
        task.pollHandler = new Handler(Looper.getMainLooper());
        task.pollHandler.postDelayed(task.pollRunnable, 1000);
        v.longPollTask = task;
        v.onPayuNetworkAsyncTaskResponse("{\"result\":\"pending\"}", "FINISH");
        assertFalse(task.pollHandler.hasCallbacks(task.pollRunnable));
        assertEquals(List.of("failure"), results);
    }

    @Test
    public void eachActivityGetsItsOwnProgressDialog() {
        UpiSocketVerifier v = UpiSocketVerifier.getInstance();
        v.showProgressDialog(activity);
        activity.finish();
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        v.showProgressDialog(next);
        // The dialog is held statically on ProgressDialogHost; after the first activity finishes,
        // the second call binds it to next.
        assertSame(next, ProgressDialogHost.progressDialog.activity);
    }

    @Test
    public void backAsksToConfirmCancel() throws Exception {
        UpiSocketVerifier v = start(id(), "pending");
        await(() -> v.socket.connected(), 0);
        // Back hides the progress dialog and shows a confirm alert; the negative button brings the
        // dialog back. A second back followed by the positive button cancels: the listener hears
        // "cancelled", and the singleton, socket and timeout handler are all released.
        ProgressDialogHost.progressDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(ProgressDialogHost.progressDialog.isShowing());
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work that the button click posted before the dialog state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProgressDialogHost.progressDialog.isShowing());
        ProgressDialogHost.progressDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> !v.socket.connected(), 0);
        assertEquals(List.of("cancelled"), results);
        assertNull(UpiSocketVerifier.instance);
        assertFalse(v.socket.connected());
        assertNull(v.timeoutHandler);
    }

    @Test
    public void emptyResultCancelsAndMissingStatusFails() throws Exception {
        UpiSocketVerifier v = start(id(), "pending");
        // The result field is sent Base64-encoded, kept on one line by NO_WRAP; its JSON holds an
        // empty result object with no status, and that is reported as failure.
        String noStatus = Base64.encodeToString("{\"result\":{}}".getBytes(), Base64.NO_WRAP);
        v.createSocketListener(UpiSocketVerifier.StatusCode.VERIFICATION_RESPONSE).call(new JSONObject().put("result", noStatus));
        assertEquals(List.of("failure"), results);
        // A null payload on the update event reports the status "cancel" and finishes the
        // activity.
        v.createSocketListener(UpiSocketVerifier.StatusCode.UPDATE_EVENT).call((Object) null);
        assertEquals(List.of("failure", "cancel"), results);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void parcelRoundTripKeepsFields() {
        SocketPaymentResponse r = new SocketPaymentResponse();
        r.setReferenceId("r");
        r.setPushServiceUrl("u");
        r.setSdkUpiVerificationInterval("60");
        r.setUpiServicePollInterval("5");
        r.setSdkUpiPushExpiry("30");
        PayUNetworkAsyncTaskData d = new PayUNetworkAsyncTaskData();
        d.setUrl("u");
        d.setHttpMethod("POST");
        d.setPostData("p");
        d.setContentType("c");
        // Both objects are written one after the other into one parcel, which is rewound and read
        // back in the same order, so each CREATOR must consume exactly its own fields for the
        // second read to line up.
        Parcel p = Parcel.obtain();
        r.writeToParcel(p, 0);
        d.writeToParcel(p, 0);
        p.setDataPosition(0);
        SocketPaymentResponse r2 = (SocketPaymentResponse) SocketPaymentResponse.CREATOR.createFromParcel(p);
        PayUNetworkAsyncTaskData d2 = (PayUNetworkAsyncTaskData) PayUNetworkAsyncTaskData.CREATOR.createFromParcel(p);
        assertEquals("r u 60 5 30", String.join(" ", r2.getReferenceId(), r2.getPushServiceUrl(),
                r2.getSdkUpiVerificationInterval(), r2.getUpiServicePollInterval(), r2.getSdkUpiPushExpiry()));
        assertEquals("u POST p c", String.join(" ", d2.getUrl(), d2.getHttpMethod(), d2.getPostData(), d2.getContentType()));
    }
}
