/*
 * Stores bitmaps for Volley's ImageLoader in a DiskLruCache, keyed by the decimal hashCode of the
 * key Volley passes in. putBitmap compresses a bitmap into an edit and commits it; getBitmap
 * decodes a snapshot. Both return quietly when the cache failed to open.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;

/*
 * Bitmap Disk Cache class so not every bitmap has to be
 * refetched when the app is created.
 */
public class DiskBitmapCache implements com.android.volley.toolbox.ImageLoader.ImageCache {
    public static int bufferSize = 8192;
    public DiskLruCache diskLruCache;
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public int quality = 70;

    /**
     * An IOException while opening is only printed, and format and quality then keep their JPEG
     * and 70 defaults; without a cache every get misses and every put is dropped.
     */
    public DiskBitmapCache(Context context, String uniqueName, int maxSize, Bitmap.CompressFormat format, int quality) {
        try {
            // appVersion is 1 and valueCount is 1, so each entry has one stream, at index 0.
            // maxSize is in bytes.
            this.diskLruCache = DiskLruCache.open(new File(context.getCacheDir().getPath() + File.separator + uniqueName), 1, 1, maxSize);
            this.format = format;
            this.quality = quality;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void putBitmap(String url, Bitmap bitmap) {
        DiskLruCache.Editor editor = null;
        if (this.diskLruCache == null) {
            return;
        }
        try {
            // The key holds only digits and a possible leading minus, which DiskLruCache accepts
            // as a key where a raw URL would be rejected. For example, a hash of -42 gives the key
            // "-42". edit returns null while the same key is already being edited.
            editor = this.diskLruCache.edit(String.valueOf(url.hashCode()));
            if (editor == null) {
                return;
            }
            FilterOutputStream outputStream = null;
            boolean compress;
            try {
                outputStream = new BufferedOutputStream(editor.newOutputStream(0), bufferSize);
                compress = bitmap.compress(this.format, this.quality, outputStream);
            } finally {
                // Closed before commit or abort, so all compressed bytes have reached the entry
                // file.
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            if (compress) {
                this.diskLruCache.flush();
                // commit the edit; an edit with write errors is discarded and its entry removed
                editor.commit();
            } else {
                // Aborting discards this edit and leaves any earlier value for the key in place.
                editor.abort();
            }
        } catch (IOException ioe) {
            // Errors are swallowed. The edit is aborted if one was opened, and a failure while
            // aborting is ignored too.
            if (editor != null) {
                try {
                    editor.abort();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public Bitmap getBitmap(String url) {
        Bitmap bitmap = null;
        DiskLruCache.Snapshot snapshot = null;
        if (this.diskLruCache == null) {
            return null;
        }
        try {
            snapshot = this.diskLruCache.get(String.valueOf(url.hashCode()));
            // A miss returns null, just as a missing cache does, so the ImageLoader fetches from
            // the network.
            if (snapshot == null) {
                return null;
            }
            InputStream inputStream = snapshot.getInputStream(0);
            if (inputStream != null) {
                // decodeStream returns null for undecodable data, and that null is returned like a
                // miss.
                bitmap = BitmapFactory.decodeStream(new BufferedInputStream(inputStream, bufferSize));
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (snapshot != null) {
                // Closing the snapshot in finally releases the entry's streams on every path.
                snapshot.close();
            }
        }
        return bitmap;
    }
}
