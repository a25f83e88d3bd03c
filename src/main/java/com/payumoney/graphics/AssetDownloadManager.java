package com.payumoney.graphics;

import java.util.HashSet;
import java.util.Set;

import app.image.BitmapCallback;
import app.image.KeyTrackingCallback;
import app.image.loader.AssetLoader;
import app.image.loader.AssetUrls;
import app.image.loader.DefaultBankIconListener;
import app.image.loader.DefaultCardIconListener;

/*
 * Loads bank and card icons through AssetLoader. A failed download hands the bundled default to
 * the callback's onFallback, and its key (the bank code or card type) is kept in fallbackKeys.
 */
public class AssetDownloadManager {
    public final Set<String> fallbackKeys = new HashSet<>();
    public final AssetLoader assetLoader;

    public AssetDownloadManager(AssetLoader assetLoader) {
        this.assetLoader = assetLoader;
    }

    public void getBankIcon(String bankCode, BitmapCallback callback) {
        assetLoader.loader.get(AssetUrls.getBankIconUrl(bankCode, assetLoader.density),
                new DefaultBankIconListener(assetLoader, new KeyTrackingCallback(this, callback, bankCode)));
    }

    public void getCardIcon(String cardType, BitmapCallback callback) {
        assetLoader.loader.get(AssetUrls.getCardIconUrl(cardType, assetLoader.density),
                new DefaultCardIconListener(assetLoader, new KeyTrackingCallback(this, callback, cardType)));
    }
}
