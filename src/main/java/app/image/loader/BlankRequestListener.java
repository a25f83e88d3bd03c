package app.image.loader;

import e.a.d.x;

/*
 * Listener for an image requested by AssetLoader.preloadImages();
 * the result is not used, the request only fills the caches.
 */

public class BlankRequestListener implements e.a.d.a.l_2.d_2 {
    public BlankRequestListener(AssetLoader assetLoader) {
    }

    @Override
    public void a(e.a.d.a.l_2.c_2 bitmapResult, boolean cached) {
    }

    /**
     * Errors are dropped with no retry and no logging.
     */
    @Override
    public void a(x err) {
    }
}
