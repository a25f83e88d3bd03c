/*
 * Tests AssetDownloadManager bank and card icon lookups through an AssetLoader, once against an
 * image server on IMAGE_PORT and once against a port where nothing listens. Each Rec keeps the
 * bitmap it got from onSuccess or onFallback, and await polls until each Rec has one, idling the
 * main looper so posted callbacks run. AssetLoader.instance is cleared before each test so no
 * loader carries over from a previous test.
 */
package com.payumoney.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.image.BitmapCallback;
import app.image.loader.AssetLoader;

@RunWith(RobolectricTestRunner.class)
public class AssetDownloadManagerTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    static class Rec implements BitmapCallback {
        Bitmap ok;
        Bitmap fallback;

        public void onSuccess(Bitmap bitmap) {
            ok = bitmap;
        }

        public void onFallback(Bitmap bitmap) {
            fallback = bitmap;
        }
    }

    @Before
    public void reset() {
        AssetLoader.instance = null;
    }

    static void await(Rec... recs) throws InterruptedException {
        for (Rec r : recs) {
            // Up to 500 rounds per Rec of a 10 ms real sleep plus 20 ms of looper time; a Rec that
            // gets neither bitmap leaves its fields null and fails the size checks.
            for (int i = 0; i < 500 && r.ok == null && r.fallback == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            }
        }
    }

    static void assertSize(int w, int h, Bitmap b) {
        assertEquals(w + "x" + h, b.getWidth() + "x" + b.getHeight());
    }

    @Test
    public void iconsComeFromTheServerOrFallBackToTheDefaults() throws Exception {
        AssetDownloadManager m = new AssetDownloadManager(AssetLoader.getInstance(ctx, "CORE_SDK",
                "http://localhost:" + System.getenv().getOrDefault("IMAGE_PORT", "3211")));
        Rec bank = new Rec(), card = new Rec(), noBank = new Rec(), noCard = new Rec();
        m.getBankIcon("CID001", bank);
        m.getCardIcon("VISA", card);
        m.getBankIcon("CID404", noBank);
        m.getCardIcon("NOCARD", noCard);
        await(bank, card, noBank, noCard);
        // Served icons arrive at their server sizes, 6x4 and 8x5. Unknown ids fall back to the
        // defaults, 24x24 for banks and 24x16 for cards, and fallbackKeys records just those ids.
        assertSize(6, 4, bank.ok);
        assertSize(8, 5, card.ok);
        assertNull(bank.fallback);
        assertSize(24, 24, noBank.fallback);
        assertSize(24, 16, noCard.fallback);
        assertEquals(Set.of("CID404", "NOCARD"), m.fallbackKeys);
    }

    @Test
    public void serverDownGivesTheDefaults() throws Exception {
        int port;
        // Binds a free loopback port and closes it at once, so connections to that port are very
        // likely refused.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        AssetLoader loader = AssetLoader.getInstance(ctx, "PLUG_N_PLAY", "http://localhost:" + port);
        // The loader preloads against the dead server first, and the later lookups still end in
        // the default icons.
        loader.preloadImages();
        AssetDownloadManager m = new AssetDownloadManager(loader);
        Rec bank = new Rec(), card = new Rec();
        m.getBankIcon("CID001", bank);
        m.getCardIcon("VISA", card);
        await(bank, card);
        assertSize(24, 24, bank.fallback);
        assertSize(24, 16, card.fallback);
        assertEquals(Set.of("CID001", "VISA"), m.fallbackKeys);
    }
}
