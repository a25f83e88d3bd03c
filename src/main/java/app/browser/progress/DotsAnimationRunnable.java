package app.browser.progress;

import com.payu.custombrowser.custombar.DotsProgressBar;

public class DotsAnimationRunnable implements Runnable {
    public final DotsProgressBar bar;

    public DotsAnimationRunnable(DotsProgressBar b) {
        bar = b;
    }

    public void run() {
        // advance the highlighted dot and keep it inside the dot range
        bar.index += bar.step;
        // A negative position resets to 1 and one beyond the last dot resets to 0; both cases set
        // the step back to 1.
        if (bar.index < 0) {
            bar.index = 1;
            bar.step = 1;
        } else if (bar.index > bar.count - 1) {
            bar.index = 0;
            bar.step = 1;
        }
        // Redraws and reposts itself every 400 ms only until the bar is stopped.
        if (!bar.stopped) {
            bar.invalidate();
            bar.handler.postDelayed(bar.runnable, 400);
        }
    }
}
