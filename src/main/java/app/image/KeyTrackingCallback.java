package app.image;

import android.graphics.Bitmap;

import com.payumoney.graphics.AssetDownloadManager;

/**
 * Forwards both results to the delegate. On fallback it also adds the key to the manager's
 * fallbackKeys, after the delegate has run.
 */
public class KeyTrackingCallback implements BitmapCallback {
    public final BitmapCallback delegate;
    public final AssetDownloadManager manager;
    public final String key;

    public KeyTrackingCallback(AssetDownloadManager manager, BitmapCallback delegate, String key) {
        this.manager = manager;
        this.delegate = delegate;
        this.key = key;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        this.delegate.onSuccess(bitmap);
    }

    @Override
    public void onFallback(Bitmap bitmap) {
        this.delegate.onFallback(bitmap);
        this.manager.fallbackKeys.add(this.key);
    }
}
