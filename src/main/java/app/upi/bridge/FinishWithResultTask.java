/*
 * Ends the payment screen after a cancel. On the UI thread it returns RESULT_CANCELED with the
 * given result string as an extra, resets the payment type to none and finishes the activity.
 */
package app.upi.bridge;

import android.app.Activity;
import android.content.Intent;

import app.payu.res.StringResources;

public class FinishWithResultTask implements Runnable {
  public final PaymentBridge session;
  public final String result;

  public FinishWithResultTask(PaymentBridge session, String result) {
    this.session = session;
    this.result = result;
  }

  @Override
  public void run() {
    if (session.activity != null
            && !session.activity.isFinishing()
            && !session.activity.isDestroyed()) {
        Intent intent = new Intent();
        // The extra's key comes from a string resource, so the receiver must read it with the same
        // resource.
        intent.putExtra(session.activity.getString(StringResources.cb_result), result);
        session.activity.setResult(Activity.RESULT_CANCELED, intent);
        session.config.setPaymentType("none");
        if (session.activity != null
            && !session.activity.isFinishing()
            && !session.activity.isDestroyed()) {
            session.activity.finish();
          }
      }
  }
}
