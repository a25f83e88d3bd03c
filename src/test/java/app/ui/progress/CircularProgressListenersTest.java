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
        for (long t = 0; t < ms; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void theArcGrowsThenShrinksAsItsListenersMoveIt() {
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircularProgressViewUpiSdk view = new CircularProgressViewUpiSdk(activity);
        float[] still = arc(view);
        activity.setContentView(view);
        run(PHASE_MS / 4);
        float[] early = arc(view);
        run(PHASE_MS / 2);
        float[] late = arc(view);
        // First phase: the sweep (h) grows and the turning offset (i) moves the start on; p stays.
        assertTrue(early[1] > still[1] + 1 && late[1] > early[1] + 1);
        assertTrue(late[0] > early[0] + 1 && early[0] > still[0] + 1);
        assertArrayEquals(new float[] {START + view.i, view.h}, late, 0.01f);

        run(PHASE_MS / 2);
        early = arc(view);
        run(PHASE_MS / 2);
        late = arc(view);
        // Second phase: p moves the start on, and the sweep shrinks by as much.
        assertTrue(view.p > START + 1 && late[1] < early[1] - 1 && late[1] < MAX_SWEEP - 1);
        assertEquals(START - view.p + MAX_SWEEP, view.h, 0.01f);
        assertArrayEquals(new float[] {view.p + view.i, view.h}, late, 0.01f);
    }
}
