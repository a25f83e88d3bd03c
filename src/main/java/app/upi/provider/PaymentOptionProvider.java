/*
 * Defines the base for a payment option: a shared merchant callback field, an availability check
 * and an activity binding hook.
 */
package app.upi.provider;

import android.app.Activity;
import android.content.Context;

import com.payu.upisdk.callbacks.PayUUPICallback;

abstract public class PaymentOptionProvider {
    public PayUUPICallback callback;

    abstract public void checkAvailability(Context context, String paymentOptionHash, String merchantKey, String userCredentials);

    abstract public void bindActivity(Activity activity, String checkoutContext);
}
