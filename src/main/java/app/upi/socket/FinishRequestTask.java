/*
 * Ends verification over HTTP instead of the socket. It first stops the verifier's scheduled
 * callbacks, then posts the payment reference id as JSON to the finish endpoint on a background
 * thread. The verifier is the network task's callback for the result.
 */
package app.upi.socket;

import android.os.AsyncTask;

import app.payu.util.EventPayloadUtil;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class FinishRequestTask implements Runnable {
    public final UpiSocketVerifier verifier;

    public FinishRequestTask(UpiSocketVerifier verifier) {
        super();
        this.verifier = verifier;
    }

    @Override
    public final void run() {
        // Clearing the callbacks first keeps the poll and timeout runnables from firing again once
        // the finish request is under way.
        this.verifier.removeHandlerCallbacks();

        final PayUNetworkAsyncTaskData taskData = new PayUNetworkAsyncTaskData();
        taskData.setHttpMethod("POST");

        final JSONObject payload = new JSONObject();
        try {
            // If the put fails, the request is still sent, with an empty JSON object as the body.
            payload.put("payuId", this.verifier.paymentResponse.getReferenceId());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        // The analytics event needs the application context, so it is skipped when the activity is
        // gone; the request itself is still sent.
        if ((this.verifier.activity != null) && !this.verifier.activity.isFinishing()
                && !this.verifier.activity.isDestroyed()) {
            this.verifier.analytics.log(
                    EventPayloadUtil.buildEventPayload(
                            this.verifier.activity.getApplicationContext(),
                            "upi_socket",
                            "finish_using_http",
                            this.verifier.merchantKey,
                            this.verifier.txnId));
        }

        taskData.setPostData(String.valueOf(payload));
        taskData.setContentType("application/json");
        // A push service base URL B gives the endpoint B/upi/finish.
        taskData.setUrl(this.verifier.paymentResponse.getPushServiceUrl() + "/upi/finish");

        // The "FINISH" tag lets the verifier's callback tell this response apart. The thread pool
        // executor lets the task run alongside other async tasks, not queued behind them.
        new PayUNetworkAsyncTask(this.verifier, "FINISH").executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, taskData);
    }
}
