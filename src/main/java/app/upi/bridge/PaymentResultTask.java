/*
 * Delivers the final payment outcome on the UI thread. It picks the success or failure callback
 * from the bridge's paymentSuccessful flag and passes payuResponse and resultMessage, then resets
 * the payment type to none and finishes the activity. Nothing happens if the activity is already
 * finishing or destroyed.
 */
package app.upi.bridge;

import app.common.util.log.DebugLog;
import app.upi.core.UpiManager;

import com.payu.upisdk.callbacks.PayUUPICallback;

public class PaymentResultTask implements Runnable {
  public final PaymentBridge session;

  public PaymentResultTask(PaymentBridge session) {

    this.session = session;
  }

  @Override
  public void run() {
    if (session.activity != null
            && !session.activity.isFinishing()
            && !session.activity.isDestroyed()) {
      if (session.paymentSuccessful) {
        // The callback is read from UpiManager at run time; when none is set, the outcome is only
        // written to the debug log.
        PayUUPICallback cb = UpiManager.SINGLETON.callback;
        if (cb != null) {
          cb.onPaymentSuccess(session.payuResponse, session.resultMessage);
        } else {
          DebugLog.log("Class Name: "
                  + PaymentResultTask.class.getCanonicalName()
                  + "No PayUUpiSdkCallback found,used when trying payment through CB, please assign a callback: " +
                  "com.payu.upisdk.UpiData.setPayUPICallback(PayUUPICallback payUPICallback)");
        }
      } else {
        PayUUPICallback cb = UpiManager.SINGLETON.callback;
        if (cb != null) {
          cb.onPaymentFailure(session.payuResponse, session.resultMessage);
        } else {

          DebugLog.log("Class Name: "
                  + PaymentResultTask.class.getCanonicalName()
                  + "No PayUUpiSdkCallback found,used when trying payment through UPI SDK, please assign a callback: " +
                  "com.payu.upisdk.UpiData.setPayUPICallback(PayUUPICallback payUPICallback)");
        }
      }

      // Runs whether or not a callback was found, so the activity still closes.
      session.config.setPaymentType("none");
      if (session.activity != null
              && !session.activity.isFinishing()
              && !session.activity.isDestroyed()) {
        session.activity.finish();
      }
    }
  }
}
