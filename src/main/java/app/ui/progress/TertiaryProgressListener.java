package app.ui.progress;

import android.animation.ValueAnimator;

import com.payu.upisdk.custombar.CircularProgressViewUpiSdk;

public class TertiaryProgressListener implements ValueAnimator.AnimatorUpdateListener {
  public final CircularProgressViewUpiSdk circularProgressViewUpiSdk;

  public TertiaryProgressListener(CircularProgressViewUpiSdk circularProgressViewUpiSdk) {
    this.circularProgressViewUpiSdk = circularProgressViewUpiSdk;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    // Like SecondaryProgressListener, this stores the float in the rotation angle without
    // requesting a redraw.
    circularProgressViewUpiSdk.rotationAngle = (float) valueAnimator.getAnimatedValue();
  }
}
