/*
 * Test helpers that open CBActivity with a fresh config, attach a SnoozeService to a screen's Bank
 * with no active network, and search the Bank's logged analytics events for a text.
 */
package app.browser;

import static android.content.Context.CONNECTIVITY_SERVICE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.payu.custombrowser.Bank;
import com.payu.custombrowser.CBActivity;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.services.SnoozeService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts CBActivity as a host does, and binds the snooze service as a page without network does. */
public final class Host {
    public static final String URL = "https://bank.test/pay";

    public static ActivityController<CBActivity> start() {
        Application app = RuntimeEnvironment.getApplication();
        // The nanoTime suffix gives each start a new transaction id. The pay-txn URL points at a
        // local server on PUSH_PORT, 3210 when unset. The JSON maps the user-id and button hooks
        // to the page functions fillUser and doAction.
        CustomBrowserConfig c = new CustomBrowserConfig("key1", "txn" + System.nanoTime(), URL,
                "http://localhost:" + System.getenv().getOrDefault("PUSH_PORT", "3210") + "/paytxn",
                "{\"populate_user_id\":\"fillUser\",\"btn_action\":\"doAction\"}");
        return Robolectric.buildActivity(CBActivity.class, new Intent(app, CBActivity.class).putExtra("cb_config", c)).setup();
    }

    public static SnoozeService bindSnooze(Bank bank) {
        Application app = RuntimeEnvironment.getApplication();
        // With no active network, the service's network check finds no connection and keeps
        // rescheduling itself every second.
        shadowOf((ConnectivityManager) app.getSystemService(CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // create runs onCreate, which posts the service's runnables and starts its finish timer;
        // posted work runs only when a test idles the main looper.
        SnoozeService s = Robolectric.buildService(SnoozeService.class).create().get();
        // Any bindService for SnoozeService then connects to this instance's binder rather than to
        // a new service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SnoozeService.class), s.onBind(null));
        // Tests rely on this error on the bank page to make the screen bind the service; callers
        // idle the looper when they need the binding delivered.
        bank.onReceivedError(bank.webView, -2, "offline", URL);
        return s;
    }

    public static boolean logged(Bank bank, String text) {
        // A substring match over all events, so "seen" also matches any longer event that contains
        // it.
        return bank.analytics.events.stream().anyMatch(e -> e.contains(text));
    }
}
