/*
 * Draws one stroked arc from four angle fields and repaints it in onDraw. Attaching builds an
 * AnimatorSet of two 600 ms phases, each pairing a 0-to-360 animator with a second animator, and
 * restarts the set whenever it ends. Update listeners tie those animators to the view. Detaching
 * cancels the set.
 */
package com.payu.upisdk.custombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.ui.progress.PrimaryProgressListener;
import app.ui.progress.SecondaryProgressListener;
import app.ui.progress.SweepProgressListener;
import app.ui.progress.TertiaryProgressListener;

/**
 * Indeterminate circular progress: an arc from startAngle + rotationAngle spanning sweepAngle
 * degrees. While attached it repeats two phases, the arc turning a full circle in each: its sweep
 * grows, then its start moves on while the sweep shrinks by as much.
 */
public class CircularProgressViewUpiSdk extends View {
    public static final float START = -90f;
    /**
     * With the sweep starting at 15, the grow phase covers 15 to 345, a gain of 330 degrees.
     */
    public static final float MAX_SWEEP = 345f;
    public static final long PHASE_MS = 600;

    public float sweepAngle = 15f;
    public float rotationAngle;
    public float startAngle = START;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private AnimatorSet animator;

    public CircularProgressViewUpiSdk(Context context) {
        this(context, null);
    }

    public CircularProgressViewUpiSdk(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 6 dp; on a density-3 screen that is 18 px.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is drawn centred on the arc's path, so the oval is inset by half its width to
        // keep the stroke inside the view. With an 18 px stroke the oval runs from 9 to width
        // minus 9.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, startAngle + rotationAngle, sweepAngle, false, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = new AnimatorSet();
        ValueAnimator grow = phase(0f, 360f, new SecondaryProgressListener(this));
        // The first phase runs two animators together for 600 ms: one from 0 to 360 and one from
        // 15 to MAX_SWEEP.
        animator.play(grow).with(phase(15f, MAX_SWEEP, new PrimaryProgressListener(this)));
        // The second pair starts only after grow ends, so one cycle takes 1200 ms. Its second
        // animator goes from -90 to 240, the same 330 degrees the first phase added.
        animator.play(phase(0f, 360f, new TertiaryProgressListener(this)))
                .with(phase(START, START + MAX_SWEEP - 15f, new SweepProgressListener(this, START, MAX_SWEEP)))
                .after(grow);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the whole set restarts, and only while it is still the current animator.
                if (animation == animator) {
                    animation.start();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        AnimatorSet running = animator;
        // Cleared before cancel because cancelling a running AnimatorSet also calls
        // onAnimationEnd. If the field were still set, the listener would find a match and start
        // the set again after detaching.
        animator = null;
        running.cancel();
        super.onDetachedFromWindow();
    }

    private static ValueAnimator phase(float from, float to, ValueAnimator.AnimatorUpdateListener listener) {
        ValueAnimator phase = ValueAnimator.ofFloat(from, to);
        phase.setDuration(PHASE_MS);
        phase.addUpdateListener(listener);
        return phase;
    }
}
