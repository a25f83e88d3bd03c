/*
 * Counts down the snooze service's wait for the network to return. Each tick stores the whole
 * seconds elapsed; on finish, if the internet is still not restored, it notifies according to the
 * activity state and tells a bound screen the service is dead, then it stops the service in every
 * case.
 */
package app.browser.snooze;

import android.content.Intent;
import android.os.CountDownTimer;

import com.payu.custombrowser.CBActivity;
import com.payu.custombrowser.services.SnoozeService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SnoozeCountdownTimer extends CountDownTimer {
    public final SnoozeService.Starter owner;

    public SnoozeCountdownTimer(SnoozeService.Starter o, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = o;
    }

    public void onFinish() {
        // Without network, a screen behind gets a notification and one in front a dialog event.
        if (!owner.service.internetRestored && CBActivity.activityState == 2) {
            SnoozeService.notifyInternetNotRestored(owner.service);
            SnoozeService.broadcastEvent(owner.service, "internet_not_restored_notification", "-1");
        } else if (!owner.service.internetRestored && CBActivity.activityState == 1) {
            SnoozeService.broadcastEvent(owner.service, "internet_not_restored_dialog_foreground", "-1");
        }
        // The dead status is broadcast only while the service is bound and the internet is still
        // down.
        if (owner.service.bound && !owner.service.internetRestored) {
            Intent intent = new Intent("webview_status_action");
            intent.putExtra("snoozeServiceStatus", "snoozeServiceDead");
            LocalBroadcastManager.getInstance(owner.service).sendBroadcast(intent);
        }
        owner.service.stop();
    }

    public void onTick(long millisUntilFinished) {
        long total = owner.service.countdownMillis;
        // With countdownMillis 60000 and 45500 ms left, elapsed is 14500 ms, stored as 14 seconds
        // by integer division.
        long elapsed = total - millisUntilFinished;
        long seconds = elapsed / 1000;
        owner.service.elapsedSeconds = seconds;
    }
}
