/*
 * Exercises the service that waits for the network to come back. A heartbeat is answered only when
 * a screen is bound. A countdown ends in either a foreground dialog event or a notification,
 * depending on whether that screen is resumed. The service ends quietly when connectivity returns,
 * and a stopped service skips its check. Time is driven by idling Robolectric's main looper, so
 * the service's posted tasks run in virtual milliseconds. Host.start creates a screen and
 * Host.bindSnooze binds the service to that screen's Bank.
 */
package app.browser.snooze;

import static android.content.Context.CONNECTIVITY_SERVICE;
import static android.content.Context.NOTIFICATION_SERVICE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.NotificationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.browser.Host;

import com.payu.custombrowser.Bank;
import com.payu.custombrowser.CBActivity;
import com.payu.custombrowser.services.SnoozeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SnoozeTest {
    private static void idle(long ms) {
        idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void heartbeatIsAnsweredOnlyByAScreen() {
        // The service is built with no screen at all, so no page exists to answer its heartbeat.
        SnoozeService alone = Robolectric.buildService(SnoozeService.class).create().get();
        alone.b = true;
        idle(1600);
        assertFalse(alone.pageAnswers);
        // unanswered with the network up: b takes z (false, nothing bound)
        assertFalse(alone.b);
        alone.stop();

        // In the second half the service is bound to a Bank, and the Bank must hold this very
        // instance and the heartbeat must be answered.
        Bank bank = Host.start().get().bank;
        SnoozeService s = Host.bindSnooze(bank);
        idle(1600);
        assertSame(s, bank.snoozeService);
        assertTrue(s.pageAnswers);
    }

    @Test
    public void countdownInFrontLogsTheDialogEventAndStops() {
        Bank bank = Host.start().get().bank;
        SnoozeService s = Host.bindSnooze(bank);
        // After 12500 ms the counter reads 12, so it counts whole seconds and the last half second
        // is not yet counted.
        idle(12500);
        assertEquals(12, s.elapsedSeconds);
        // A further 300000 ms runs the countdown to its end while the activity is still resumed,
        // which gives the foreground dialog event.
        idle(300000);
        assertTrue(Host.logged(bank, "internet_not_restored_dialog_foreground"));
        assertFalse(Host.logged(bank, "internet_not_restored_notification"));
        assertFalse(s.running);
        // the bound screen was told the service is dead
        assertNull(bank.snoozeService);
    }

    @Test
    public void countdownBehindPostsTheNotification() {
        ActivityController<CBActivity> c = Host.start();
        Bank bank = c.get().bank;
        Host.bindSnooze(bank);
        // Pausing the activity before the countdown ends switches the outcome to a posted
        // notification, and the shadow notification manager then holds exactly one.
        c.pause();
        idle(301000);
        assertTrue(Host.logged(bank, "internet_not_restored_notification"));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
    }

    @Test
    public void restoredNetworkEndsQuietly() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(CONNECTIVITY_SERVICE);
        // The active network info is captured before the screen starts so the test can set it back
        // as active later.
        NetworkInfo on = cm.getActiveNetworkInfo();
        Bank bank = Host.start().get().bank;
        SnoozeService s = Host.bindSnooze(bank);
        idle(3000);
        assertFalse(s.internetRestored);
        shadowOf(cm).setActiveNetworkInfo(on);
        // Within 1000 ms of the network info being set active again, the service's check sees it.
        idle(1000);
        assertTrue(s.internetRestored);
        idle(300000);
        assertTrue(s.finishTimerDone);
        assertFalse(s.running);
        assertFalse(Host.logged(bank, "internet_not_restored"));
        // Unlike the foreground countdown case, the Bank still holds the service after a restored
        // network.
        assertSame(s, bank.snoozeService);
    }

    @Test
    public void stoppedServiceChecksNothing() {
        SnoozeService s = Robolectric.buildService(SnoozeService.class).create().get();
        s.stop();
        // The flag is forced to false, so if the runnable performed a check it could set the flag;
        // the flag stays false.
        s.internetRestored = false;
        new SnoozeCheckRunnable(s).run();
        assertFalse(s.internetRestored);
    }
}
