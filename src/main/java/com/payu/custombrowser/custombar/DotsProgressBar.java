/*
 * Draws count filled circles across the view, the one at index in dark gray and the rest in light
 * gray. start() posts DotsAnimationRunnable on a main-thread handler, and stop() sets stopped and
 * removes it. index, step and stopped are public fields that the runnable can read and change.
 */
package com.payu.custombrowser.custombar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import app.browser.progress.DotsAnimationRunnable;

/**
 * A row of dots with one highlighted; while running, the highlight moves on every 400 ms.
 */
public class DotsProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable runnable = new DotsAnimationRunnable(this);
    public int index;
    public int step = 1;
    public int count;
    public boolean stopped = true;

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotsCount(int n) {
        count = n;
    }

    public void start() {
        stopped = false;
        // Removing first keeps repeated start() calls from queuing the runnable twice.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    public void stop() {
        stopped = true;
        handler.removeCallbacks(runnable);
    }

    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == index ? Color.DKGRAY : Color.LTGRAY);
            // The radius is half the view height and centres are 3r apart, leaving a gap of one
            // radius; with height 20, r is 10 and centres fall at x = 10, 40, 70.
            canvas.drawCircle(r + i * 3 * r, r, r, paint);
        }
    }
}
