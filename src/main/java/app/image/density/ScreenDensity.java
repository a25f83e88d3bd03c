/*
 * Density buckets. AssetLoader lowercases a constant's name into the URL folder, e.g. XHDPI
 * becomes xhdpi.
 */
package app.image.density;

public enum ScreenDensity {
    HDPI,
    XHDPI,
    XXHDPI
}
