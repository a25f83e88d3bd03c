package app.image.loader;

import com.android.volley.VolleyError;

/*
 * Listener for an image requested by AssetLoader.preloadImages();
 * the result is not used, the request only fills the caches.
 */

public class BlankRequestListener implements com.android.volley.toolbox.ImageLoader.ImageListener {
    public BlankRequestListener(AssetLoader assetLoader) {
    }

    @Override
    public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer bitmapResult, boolean cached) {
    }

    /**
     * Errors are dropped with no retry and no logging.
     */
    @Override
    public void onErrorResponse(VolleyError err) {
    }
}
