package com.payu.custombrowser.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.browser.snooze.SnoozeCheckRunnable;
import app.browser.snooze.SnoozeCountdownTimer;
import app.browser.snooze.SnoozeFinishTimer;
import app.browser.snooze.SnoozePollRunnable;

/**
 * Keeps the bank page alive while the network is down: it checks the network until it is back,
 * sends the page a heartbeat every 500 ms to see whether the page still answers, and gives up
 * when the countdown ends.
 */
public class SnoozeService extends Service {
    public boolean running;
    public String sentBeat = "0";
    public String answeredBeat = "";
    public boolean pageAnswers;
    public boolean internetRestored;
    public long countdownMillis = 300000;
    public long elapsedSeconds;
    public boolean finishTimerDone;
    public boolean x, b, bound;
    public String c;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Starter starter = new Starter(this);
    private SnoozeCountdownTimer countdown;
    private SnoozeFinishTimer finishTimer;

    /**
     * Starts the countdown and the heartbeat; also the binder a bound screen reaches the service by.
     */
    public static class Starter extends Binder implements Runnable {
        public final SnoozeService service;

        public Starter(SnoozeService s) {
            service = s;
        }

        public void run() {
            service.countdown = new SnoozeCountdownTimer(this, service.countdownMillis, 1000);
            service.countdown.start();
            service.handler.post(new SnoozePollRunnable(this));
        }
    }

    public void onCreate() {
        running = true;
        handler.post(starter);
        handler.post(new SnoozeCheckRunnable(this));
        finishTimer = new SnoozeFinishTimer(this, countdownMillis, 1000);
        finishTimer.start();
    }

    public IBinder onBind(Intent intent) {
        // a bound screen is told when the service gives up
        bound = true;
        return starter;
    }

    public void onDestroy() {
        stop();
    }

    /** The heartbeat the page handed back. */
    public void setAnsweredBeat(String beat) {
        answeredBeat = beat;
    }

    /** Stops the service. */
    public void stop() {
        running = false;
        handler.removeCallbacksAndMessages(null);
        if (countdown != null) {
            countdown.cancel();
        }
        finishTimer.cancel();
        stopSelf();
    }

    public static void notifyInternetNotRestored(SnoozeService s) {
        NotificationManager nm = (NotificationManager) s.getSystemService(NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel("cb_snooze", "Payment", NotificationManager.IMPORTANCE_DEFAULT));
        nm.notify(1, new Notification.Builder(s, "cb_snooze").setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle("Internet not restored").setContentText("Please retry the payment.").build());
    }

    public static void broadcastEvent(SnoozeService s, String key, String value) {
        Intent intent = new Intent("webview_status_action");
        intent.putExtra("BROAD_CAST_FROM_SNOOZE_SERVICE", true);
        intent.putExtra("event_key", key);
        intent.putExtra("event_value", value);
        LocalBroadcastManager.getInstance(s).sendBroadcast(intent);
    }

    /** Checks the network now; while it is down, checks again a second later. */
    public static void checkNetwork(SnoozeService s) {
        NetworkInfo info = ((ConnectivityManager) s.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        s.internetRestored = info != null && info.isConnected();
        if (!s.internetRestored) {
            s.handler.postDelayed(new SnoozeCheckRunnable(s), 1000);
        }
    }
}
