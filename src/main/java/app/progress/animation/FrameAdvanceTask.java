/*
 * Moves the host task's animation on by one frame on the UI thread, wrapping back to the first
 * frame after the last.
 */
package app.progress.animation;

public final class FrameAdvanceTask implements Runnable {
    public final FrameAnimationTimerTask hostTimerTask;

    public FrameAdvanceTask(FrameAnimationTimerTask hostTimerTask) {
        this.hostTimerTask = hostTimerTask;
    }

    @Override
    public final void run() {
        // Does nothing once the dialog's activity has been cleared.
        if (this.hostTimerTask.dialog.activity != null) {
            // frameIndex starts at -1, so the first run shows frame 0; with three frames the order
            // is 0, 1, 2, 0.
            ++this.hostTimerTask.frameIndex;
            if (this.hostTimerTask.frameIndex >= this.hostTimerTask.frames.length) {
                this.hostTimerTask.frameIndex = 0;
            }

            this.hostTimerTask.imageView.setImageBitmap(null);
            this.hostTimerTask.imageView.destroyDrawingCache();
            this.hostTimerTask.imageView.refreshDrawableState();
            this.hostTimerTask.imageView.setImageDrawable(this.hostTimerTask.frames[this.hostTimerTask.frameIndex]);
        }

    }
}
