package app.browser.progress;

import com.payu.custombrowser.custombar.DotsProgressBar;

public class DotsAnimationRunnable implements Runnable {
    public final DotsProgressBar bar;

    public DotsAnimationRunnable(DotsProgressBar b) {
        bar = b;
    }

    public void run() {
        // advance the highlighted dot and keep it inside the dot range
        int current = DotsProgressBar.a(bar);
        DotsProgressBar.a(bar, DotsProgressBar.b(bar) + current);
        int pos = DotsProgressBar.a(bar);
        // A negative position resets to 1 and one beyond c minus one resets to 0; both cases set b
        // back to 1.
        if (pos < 0) {
            DotsProgressBar.a(bar, 1);
            DotsProgressBar.b(bar, 1);
        } else if (pos > DotsProgressBar.c(bar) - 1) {
            DotsProgressBar.a(bar, 0);
            DotsProgressBar.b(bar, 1);
        }
        // Redraws and reposts itself every 400 ms only while d returns false.
        if (!DotsProgressBar.d(bar)) {
            bar.invalidate();
            DotsProgressBar.f(bar).postDelayed(DotsProgressBar.e(bar), 400);
        }
    }
}
