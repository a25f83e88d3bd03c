/*
 * Ignores both results. preloadImages passes it for CORE_SDK card icons, whose request serves to
 * fill the cache.
 */
package app.image.loader;

import com.android.volley.VolleyError;

public class QuietRequestListener implements com.android.volley.toolbox.ImageLoader.ImageListener {
    public QuietRequestListener(AssetLoader assetLoader) {
    }

    @Override
    public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer bitmapResult, boolean cached) {
    }

    @Override
    public void onErrorResponse(VolleyError err) {
    }
}
