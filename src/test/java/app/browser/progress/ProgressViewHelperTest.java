/*
 * Starts the browser host screen and checks three things about its progress view: it is visible
 * while the page loads, its dots bar index steps once per 400 ms of looper time, and a
 * page-finished call hides the view.
 */
package app.browser.progress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.view.View;

import app.browser.Host;
import app.resources.ids.ViewIds;
import app.upi.R;

import com.payu.custombrowser.CBActivity;
import com.payu.custombrowser.custombar.DotsProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ProgressViewHelperTest {
    @Test
    public void dotsMoveEvery400msWhileThePageLoads() {
        CBActivity act = Host.start().get();
        View progress = act.findViewById(R.id.cb_progress);
        DotsProgressBar bar = progress.findViewById(ViewIds.dotsProgressBar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        StringBuilder seen = new StringBuilder();
        // The seven samples taken 400 ms apart read 1,2,3,4,0,1,2, so the index advances by one
        // per tick and wraps from 4 back to 0, cycling through five positions.
        for (int i = 0; i < 7; i++) {
            seen.append(bar.index);
            idleMainLooper(400, TimeUnit.MILLISECONDS);
        }
        assertEquals("1234012", seen.toString());
        act.bank.onPageFinished(act.bank.webView, Host.URL);
        // The index is sampled after the page-finished call and compared again once 2000 ms of
        // looper time have passed.
        int at = bar.index;
        idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(at, bar.index);
    }
}
