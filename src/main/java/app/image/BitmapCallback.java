/*
 * Receives a loaded bitmap, or a default bitmap when loading fails.
 */
package app.image;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onSuccess(Bitmap bitmap);

    void onFallback(Bitmap bitmap);
}
