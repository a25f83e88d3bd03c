package app.ui.progress;

import android.animation.ValueAnimator;

import com.payu.upisdk.custombar.CircularProgressViewUpiSdk;

/**
 * start and end are fixed at construction; each frame derives h from them and the animated p.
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
    circularProgressViewUpiSdk.p = (float) valueAnimator.getAnimatedValue();
    // h moves opposite to p. For example, with start 0, end 360 and p at 90, h becomes 0 - 90 +
    // 360 = 270.
    circularProgressViewUpiSdk.h = start - circularProgressViewUpiSdk.p + end;
    circularProgressViewUpiSdk.invalidate();
  }
}
