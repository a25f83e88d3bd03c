/*
 * Extends BrowserScreen with the bank page's loading and cancel flow. The constructor parses the
 * config's page scripts, wires the controls through BankHolder, shows the dots and a progress
 * dialog whose key events go to BackKeyListener, and then loads the config URL. onPageFinished
 * hides both indicators and posts UserIdScriptRunnable. postToPaytxn reports a user cancel to the
 * paytxn address and only logs the reply. onBackApproved forwards to UpiManager's merchant
 * callback when one is set.
 */
package com.payu.custombrowser;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import app.browser.events.BackDialog;
import app.browser.events.BackKeyListener;
import app.browser.events.BankHolder;
import app.browser.events.BrowserScreen;
import app.browser.events.UserIdScriptRunnable;
import app.browser.progress.ProgressViewHelper;
import app.common.util.log.DebugLog;
import app.upi.R;
import app.upi.core.UpiManager;

import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;

import org.json.JSONObject;

/**
 * The bank page: it loads the page behind a progress dialog and the dots, then fills in the
 * stored user id with the page scripts of the config.
 */
public class Bank extends BrowserScreen implements PayuNetworkAsyncTaskInterface {
    public JSONObject pageScripts;
    public String userIdKey = "cb_user_id";
    public final Store store = new Store();
    public final ProgressDialog progressDialog;
    private final View progressView;
    private final ProgressViewHelper progress = new ProgressViewHelper();
    public boolean saveUserId;

    /** The store of the user's data: SharedPreferences. */
    public static class Store {
        /**
         * Reads from the private "cb_store" preferences file and returns null when the key is
         * absent.
         */
        public String get(Context context, String key) {
            return context.getSharedPreferences("cb_store", Context.MODE_PRIVATE).getString(key, null);
        }
    }

    public Bank(Activity activity, CustomBrowserConfig config) {
        super(activity, config);
        try {
            // A null or malformed string throws here; the catch keeps construction going and
            // leaves pageScripts null.
            pageScripts = new JSONObject(config.pageScripts);
        } catch (Exception e) {
            DebugLog.debug("no page scripts");
        }
        new BankHolder(this, activity.findViewById(R.id.cb_save_user_id), activity.findViewById(R.id.cb_action));
        progressView = activity.findViewById(R.id.cb_progress);
        progress.showProgress(progressView);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setOnKeyListener(new BackKeyListener(this));
        // The dialog covers the page until onPageFinished dismisses it.
        progressDialog.show();
        // Loading comes last, after the dialog and listeners exist, so onPageFinished finds them
        // ready.
        webView.loadUrl(config.url);
    }

    public void onPageFinished(WebView view, String url) {
        progressDialog.dismiss();
        progress.hideProgress(progressView);
        // Posted rather than run directly, so the script runs after this callback returns.
        new Handler(Looper.getMainLooper()).post(new UserIdScriptRunnable(this));
    }

    public String getString(int id) {
        return activity.getString(id);
    }

    /** Tells the payment server that the user cancelled. */
    public void postToPaytxn() {
        PayUNetworkAsyncTaskData data = new PayUNetworkAsyncTaskData();
        data.setUrl(config.paytxnUrl);
        data.setHttpMethod("POST");
        data.setContentType("application/x-www-form-urlencoded");
        // Form body built by concatenation, e.g. key=k1&txnid=t9&status=user_cancelled.
        data.setPostData("key=" + config.merchantKey + "&txnid=" + config.txnId + "&status=user_cancelled");
        // The reply comes back to this object's onPayuNetworkAsyncTaskResponse under the service
        // name "paytxn".
        new PayUNetworkAsyncTask(this, "paytxn").execute(data);
    }

    public void onPayuNetworkAsyncTaskResponse(String response, String serviceName) {
        DebugLog.debug(serviceName + ": " + response);
    }

    public void onBackApproved() {
        if (UpiManager.SINGLETON.callback != null) {
            UpiManager.SINGLETON.callback.onBackApprove();
        }
    }

    public void showBackButtonDialog() {
        new BackDialog(this);
    }
}
