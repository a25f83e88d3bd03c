/*
 * Checks whether the GPay option can be used by loading a wrapper class through reflection and
 * calling its availability check, with results arriving later through GpayInvocationHandler. The
 * constructor builds that handler around this instance, and loadWrapper hands it to the wrapper,
 * so the handler reads these public fields whenever a callback fires. When activityRef holds a
 * live activity, a success or failure callback also dereferences analytics, utils and upiConfig.
 * checkAvailability copies the merchant callback from UpiManager, then loads the wrapper, then
 * invokes its method by name.
 */
package app.upi.provider;

import android.app.Activity;
import android.content.Context;

import com.payu.payuanalytics.analytics.PayUAnalytics;
import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import app.common.util.log.DebugLog;
import app.upi.core.UpiManager;
import app.upi.util.UpiUtils;

public class GpayProvider extends PaymentOptionProvider {

    public PayUAnalytics analytics;
    public UpiUtils utils;
    public UpiConfig upiConfig;
    public WeakReference<Activity> activityRef;
    public Object wrapper;
    public InvocationHandler handler;

    public GpayProvider(){
        // The handler is created before any wrapper exists and is passed to the wrapper
        // constructor in loadWrapper.
        handler = new GpayInvocationHandler(this);
    }

    @Override
    public void checkAvailability(Context context, String paymentOptionHash, String merchantKey, String userCredentials) {

        // A non-null manager callback replaces the inherited field; a null one leaves any earlier
        // callback in place.
        if(UpiManager.SINGLETON!= null){
            PayUUPICallback callback = UpiManager.SINGLETON.callback;
            if(callback != null)
                this.callback = callback;
        }
        try {

            // If loading fails, wrapper may be null. The resulting exception is caught and logged
            // below, and the option reported unavailable.
            loadWrapper();

            DebugLog.debug("Class Name: " + getClass().getCanonicalName() + " checkForPaymentAvailability");

            // The method is found by its name and exact parameter types, a Context followed by
            // three Strings.
            Method method = wrapper.getClass().getMethod("checkForPaymentAvailability",
                    new Class[]{Context.class,String.class,String.class,String.class});

            method.invoke(wrapper,context,paymentOptionHash,merchantKey,userCredentials);

        } catch (Exception e) {
            // Any failure in loading, lookup or invocation lands here and is reported to the
            // merchant and to UpiManager as the option being unavailable.
            DebugLog.debug(DebugLog.builderWith("Class Name: ").append(GpayProvider.class.getCanonicalName()).append("checkForPaymentOptionAvailability exception ").append(e.getMessage()).toString());
            e.printStackTrace();
            if (callback != null)
                callback.isPaymentOptionAvailable(false, PaymentOption.TEZ.getPaymentName());
            UpiManager.SINGLETON.markUnavailable(PaymentOption.TEZ.getPaymentName());
        }

    }

    @Override
    public void bindActivity(Activity activity, String checkoutContext) {

    }

    /**
     * Loads the wrapper by class name through this class's loader and builds it with its
     * InvocationHandler constructor, made accessible in case it is not public. Any exception is
     * printed and swallowed, leaving wrapper as it was, which is null on the first call.
     */
    public final void loadWrapper(){
        try {
            ClassLoader loader = GpayProvider.class.getClassLoader();
            Class<?> temp = loader.loadClass("com.payu.gpay.GPayWrapper");
            Constructor<?> constructor = temp.getDeclaredConstructor(new Class[]{InvocationHandler.class});
            constructor.setAccessible(true);
            wrapper = constructor.newInstance(handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
