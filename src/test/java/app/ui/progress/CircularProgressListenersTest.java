/*
 * Checks the two animation phases of the circular progress view by drawing it onto a canvas that
 * keeps the last arc drawn. The choreographer is paused and the main looper is stepped in 16 ms
 * frames, so the animators move only while run is called. In the first phase the sweep grows and
 * the rotation carries the drawn start forward. In the second phase the start angle moves and the
 * sweep shrinks by the same amount.
 */
package app.ui.progress;

import static com.payu.upisdk.custombar.CircularProgressViewUpiSdk.MAX_SWEEP;
import static com.payu.upisdk.custombar.CircularProgressViewUpiSdk.PHASE_MS;
import static com.payu.upisdk.custombar.CircularProgressViewUpiSdk.START;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.payu.upisdk.custombar.CircularProgressViewUpiSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CircularProgressListenersTest {

    private static float[] arc(CircularProgressViewUpiSdk view) {
        float[] arc = new float[2];
        // Only the last drawArc call survives, since each call overwrites both slots.
        view.draw(new Canvas() {
            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean center, Paint paint) {
                arc[0] = start;
                arc[1] = sweep;
            }
        });
        return arc;
    }

    private static void run(long ms) {
        // Each step is one 16 ms frame, so ms is covered in whole frames, rounded up to a multiple
        // of 16.
        for (long t = 0; t < ms; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void theArcGrowsThenShrinksAsItsListenersMoveIt() {
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircularProgressViewUpiSdk view = new CircularProgressViewUpiSdk(activity);
        // Sampled before the view is attached, to give the baseline before any animator runs.
        float[] still = arc(view);
        activity.setContentView(view);
        run(PHASE_MS / 4);
        float[] early = arc(view);
        run(PHASE_MS / 2);
        float[] late = arc(view);
        // First phase: the sweep grows and the rotation moves the start on; the start angle stays.
        assertTrue(early[1] > still[1] + 1 && late[1] > early[1] + 1);
        assertTrue(late[0] > early[0] + 1 && early[0] > still[0] + 1);
        // The drawn start equals START plus the rotation, and the drawn sweep equals sweepAngle,
        // both within 0.01.
        assertArrayEquals(new float[] {START + view.rotationAngle, view.sweepAngle}, late, 0.01f);

        run(PHASE_MS / 2);
        early = arc(view);
        run(PHASE_MS / 2);
        late = arc(view);
        // Second phase: the start angle moves on, and the sweep shrinks by as much.
        assertTrue(view.startAngle > START + 1 && late[1] < early[1] - 1 && late[1] < MAX_SWEEP - 1);
        // The sweep shrinks by exactly the distance the start has moved: if startAngle is 30
        // degrees past START, sweepAngle is MAX_SWEEP minus 30.
        assertEquals(START - view.startAngle + MAX_SWEEP, view.sweepAngle, 0.01f);
        assertArrayEquals(new float[] {view.startAngle + view.rotationAngle, view.sweepAngle}, late, 0.01f);
    }
}
