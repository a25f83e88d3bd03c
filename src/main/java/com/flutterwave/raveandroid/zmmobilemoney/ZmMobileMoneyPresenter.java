/*
 * chargePrivaNexMoney charges through PaymentService, shows the fragment's polling dialog and
 * starts poll. poll runs requery every 2000 ms on a main-thread handler and reschedules itself
 * while the answer is "unpaid". Any other answer, including null, hides the dialog. cancelPolling
 * removes every pending post from the handler.
 */
package com.flutterwave.raveandroid.zmmobilemoney;

import android.os.Handler;
import android.os.Looper;

import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_logger.Event;
import com.flutterwave.raveandroid.remote.PaymentService;

/**
 * Charges a mobile-money payload through the payment service, then requeries its status until it
 * is no longer unpaid, with the fragment's polling dialog shown meanwhile.
 */
public class ZmMobileMoneyPresenter {
    public static final long POLL_INTERVAL_MS = 2000;

    public final PaymentService service = new PaymentService();
    private final ZmMobileMoneyFragment view;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ZmMobileMoneyPresenter(ZmMobileMoneyFragment view) {
        this.view = view;
    }

    public void logEvent(Event event, String publicKey) {
        service.logEvent(event, publicKey);
    }

    public void chargePrivaNexMoney(Payload payload, String encryptionKey) {
        String reference = service.charge(payload, encryptionKey);
        view.showPollingIndicator(true);
        poll(reference);
    }

    /**
     * Each run posts at most one follow-up, so one charge keeps at most one pending task.
     */
    private void poll(String reference) {
        handler.postDelayed(() -> {
            // Comparing from the constant means a null answer ends polling instead of throwing.
            if ("unpaid".equals(service.requery(reference))) {
                poll(reference);
            } else {
                view.showPollingIndicator(false);
            }
        }, POLL_INTERVAL_MS);
    }

    public void cancelPolling() {
        handler.removeCallbacksAndMessages(null);
    }
}
