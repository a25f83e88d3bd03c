package app.upi.socket;

import android.app.Activity;

public final class SocketEventAdapter implements i.c.c.a_2.a_3 {
    public final UpiSocketVerifier verifier;
    public final int eventType;

    public SocketEventAdapter(UpiSocketVerifier verifier, int eventType) {
        super();
        this.verifier = verifier;
        this.eventType = eventType;
    }

    @Override
    public final void a(final Object... args) {
        final Activity activity = this.verifier.activity;

        if ((activity != null) && !activity.isFinishing() && !this.verifier.activity.isDestroyed()) {
            this.verifier.activity.runOnUiThread(new SocketEventTask(this, args));
        }
    }
}
