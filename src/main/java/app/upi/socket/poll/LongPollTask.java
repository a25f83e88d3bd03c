/*
 * Falls back to HTTP polling of the push service. sendRequest POSTs the payment's reference id as
 * payuId to pushServiceUrl + "/upi/verify" on the thread pool, and the answer goes to
 * asyncTaskListener. A pending result reschedules pollRunnable after the poll interval while
 * pollCount stays above zero. Any other result stops polling and passes the Base64-decoded result
 * to verifyResponse. The static paymentResponse and the handlers must be set before the first
 * request.
 */
package app.upi.socket.poll;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import app.payu.util.EventPayloadUtil;

import com.payu.payuanalytics.analytics.PayUAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.IVerifyResponse;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.socketverification.util.PayUNetworkConstant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the push service for a payment's status over HTTP when the socket has failed: a pending
 * answer is asked again after the poll interval while pollCount lasts, a final one is handed
 * decoded to verifyResponse. Polling ends at the push expiry.
 */
public class LongPollTask implements PayuNetworkAsyncTaskInterface {
    public static SocketPaymentResponse paymentResponse;
    public PayUAnalytics analytics;
    public IVerifyResponse verifyResponse;
    public Activity activity;
    public String merchantKey;
    public String txnId;
    public Handler expiryHandler;
    public Handler pollHandler;
    public int pollCount;
    public PayuNetworkAsyncTaskInterface asyncTaskListener;
    public final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            sendRequest("VERIFY");
        }
    };
    public final Runnable expiryRunnable = new Runnable() {
        @Override
        public void run() {
            stop();
        }
    };
    /**
     * Set by stop(); answers that arrive afterwards are ignored.
     */
    private boolean stopped;

    public void sendRequest(String serviceName) {
        PayUNetworkAsyncTaskData taskData = new PayUNetworkAsyncTaskData();
        JSONObject payload = new JSONObject();
        try {
            payload.put("payuId", paymentResponse.getReferenceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        taskData.setHttpMethod("POST");
        taskData.setPostData(payload.toString());
        taskData.setContentType("application/json");
        taskData.setUrl(paymentResponse.getPushServiceUrl() + "/upi/verify");
        new PayUNetworkAsyncTask(asyncTaskListener, serviceName).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, taskData);
    }

    @Override
    public void onPayuNetworkAsyncTaskResponse(String response, String serviceName) {
        if (stopped) {
            return;
        }
        try {
            // An answer without a string "result" throws here and falls through to the pending
            // path below, so it is polled again.
            String result = new JSONObject(response).getString("result");
            // Compared in lowercase, so an upper-case status matches a lowercase entry of the
            // pending list.
            if (!PayUNetworkConstant.PENDING_STATUS_LIST.contains(result.toLowerCase())) {
                // Stopping first ensures no queued poll or expiry runs after the result is
                // delivered.
                stop();
                verifyResponse.getVerifyResponse(true, EventPayloadUtil.decodeBase64(result));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Pre-decrement: with pollCount 3, the first two pending answers each schedule one more
        // request and the third schedules none, so three requests in all.
        if (--pollCount > 0) {
            // The interval string is in seconds, so "5" gives a 5000 ms delay; a non-numeric value
            // throws NumberFormatException here.
            pollHandler.postDelayed(pollRunnable, Long.parseLong(paymentResponse.getUpiServicePollInterval()) * 1000L);
        }
    }

    public void stop() {
        stopped = true;
        if (pollHandler != null) {
            pollHandler.removeCallbacks(pollRunnable);
        }
        if (expiryHandler != null) {
            expiryHandler.removeCallbacks(expiryRunnable);
        }
    }
}
