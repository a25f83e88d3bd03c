/*
 * Receives payment outcomes from page JavaScript and turns them into one result for the host
 * activity. The onPayu methods record the server response and success flag, then start a timer
 * sized by the merchant response timeout. The onSuccess and onFailure methods record a message and
 * deliver at once, which cancels that timer. Delivery posts PaymentResultTask, which reads
 * paymentSuccessful, payuResponse and resultMessage, so these must be set before deliverResult
 * runs; onCancel skips the callback and finishes with a cancelled result.
 */
package app.upi.bridge;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import app.common.util.log.DebugLog;
import app.upi.core.UpiManager;
import app.upi.util.UpiUtils;

import com.payu.payuanalytics.analytics.PayUAnalytics;
import com.payu.upisdk.bean.UpiConfig;

public class PaymentBridge {

  public Activity activity;
  public CountDownTimer timeoutTimer;
  public String payuResponse;
  public String resultMessage;
  public Boolean paymentSuccessful = false;
  public PayUAnalytics analytics;
  public UpiConfig config;

  public PaymentBridge(Activity activity, PayUAnalytics analytics,
      UpiConfig config) {
    this.activity = activity;
    this.analytics = analytics;
    this.config = config;
  }

  // Waits for the merchant response timeout before delivering the result.
  public final void startTimeout() {

    UpiManager manager = UpiManager.SINGLETON;

    // Reads the config from UpiManager rather than this.config; without one, the callback gets
    // error 1022 and no timer starts.
    if (manager.upiConfig != null) {

      long responseTimeout = manager.upiConfig.getMerchantResponseTimeout();
      // Ticks every 1000 ms, but only onFinish acts, so the result arrives once the full timeout
      // elapses.
      timeoutTimer = new ResponseTimer(this, responseTimeout, 1000);
      timeoutTimer.start();
    } else if (manager.callback != null) {
      manager.callback.onUpiErrorReceived(1022,
          (new StringBuilder("UpiConfig must not be null! "))
              .append(PaymentBridge.class.getSimpleName())
              .toString());
    }
  }

  public final void deliverResult() {
    // Cancelling keeps a pending timeout from delivering the same result a second time.
    if (timeoutTimer != null) {
      timeoutTimer.cancel();
    }

    if (activity != null
        && !activity.isFinishing()
        && !activity.isDestroyed()) {
      activity.runOnUiThread(new PaymentResultTask(this));
    }
  }

  @JavascriptInterface
  public void onCancel() {
    DebugLog.log("Class Name: " + PaymentBridge.class.getCanonicalName() + "onCancel ");
    onCancel("");
  }

  @JavascriptInterface
  public void onFailure(String resultMessage) {

    // paymentSuccessful keeps whatever an earlier onPayu call set, or false by default.
    this.resultMessage = resultMessage;
    deliverResult();
  }

  @JavascriptInterface
  public void onPayuFailure(String payuResponse) {
    DebugLog.log("Class Name: " + PaymentBridge.class.getCanonicalName() + "onPayuFailure " + payuResponse);
    // The status is recorded only when an activity is present, but the timeout starts either way.
    if (activity != null) {
      logEvent("trxn_status_upi_sdk", "failure_transaction");
      paymentSuccessful = false;
      this.payuResponse = payuResponse;
    }
    startTimeout();
  }

  @JavascriptInterface
  public void onPayuSuccess(String payuResponse) {
    paymentSuccessful = true;
    logEvent("trxn_status_upi_sdk", "success_transaction");
    this.payuResponse = payuResponse;
    DebugLog.log("Class Name: " + PaymentBridge.class.getCanonicalName() + "onPayUSucess " + payuResponse);
    startTimeout();
  }

  @JavascriptInterface
  public void onSuccess() {
    onSuccess("");
  }

  @JavascriptInterface
  public void onSuccess(String resultMessage) {
    DebugLog.log("Class Name: " + PaymentBridge.class.getCanonicalName() + "onSuccess " + resultMessage);
    this.resultMessage = resultMessage;
    deliverResult();
  }

  @JavascriptInterface
  public void onCancel(String reason) {

    DebugLog.log("Class Name: "+  PaymentBridge.class.getCanonicalName() + "onCancel "+ reason);
    if (activity != null
            && !activity.isFinishing()
            && !activity.isDestroyed()) {

      activity.runOnUiThread(new FinishWithResultTask(this, reason));
    }
  }

  public final void logEvent(String data, String event){
    try{
      // Empty or null events are skipped, and any exception, such as one from a null activity or
      // config, is printed so logging never interrupts the payment flow.
      if (!TextUtils.isEmpty(event)){
        analytics.log(UpiUtils.buildTxnJson(activity.getApplicationContext(),
            data, event.toLowerCase(), config.getMerchantKey(), config.getTransactionID()));
      }
    }catch (Exception e){
      e.printStackTrace();
    }

  }
}
