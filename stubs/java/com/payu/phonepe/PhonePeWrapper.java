// Stand-in for the PhonePe module (com.payu.phonepe) that PhonePeProvider loads by name: it tells
// the provider's handler whether the PhonePe app is installed on the device.
package com.payu.phonepe;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class PhonePeWrapper {

    /** What the module reports; PhonePeInvocationHandler forwards each call by its name. */
    public interface Callback {
        void onPaymentOptionSuccess(String payuResult, String merchantResponse);
        void onPaymentOptionFailure(String payuResult, String merchantResponse);
        void onPaymentOptionInitialisationSuccess();
        void onPaymentOptionInitialisationFailure(String message);
        void onBackApprove();
        void onBackDismiss();
        void onPaymentTerminate();
    }

    private final Callback callback;

    public PhonePeWrapper(InvocationHandler handler) {
        callback = (Callback) Proxy.newProxyInstance(Callback.class.getClassLoader(), new Class<?>[]{Callback.class}, handler);
    }

    public void checkForPaymentAvailability(Context context, String paymentOptionHash, String merchantKey, String userCredentials) {
        boolean installed = true;
        try {
            context.getPackageManager().getPackageInfo("com.phonepe.app", 0);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) callback.onPaymentOptionInitialisationSuccess();
        else callback.onPaymentOptionInitialisationFailure("PhonePe app is not installed");
    }
}
