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
    public boolean x, b, z;
    public String c;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final a_2 starter = new a_2(this);
    private SnoozeCountdownTimer countdown;
    private SnoozeFinishTimer finishTimer;

    /**
     * Starts the countdown and the heartbeat; also the binder a bound screen reaches the service by.
     */
    public static class a_2 extends Binder implements Runnable {
        public final SnoozeService this$0;

        public a_2(SnoozeService s) {
            this$0 = s;
        }

        public void run() {
            this$0.countdown = new SnoozeCountdownTimer(this, this$0.countdownMillis, 1000);
            this$0.countdown.start();
            this$0.handler.post(new SnoozePollRunnable(this));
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
        z = true;
        return starter;
    }

    public void onDestroy() {
        a();
    }

    /** The heartbeat the page handed back. */
    public void a(String beat) {
        answeredBeat = beat;
    }

    /** Stops the service. */
    public void a() {
        running = false;
        handler.removeCallbacksAndMessages(null);
        if (countdown != null) {
            countdown.cancel();
        }
        finishTimer.cancel();
        stopSelf();
    }

    public static boolean n(SnoozeService s) {
        return s.running;
    }

    public static String a(SnoozeService s) {
        return s.sentBeat;
    }

    public static void d(SnoozeService s, String beat) {
        s.sentBeat = beat;
    }

    public static String E(SnoozeService s) {
        return s.answeredBeat;
    }

    public static void d(SnoozeService s, boolean answers) {
        s.pageAnswers = answers;
    }

    public static boolean B(SnoozeService s) {
        return s.internetRestored;
    }

    public static long A(SnoozeService s) {
        return s.countdownMillis;
    }

    public static void d(SnoozeService s, long seconds) {
        s.elapsedSeconds = seconds;
    }

    public static Handler d(SnoozeService s) {
        return s.handler;
    }

    public static void C(SnoozeService s) {
        NotificationManager nm = (NotificationManager) s.getSystemService(NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel("cb_snooze", "Payment", NotificationManager.IMPORTANCE_DEFAULT));
        nm.notify(1, new Notification.Builder(s, "cb_snooze").setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle("Internet not restored").setContentText("Please retry the payment.").build());
    }

    public static void a(SnoozeService s, String key, String value) {
        Intent intent = new Intent("webview_status_action");
        intent.putExtra("BROAD_CAST_FROM_SNOOZE_SERVICE", true);
        intent.putExtra("event_key", key);
        intent.putExtra("event_value", value);
        LocalBroadcastManager.getInstance(s).sendBroadcast(intent);
    }

    /** Checks the network now; while it is down, checks again a second later. */
    public static void o(SnoozeService s) {
        NetworkInfo info = ((ConnectivityManager) s.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        s.internetRestored = info != null && info.isConnected();
        if (!s.internetRestored) {
            s.handler.postDelayed(new SnoozeCheckRunnable(s), 1000);
        }
    }

    public static void a(SnoozeService s, boolean done) {
        s.finishTimerDone = done;
    }

    public static boolean x(SnoozeService s) {
        return s.x;
    }

    public static boolean b(SnoozeService s) {
        return s.b;
    }

    public static boolean z(SnoozeService s) {
        return s.z;
    }

    public static String c(SnoozeService s) {
        return s.c;
    }

    public static void c(SnoozeService s, String v) {
        s.c = v;
    }

    public static void b(SnoozeService s, boolean v) {
        s.b = v;
    }
}
