/*
 * Polls every 500 ms while the snooze service runs: compares the last beat it broadcast with the
 * beat the page handed back, records whether the page answers, reschedules itself and broadcasts a
 * new timestamp beat. StatusReceiver stores the page's reply as answeredBeat, so each poll judges
 * the beat sent one run earlier.
 */
package app.browser.snooze;

import android.content.Intent;

import com.payu.custombrowser.services.SnoozeService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SnoozePollRunnable implements Runnable {
    public final SnoozeService.Starter owner;

    public SnoozePollRunnable(SnoozeService.Starter o) {
        owner = o;
    }

    public void run() {
        // Polling stops once the service stops, because nothing reposts this runnable then.
        if (owner.service.running) {
            String current = owner.service.sentBeat;
            String previous = owner.service.answeredBeat;
            // The page answers when it handed back the beat sent last.
            if (current.contentEquals(previous)) {
                owner.service.pageAnswers = true;
            } else {
                owner.service.pageAnswers = false;
                if (owner.service.running && owner.service.x && owner.service.internetRestored && owner.service.b) {
                    owner.service.c = owner.service.c;
                } else if (owner.service.running && owner.service.internetRestored && owner.service.b) {
                    owner.service.b = owner.service.bound;
                }
            }
            // poll again and broadcast a fresh timestamp
            owner.service.handler.postDelayed(this, 500);
            // If this run sends beat 5000 and the page echoes 5000 before the next run, that run
            // sets pageAnswers to true.
            Intent p = new Intent("webview_status_action");
            String ts = "" + System.currentTimeMillis();
            owner.service.sentBeat = ts;
            p.putExtra("snooze_broad_cast_message", owner.service.sentBeat);
            LocalBroadcastManager.getInstance(owner.service).sendBroadcast(p);
        }
    }
}
