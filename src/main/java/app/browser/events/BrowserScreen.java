/*
 * Acts as the bank page's WebViewClient. A load error while no network is active shows the overlay
 * and binds SnoozeService, whose binder hands the service instance to snoozeService. A local
 * receiver listens for "webview_status_action" from construction until destroy(), which
 * unregisters it and unbinds the service if one is connected. The static helpers take the screen
 * as host so that separate listener classes can act on it.
 */
package app.browser.events;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.util.log.DebugLog;
import app.payu.util.EventPayloadUtil;
import app.upi.R;

import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.services.SnoozeService;
import com.payu.payuanalytics.analytics.PayUAnalytics;

/**
 * The bank page's screen: the page, an overlay with a close control shown while the network is
 * down, and the snooze service that keeps the page alive meanwhile.
 */
public class BrowserScreen extends WebViewClient {
    public final Activity activity;
    public final CustomBrowserConfig config;
    public final PayUAnalytics analytics;
    public final WebView webView;
    /**
     * Non-null only between onServiceConnected and an unbind or disconnect;
     * handleSnoozeServiceStatus uses that to decide whether to unbind.
     */
    public SnoozeService snoozeService;
    public boolean snoozeResultReceived;
    public Intent snoozeResultIntent;
    public View overlayView;
    /**
     * 0 initially and after hideOverlay, 2 while the no-network overlay is up.
     */
    public int overlayMode;
    private final StatusReceiver receiver = new StatusReceiver(this);
    private final ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            snoozeService = ((SnoozeService.Starter) service).service;
        }

        public void onServiceDisconnected(ComponentName name) {
            snoozeService = null;
        }
    };

    public BrowserScreen(Activity activity, CustomBrowserConfig config) {
        this.activity = activity;
        this.config = config;
        analytics = new PayUAnalytics(activity);
        activity.setContentView(R.layout.cb_bank);
        webView = activity.findViewById(R.id.cb_webview);
        // Registering this object is what routes load errors to the onReceivedError override
        // below.
        webView.setWebViewClient(this);
        webView.setOnTouchListener(new TouchHideListener(this));
        overlayView = activity.findViewById(R.id.cb_overlay);
        activity.findViewById(R.id.cb_overlay_close).setOnClickListener(new FinishClickListener(this));
        // Must be paired with destroy(), which unregisters the same receiver.
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, new IntentFilter("webview_status_action"));
    }

    public void destroy() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
        handleSnoozeServiceStatus(this);
    }

    public void logEvent(String key, String value) {
        analytics.log(EventPayloadUtil.buildEventPayload(activity.getApplicationContext(), key, value, config.merchantKey, config.txnId));
    }

    /** Drops the network overlay for good and tries the page again. */
    public void hideOverlay() {
        overlayMode = 0;
        webView.reload();
    }

    /** Without network the overlay waits over the page while the snooze service keeps it alive. */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // getActiveNetworkInfo returns null when there is no network, so null counts as
        // disconnected; errors while connected leave the overlay untouched.
        NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            overlayMode = 2;
            overlayView.setVisibility(View.VISIBLE);
            activity.bindService(new Intent(activity, SnoozeService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }

    public static String getServiceMessageKey(BrowserScreen host) {
        return "snooze_broad_cast_message";
    }

    public static void handleSnoozeServiceStatus(BrowserScreen host) {
        // Unbinds only after a connection was made, and clears the field so a second call does
        // nothing.
        if (host.snoozeService != null) {
            host.activity.unbindService(host.connection);
            host.snoozeService = null;
        }
    }

    public static void updateUiFromService(BrowserScreen host, Intent intent) {
        // Shows the service's "value" extra; cancelling this dialog goes to FinishCancelListener.
        new AlertDialog.Builder(host.activity).setMessage(intent.getStringExtra("value"))
                .setOnCancelListener(new FinishCancelListener(host)).show();
    }

    public static void handleTouch(BrowserScreen host) {
        DebugLog.debug("bank page touched");
    }
}
