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
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable runnable = new DotsAnimationRunnable(this);
    private int index;
    private int step = 1;
    private int count;
    private boolean stopped = true;

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotsCount(int n) {
        count = n;
    }

    public void a() {
        stopped = false;
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    public void b() {
        stopped = true;
        handler.removeCallbacks(runnable);
    }

    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == index ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(r + i * 3 * r, r, r, paint);
        }
    }

    public static int a(DotsProgressBar bar) {
        return bar.index;
    }

    public static void a(DotsProgressBar bar, int i) {
        bar.index = i;
    }

    public static int b(DotsProgressBar bar) {
        return bar.step;
    }

    public static void b(DotsProgressBar bar, int s) {
        bar.step = s;
    }

    public static int c(DotsProgressBar bar) {
        return bar.count;
    }

    public static boolean d(DotsProgressBar bar) {
        return bar.stopped;
    }

    public static Runnable e(DotsProgressBar bar) {
        return bar.runnable;
    }

    public static Handler f(DotsProgressBar bar) {
        return bar.handler;
    }
}
