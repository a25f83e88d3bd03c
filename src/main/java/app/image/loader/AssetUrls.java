package app.image.loader;

import android.content.Context;
import android.util.DisplayMetrics;

import app.image.density.ScreenDensity;

/*
 * Builds image urls of the form base + "/<kind>/<density in lowercase>/<name>.png".
 */
public class AssetUrls {
    public static String baseUrl;

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The screen's density bucket: up to hdpi gives HDPI, up to xhdpi XHDPI, above that XXHDPI.
     */
    public static ScreenDensity detectDensity(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return ScreenDensity.HDPI;
        }
        return dpi <= DisplayMetrics.DENSITY_XHIGH ? ScreenDensity.XHDPI : ScreenDensity.XXHDPI;
    }

    public static String getBankIconUrl(String bankCode, ScreenDensity density) {
        return url("bank", bankCode, density);
    }

    public static String getCardIconUrl(String cardType, ScreenDensity density) {
        return url("card", cardType, density);
    }

    public static String getAssetUrl(String name, ScreenDensity density) {
        return url("asset", name, density);
    }

    private static String url(String kind, String name, ScreenDensity density) {
        return getBaseUrl() + "/" + kind + "/" + density.name().toLowerCase() + "/" + name + ".png";
    }
}
