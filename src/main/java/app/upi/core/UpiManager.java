package app.upi.core;

import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the state every part of the UPI flow shares: the merchant's callback, the config and
 * which payment options were found available.
 */
public enum UpiManager {
    SINGLETON;

    public PayUUPICallback callback;
    public UpiConfig upiConfig;
    public final Map<String, Boolean> availability = new HashMap<>();

    public void markAvailable(String paymentName) {
        availability.put(paymentName, true);
    }

    public void markUnavailable(String paymentName) {
        availability.put(paymentName, false);
    }
}
