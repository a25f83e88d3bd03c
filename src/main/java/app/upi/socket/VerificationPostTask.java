/*
 * Asks the server again for the verification result of the current payment over the socket, then
 * schedules the timeout runnable again for another poll interval.
 */
package app.upi.socket;

import android.os.Handler;

import io.socket.client.Socket;

public final class VerificationPostTask implements Runnable {
    public final UiDispatchTask source;

    public VerificationPostTask(UiDispatchTask source) {
        super();
        this.source = source;
    }

    @Override
    public final void run() {
        final Socket socket = this.source.verifier.socket;
        if (socket != null) {
            // The payment reference id is emitted only while a socket exists; the reschedule below
            // happens either way.
            socket.emit("upi-verification", this.source.verifier.paymentResponse.getReferenceId());
        }

        final UpiSocketVerifier verifier = this.source.verifier;
        final Handler timeoutHandler = verifier.timeoutHandler;

        if (timeoutHandler != null) {
            final Runnable timeoutRunnable = verifier.timeoutRunnable;
            if (timeoutRunnable != null) {
                // The delay is the poll interval in seconds times 1000, so 5 gives 5000 ms.
                timeoutHandler.postDelayed(timeoutRunnable,
                        UpiSocketVerifier.TimeoutConfig.pollIntervalSeconds * 1000L);
            }
        }
    }
}
