/*
 * Verifies a UPI payment by listening on a socket to the push service, and falls back to long
 * polling through LongPollTask after repeated socket errors. getInstance hands out one shared
 * verifier, and startVerification begins a run after tearing down the previous one. Socket results
 * pass through handleSocketResponse, long-poll results through getVerifyResponse and network task
 * responses through onPayuNetworkAsyncTaskResponse. All of them end in handleVerificationResult,
 * which logs analytics and reports success, failure or cancel to the listener held in
 * SocketSession.SINGLETON.
 */
package app.upi.socket;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.payu.payuanalytics.analytics.PayUAnalytics;
import com.payu.socketverification.interfaces.IVerifyResponse;
import com.payu.socketverification.interfaces.PayUSocketEventListener;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.socketverification.util.PayUNetworkConstant;

import app.upi.socket.poll.LongPollTask;
import net.valroza.state.SocketSession;
import app.payu.util.EventPayloadUtil;
import app.payu.util.SdkLog;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class UpiSocketVerifier extends ProgressDialogHost implements IVerifyResponse, PayuNetworkAsyncTaskInterface {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built verifier;
     * onTranscationCancelled sets it back to null.
     */
    public static volatile UpiSocketVerifier instance = null;
    /**
     * Static and shared by every instance; dismissProgress resets it to 0, and startLongPolling
     * acts only when it equals exactly 4.
     */
    public static int errorCounter = 0;
    public Activity activity;
    public Handler longPollHandler;
    public LongPollTask longPollTask;
    public Socket socket;
    /**
     * Kept as fields so removeHandlerCallbacks can pass the same objects to removeCallbacks, which
     * matches runnables by identity.
     */
    public Runnable timeoutRunnable = new UiDispatchTask(this);
    public Runnable longPollRunnable = new FinishRequestTask(this);
    public IVerifyResponse verifyResponseListener;
    public Handler timeoutHandler;
    public SocketPaymentResponse paymentResponse;
    public PayUAnalytics analytics;
    public String merchantKey;
    public String txnId;

    public static UpiSocketVerifier getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (UpiSocketVerifier.class) {
                if (instance == null) {
                    instance = new UpiSocketVerifier();
                }
            }
        }

        return instance;
    }

    /**
     * Starts verifying a payment: shows the progress dialog and connects the socket to the push
     * service, after tearing down a previous run. Results reach listener.
     */
    public void startVerification(Activity activity, String merchantKey, String txnId, SocketPaymentResponse paymentResponse, PayUSocketEventListener listener) {
        // Runs first so the previous run's socket, callbacks and long-poll task stop before their
        // fields are overwritten. Through dismissProgress it also resets errorCounter to 0; on the
        // first call the socket is null, so it only logs.
        this.cleanup();
        SocketSession.SINGLETON.listener = listener;
        this.activity = activity;
        this.merchantKey = merchantKey;
        this.txnId = txnId;
        this.paymentResponse = paymentResponse;
        this.analytics = new PayUAnalytics(activity);
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread, or it throws.
        this.timeoutHandler = new Handler();
        this.longPollHandler = new Handler();
        // startLongPolling passes this to the LongPollTask as its verifyResponse.
        this.verifyResponseListener = this;
        this.showProgressDialog(activity);
        this.socket = IO.socket(URI.create(paymentResponse.getPushServiceUrl()));
        this.socket.on("connect", this.createSocketListener(StatusCode.START));
        this.socket.on("disconnect", this.createSocketListener(StatusCode.CONNECT_TIMEOUT));
        this.socket.on("connect_error", this.createSocketListener(StatusCode.SOCKET_ERROR));
        this.socket.on("connect_timeout", this.createSocketListener(StatusCode.SOCKET_ERROR));
        // All four listeners are registered before connecting, so no early connection event goes
        // unheard.
        this.socket.connect();
    }

    /**
     * Removes only the two known runnables and then drops both handlers, so a second call finds
     * them null and does nothing.
     */
    public final void removeHandlerCallbacks() {
        if (this.timeoutHandler != null) {
            if (this.timeoutRunnable != null) {
                this.timeoutHandler.removeCallbacks(this.timeoutRunnable);
            }
        }

        if (this.longPollHandler != null) {
            if (this.longPollRunnable != null) {
                this.longPollHandler.removeCallbacks(this.longPollRunnable);
            }
        }

        this.longPollHandler = null;
        this.timeoutHandler = null;
    }

    /**
     * Closes the socket if there is one, and always goes on to dismissProgress, which resets
     * errorCounter and hides the dialog while the activity is alive.
     */
    public final void disconnectSocket() {
        if (this.socket != null) {
            this.socket.off("connect", this.createSocketListener(UpiSocketVerifier.StatusCode.START));
            this.socket.off("disconnect", this.createSocketListener(UpiSocketVerifier.StatusCode.CONNECT_TIMEOUT));
            this.socket.off("connect_error", this.createSocketListener(UpiSocketVerifier.StatusCode.SOCKET_ERROR));
            this.socket.off("connect_timeout", this.createSocketListener(UpiSocketVerifier.StatusCode.SOCKET_ERROR));
            this.socket.off("upi-update", this.createSocketListener(UpiSocketVerifier.StatusCode.UPDATE_EVENT));
            this.socket.off("upi-verification-response", this.createSocketListener(UpiSocketVerifier.StatusCode.VERIFICATION_RESPONSE));
            this.socket.close();
        } else {
            SdkLog.logWithTag("PAYU", "Disconnect socket. Some fields are null");
        }

        this.dismissProgress();
    }

    public final void dismissProgress() {
        errorCounter = 0;
        if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.hideProgressDialog(this.activity);
        }

    }

    /**
     * Order: the socket and dialog first, then pending callbacks, then any long-poll task, which
     * longPollTask still refers to afterwards.
     */
    public final void cleanup() {
        this.disconnectSocket();
        this.removeHandlerCallbacks();
        if (this.longPollTask != null) {
            this.longPollTask.stop();
        }

    }

    @Override
    public void getVerifyResponse(boolean isSuccess, String response) {
        SdkLog.logWithTag("PAYU", "getVerifyResponse   " + response);
        // Always tagged LONG_POLLING; isSuccess is not read, and success or failure comes from
        // parsing response.
        this.handleVerificationResult(response, StatusCode.LONG_POLLING);
    }

    @Override
    public void onPayuNetworkAsyncTaskResponse(String response, String serviceName) {
        try {
            // This response ends the run, so everything is torn down before it is parsed.
            this.disconnectSocket();
            this.removeHandlerCallbacks();
            if (this.longPollTask != null) {
                this.longPollTask.stop();
            }
            this.longPollTask = null;

            JSONObject mainObject = new JSONObject(response);
            // A final result is Base64-decoded and reported. A pending status, compared in
            // lowercase, or no result at all, carries no result.status and is reported as failure,
            // since nothing waits any longer. CANCEL matches no case, so the upi_socket event
            // carries no value.
            if (mainObject.has("result") && !PayUNetworkConstant.PENDING_STATUS_LIST.contains(mainObject.getString("result").toLowerCase())) {
                final String decodedResponse = EventPayloadUtil.decodeBase64(mainObject.getString("result"));
                this.handleVerificationResult(decodedResponse, StatusCode.CANCEL);
            } else {
                this.handleVerificationResult(response, StatusCode.CANCEL);
            }

        } catch (JSONException caught) {
            // Malformed JSON reaches the listener as error 1003 with the parser's message.
            PayUSocketEventListener lis = SocketSession.SINGLETON.listener;
            if (lis != null) {
                lis.errorReceived(1003, caught.getMessage());
            }

            this.disconnectSocket();
            caught.printStackTrace();
        }
    }

    @Override
    public void onTranscationCancelled() {
        this.disconnectSocket();
        this.removeHandlerCallbacks();
        if (this.longPollTask != null) {
            this.longPollTask.stop();
        }

        PayUSocketEventListener lis = SocketSession.SINGLETON.listener;
        if (lis != null) {
            lis.transactionCancelled();
        }

        // Clearing instance makes the next getInstance call build a new verifier.
        this.activity = null;
        instance = null;
    }

    public final Emitter.Listener createSocketListener(final int status) {
        return new SocketEventAdapter(this, status);
    }

    public final void handleVerificationResult(String result, int types) {
        // eventValue stays null for START, CONNECT_TIMEOUT, CANCEL and the 0 passed for a null
        // socket response, so the upi_socket payload comes back as "{}".
        String eventValue = null;
        switch (types) {
            case StatusCode.SOCKET_ERROR:
                eventValue = "socket_connection_error";
                break;
            case StatusCode.UPDATE_EVENT:
                eventValue = "completed_via_update_event";
                break;
            case StatusCode.VERIFICATION_RESPONSE:
                eventValue = "completed_via_verification_response";
                break;
            case StatusCode.LONG_POLLING:
                eventValue = "completed_via_long_polling";
                break;
            default:
                break;
        }

        if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.analytics.log(EventPayloadUtil.buildEventPayload(this.activity.getApplicationContext(), "upi_socket", eventValue, this.merchantKey, this.txnId));
        }

        // A non-empty result ends as success or failure; a null or empty one is reported as cancel
        // and also closes the screen.
        if (!TextUtils.isEmpty(result)) {
            // Starts as failure, so text that is not JSON, or lacks a result object or a status,
            // counts as failure. Example: {"result":{"status":"success"}} gives success, while
            // {"result":"x"} throws at getJSONObject and stays failure.
            String transactionStatus = "failure";

            try {
                JSONObject jo = new JSONObject(result);
                if (jo.has("result")) {
                    jo = jo.getJSONObject("result");
                    if (jo.has("status")) {
                        transactionStatus = jo.getString("status");
                    } else {
                        transactionStatus = "failure";
                    }
                } else {
                    transactionStatus = "failure";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only "failure", in any letter case, takes this branch; any other status string is
            // reported as success.
            if (transactionStatus.equalsIgnoreCase("failure")) {
                if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    this.analytics.log(EventPayloadUtil.buildEventPayload(this.activity.getApplicationContext(), "trxn_status", "failure_transaction", this.merchantKey, this.txnId));
                }

                PayUSocketEventListener lis = SocketSession.SINGLETON.listener;
                if (lis != null) {
                    lis.getSocketResult(null, result, "failure", false);
                }
            } else {
                if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    this.analytics.log(EventPayloadUtil.buildEventPayload(this.activity.getApplicationContext(), "trxn_status", "success_transaction", this.merchantKey, this.txnId));
                }

                PayUSocketEventListener lis = SocketSession.SINGLETON.listener;
                if (lis != null) {
                    lis.getSocketResult(null, result, "success", false);
                }
            }
        } else {
            if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                this.analytics.log(EventPayloadUtil.buildEventPayload(this.activity.getApplicationContext(), "trxn_status", "failure_transaction", this.merchantKey, this.txnId));
            }

            PayUSocketEventListener lis = SocketSession.SINGLETON.listener;
            if (lis != null) {
                lis.getSocketResult(null, result, "cancel", false);
            }

            // Only this branch hides the dialog and finishes the activity; the success and failure
            // branches do neither here.
            this.dismissProgress();
            if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                this.activity.finish();
            }
        }

    }

    // Falls back to long polling once the socket has failed often enough.
    public static void startLongPolling(UpiSocketVerifier verifier) {
        SdkLog.logWithTag("PAYU", "1 error counter " + errorCounter);
        // Any other errorCounter value returns without doing anything.
        if (errorCounter == 4) {
            // The task is stored even when the activity is gone, but it is only configured and
            // started while the activity is alive.
            verifier.longPollTask = new LongPollTask();
            if (verifier.activity != null && !verifier.activity.isFinishing() && !verifier.activity.isDestroyed()) {
                LongPollTask task = verifier.longPollTask;
                SdkLog.logWithTag("PayU", "Start Long polling....");
                task.analytics = verifier.analytics;
                task.verifyResponse = verifier.verifyResponseListener;
                task.activity = verifier.activity;
                // paymentResponse is static on LongPollTask, so it is shared by every task.
                LongPollTask.paymentResponse = verifier.paymentResponse;
                task.merchantKey = verifier.merchantKey;
                task.txnId = verifier.txnId;
                task.expiryHandler = new Handler();
                // Integer division of the two intervals: "60" and "7" give 8 polls. Non-numeric
                // strings throw NumberFormatException, and a "0" poll interval throws
                // ArithmeticException.
                task.pollCount = Integer.parseInt(verifier.paymentResponse.getSdkUpiVerificationInterval())
                        / Integer.parseInt(verifier.paymentResponse.getUpiServicePollInterval());
                task.pollHandler = new Handler();
                task.asyncTaskListener = task;
                // The push expiry is in seconds: "120" schedules expiryRunnable after 120000 ms.
                task.expiryHandler.postDelayed(task.expiryRunnable, Long.parseLong(verifier.paymentResponse.getSdkUpiPushExpiry()) * 1000L);
                if (task.activity != null && !task.activity.isFinishing() && !task.activity.isDestroyed()) {
                    task.analytics.log(EventPayloadUtil.buildEventPayload(task.activity.getApplicationContext(), "upi_socket", "socket_disconnected", task.merchantKey, task.txnId));
                }
                task.sendRequest("VERIFY");
            }
        }
    }

    /**
     * A result still in the pending list is ignored, and any other result is Base64-decoded and
     * handled with the event's status. A response without result is only logged, a JSON error
     * reaches the listener as 1003, and a null response takes the cancel path.
     */
    public static void handleSocketResponse(UpiSocketVerifier verifier, JSONObject response, int status) {
        if (response != null) {
            if (response.has("result")) {
                try {
                    if (!PayUNetworkConstant.PENDING_STATUS_LIST.contains(response.getString("result").toLowerCase())) {
                        verifier.handleVerificationResult(EventPayloadUtil.decodeBase64(response.get("result").toString()), status);
                    }
                    return;
                } catch (JSONException e) {
                    PayUSocketEventListener lis = SocketSession.SINGLETON.listener;
                    if (lis != null) {
                        lis.errorReceived(1003, "Parsing " + e.getMessage());
                    }
                    e.printStackTrace();
                    return;
                }
            }
            SdkLog.logWithTag("PAYU", "Result key not found in socket response...");
            return;
        }
        // Status 0 matches no StatusCode, and the null result takes the cancel branch of
        // handleVerificationResult.
        verifier.handleVerificationResult(null, 0);
    }

    /**
     * Status tags passed to createSocketListener and handleVerificationResult; only SOCKET_ERROR,
     * UPDATE_EVENT, VERIFICATION_RESPONSE and LONG_POLLING map to an analytics event value.
     */
    static final class StatusCode {
        public static final int START = 1;
        public static final int SOCKET_ERROR = 2;
        public static final int CONNECT_TIMEOUT = 3;
        public static final int UPDATE_EVENT = 4;
        public static final int VERIFICATION_RESPONSE = 5;
        public static final int LONG_POLLING = 6;
        public static final int CANCEL = 7;
        public static final int[] values = new int[]{START, SOCKET_ERROR, CONNECT_TIMEOUT, UPDATE_EVENT, VERIFICATION_RESPONSE, LONG_POLLING, CANCEL};

        protected StatusCode() {
        }
    }

    /**
     * Times in seconds, static and not final, so a change applies to every user of these fields.
     */
    public static final class TimeoutConfig {
        public static long pollTimeoutSeconds = 20L;
        public static long pollIntervalSeconds = 5L;
    }
}
