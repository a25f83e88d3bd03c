package app.image.loader;

import android.graphics.drawable.BitmapDrawable;

import app.image.BitmapCallback;
import app.image.DefaultDrawableIds;
import e.a.d.x;

/**
 * Passes the loaded bitmap on. On error it sends default_card to onFallback, which must be a
 * bitmap resource because of the BitmapDrawable cast.
 */
public class DefaultCardIconListener implements e.a.d.a.l_2.d_2 {
    public final BitmapCallback callback;

    public DefaultCardIconListener(AssetLoader assetLoader, BitmapCallback bitmapCallback) {
        this.callback = bitmapCallback;
    }

    @Override
    public void a(x err) {
        callback.onFallback(((BitmapDrawable) AssetLoader.appContext.getResources().getDrawable(DefaultDrawableIds.default_card)).getBitmap());
    }

    @Override
    public void a(e.a.d.a.l_2.c_2 bitmapResult, boolean cached) {
        callback.onSuccess(bitmapResult.a);
    }
}
