/*
 * Receives status broadcasts for a browser screen and routes each recognised extra to it. The
 * checks are independent, so one intent can trigger several actions: relaunching CBActivity with a
 * payment response, storing the page's answered beat on the snooze service, logging events relayed
 * from that service, handling the service's status, and either updating the UI or keeping the
 * intent for later.
 */
package app.browser.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.payu.custombrowser.CBActivity;

public class StatusReceiver extends BroadcastReceiver {
    public final BrowserScreen host;

    public StatusReceiver(BrowserScreen h) {
        host = h;
    }

    public void onReceive(Context context, Intent intent) {
        // Nothing runs once the screen's activity is gone or finishing, so a closing screen is
        // never touched.
        if (context != null && host.activity != null && !host.activity.isFinishing()) {
            if (intent.hasExtra("broadcaststatus")) {
                Intent i = new Intent(context.getApplicationContext(), CBActivity.class);
                i.putExtra("sender", "snoozeService");
                i.putExtra("verificationMsgReceived", true);
                i.putExtra("payu_response", intent.getExtras().getString("payu_response"));
                // SINGLE_TOP reuses a CBActivity already on top instead of stacking another;
                // NEW_TASK lets the start come from the application context.
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
            if (intent.hasExtra(BrowserScreen.getServiceMessageKey(host))) {
                if (host.snoozeService != null) {
                    host.snoozeService.setAnsweredBeat(intent.getStringExtra(BrowserScreen.getServiceMessageKey(host)));
                }
            }
            if (intent.getBooleanExtra("BROAD_CAST_FROM_SNOOZE_SERVICE", false)) {
                host.logEvent(intent.getStringExtra("event_key"), intent.getStringExtra("event_value"));
            }
            if (intent.hasExtra("snoozeServiceStatus")) {
                host.snoozeResultReceived = true;
                BrowserScreen.handleSnoozeServiceStatus(host);
            }
            if (intent.getBooleanExtra("broadcast_from_service_update_ui", false) && intent.hasExtra("is_forward_journey")) {
                if (intent.getStringExtra("key").contentEquals("good_network_notification_launched")) {
                    // keep the intent so the screen can handle it later
                    host.snoozeResultReceived = true;
                    host.snoozeResultIntent = intent;
                } else {
                    host.snoozeResultReceived = false;
                    BrowserScreen.updateUiFromService(host, intent);
                }
            }
        }
    }
}
