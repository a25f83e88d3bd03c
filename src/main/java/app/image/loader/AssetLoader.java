/*
 * Builds one Volley ImageLoader that looks images up in a DiskBitmapCache before fetching them. It
 * then requests a fixed set of images chosen by the SDK type stored on the first getInstance call,
 * so later requests for them hit the cache. The constructor stores a static appContext that the
 * fallback listeners read to load default drawables. An AssetLoader must therefore be built before
 * any of those listeners handles an error. Most URLs come from AssetUrls, but the third-party and
 * large-image paths are assembled here from AssetUrls.getBaseUrl().
 */
package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import app.image.density.ScreenDensity;
import app.image.network.NetworkStack;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.Iterator;

/*
 * Singleton that preloads the card, bank and footer images used by the SDK.
 * This class is also responsible for building image urls.
 */

public class AssetLoader {
    /**
     * Set by the first getInstance call. Calling the public constructor directly does not set it.
     */
    public static AssetLoader instance = null;
    public RequestQueue queue = null;
    public ImageLoader loader = null;
    public ImageLoader.ImageCache diskCache;
    public ArrayList<String> bankCodes = null;
    public ArrayList<String> cardCodes = null;
    public ArrayList<String> flashBankCodes = null;
    public ArrayList<String> flashCardCodes = null;
    /**
     * Static so the fallback listeners can reach resources through the class. Each constructor
     * call replaces it.
     */
    public static Context appContext = null;
    public static Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    /**
     * 10485760 bytes is 10 × 1024 × 1024, the 10 MiB limit passed to the disk cache.
     */
    public static int maxDiskCacheSize = 10485760;
    /**
     * Bitmap.compress ignores quality for lossless PNG, so this value only matters if
     * compressFormat is changed to a lossy format.
     */
    public static int compressQuality = 100;
    public ScreenDensity density = null;
    public static String sdkType;
    /**
     * One flag per SDK type, so preloadImages requests each set at most once per instance.
     */
    public boolean coreLoaded = false;
    public boolean flashLoaded = false;
    public boolean plugLoaded = false;

    /**
     * Only the first call builds the loader and stores type and baseUrl. Later calls return the
     * same instance and ignore their arguments, so a different base URL passed later has no
     * effect.
     */
    public static synchronized AssetLoader getInstance(Context context, String type, String baseUrl) {
        if (instance == null) {
            instance = new AssetLoader(context);
            sdkType = type;
            AssetUrls.baseUrl = baseUrl;
        }
        return instance;
    }

    public AssetLoader(Context context) {
        appContext = context;
        if (this.queue == null) {
            NetworkStack config = new NetworkStack();
            this.queue = Volley.newRequestQueue(appContext.getApplicationContext(), config);
        }
        // The cache directory is the app cache dir with the package code path string appended. It
        // holds at most maxDiskCacheSize bytes and writes PNG at quality 100.
        this.diskCache = new DiskBitmapCache(appContext, appContext.getPackageCodePath(), maxDiskCacheSize, compressFormat, compressQuality);
        NetworkStack config = new NetworkStack();
        // The ImageLoader gets its own request queue, built with a fresh NetworkStack, and uses
        // diskCache both to look up images and to store downloaded ones.
        this.loader = new ImageLoader(Volley.newRequestQueue(context, config), this.diskCache);
        // Detected once here. Every URL this instance builds later uses this density.
        this.density = AssetUrls.detectDensity(appContext);
    }

    public static ScreenDensity detectDensity(Context context) {
        return AssetUrls.detectDensity(context);
    }

    public static String buildAssetUrl(String assetName, ScreenDensity density) {
        return AssetUrls.getBankIconUrl(assetName, density);
    }

    public static String buildIconUrl(String type, ScreenDensity density) {
        return AssetUrls.getCardIconUrl(type, density);
    }

    public static String buildThirdPartyUrl(String type, ScreenDensity density) {
        // For example, type "abc" at XHDPI gives the base URL + "/thirdparty/xhdpi/abc.png".
        return AssetUrls.getBaseUrl() + "/thirdparty/" + density.name().toLowerCase() + "/" + type + ".png";
    }

