/*
 * Runs the snooze service's network check, but only while the service is still marked running.
 */
package app.browser.snooze;

import com.payu.custombrowser.services.SnoozeService;

public class SnoozeCheckRunnable implements Runnable {
    public final SnoozeService service;

    public SnoozeCheckRunnable(SnoozeService s) {
        service = s;
    }

    public void run() {
        if (service.running) {
            SnoozeService.checkNetwork(service);
        }
    }
}
