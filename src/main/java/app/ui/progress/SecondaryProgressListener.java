package app.ui.progress;

import android.animation.ValueAnimator;

import com.payu.upisdk.custombar.CircularProgressViewUpiSdk;

public class SecondaryProgressListener implements ValueAnimator.AnimatorUpdateListener {

  public final CircularProgressViewUpiSdk circularProgressViewUpiSdk;

  public SecondaryProgressListener(CircularProgressViewUpiSdk circularProgressViewUpiSdk) {
    this.circularProgressViewUpiSdk = circularProgressViewUpiSdk;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    // Stores the animated float in the rotation angle only; no redraw is requested, so it shows on
    // the view's next draw.
    circularProgressViewUpiSdk.rotationAngle = (float) valueAnimator.getAnimatedValue();
  }
}
