/*
 * Timer task behind the progress dialog's frame animation. Each tick posts a FrameAdvanceTask to
 * the activity's UI thread, which owns the image view, and that task moves frameIndex through
 * frames.
 */
package app.progress.animation;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.payu.socketverification.widgets.PayUProgressDialog;

import java.util.TimerTask;

public final class FrameAnimationTimerTask extends TimerTask {
    public final Drawable[] frames;
    public final ImageView imageView;
    public int frameIndex = -1;
    public final PayUProgressDialog dialog;

    public FrameAnimationTimerTask(PayUProgressDialog dialog, Drawable[] frames, ImageView imageView) {
        this.dialog = dialog;
        this.frames = frames;
        this.imageView = imageView;
    }

    @Override
    public final synchronized void run() {
        // Ticks that come after the activity is finishing or destroyed post nothing.
        if (this.dialog.activity != null && !this.dialog.activity.isFinishing() && !this.dialog.activity.isDestroyed()) {
            this.dialog.activity.runOnUiThread(new FrameAdvanceTask(this));
        }

    }
}
