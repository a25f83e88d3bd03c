package app.image.loader;

import e.a.d.x;

/**
 * Ignores results and errors. It is used for the CORE_SDK card icon preloads.
 */
public class QuietRequestListener implements e.a.d.a.l_2.d_2 {
    public QuietRequestListener(AssetLoader assetLoader) {
    }

    @Override
    public void a(e.a.d.a.l_2.c_2 bitmapResult, boolean cached) {
    }

    @Override
    public void a(x err) {
    }
}
