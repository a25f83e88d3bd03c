/*
 * Ignores both results. preloadImages passes it for the CORE_SDK trust footer, whose request
 * serves to fill the cache.
 */
package app.image.loader;

import com.android.volley.VolleyError;

public class NullRequestListener implements com.android.volley.toolbox.ImageLoader.ImageListener {
    public NullRequestListener(AssetLoader assetLoader) {
    }

    @Override
    public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer bitmapResult, boolean cached) {
    }

    @Override
    public void onErrorResponse(VolleyError err) {
    }
}
