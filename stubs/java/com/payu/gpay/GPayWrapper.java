// Stand-in for the Google Pay module (com.payu.gpay) that GpayProvider loads by name: it tells the
// provider's handler whether the Google Pay app is installed on the device.
package com.payu.gpay;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class GPayWrapper {

    /** What the module reports; GpayInvocationHandler forwards each call by its name. */
    public interface Callback {
        void onPaymentSuccess(String payuResult, String merchantResponse);
        void onPaymentFailure(String payuResult, String merchantResponse);
        void onPaymentInitialisationSuccess();
        void onPaymentInitialisationFailure(String message);
        void onGpayErrorReceived(int code, String message);
        void onBackApprove();
        void onBackDismiss();
        void onPaymentTerminate();
    }

    private final Callback callback;

    public GPayWrapper(InvocationHandler handler) {
        callback = (Callback) Proxy.newProxyInstance(Callback.class.getClassLoader(), new Class<?>[]{Callback.class}, handler);
    }

    public void checkForPaymentAvailability(Context context, String paymentOptionHash, String merchantKey, String userCredentials) {
        boolean installed = true;
        try {
            context.getPackageManager().getPackageInfo("com.google.android.apps.nbu.paisa.user", 0);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) callback.onPaymentInitialisationSuccess();
        else callback.onPaymentInitialisationFailure("Google Pay app is not installed");
    }
}
