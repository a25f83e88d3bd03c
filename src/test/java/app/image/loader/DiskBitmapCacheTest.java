/*
 * Checks that a bitmap stored in a disk cache named "images" can be read back by a second,
 * separately opened cache, and that a URL never stored reads as null.
 */
package app.image.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiskBitmapCacheTest {
    static DiskBitmapCache open() {
        // The cache gets 1 << 20 bytes, which is 1,048,576, and stores PNG at quality 100.
        return new DiskBitmapCache(RuntimeEnvironment.getApplication(), "images", 1 << 20, Bitmap.CompressFormat.PNG, 100);
    }

    @Test
    public void storedBitmapIsReadBackByANewInstance() {
        // A 7 by 5 bitmap is stored through one instance and read through another, so matching
        // width and height show that the stored data came back.
        open().putBitmap("http://localhost/a.png", Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888));
        DiskBitmapCache cache = open();
        Bitmap b = cache.getBitmap("http://localhost/a.png");
        assertEquals(7, b.getWidth());
        assertEquals(5, b.getHeight());
        assertNull(cache.getBitmap("http://localhost/b.png"));
    }
}
