/*
 * Shows or hides a container view holding a dots progress bar, starting the bar with five dots on
 * show and stopping it on hide.
 */
package app.browser.progress;

import android.view.View;

import com.payu.custombrowser.custombar.DotsProgressBar;

import app.resources.ids.ViewIds;

public class ProgressViewHelper {
    public void showProgress(View v) {
        v.setVisibility(View.VISIBLE);
        DotsProgressBar dp = v.findViewById(ViewIds.dotsProgressBar);
        dp.setDotsCount(5);
        dp.start();
    }

    public void hideProgress(View v) {
        DotsProgressBar dp = v.findViewById(ViewIds.dotsProgressBar);
        // The view is hidden before the bar is stopped.
        v.setVisibility(View.GONE);
        dp.stop();
    }

    /**
     * Unlike hideProgress, this only hides the view and does not stop the bar.
     */
    public void hideView(View v) {
        v.setVisibility(View.GONE);
    }
}
