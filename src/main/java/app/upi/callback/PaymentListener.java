/*
 * Declares callbacks for a payment request, an option's availability result, and a failure with a
 * bank code.
 */
package app.upi.callback;

import app.upi.applist.PaymentRequest;

public interface PaymentListener {

    void onRequest(PaymentRequest paymentRequest);

    void onAvailability(boolean isThere,String paymentName);

    void onFailure(String bankCode,String paymentName);

}
