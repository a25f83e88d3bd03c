package app.browser.snooze;

import com.payu.custombrowser.services.SnoozeService;

public class SnoozeCheckRunnable implements Runnable {
    public final SnoozeService service;

    public SnoozeCheckRunnable(SnoozeService s) {
        service = s;
    }

    public void run() {
        // o is called only when n returns true for this service.
        if (SnoozeService.n(service)) {
            SnoozeService.o(service);
        }
    }
}
