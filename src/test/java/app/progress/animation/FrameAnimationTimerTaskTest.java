/*
 * Shows the progress dialog on a real activity and waits up to 3 s of wall time for its image to
 * show two different drawables, which shows that frames are swapped while it is showing. It then
 * checks that the image is laid out at least as tall as a frame. Finally it checks that after
 * dismiss the dialog's Timer refuses new tasks, which java.util.Timer does with
 * IllegalStateException once it is cancelled.
 */
package app.progress.animation;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.payu.socketverification.widgets.PayUProgressDialog;

import java.util.HashSet;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FrameAnimationTimerTaskTest {
    @Test
    public void framesTurnWhileShowingAndDismissCancelsTimer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayUProgressDialog dialog = new PayUProgressDialog(activity, null);
        dialog.setPayUDialogSettings(activity);
        dialog.show();
        ImageView image = (ImageView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        Set<Drawable> seen = new HashSet<>();
        // Each pass idles the main looper 10 ms and sleeps 20 ms of real time, because the timer
        // thread runs on wall-clock time rather than looper time.
        for (long end = System.currentTimeMillis() + 3000; seen.size() < 2 && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            if (image.getDrawable() != null) {
                seen.add(image.getDrawable());
            }
            Thread.sleep(20);
        }
        assertEquals(2, seen.size());
        int frameHeight = image.getDrawable().getIntrinsicHeight();
        assertTrue(image.getWidth() > 0 && frameHeight > 0 && image.getHeight() >= frameHeight);
        dialog.dismiss();
        // Idling the looper runs whatever dismiss posted before the timer is probed.
        ShadowLooper.idleMainLooper();
        assertThrows(IllegalStateException.class, () -> dialog.timer.schedule(new TimerTask() {
            public void run() {
            }
        }, 1));
    }
}
