/*
 * Runs on the UI thread after the timeout and rechecks the activity, which may have closed after
 * the post, before delivering the result.
 */
package app.upi.bridge;

public class TimeoutDeliveryTask implements Runnable {
  public final ResponseTimer timer;

  public TimeoutDeliveryTask(ResponseTimer timer) {

    this.timer = timer;
  }

  @Override
  public void run() {
    if (timer.session.activity != null
            && !timer.session.activity.isFinishing()
            && !timer.session.activity.isDestroyed()) {
      timer.session.deliverResult();
    }
  }
}
