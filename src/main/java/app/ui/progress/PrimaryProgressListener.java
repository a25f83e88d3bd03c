package app.ui.progress;

import android.animation.ValueAnimator;

import com.payu.upisdk.custombar.CircularProgressViewUpiSdk;

/**
 * Copies each animated float into the view's sweep angle and asks the view to redraw.
 */
public class PrimaryProgressListener implements ValueAnimator.AnimatorUpdateListener {

  public final CircularProgressViewUpiSdk circularProgressViewUpiSdk;

  public PrimaryProgressListener(CircularProgressViewUpiSdk circularProgressViewUpiSdk) {
    this.circularProgressViewUpiSdk = circularProgressViewUpiSdk;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    circularProgressViewUpiSdk.sweepAngle = (float) valueAnimator.getAnimatedValue();
    // Without invalidate the new value would only show on some later redraw.
    circularProgressViewUpiSdk.invalidate();
  }
}
