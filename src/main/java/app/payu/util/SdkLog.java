/*
 * Writes verbose logcat lines only while SocketSession.SINGLETON is active and its attempts count
 * is at most 2; both methods synchronize on the class.
 */
package app.payu.util;

import android.util.Log;

import net.valroza.state.SocketSession;

public final class SdkLog {

    public static synchronized void logWithTag(String tag, String message) {
		if (SocketSession.SINGLETON.active && SocketSession.SINGLETON.attempts <= 2) {
			Log.v(tag, message);
		}
    }

    public static synchronized void logMessage(String message) {
        if (SocketSession.SINGLETON.active && SocketSession.SINGLETON.attempts <= 2) {
    	    Log.v("### PAYU ####", message);
        }
    }
}
