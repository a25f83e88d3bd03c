/*
 * Ignores both results. preloadImages passes it for PLUG_N_PLAY card icons, whose request serves
 * to fill the cache.
 */
package app.image.loader;

import com.android.volley.VolleyError;

public class StubRequestListener implements com.android.volley.toolbox.ImageLoader.ImageListener {
    public StubRequestListener(AssetLoader assetLoader) {
    }

    @Override
    public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer bitmapResult, boolean cached) {
    }

    @Override
    public void onErrorResponse(VolleyError err) {
    }
}
