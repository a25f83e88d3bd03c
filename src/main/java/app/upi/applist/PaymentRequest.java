package app.upi.applist;

/**
 * A payment request handed to PaymentListener.onRequest.
 */
public class PaymentRequest {
}
