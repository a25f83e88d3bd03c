/*
 * Adapts a Volley image listener to a BitmapCallback. A delivered bitmap goes to onSuccess; on
 * error, the default_bank drawable is read through AssetLoader.appContext and passed to
 * onFallback.
 */
package app.image.loader;

import android.graphics.drawable.BitmapDrawable;

import app.image.BitmapCallback;
import app.image.DefaultDrawableIds;
import com.android.volley.VolleyError;

public class BankIconFallbackListener implements com.android.volley.toolbox.ImageLoader.ImageListener {
    public final BitmapCallback callback;

    public BankIconFallbackListener(AssetLoader assetLoader, BitmapCallback bitmapCallback) {
        this.callback = bitmapCallback;
    }

    @Override
    public void onErrorResponse(VolleyError err) {
        callback.onFallback(((BitmapDrawable) AssetLoader.appContext.getResources().getDrawable(DefaultDrawableIds.default_bank)).getBitmap());
    }

    @Override
    public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer bitmapResult, boolean cached) {
        // Volley first calls this with a null bitmap when the image is not cached yet, so
        // onSuccess can receive null before the real bitmap arrives.
        callback.onSuccess(bitmapResult.getBitmap());
    }
}
