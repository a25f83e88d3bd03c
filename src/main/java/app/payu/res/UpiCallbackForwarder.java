/*
 * Relays each UPI SDK callback to the merchantCallback of the UpiWrapper passed to the
 * constructor, and holds no other state. The string availability, success, failure and VPA
 * callbacks first build a debug line with DebugLog and then forward it; the remaining callbacks
 * forward at once. Arguments reach the merchant unchanged, except that the PaymentOption overload
 * passes on only the option's name.
 */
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
     * Every callback reads the merchant callback from this wrapper at call time, so if either is
     * null, that callback throws NullPointerException.
     */
    public final UpiWrapper upiWrapper;

    public UpiCallbackForwarder(UpiWrapper upiWrapper) {
        this.upiWrapper = upiWrapper;
    }

    @Override
    public void isPaymentOptionAvailable(boolean isAvailable, String paymentName) {
        // The line is logged before forwarding, so it is written even if the merchant callback
        // then throws. The class name and the method name are appended with no space between them.
        StringBuilder sb = DebugLog.builderWith("Class Name: ");
        sb.append(UpiCallbackForwarder.class.getCanonicalName());
        sb.append("isPaymentOptionAvailable ");
        sb.append("upisdk/upiwrapper");
        sb.append(" isAvailable ");
        sb.append(isAvailable);
        sb.append("  ");
        sb.append("PaymentType");
        sb.append(" ");
        sb.append(paymentName);
        DebugLog.log(sb.toString());
        this.upiWrapper.merchantCallback.isPaymentOptionAvailable(isAvailable, paymentName);
    }

    @Override
    public void onBackApprove() {
        this.upiWrapper.merchantCallback.onBackApprove();
    }

    @Override
    public void onBackButton(AlertDialog.Builder builder) {
        // The builder is passed through as is, so anything the merchant does to it changes the
        // caller's own object.
        this.upiWrapper.merchantCallback.onBackButton(builder);
    }

    @Override
    public void onBackDismiss() {
        this.upiWrapper.merchantCallback.onBackDismiss();
    }

    @Override
    public void onPaymentFailure(String payuResult, String merchantResponse) {
        // Same layout as the success log below, differing only in the method label. Both result
        // strings are written in full before the merchant sees them.
        StringBuilder sb = DebugLog.builderWith("Class Name: ");
        sb.append(UpiCallbackForwarder.class.getCanonicalName());
        sb.append("onPaymentFailure  ");
        sb.append("upisdk/upiwrapper");
        sb.append(" ");
        sb.append("payuResult");
        sb.append(" ");
        sb.append(payuResult);
        sb.append("  ");
        sb.append("merchamtResponse");
        sb.append("  ");
        sb.append(merchantResponse);
        DebugLog.log(sb.toString());
        this.upiWrapper.merchantCallback.onPaymentFailure(payuResult, merchantResponse);
    }

    @Override
    public void onPaymentSuccess(String payuResult, String merchantResponse) {
        StringBuilder sb = DebugLog.builderWith("Class Name: ");
        sb.append(UpiCallbackForwarder.class.getCanonicalName());
        sb.append("onPaymentSuccess  ");
        sb.append("upisdk/upiwrapper");
        sb.append(" ");
        sb.append("payuResult");
        sb.append(" ");
        sb.append(payuResult);
        sb.append("  ");
        sb.append("merchamtResponse");
        sb.append("  ");
        sb.append(merchantResponse);
        DebugLog.log(sb.toString());
        this.upiWrapper.merchantCallback.onPaymentSuccess(payuResult, merchantResponse);
    }

    @Override
    public void onPaymentTerminate() {
        this.upiWrapper.merchantCallback.onPaymentTerminate();
    }

    @Override
    public void onUpiErrorReceived(int code, String errorMessage) {
        // The error code is passed on untouched; this class does not interpret it.
        this.upiWrapper.merchantCallback.onUpiErrorReceived(code, errorMessage);
    }

    @Override
    public void onVpaEntered(String vpa, IValidityCheck iValidityCheck) {
        // Logs the entered VPA, then passes both the VPA and the same IValidityCheck instance on
        // to the merchant.
        StringBuilder sb = DebugLog.builderWith("Class Name: ");
        sb.append(UpiCallbackForwarder.class.getCanonicalName());
        sb.append("onVpaEntered ");
        sb.append("upisdk/Upiwrapper");
        sb.append(" ");
        sb.append("vpa");
        sb.append(" ");
        sb.append(vpa);
        DebugLog.log(sb.toString());
        this.upiWrapper.merchantCallback.onVpaEntered(vpa, iValidityCheck);
    }

    @Override
    public void isPaymentOptionAvailable(boolean isAvailable, PaymentOption paymentOption) {
        // Reduces the option to its name and calls the merchant's string overload directly, so no
        // debug line is written, unlike this class's own string overload. A null paymentOption
        // throws NullPointerException before anything is forwarded.
        this.upiWrapper.merchantCallback.isPaymentOptionAvailable(isAvailable, paymentOption.getPaymentName());
    }
}
