/*
 * Serves as the reflective InvocationHandler passed to the GPay wrapper's constructor, so each
 * callback the wrapper fires arrives here as a Method and an argument array. invoke picks a branch
 * by method name, compared without regard to letter case, and reads the analytics, utils, config,
 * activity reference and merchant callback from the public fields of the shared GpayProvider.
 * Success and failure events log an analytics event and forward both arguments as text.
 * Initialisation events report availability to the merchant and record it in UpiManager. Error,
 * back-press and terminate events are passed straight on, and unmatched names are ignored.
 */
package app.upi.provider;

import com.payu.upisdk.PaymentOption;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import app.common.util.log.DebugLog;
import app.upi.core.UpiManager;
import app.upi.util.UpiUtils;
import ext.text.concat.builder.LabelBuilder;

// Forwards the callbacks of the reflectively loaded GPay wrapper to the merchant callback
public class GpayInvocationHandler  implements InvocationHandler {

    /**
     * Back-reference set once in the constructor; every branch reads its callback and its other
     * fields at the moment a callback fires, not when the handler is built.
     */
    public final GpayProvider provider;

    public GpayInvocationHandler(GpayProvider provider){
        this.provider = provider;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        // The wrapper is only known reflectively, so callbacks are told apart by name alone; a
        // name that differs only in letter case takes the same branch.
        if (method.getName().equalsIgnoreCase("onPaymentSuccess") ){

            // Logging needs a live activity because buildTxnJson takes its application context. A
            // cleared weak reference or a finishing or destroyed activity skips logging, but the
            // result is still forwarded below. The merchant key and txnId are read from the post
            // data by name.
            if(provider.activityRef!=null&& provider.activityRef.get()!=null && !provider.activityRef.get().isFinishing() && !provider.activityRef.get().isDestroyed())
            provider.analytics.log(UpiUtils.buildTxnJson(provider.activityRef.get().getApplicationContext(), "trxn_status_upi_sdk", "success_transaction_upi_sdk_gpay", provider.utils.getQueryValue(provider.upiConfig.getPayuPostData(), "key"), provider.utils.getQueryValue(provider.upiConfig.getPayuPostData(), "txnId")));

            // Concatenating with an empty string turns each argument into text, so a null argument
            // reaches the merchant as the string null.
            if (provider.callback != null)
                provider.callback.onPaymentSuccess("" + args[0], "" + args[1]);

        } else if (method.getName().equalsIgnoreCase("onPaymentFailure")) {

            if(provider.activityRef!=null&& provider.activityRef.get()!=null && !provider.activityRef.get().isFinishing() && !provider.activityRef.get().isDestroyed())
            provider.analytics.log(UpiUtils.buildTxnJson(provider.activityRef.get().getApplicationContext(), "trxn_status_upi_sdk", "failure_transaction_upi_sdk_gpay", provider.utils.getQueryValue(provider.upiConfig.getPayuPostData(), "key"), provider.utils.getQueryValue(provider.upiConfig.getPayuPostData(), "txnId")));

            DebugLog.debug(DebugLog.builderWith("Classname :").append(GpayInvocationHandler.class.getCanonicalName()).append(" PAYMENT_OPTION_FAILURE").toString());

            if (provider.callback != null)
                provider.callback.onPaymentFailure("" + args[0], "" + args[1]);

        } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationSuccess")) {

            DebugLog.debug(DebugLog.builderWith("Class Name: ").append(GpayInvocationHandler.class.getCanonicalName()).append("ispaymentoption available init sucess upidk GpayWrapper").toString());
            // The merchant is told first, then UpiManager records the option as available so later
            // lookups see it.
            if (provider.callback!= null)
                provider.callback.isPaymentOptionAvailable(true,PaymentOption.TEZ);

            UpiManager.SINGLETON.markAvailable(PaymentOption.TEZ.getPaymentName());

        } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationFailure")) {

            // Logs the current merchant callback and the first argument for diagnosis before the
            // option is reported unavailable.
            StringBuilder initFailureLog = DebugLog.builderWith("Class Name: ");
            LabelBuilder.appendClassName(GpayInvocationHandler.class, initFailureLog, "PAYMENT_OPTION_INIT_FAILURE upidk GpayWrapper cbListerenr ");
            DebugLog.debug(initFailureLog.append(provider.callback).toString());
            StringBuilder valueLog = new StringBuilder().append("Class Name: ");
            LabelBuilder.appendClassName(GpayInvocationHandler.class, valueLog, "Value ");
            DebugLog.debug(valueLog.append(args[0]).append("").toString());

                if(provider.callback != null)
                    provider.callback.isPaymentOptionAvailable(false, PaymentOption.TEZ.getPaymentName());

            UpiManager.SINGLETON.markUnavailable(PaymentOption.TEZ.getPaymentName());

        }else if (method.getName().equalsIgnoreCase("onGpayErrorReceived")) {

            // Uses the same log labels as the initialisation-failure branch.
            StringBuilder initFailureLog = DebugLog.builderWith("Class Name: ");
            LabelBuilder.appendClassName(GpayInvocationHandler.class, initFailureLog, "PAYMENT_OPTION_INIT_FAILURE upidk GpayWrapper cbListerenr ");
            DebugLog.debug(initFailureLog.append(provider.callback).toString());
            StringBuilder valueLog = new StringBuilder().append("Class Name: ");
            LabelBuilder.appendClassName(GpayInvocationHandler.class, valueLog, "Value ");
            DebugLog.debug(valueLog.append(args[0]).append("").toString());


            // The first argument is cast to int, so the wrapper must pass an Integer there; the
            // second is forwarded as text.
            if(provider.callback != null)
                provider.callback.onUpiErrorReceived((int)args[0],"" + args[1]);

        } else if (method.getName().equalsIgnoreCase("onBackApprove")) {

            // Back-press and terminate events carry no arguments and are forwarded only when a
            // merchant callback is set.
            if (provider.callback != null)
                provider.callback.onBackApprove();

        } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {

            if (provider.callback != null)
                provider.callback.onBackDismiss();

        }else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {

            if (provider.callback != null)
                provider.callback.onPaymentTerminate();

        }

        // Every branch ends here, so each proxied call returns null.
        return null;

    }
}
