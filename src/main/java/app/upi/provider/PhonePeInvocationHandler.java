/*
 * Serves as the reflective InvocationHandler passed to the PhonePe wrapper's constructor, turning
 * each wrapper callback, delivered as a Method and arguments, into a call on the merchant
 * callback. invoke chooses a branch by method name without regard to letter case and reads state
 * from the public fields of the shared PhonePeProvider. Success and failure events log an
 * analytics event and forward two arguments as text. Initialisation events report availability and
 * record it in UpiManager, and back-press and terminate events pass straight through. There is no
 * error-code branch here, so names outside these branches are ignored.
 */
package app.upi.provider;

import com.payu.upisdk.PaymentOption;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import app.common.util.log.DebugLog;
import app.upi.core.UpiManager;
import app.upi.util.UpiUtils;
import ext.text.concat.builder.LabelBuilder;

// Forwards the callbacks of the reflectively loaded PhonePe wrapper to the merchant callback
public class PhonePeInvocationHandler implements InvocationHandler {

    /**
     * Back-reference set once in the constructor; its fields are read fresh on each callback.
     */
    public final PhonePeProvider provider;

    public PhonePeInvocationHandler(PhonePeProvider provider){
        this.provider = provider;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        // Method names here carry an Option infix, so a wrapper firing the GPay-style names would
        // match none of these branches.
        if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {

            // Logging runs only while the weak reference still holds an activity that is neither
            // finishing nor destroyed, since its application context feeds the JSON; the result is
            // forwarded either way.
            if(provider.activityRef!=null&& provider.activityRef.get()!=null && !provider.activityRef.get().isFinishing() && !provider.activityRef.get().isDestroyed())
                provider.analytics.log(UpiUtils.buildTxnJson(provider.activityRef.get().getApplicationContext(), "trxn_status_upi_sdk", "success_transaction_upi_sdk_phonepe", provider.utils.getQueryValue(provider.upiConfig.getPayuPostData(), "key"), provider.utils.getQueryValue(provider.upiConfig.getPayuPostData(), "txnId")));

            // Both arguments become text, with null arriving as the string null.
            if (provider.callback != null)
                provider.callback.onPaymentSuccess("" + args[0], "" + args[1]);

        } else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {

            if(provider.activityRef!=null&& provider.activityRef.get()!=null && !provider.activityRef.get().isFinishing() && !provider.activityRef.get().isDestroyed())
                provider.analytics.log(UpiUtils.buildTxnJson(provider.activityRef.get().getApplicationContext(), "trxn_status_upi_sdk", "failure_transaction_upi_sdk_phonepe", provider.utils.getQueryValue(provider.upiConfig.getPayuPostData(), "key"), provider.utils.getQueryValue(provider.upiConfig.getPayuPostData(), "txnId")));

            DebugLog.debug(DebugLog.builderWith("Classname :").append(PhonePeInvocationHandler.class.getCanonicalName()).append(" PAYMENT_OPTION_FAILURE").toString());

            if (provider.callback != null)
                provider.callback.onPaymentFailure("" + args[0], "" + args[1]);


        } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {

            DebugLog.debug(DebugLog.builderWith("Class Name: ").append(PhonePeInvocationHandler.class.getCanonicalName()).append("ispaymentoption available init sucess upidk phonepewrapper").toString());

            // The merchant is told first, then UpiManager marks the option available by its
            // payment name.
            if (provider.callback != null)
                provider.callback.isPaymentOptionAvailable(true,PaymentOption.PHONEPE);

            UpiManager.SINGLETON.markAvailable(PaymentOption.PHONEPE.getPaymentName());

        } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {

            // Logs the merchant callback and the first argument before the option is reported
            // unavailable.
            StringBuilder initFailureLog = DebugLog.builderWith("Class Name: ");
            LabelBuilder.appendClassName(PhonePeInvocationHandler.class, initFailureLog, "PAYMENT_OPTION_INIT_FAILURE upidk phonepewrapper cbListerenr ");
            DebugLog.debug(initFailureLog.append(provider.callback).toString());
            StringBuilder valueLog = new StringBuilder().append("Class Name: ");
            LabelBuilder.appendClassName(PhonePeInvocationHandler.class, valueLog, "Value ");
            DebugLog.debug(valueLog.append(args[0]).append("").toString());


            // This overload receives the PaymentOption itself, while UpiManager below is given its
            // payment name.
            if (provider.callback != null)
                provider.callback.isPaymentOptionAvailable(false, PaymentOption.PHONEPE);

            UpiManager.SINGLETON.markUnavailable(PaymentOption.PHONEPE.getPaymentName());
        }  else if (method.getName().equalsIgnoreCase("onBackApprove")) {

            // Back-press approval and dismissal and termination carry no arguments and are
            // forwarded only when a merchant callback exists.
            if (provider.callback != null)
                provider.callback.onBackApprove();

        } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {

            if (provider.callback != null)
                provider.callback.onBackDismiss();

        } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {

            if (provider.callback != null)
                provider.callback.onPaymentTerminate();

        }

        // All branches return null here, including names that matched nothing.
        return null;

    }
}