    /**
     * Branches on the static sdkType; any other value, including null, loads nothing. The
     * listeners ignore their results, because the point of each request is that the ImageLoader
     * stores the downloaded bitmap in diskCache.
     */
    public void preloadImages() {
        if ("CORE_SDK".equals(sdkType)) {
            if (!this.coreLoaded) {
                // cardCodes and bankCodes are shared with the PLUG_N_PLAY branch, so whichever
                // branch fills them first sets the codes the other requests. For example, after
                // CORE_SDK has run, PLUG_N_PLAY would also request CIRRUS and CID044 but not
                // CID007 or CID009.
                if (this.cardCodes == null) {
                    this.cardCodes = new ArrayList<>();
                    this.cardCodes.add("VISA");
                    this.cardCodes.add("MCRD");
                    this.cardCodes.add("RPAY");
                    this.cardCodes.add("MTRO");
                    this.cardCodes.add("DINER");
                    this.cardCodes.add("AMEX");
                    this.cardCodes.add("DISCOVER");
                    this.cardCodes.add("CIRRUS");
                }
                if (this.bankCodes == null) {
                    this.bankCodes = new ArrayList<>();
                    this.bankCodes.add("CID005");
                    this.bankCodes.add("CID001");
                    this.bankCodes.add("CID010");
                    this.bankCodes.add("CID002");
                    this.bankCodes.add("CID033");
                    this.bankCodes.add("CID044");
                }
                Iterator<String> it = this.cardCodes.iterator();
                while (it.hasNext()) {
                    // Each get first asks diskCache, and only misses go to the network, so an
                    // image already cached costs no download.
                    this.loader.get(AssetUrls.getCardIconUrl(it.next(), this.density), new QuietRequestListener(this));
                }
                it = this.bankCodes.iterator();
                while (it.hasNext()) {
                    this.loader.get(AssetUrls.getBankIconUrl(it.next(), this.density), new BlankRequestListener(this));
                }
                // The trust footer URL comes from AssetUrls.getAssetUrl, not from the card or bank
                // helpers.
                this.loader.get(AssetUrls.getAssetUrl("trust-footer-v1", this.density), new NullRequestListener(this));
                // Set as soon as the requests are queued, not when they finish, so a later call
                // does not retry a failed download.
                this.coreLoaded = true;
            }
        } else if ("FLASH_SDK".equals(sdkType)) {
            if (!this.flashLoaded) {
                if (this.flashCardCodes == null) {
                    this.flashCardCodes = new ArrayList<>();
                    this.flashCardCodes.add("VISA");
                    this.flashCardCodes.add("MCRD");
                }
                if (this.flashBankCodes == null) {
                    this.flashBankCodes = new ArrayList<>();
                    this.flashBankCodes.add("CID002");
                    this.flashBankCodes.add("CID005");
                    this.flashBankCodes.add("CID010");
                    this.flashBankCodes.add("CID001");
                    this.flashBankCodes.add("CID033");
                    this.flashBankCodes.add("CID003");
                }
                Iterator<String> it = this.flashCardCodes.iterator();
                while (it.hasNext()) {
                    ImageLoader imageLoader = this.loader;
                    String densityName = this.density.name().toLowerCase();
                    // Large images use a path built here: VISA at XXHDPI gives the base URL +
                    // "/card-large/xxhdpi/VISA.png".
                    imageLoader.get(AssetUrls.getBaseUrl() + "/card-large/" + densityName + "/" + it.next() + ".png", new EmptyRequestListener(this));
                }
                it = this.flashBankCodes.iterator();
                while (it.hasNext()) {
                    ImageLoader imageLoader = this.loader;
                    String densityName = this.density.name().toLowerCase();
                    imageLoader.get(AssetUrls.getBaseUrl() + "/bank-large/" + densityName + "/" + it.next() + ".png", new VoidRequestListener(this));
                }
                this.flashLoaded = true;
            }
        } else if ("PLUG_N_PLAY".equals(sdkType) && !this.plugLoaded) {
            if (this.cardCodes == null) {
                this.cardCodes = new ArrayList<>();
                this.cardCodes.add("VISA");
                this.cardCodes.add("MCRD");
                this.cardCodes.add("RPAY");
                this.cardCodes.add("MTRO");
                this.cardCodes.add("DINER");
                this.cardCodes.add("AMEX");
                this.cardCodes.add("DISCOVER");
            }
            if (this.bankCodes == null) {
                this.bankCodes = new ArrayList<>();
                this.bankCodes.add("CID005");
                this.bankCodes.add("CID001");
                this.bankCodes.add("CID010");
                this.bankCodes.add("CID002");
                this.bankCodes.add("CID033");
                this.bankCodes.add("CID007");
                this.bankCodes.add("CID009");
            }
            Iterator<String> it = this.cardCodes.iterator();
            while (it.hasNext()) {
                this.loader.get(AssetUrls.getCardIconUrl(it.next(), this.density), new StubRequestListener(this));
            }
            it = this.bankCodes.iterator();
            while (it.hasNext()) {
                this.loader.get(AssetUrls.getBankIconUrl(it.next(), this.density), new InertRequestListener(this));
            }
            this.loader.get(AssetUrls.getAssetUrl("trust-footer-v1", this.density), new PassiveRequestListener(this));
            this.plugLoaded = true;
        }
    }
}
