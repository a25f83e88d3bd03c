package app.ui.progress;

import android.animation.ValueAnimator;

import com.payu.upisdk.custombar.CircularProgressViewUpiSdk;

/**
 * start and end are fixed at construction; each frame derives the sweep angle from them and the
 * animated start angle.
 */
public class SweepProgressListener implements ValueAnimator.AnimatorUpdateListener {
  public final float end;
  public final float start;
  public final CircularProgressViewUpiSdk circularProgressViewUpiSdk;

  public SweepProgressListener(CircularProgressViewUpiSdk circularProgressViewUpiSdk, float start,
      float end) {
    this.circularProgressViewUpiSdk = circularProgressViewUpiSdk;
    this.start = start;
    this.end = end;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    circularProgressViewUpiSdk.startAngle = (float) valueAnimator.getAnimatedValue();
    // The sweep moves opposite to the start angle. For example, with start 0, end 360 and the
    // start angle at 90, the sweep becomes 0 - 90 + 360 = 270.
    circularProgressViewUpiSdk.sweepAngle = start - circularProgressViewUpiSdk.startAngle + end;
    circularProgressViewUpiSdk.invalidate();
  }
}
