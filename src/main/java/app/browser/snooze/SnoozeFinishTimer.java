/*
 * A countdown whose ticks do nothing; when it runs out it cancels itself and sets the service's
 * finishTimerDone flag.
 */
package app.browser.snooze;

import android.os.CountDownTimer;

import com.payu.custombrowser.services.SnoozeService;

public class SnoozeFinishTimer extends CountDownTimer {
    public final SnoozeService service;

    public SnoozeFinishTimer(SnoozeService s, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        service = s;
    }

    public void onTick(long millisUntilFinished) {
    }

    public void onFinish() {
        cancel();
        service.finishTimerDone = true;
    }
}
