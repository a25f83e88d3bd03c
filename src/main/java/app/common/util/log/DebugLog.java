package app.common.util.log;

import android.util.Log;

/**
 * The SDK's debug log: every message goes to android.util.Log under one tag.
 */
public final class DebugLog {
    private static final String TAG = "UpiSdk";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.v(TAG, message);
    }

    public static StringBuilder builderWith(String text) {
        return new StringBuilder(text);
    }
}
