package app.payu.res;

import android.app.AlertDialog;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiWrapper;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.upi.IValidityCheck;

import app.common.util.log.DebugLog;

// Passes every UPI callback on to the callback held by the wrapper, logging some of them first.
public class UpiCallbackForwarder extends PayUUPICallback {
    /**
     * Every callback reads a_5 from this wrapper at call time, so if either is null, that callback
     * throws NullPointerException.
     */
    public final UpiWrapper upiWrapper;

    public UpiCallbackForwarder(UpiWrapper upiWrapper2) {
        this.upiWrapper = upiWrapper2;
    }

    @Override
    public void isPaymentOptionAvailable(boolean z, String str) {
        // The log line is written before forwarding, so it appears even if the forwarded call
        // throws.
        StringBuilder sb = DebugLog.builderWith("Class Name: ");
        sb.append(UpiCallbackForwarder.class.getCanonicalName());
        sb.append("isPaymentOptionAvailable ");
        sb.append("upisdk/upiwrapper");
        sb.append(" isAvailable ");
        sb.append(z);
        sb.append("  ");
        sb.append("PaymentType");
        sb.append(" ");
        sb.append(str);
        DebugLog.log(sb.toString());
        // Both arguments are passed on unchanged.
        this.upiWrapper.a_5.isPaymentOptionAvailable(z, str);
    }

    @Override
    public void onBackApprove() {
        this.upiWrapper.a_5.onBackApprove();
    }

    @Override
    public void onBackButton(AlertDialog.Builder builder) {
        this.upiWrapper.a_5.onBackButton(builder);
    }

    @Override
    public void onBackDismiss() {
        this.upiWrapper.a_5.onBackDismiss();
    }

    @Override
    public void onPaymentFailure(String str, String str2) {
        StringBuilder sb = DebugLog.builderWith("Class Name: ");
        sb.append(UpiCallbackForwarder.class.getCanonicalName());
        sb.append("onPaymentFailure  ");
        sb.append("upisdk/upiwrapper");
        sb.append(" ");
        sb.append("payuResult");
        sb.append(" ");
        sb.append(str);
        sb.append("  ");
        sb.append("merchamtResponse");
        sb.append("  ");
        // The logged text holds both response strings verbatim.
        sb.append(str2);
        DebugLog.log(sb.toString());
        this.upiWrapper.a_5.onPaymentFailure(str, str2);
    }

    @Override
    public void onPaymentSuccess(String str, String str2) {
        StringBuilder sb = DebugLog.builderWith("Class Name: ");
        sb.append(UpiCallbackForwarder.class.getCanonicalName());
        sb.append("onPaymentSuccess  ");
        sb.append("upisdk/upiwrapper");
        sb.append(" ");
        sb.append("payuResult");
        sb.append(" ");
        sb.append(str);
        sb.append("  ");
        sb.append("merchamtResponse");
        sb.append("  ");
        sb.append(str2);
        DebugLog.log(sb.toString());
        this.upiWrapper.a_5.onPaymentSuccess(str, str2);
    }

    @Override
    public void onPaymentTerminate() {
        this.upiWrapper.a_5.onPaymentTerminate();
    }

    @Override
    public void onUpiErrorReceived(int i, String str) {
        this.upiWrapper.a_5.onUpiErrorReceived(i, str);
    }

    @Override
    public void onVpaEntered(String str, IValidityCheck iValidityCheck) {
        StringBuilder sb = DebugLog.builderWith("Class Name: ");
        sb.append(UpiCallbackForwarder.class.getCanonicalName());
        sb.append("onVpaEntered ");
        sb.append("upisdk/Upiwrapper");
        sb.append(" ");
        sb.append("vpa");
        sb.append(" ");
        // The logged text holds the VPA exactly as entered.
        sb.append(str);
        DebugLog.log(sb.toString());
        // The same IValidityCheck instance is passed on unchanged.
        this.upiWrapper.a_5.onVpaEntered(str, iValidityCheck);
    }

    @Override
    public void isPaymentOptionAvailable(boolean z, PaymentOption paymentOption) {
        // This overload is reduced to the String form through getPaymentName but is not logged. A
        // null paymentOption throws NullPointerException here.
        this.upiWrapper.a_5.isPaymentOptionAvailable(z, paymentOption.getPaymentName());
    }
}
