package app.image.loader;

import e.a.d.x;

/**
 * Ignores results and errors. It is used for the FLASH_SDK large bank preloads.
 */
public class VoidRequestListener implements e.a.d.a.l_2.d_2 {
    public VoidRequestListener(AssetLoader assetLoader) {
    }

    @Override
    public void a(e.a.d.a.l_2.c_2 bitmapResult, boolean cached) {
    }

    @Override
    public void a(x err) {
    }
}
