/*
 * Records a failure event with the reason timeout through the owning timer task's PaymentBridge.
 */
package app.upi.applist;

public class TimeoutFailureTask implements Runnable {
  public final TimeoutTimerTask owner;

  public TimeoutFailureTask(TimeoutTimerTask owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
      owner.session.logEvent("failure", "timeout");
  }
}
