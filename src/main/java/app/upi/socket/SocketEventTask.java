/*
 * Handles one socket event on the UI thread, choosing the branch from the adapter's event type.
 * Update and verification events hand their JSON payload to the verifier and report failures to
 * the session listener. START registers those two listeners and schedules the poll and timeout
 * runnables. A connect timeout disconnects and hides progress. Socket errors switch to long
 * polling or end verification, depending on network state.
 */
package app.upi.socket;

import static app.upi.socket.UpiSocketVerifier.StatusCode.*;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.valroza.state.SocketSession;
import app.payu.util.EventPayloadUtil;
import app.payu.util.SdkLog;

import com.payu.socketverification.interfaces.PayUSocketEventListener;

import java.net.UnknownHostException;

import org.json.JSONObject;

public final class SocketEventTask implements Runnable {
    public final SocketEventAdapter adapter;
    public final Object[] args;

    public SocketEventTask(SocketEventAdapter adapter, Object[] args) {
        super();
        this.adapter = adapter;
        this.args = args;
    }

    public final void run() {
        UpiSocketVerifier verifier = this.adapter.verifier;
        // eventType is the 1-based position of the event in StatusCode
        switch (UpiSocketVerifier.StatusCode.values[adapter.eventType - 1]) {
            case UPDATE_EVENT: {
                // A payload that is not a JSONObject fails the cast and ends up in the catch block
                // like any other failure.
                try {
                    final JSONObject response = (JSONObject) args[0];
                    SdkLog.logWithTag("ACME", "onUpiUpdateEvent " + response);
                    UpiSocketVerifier.handleSocketResponse(verifier, response, UPDATE_EVENT);
                } catch (Exception ex) {
                    final PayUSocketEventListener listener = SocketSession.SINGLETON.listener;
                    if (listener != null) {
                        // Error code 1003 is reported only when a session listener is registered;
                        // the exception is logged either way.
                        listener.errorReceived(1003, "OnUpiUpdate " + ex.getMessage());
                    }
                    SdkLog.logWithTag("ACME", "Exception onUpiUpdate " + ex.getMessage()
                            + SocketEventTask.class.getCanonicalName());
                }
                break;
            }
            case VERIFICATION_RESPONSE: {
                SdkLog.logWithTag("ACME", "On Upi verification Response " + args[0]);
                try {
                    final JSONObject payload = (JSONObject) args[0];
                    SdkLog.logWithTag("ACME", "onUpiVerificationResponseEvent " + payload);
                    UpiSocketVerifier.handleSocketResponse(verifier, payload, VERIFICATION_RESPONSE);
                } catch (Exception ex) {
                    SdkLog.logWithTag("ACME", "Exception onUpiVerification response  " + ex.getMessage()
                            + SocketEventTask.class.getCanonicalName());
                    final PayUSocketEventListener listener = SocketSession.SINGLETON.listener;
                    if (listener != null) {
                        listener.errorReceived(1003, "onUpiVerificationResponseEvent " + ex.getMessage());
                    }
                }
                break;
            }
            case START: {
                if (verifier.socket == null) {
                    SdkLog.logWithTag("ACME", SocketEventTask.class.getCanonicalName() + " Socket is Null...");
                } else {
                    if ((verifier.activity != null) && !verifier.activity.isFinishing()
                            && !verifier.activity.isDestroyed()) {
                        verifier.analytics.log(
                                EventPayloadUtil.buildEventPayload(
                                        verifier.activity.getApplicationContext(),
                                        "upi_socket",
                                        "socket_connected",
                                        verifier.merchantKey,
                                        verifier.txnId));
                    }

                    // The listeners are registered only after the connect event, and each comes
                    // from the verifier, so equal adapters can later be removed with off.
                    verifier.socket.on("upi-update", verifier.createSocketListener(UPDATE_EVENT));
                    verifier.socket.on("upi-verification-response", verifier.createSocketListener(VERIFICATION_RESPONSE));

                    // Both timers are scheduled only when all four handler and runnable fields are
                    // set; otherwise the socket stays connected with no timers.
                    if ((verifier.longPollHandler != null) && (verifier.timeoutHandler != null)
                            && (verifier.longPollRunnable != null) && (verifier.timeoutRunnable != null)) {
                        // The seconds are turned into milliseconds: a value of 5 gives a delay of
                        // 5000 ms.
                        verifier.longPollHandler.postDelayed(verifier.longPollRunnable,
                                UpiSocketVerifier.TimeoutConfig.pollTimeoutSeconds * 1000L);
                        verifier.timeoutHandler.postDelayed(verifier.timeoutRunnable,
                                UpiSocketVerifier.TimeoutConfig.pollIntervalSeconds * 1000L);
                        SdkLog.logWithTag("ACME", "Socket connected...");
                    } else {
                        SdkLog.logWithTag("ACME", SocketEventTask.class.getCanonicalName() + " Null Handler...");
                    }
                }
                break;
            }
            case CONNECT_TIMEOUT: {
                SdkLog.logWithTag("ACME", "Verify Handler Socket disconnected...");
                verifier.socket.disconnect();
                verifier.dismissProgress();
                break;
            }
            case SOCKET_ERROR: {
                // The static counter goes up on every socket error, whichever branch follows.
                ++UpiSocketVerifier.errorCounter;
                final Object[] eventData = this.args;
                // Only an unknown-host error checks connectivity; any other error falls straight
                // back to long polling.
                if ((eventData[0] instanceof UnknownHostException)) {
                    SdkLog.logWithTag("ACME", "Ex cause socket " + ((Exception) eventData[0]).getCause());

                    final ConnectivityManager manager = (ConnectivityManager)
                            verifier.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    final NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    // With no active network, the info is null and the flag is false.
                    final boolean isConnecting = networkInfo != null && networkInfo.isAvailable()
                            && networkInfo.isConnected();

                    if (isConnecting) {
                        UpiSocketVerifier.startLongPolling(this.adapter.verifier);
                    } else {
                        // With no network, long polling can't help either, so verification ends
                        // with a null response and the SOCKET_ERROR code.
                        verifier.handleVerificationResult(null, SOCKET_ERROR);
                    }
                } else {
                    UpiSocketVerifier.startLongPolling(this.adapter.verifier);
                }
                break;
            }
        }
    }
}
