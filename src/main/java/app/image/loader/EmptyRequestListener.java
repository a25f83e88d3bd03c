/*
 * Ignores both results. preloadImages passes it for FLASH_SDK large card images, whose request
 * serves to fill the cache.
 */
package app.image.loader;

import com.android.volley.VolleyError;

public class EmptyRequestListener implements com.android.volley.toolbox.ImageLoader.ImageListener {
    public EmptyRequestListener(AssetLoader assetLoader) {
    }

    @Override
    public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer bitmapResult, boolean cached) {
    }

    @Override
    public void onErrorResponse(VolleyError err) {
    }
}
