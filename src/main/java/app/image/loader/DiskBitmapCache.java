package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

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
public class DiskBitmapCache implements e.a.d.a.l_2.b_2 {
    public static int bufferSize = 8192;
    public e.o.a.c_2 diskLruCache;
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public int quality = 70;

    /**
     * An IOException while opening is only printed, and format and quality then keep their JPEG
     * and 70 defaults.
     */
    public DiskBitmapCache(Context context, String str, int i, Bitmap.CompressFormat format, int quality) {
        try {
            this.diskLruCache = e.o.a.c_2.a(new File(context.getCacheDir().getPath() + File.separator + str), 1, 1, i);
            this.format = format;
            this.quality = quality;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void a(String str, Bitmap bitmap) {
        e.o.a.c_2.a_2 editor = null;
        try {
            // Entries are keyed by the url's hashCode, so two urls with equal hash codes share one
            // entry.
            editor = this.diskLruCache.a(String.valueOf(str.hashCode()), -1L);
            if (editor == null) {
                return;
            }
            FilterOutputStream outputStream = null;
            boolean compress;
            try {
                outputStream = new BufferedOutputStream(editor.a(0), bufferSize);
                // The stream is closed in the finally block before the edit is committed or
                // dropped.
                compress = bitmap.compress(this.format, this.quality, outputStream);
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            if (compress) {
                this.diskLruCache.flush();
                // commit the edit; an edit with write errors is discarded and its entry removed
                if (editor.c) {
                    e.o.a.c_2.a(editor.this$0, editor, false);
                    editor.this$0.d(editor.a.a);
                } else {
                    e.o.a.c_2.a(editor.this$0, editor, true);
                }
            } else {
                // When compress fails, the edit is dropped the same way as on an IOException.
                editor.a();
            }
        } catch (IOException ioe) {
            // Errors while dropping the edit are ignored, so callers never see an IOException from
            // a write.
            if (editor != null) {
                try {
                    editor.a();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Returns null when there is no entry, the stream is null, or reading or decoding fails. The
     * snapshot is always closed.
     */
    public Bitmap a(String str) {
        Bitmap bitmap = null;
        e.o.a.c_2.c_3 snapshot = null;
        try {
            snapshot = this.diskLruCache.b(String.valueOf(str.hashCode()));
            if (snapshot == null) {
                return null;
            }
            InputStream inputStream = snapshot.a[0];
            if (inputStream != null) {
                bitmap = BitmapFactory.decodeStream(new BufferedInputStream(inputStream, bufferSize));
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return bitmap;
    }
}
