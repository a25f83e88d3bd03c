/*
 * Timer callback that runs on the timer's thread and posts a timeout failure log to the UI thread,
 * but only while the bridge's activity is alive.
 */
package app.upi.applist;

import java.util.TimerTask;

import app.upi.bridge.PaymentBridge;

public class TimeoutTimerTask extends TimerTask {
  public final PaymentBridge session;

  public TimeoutTimerTask(PaymentBridge session) {
    this.session = session;
  }

  @Override
  public void run() {
    if (session.activity != null
            && !session.activity.isFinishing()
            && !session.activity.isDestroyed()) {
      session.activity.runOnUiThread(new TimeoutFailureTask(this));
    }
  }
}
