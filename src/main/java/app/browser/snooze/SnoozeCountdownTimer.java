package app.browser.snooze;

import android.content.Intent;
import android.os.CountDownTimer;

import com.payu.custombrowser.CBActivity;
import com.payu.custombrowser.services.SnoozeService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SnoozeCountdownTimer extends CountDownTimer {
    public final SnoozeService.a_2 owner;

    public SnoozeCountdownTimer(SnoozeService.a_2 o, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = o;
    }

    public void onFinish() {
        // With B false, state 2 also calls C and records the notification event; state 1 records
        // the foreground-dialog event; other states record nothing.
        if (!SnoozeService.B(owner.this$0) && CBActivity.b == 2) {
            SnoozeService.C(owner.this$0);
            SnoozeService.a(owner.this$0, "internet_not_restored_notification", "-1");
        } else if (!SnoozeService.B(owner.this$0) && CBActivity.b == 1) {
            SnoozeService.a(owner.this$0, "internet_not_restored_dialog_foreground", "-1");
        }
        // StatusReceiver handles this snoozeServiceDead broadcast in its snoozeServiceStatus
        // branch.
        if (SnoozeService.z(owner.this$0) && !SnoozeService.B(owner.this$0)) {
            Intent intent = new Intent("webview_status_action");
            intent.putExtra("snoozeServiceStatus", "snoozeServiceDead");
            LocalBroadcastManager.getInstance(owner.this$0).sendBroadcast(intent);
        }
        // Runs on every finish, after any event or broadcast.
        owner.this$0.a();
    }

    public void onTick(long millisUntilFinished) {
        long total = SnoozeService.A(owner.this$0);
        // With 30000 ms total and 12500 left, elapsed is 17500, stored as 17 whole seconds.
        long elapsed = total - millisUntilFinished;
        long seconds = elapsed / 1000;
        SnoozeService.d(owner.this$0, seconds);
    }
}
