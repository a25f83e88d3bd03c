/*
 * Tests the image asset loader against an HTTP stub server whose port comes from IMAGE_PORT, with
 * 3211 as the default. For each SDK type it checks which icon URLs a preload queues, waits for the
 * queue to drain, and then compares each URL's cache state with whether a stub file exists under
 * stubs/assets. It also checks density detection and the URL builders. The loader is a static
 * singleton, so the instance is cleared before each test and again before each type.
 */
package app.image.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.image.density.ScreenDensity;

@RunWith(RobolectricTestRunner.class)
public class AssetLoaderTest {
    static final String BASE = "http://localhost:" + System.getenv().getOrDefault("IMAGE_PORT", "3211");
    final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        AssetLoader.instance = null;
    }

    /**
     * Volley's cancelAll visits every queued request with this filter; the filter records the URL
     * and returns false through the trailing && false, so nothing is cancelled and the queue is
     * only read.
     */
    static Set<String> inFlight(RequestQueue q) {
        Set<String> urls = new HashSet<>();
        q.cancelAll(r -> urls.add(r.getUrl()) && false);
        return urls;
    }

    /**
     * Each code becomes an hdpi PNG URL; for example, kind "card" with code "X1" gives BASE +
     * "/card/hdpi/X1.png".
     */
    static void add(Set<String> urls, String kind, List<String> codes) {
        for (String c : codes) {
            urls.add(BASE + "/" + kind + "/hdpi/" + c + ".png");
        }
    }

    @Test
    public void preloadAsksEachCodeOncePerTypeAndCachesServedImages() throws Exception {
        // The request queue is a private field of Volley's ImageLoader, so it is read by
        // reflection.
        Field f = ImageLoader.class.getDeclaredField("mRequestQueue");
        f.setAccessible(true);
        for (String type : new String[] {"CORE_SDK", "FLASH_SDK", "PLUG_N_PLAY"}) {
            AssetLoader.instance = null;
            AssetLoader l = AssetLoader.getInstance(ctx, type, BASE);
            RequestQueue q = (RequestQueue) f.get(l.loader);
            l.preloadImages();
            Set<String> want = new HashSet<>();
            // FLASH_SDK expects only the large card and bank icons, while the other two types
            // expect the regular icons plus the trust footer asset.
            if (type.equals("FLASH_SDK")) {
                add(want, "card-large", l.flashCardCodes);
                add(want, "bank-large", l.flashBankCodes);
            } else {
                add(want, "card", l.cardCodes);
                add(want, "bank", l.bankCodes);
                want.add(BASE + "/asset/hdpi/trust-footer-v1.png");
            }
            assertEquals(type, want, inFlight(q));
            // The loop runs up to 500 passes. Each pass sleeps 10 ms of real time for the network
            // threads and idles the main looper 20 ms so delivered responses are handled, and the
            // loop stops once the queue reads empty.
            for (int i = 0; i < 500 && !inFlight(q).isEmpty(); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            }
            for (String url : want) {
                // A URL counts as served when a file exists at its path under stubs/assets, for
                // example /card/hdpi/X1.png maps to stubs/assets/card/hdpi/X1.png, and exactly
                // those URLs must be cached.
                boolean served = new File("stubs/assets" + url.substring(BASE.length())).exists();
                assertEquals(url, served, l.loader.isCached(url, 0, 0));
            }
            // A second preload must queue nothing, including for URLs the stub did not serve.
            l.preloadImages();
            assertTrue(type, inFlight(q).isEmpty());
            ((DiskBitmapCache) l.diskCache).diskLruCache.delete();
        }
    }

    @Test
    public void urlsFollowTheScreenDensity() {
        AssetLoader.getInstance(ctx, "CORE_SDK", BASE);
        // Each pair maps a density qualifier to the expected bucket. mdpi is raised to HDPI.
        // 280dpi goes up to XHDPI and 420dpi up to XXHDPI. xxxhdpi is held at XXHDPI, so every
        // result falls between HDPI and XXHDPI.
        String[][] cases = {{"mdpi", "HDPI"}, {"hdpi", "HDPI"}, {"280dpi", "XHDPI"}, {"xhdpi", "XHDPI"},
                {"420dpi", "XXHDPI"}, {"xxxhdpi", "XXHDPI"}};
        for (String[] c : cases) {
            RuntimeEnvironment.setQualifiers("+" + c[0]);
            ScreenDensity d = AssetLoader.detectDensity(ctx);
            assertEquals(c[0], c[1], d.name());
            // The bucket name in lower case becomes the path segment, so XHDPI gives "/xhdpi/" in
            // all four builders.
            String p = "/" + c[1].toLowerCase() + "/";
            assertEquals(BASE + "/bank" + p + "CID001.png", AssetLoader.buildAssetUrl("CID001", d));
            assertEquals(BASE + "/card" + p + "VISA.png", AssetLoader.buildIconUrl("VISA", d));
            assertEquals(BASE + "/thirdparty" + p + "VISA.png", AssetLoader.buildThirdPartyUrl("VISA", d));
            assertEquals(BASE + "/asset" + p + "logo.png", AssetUrls.getAssetUrl("logo", d));
        }
    }
}
