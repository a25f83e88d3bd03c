/*
 * Bridges Socket.IO events to the UI thread. Each instance is bound to one verifier and one event
 * type and forwards the event's arguments to a task run on the activity's UI thread.
 */
package app.upi.socket;

import android.app.Activity;

import io.socket.emitter.Emitter;

public final class SocketEventAdapter implements Emitter.Listener {
    public final UpiSocketVerifier verifier;
    public final int eventType;

    public SocketEventAdapter(UpiSocketVerifier verifier, int eventType) {
        super();
        this.verifier = verifier;
        this.eventType = eventType;
    }

    @Override
    public final void call(final Object... args) {
        final Activity activity = this.verifier.activity;

        // Events that arrive after the activity is finishing or destroyed are dropped, not queued.
        if ((activity != null) && !activity.isFinishing() && !this.verifier.activity.isDestroyed()) {
            this.verifier.activity.runOnUiThread(new SocketEventTask(this, args));
        }
    }

    /** Equal for the same verifier and event, so socket.off removes what socket.on added. */
    @Override
    public final boolean equals(final Object other) {
        return other instanceof SocketEventAdapter && ((SocketEventAdapter) other).verifier == this.verifier
                && ((SocketEventAdapter) other).eventType == this.eventType;
    }

    @Override
    public final int hashCode() {
        // This is consistent with equals, because equal adapters share an eventType. Adapters for
        // different verifiers with the same event share a hash but stay unequal.
        return this.eventType;
    }
}
