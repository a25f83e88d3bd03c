/*
 * Robolectric tests that drive CBActivity's Bank through local broadcasts, key and touch events,
 * clicks and its WebView client. They check the screen's state, logged events, loaded scripts and
 * activity result. Broadcasts go through send, which sets the action the screen listens on and
 * idles the main looper so receivers run before the assertions. The back-button test also needs
 * the local server at the config's pay-txn URL to record the cancel request.
 */
package app.browser.events;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.browser.Host;
import app.upi.R;
import app.upi.core.UpiManager;

import com.payu.custombrowser.Bank;
import com.payu.custombrowser.CBActivity;
import com.payu.upisdk.callbacks.PayUUPICallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class BrowserScreenTest {
    private static void send(Intent intent) {
        // LocalBroadcastManager delivers on the main looper, so without idling, the assertions
        // would run before the screen had seen the intent.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(intent.setAction("webview_status_action"));
        idleMainLooper();
    }

    /**
     * Builds the service's update-UI message: key selects the reaction, and value is the text a
     * dialog shows.
     */
    private static Intent updateUi(String key) {
        return new Intent().putExtra("broadcast_from_service_update_ui", true).putExtra("is_forward_journey", true)
                .putExtra("key", key).putExtra("value", "Back online");
    }

    @Test
    public void serviceBroadcastsReachTheScreen() {
        ActivityController<CBActivity> c = Host.start();
        CBActivity act = c.get();
        Bank bank = act.bank;
        // Binds first, so the screen holds a service reference that the dead status can clear.
        Host.bindSnooze(bank);
        idleMainLooper();
        assertNotNull(bank.snoozeService);
        // The value of a service event is logged, which lets logged find "seen".
        send(new Intent().putExtra("BROAD_CAST_FROM_SNOOZE_SERVICE", true).putExtra("event_key", "k").putExtra("event_value", "seen"));
        assertTrue(Host.logged(bank, "seen"));
        // The dead status drops the screen's reference to the service.
        send(new Intent().putExtra("snoozeServiceStatus", "snoozeServiceDead"));
        assertNull(bank.snoozeService);
        // good_network_notification_launched only stores the intent and marks a result as
        // received.
        send(updateUi("good_network_notification_launched"));
        assertTrue(bank.snoozeResultReceived);
        assertEquals("good_network_notification_launched", bank.snoozeResultIntent.getStringExtra("key"));
        // internet_restored clears that mark and shows value as an alert message.
        send(updateUi("internet_restored"));
        assertFalse(bank.snoozeResultReceived);
        assertEquals("Back online", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // A broadcast status with a response starts an activity; feeding that intent back through
        // newIntent makes the screen finish with RESULT_OK and the same response.
        send(new Intent().putExtra("broadcaststatus", true).putExtra("payu_response", "{\"status\":\"success\"}"));
        c.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("{\"status\":\"success\"}", shadowOf(act).getResultIntent().getStringExtra("payu_response"));
        // a finishing screen ignores what still comes
        send(new Intent().putExtra("BROAD_CAST_FROM_SNOOZE_SERVICE", true).putExtra("event_key", "k").putExtra("event_value", "late"));
        assertFalse(Host.logged(bank, "late"));
    }

    @Test
    public void backOkPostsTheCancelAndFinishes() throws Exception {
        CBActivity act = Host.start().get();
        Bank bank = act.bank;
        boolean[] approved = {false};
        // Installs the callback on the manager directly, without UpiWrapper, so approved turning
        // true shows that onBackApprove fired.
        UpiManager.SINGLETON.callback = new PayUUPICallback() {
            public void onBackApprove() {
                approved[0] = true;
            }
        };
        // Back on the progress dialog logs payu_back_button and opens a confirmation whose
        // positive button is the OK path.
        bank.progressDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(Host.logged(bank, "payu_back_button"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertTrue(Host.logged(bank, "back_button_ok"));
        assertTrue(approved[0]);
        assertTrue(act.isFinishing());
        String recorded = "";
        // Polls up to 100 times at 100 ms, about 10 seconds, for the cancel request to reach the
        // server. The looper is idled each time so the screen's pending work can finish, and the
        // loop stops once the transaction id shows up.
        for (int i = 0; i < 100 && !recorded.contains(bank.config.txnId); i++) {
            Thread.sleep(100);
            idleMainLooper();
            try (InputStream in = new URL(bank.config.paytxnUrl).openStream()) {
                recorded = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        // The message argument prints what the server recorded when the match fails.
        assertTrue(recorded, recorded.contains("txnid=" + bank.config.txnId + "&status=user_cancelled"));
    }

    @Test
    public void pageScriptsRunWithTheStoredUserIdAndTheControls() {
        CBActivity act = Host.start().get();
        Bank bank = act.bank;
        ShadowWebView web = shadowOf(bank.webView);
        WebView page = bank.webView;
        // With no user id stored, the finished page loads no script, so the last loaded URL is
        // still the page itself.
        web.getWebViewClient().onPageFinished(page, Host.URL);
        idleMainLooper();
        assertEquals(Host.URL, web.getLastLoadedUrl());
        // The stored id contains a double quote to test escaping: ann"s must reach the page as the
        // JS string "ann\"s". commit writes synchronously, so the next onPageFinished already sees
        // it.
        act.getSharedPreferences("cb_store", 0).edit().putString(bank.userIdKey, "ann\"s").commit();
        web.getWebViewClient().onPageFinished(page, Host.URL);
        idleMainLooper();
        assertEquals("javascript:fillUser(\"ann\\\"s\")", web.getLastLoadedUrl());

        View box = act.findViewById(R.id.cb_save_user_id);
        // Each click flips saveUserId and logs check_y or check_n for the new state.
        box.performClick();
        assertTrue(bank.saveUserId);
        assertTrue(Host.logged(bank, "check_y"));
        box.performClick();
        assertFalse(bank.saveUserId);
        assertTrue(Host.logged(bank, "check_n"));
        // The action button logs click_Proceed and loads the btn_action function from the config
        // as a javascript: URL, with no parentheses added.
        act.findViewById(R.id.cb_action).performClick();
        assertTrue(Host.logged(bank, "click_Proceed"));
        assertEquals("javascript:doAction", web.getLastLoadedUrl());
    }

    @Test
    public void overlayHidesOnTouchAndItsControlsFinish() {
        CBActivity act = Host.start().get();
        Bank bank = act.bank;
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        // Before snooze, a touch must not reload the page.
        bank.webView.dispatchTouchEvent(touch);
        assertEquals(0, shadowOf(bank.webView).getReloadInvocations());
        Host.bindSnooze(bank);
        assertEquals(View.VISIBLE, bank.overlayView.getVisibility());
        // Once bindSnooze has made the overlay visible, the first touch hides it and reloads the
        // page exactly once.
        bank.webView.dispatchTouchEvent(touch);
        assertEquals(View.GONE, bank.overlayView.getVisibility());
        assertEquals(1, shadowOf(bank.webView).getReloadInvocations());
        act.findViewById(R.id.cb_overlay_close).performClick();
        assertTrue(act.isFinishing());

        // A second screen checks that cancelling the internet-restored message, not just pressing
        // one of its buttons, also finishes the activity.
        CBActivity other = Host.start().get();
        BrowserScreen.updateUiFromService(other.bank, updateUi("internet_restored"));
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        message.cancel();
        idleMainLooper();
        assertTrue(other.isFinishing());
    }
}
