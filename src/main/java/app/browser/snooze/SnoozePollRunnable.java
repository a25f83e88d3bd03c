package app.browser.snooze;

import android.content.Intent;

import com.payu.custombrowser.services.SnoozeService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SnoozePollRunnable implements Runnable {
    public final SnoozeService.a_2 owner;

    public SnoozePollRunnable(SnoozeService.a_2 o) {
        owner = o;
    }

    public void run() {
        // Polling stops as soon as n returns false, because nothing reposts this runnable.
        if (SnoozeService.n(owner.this$0)) {
            String current = SnoozeService.a(owner.this$0);
            String previous = SnoozeService.E(owner.this$0);
            // Both values must be non-null; an unchanged value since the previous poll passes true
            // to d, a changed one passes false and may call c or b.
            if (current.contentEquals(previous)) {
                SnoozeService.d(owner.this$0, true);
            } else {
                SnoozeService.d(owner.this$0, false);
                if (SnoozeService.n(owner.this$0) && SnoozeService.x(owner.this$0) && SnoozeService.B(owner.this$0) && SnoozeService.b(owner.this$0)) {
                    SnoozeService.c(owner.this$0, SnoozeService.c(owner.this$0));
                } else if (SnoozeService.n(owner.this$0) && SnoozeService.B(owner.this$0) && SnoozeService.b(owner.this$0)) {
                    SnoozeService.b(owner.this$0, SnoozeService.z(owner.this$0));
                }
            }
            // poll again and broadcast a fresh timestamp
            SnoozeService.d(owner.this$0).postDelayed(this, 500);
            // Reposting happens before the broadcast, so the next poll is scheduled even if
            // sending fails.
            Intent p = new Intent("webview_status_action");
            String ts = "" + System.currentTimeMillis();
            SnoozeService.d(owner.this$0, ts);
            // The message is read from SnoozeService.a after the fresh timestamp string has been
            // passed to d.
            p.putExtra("snooze_broad_cast_message", SnoozeService.a(owner.this$0));
            LocalBroadcastManager.getInstance(owner.this$0).sendBroadcast(p);
        }
    }
}
