/*
 * Builds the JSON string that the verifier sends to analytics, and decodes Base64 text. The
 * payload holds the transaction and merchant identifiers, the URL-encoded event value, the package
 * name, a local timestamp and the app's version name, while page_type and bank are always empty.
 * Any exception while building it returns "{}" instead.
 */
package app.payu.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public final class EventPayloadUtil {
    public static String buildEventPayload(Context context, String eventKey, String eventValue, String merchantKey, String txnId) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("txnid", txnId);
            jo.put("merchant_key", merchantKey);
            jo.put("page_type", "");
            jo.put("event_key", eventKey);
            // URLEncoder.encode throws on a null eventValue, so such a call ends in the outer
            // catch and returns "{}".
            jo.put("event_value", URLEncoder.encode(eventValue, "UTF-8"));
            jo.put("bank", "");
            jo.put("package_name", context.getPackageName());
            String strDate = "";

            try {
                Date date = new Date(System.currentTimeMillis());
                // Uses the default locale and time zone with a 24-hour clock; if formatting fails,
                // ts is sent empty.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                strDate = formatter.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }

            jo.put("ts", strDate);
            String versionName = "";

            try {
                PackageManager manager = context.getPackageManager();
                // version_code carries the versionName string, or an empty string if the app's own
                // package is not found.
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                SdkLog.logWithTag("PayU", "Version name " + info.versionName);
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            jo.put("version_code", versionName);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "{}";
        }
    }
    public static String decodeBase64(String encodedText) {
        // Flag 0 is Base64.DEFAULT and the bytes become a String in the platform charset; invalid
        // Base64 throws to the caller.
        return new String(Base64.decode(encodedText, 0));
    }
}
