/*
 * Countdown for the merchant response timeout that ignores ticks; on finish it posts
 * TimeoutDeliveryTask to the UI thread if the bridge's activity is still alive.
 */
package app.upi.bridge;

import android.os.CountDownTimer;

public class ResponseTimer extends CountDownTimer {

  public final PaymentBridge session;

  public ResponseTimer(PaymentBridge session, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.session = session;
  }

  @Override
  public void onTick(long l) {
  }

  @Override
  public void onFinish() {
    if (session.activity != null
        && !session.activity.isFinishing()
        && !session.activity.isDestroyed()) {
      session.activity.runOnUiThread(new TimeoutDeliveryTask(this));
    }
  }
}
