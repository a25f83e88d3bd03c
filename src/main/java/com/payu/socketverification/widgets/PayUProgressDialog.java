/*
 * Builds the dialog shown during verification, themed with payu_network_dialog. The constructor
 * shows the caller's view when one is given. setPayUDialogSettings instead shows an ImageView
 * driven by a FrameAnimationTimerTask on a Timer, and attaches DismissTimerCanceller as the
 * dismiss listener.
 */
package com.payu.socketverification.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.progress.animation.DismissTimerCanceller;
import app.progress.animation.FrameAnimationTimerTask;
import app.upi.socket.R;

import java.util.Timer;

/** The progress dialog shown while a payment is verified: the caller's view, or animated frames. */
public class PayUProgressDialog extends Dialog {
    public final Activity activity;
    /**
     * Null until setPayUDialogSettings creates it.
     */
    public Timer timer;

    public PayUProgressDialog(Activity activity, View customView) {
        super(activity, R.style.payu_network_dialog);
        this.activity = activity;
        if (customView != null) {
            setContentView(customView);
        }
    }

    /** Shows placeholder frames, turned every 150 ms until the dialog is dismissed. */
    public void setPayUDialogSettings(Activity activity) {
        ImageView imageView = new ImageView(activity);
        Drawable[] frames = {activity.getDrawable(R.drawable.progress_frame_1), activity.getDrawable(R.drawable.progress_frame_2),
                activity.getDrawable(R.drawable.progress_frame_3)};
        // Replaces any custom view set in the constructor.
        setContentView(imageView);
        timer = new Timer();
        // First run immediately (delay 0), then every 150 ms at a fixed rate; the task runs on the
        // Timer's own thread, not the UI thread.
        timer.scheduleAtFixedRate(new FrameAnimationTimerTask(this, frames, imageView), 0, 150);
        setOnDismissListener(new DismissTimerCanceller(this));
    }
}
