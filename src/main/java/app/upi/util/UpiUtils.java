/*
 * Gathers helpers for the UPI flow: building and parsing query strings, result objects for the
 * SDK, checks for installed apps, network type and loadable classes, analytics JSON, and config
 * loading. Instance methods such as getQueryValue and findPaymentOption need a UpiUtils object,
 * which providers keep in their utils field, while most others are static. loadUpiConfig writes
 * into UpiManager.SINGLETON, and buildTxnJson and addVersionParams read the shared Upi.cbVersion
 * field.
 */
package app.upi.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.Upi;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.generatepostdata.PostDataUpiSdk;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.common.util.log.DebugLog;
import app.upi.core.UpiManager;
import ext.text.concat.builder.LabelBuilder;

public class UpiUtils {


    /**
     * Null or empty input returns false before any regex work. Otherwise the trimmed input must
     * match the whole pattern, not just a part: " 123 " against [0-9]+ is true, "12a" is false.
     */
    public static boolean matchesPattern(String input, String matchingRegex) {
        boolean match = false;
        if (TextUtils.isEmpty(input)) return match;

        input = input.trim();

        // The pattern is compiled on each call, so an invalid regex throws PatternSyntaxException
        // to the caller.
        Pattern pattern = Pattern.compile(matchingRegex);
        Matcher matcher = pattern.matcher(input);

        match = matcher.matches();

        return match;
    }


    public static String joinKeyValue(String key, String value) {
        // Passes the key, value and the separators = and & to LabelBuilder.join, which decides the
        // exact layout.
        return LabelBuilder.join(key, "=", value, "&");
    }

    public static PostDataUpiSdk errorResponse(String message) {
        // Uses the fixed code 5001 with status ERROR for every message.
        return buildResult(5001, "ERROR", message);
    }


    /**
     * Shared builder behind errorResponse and buildCodedResult.
     */
    public static PostDataUpiSdk buildResult(int code, String status, String result) {
        PostDataUpiSdk postDataUpiSdk = new PostDataUpiSdk();
        postDataUpiSdk.setCode(code);
        postDataUpiSdk.setStatus(status);
        postDataUpiSdk.setResult(result);
        return postDataUpiSdk;
    }

    public static PostDataUpiSdk buildCodedResult(int errorCode, String error){
        return buildResult(errorCode,"ERROR",error);
    }


    /**
     * Splits on & and then on =, returning the value of the first pair whose name matches ignoring
     * case, or an empty string if none does. Pairs without a value are skipped, and a value
     * holding = keeps only its first segment: for key=a=b the result is a. Example:
     * key=abc&txnId=42 with TXNID gives 42. queryString must not be null.
     */
    @Deprecated
    public String getQueryValue(String queryString, String key) {
        String queryValue = "";
        String[] strArr = queryString.split("&");
        for (String pair : strArr) {
            String[] keyValPair = pair.split("=");
            if (keyValPair.length >= 2 && keyValPair[0].equalsIgnoreCase(key)) {
                queryValue = keyValPair[1];
                break;
            }
        }
        return queryValue;
    }


    /**
     * Counts the app as installed when the PackageManager can resolve an ACTION_VIEW intent for a
     * bare UPI pay URI to an activity in that package with the default category.
     */
    public static boolean isUpiAppInstalled(String packageName, Context context) {
        Intent upiIntent = new Intent();
        upiIntent.setAction(Intent.ACTION_VIEW);
        upiIntent.setPackage(packageName);
        upiIntent.setData(Uri.parse("upi://pay?pa="));
        PackageManager packageManager = context.getPackageManager();

        return packageManager.resolveActivity(upiIntent, PackageManager.MATCH_DEFAULT_ONLY) != null;

    }

    /**
     * Maps the active connection to a label: WIFI, a mobile subtype label, Not connected when no
     * network is connected, or ? for a null context, another connection type, an unknown subtype
     * or any exception.
     */
    public static String getNetworkType(Context context) {

        try {

            if (context != null) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        return "WIFI";
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // Subtypes are grouped: HSDPA and UMTS return HSPA, while HSPAP returns 3G
                        // and LTE returns 4G.
                        switch (info.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                                return "GPRS";
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                                return "EDGE";
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                                return "HSPA";
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                                return "CDMA";
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                return "2G";
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                return "3G";
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                return "4G";
                            default:
                                return "?";
                        }
                    }
                } else {
                    return "Not connected";
                }
            }
        } catch (Exception e) {
        }
        return "?";
    }

    /**
     * Builds the analytics event as JSON text with transaction id, merchant key, event key,
     * URL-encoded event value, package name, timestamp and version fields. An exception in the
     * outer block, such as a JSON or encoding error, returns {} instead of a partial object.
     */
    public static String buildTxnJson(Context context, String event_key, String event_value, String key, String txnId) {

        JSONObject txnJson = new JSONObject();
        try {
            txnJson.put("txnid", txnId);
            txnJson.put("merchant_key", key);
            txnJson.put("event_key", event_key);
            txnJson.put("event_value", URLEncoder.encode(event_value, "UTF-8"));
            txnJson.put("package_name", context.getPackageName());
            // A formatting failure leaves ts as an empty string rather than dropping the event.
            String dateStr = "";
            try {
                Date date = new Date(System.currentTimeMillis());
                // No zone or locale is set, so the device defaults decide the text.
                SimpleDateFormat DateFor = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                dateStr = DateFor.format(date);
            } catch (Exception e) {
            }

            txnJson.put("ts", dateStr);

            // The callback version key is added only when Upi.cbVersion is non-empty.
            if (!TextUtils.isEmpty(Upi.cbVersion))
                txnJson.put("cb_version_name", Upi.cbVersion);

            txnJson.put("upi_sdk_version", "1.3.0");

            try {
                // A missing package record still writes application_version, as an empty string.
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                DebugLog.debug("Version name " + pInfo.versionName);
                txnJson.put("application_version", pInfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                txnJson.put("application_version", "");
            }
        } catch (Exception e) {
            return "{}";
        }
        return txnJson.toString();
    }


    /**
     * Loads the option's class through this class's loader. Only ClassNotFoundException is caught:
     * it logs a hint naming the package to import and returns false.
     */
    public static boolean isPaymentOptionLoadable(PaymentOption paymentOption) {
        try {
            UpiUtils.class.getClassLoader().loadClass(paymentOption.getClassName());
        } catch (ClassNotFoundException e) {
            DebugLog.log(DebugLog.builderWith("Please import ").append(paymentOption.getPackageName()).append(" to make Payment by ").append(paymentOption.toString()).toString());
            return false;
        }

        return true;
    }


    /**
     * Reads the post and web service base URLs from manifest meta-data, falling back to built-in
     * defaults, and appends fixed paths. An existing config keeps a non-empty post URL but has its
     * web service URL overwritten; a missing config is created with both and reported to the
     * merchant callback as error 1022.
     */
    public static void loadUpiConfig(Activity activity) {

        try {
            ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.EMPTY stands in for absent meta-data so both lookups fall back to their
            // defaults.
            Bundle bundle = applicationInfo.metaData != null ? applicationInfo.metaData : Bundle.EMPTY;
            String merchantWebServiceUrl = bundle.getString("payu_web_service_url", "https://info.payu.in");
            merchantWebServiceUrl += "/merchant/postservice.php?form=2";
            String merchantPostUrl = bundle.getString("payu_post_url", "https://secure.payu.in");
            merchantPostUrl += "/_payment";

            // The config is created here only as a fallback; reaching this branch is treated as an
            // error the merchant should see.
            if (UpiManager.SINGLETON.upiConfig != null) {
                if (TextUtils.isEmpty(UpiManager.SINGLETON.upiConfig.getPostUrl())) {
                    UpiManager.SINGLETON.upiConfig.setPostUrl(merchantPostUrl);
                }
                UpiManager.SINGLETON.upiConfig.setWebServiceUrl(merchantWebServiceUrl);
            } else {
                UpiManager.SINGLETON.upiConfig = new UpiConfig();
                UpiManager.SINGLETON.upiConfig.setPostUrl(merchantPostUrl);
                UpiManager.SINGLETON.upiConfig.setWebServiceUrl(merchantWebServiceUrl);
                if (UpiManager.SINGLETON.callback != null) {
                    UpiManager.SINGLETON.callback.onUpiErrorReceived(1022, "UpiConfig must not be null! " + UpiUtils.class.getSimpleName());
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }


    /**
     * Writes Upi.cbVersion and a fixed SDK version string into the static fields cb_version_name
     * and upi_sdk_version of the named class; each write is skipped for a blank value.
     */
    public void addVersionParams(String clazzPath) {
        setStaticField(clazzPath, Upi.cbVersion, "cb_version_name");
        setStaticField(clazzPath, "1.3.0", "upi_sdk_version");
    }

    // Writes a non-blank value into a static field of the named class via reflection
    public final void setStaticField(String clazzPath, String value, String fieldName) {

        try {
            // Null or whitespace-only values are skipped; any reflection failure, such as a
            // missing class or field, is swallowed.
            if (value != null && !value.trim().equals("")) {

                Field field = Class.forName(clazzPath).getDeclaredField(fieldName);

                field.setAccessible(true);
                field.set(null, value);
                field.setAccessible(false);
            }

        } catch (Exception e) {

        }

    }

    /**
     * Joins entries as key=value pairs separated by &, in HashMap iteration order, which is not
     * stable, then cuts off the final &: {a=1} gives a=1. A null value is written as null. The map
     * must be non-empty, since with no entries lastIndexOf gives -1 and substring throws.
     */
    public final String mapToQuery(HashMap<String, String> paramValues) {
        Iterator<String> iterator = paramValues.keySet().iterator();
        StringBuilder stringBuilder = new StringBuilder();
        while (iterator.hasNext()) {
            String key = iterator.next();
            stringBuilder.append(key);
            stringBuilder.append("=");
            stringBuilder.append(paramValues.get(key));
            stringBuilder.append("&");
        }
        return stringBuilder.toString().substring(0, stringBuilder.lastIndexOf("&"));
    }


    /**
     * Tokens come from StringTokenizer, which drops empty pieces between & signs, and each is
     * split on =. A pair with no value maps to an empty string, text after a second = is dropped,
     * and a repeated name keeps its last value. Example: a=1&b&a=3 yields a=3 and b mapped to
     * empty. Null input gives an empty map.
     */
    public static HashMap<String, String> parseQuery(String query) {
        HashMap<String, String> paramValues = new HashMap<String, String>();
        if (query != null) {
            StringTokenizer stringTokenizer = new StringTokenizer(query, "&");
            while (stringTokenizer.hasMoreTokens()) {
                String currentFieldValue = stringTokenizer.nextToken();
                String[] split = currentFieldValue.split("=");
                if (split != null && split.length > 0 && split[0] != null) {
                    paramValues.put(split[0], split.length > 1 ? split[1] : "");
                }
            }

        }
        return paramValues;
    }

    /**
     * Removes one trailing & if present: a=1& becomes a=1. Input must be non-empty, because
     * charAt(-1) throws.
     */
    public static String trimTrailingAmpersand(String originalInput) {
        char lastChar = originalInput.charAt(originalInput.length() - 1);
        if (lastChar == '&')
            return originalInput.substring(0, (originalInput.length() - 1));
        else
            return originalInput;
    }

    /**
     * Reads bankcode from the post data with getQueryValue and returns the first PaymentOption
     * whose payment name equals it ignoring case, or null when postData is null or nothing
     * matches.
     */
    public PaymentOption findPaymentOption(String postData) {
        PaymentOption currentPaymentOption = null;
        if (postData != null) {
            String paymentName = getQueryValue(postData, "bankcode");
            for (PaymentOption paymentOption : PaymentOption.values()) {
                if (paymentOption.getPaymentName().equalsIgnoreCase(paymentName)) {
                    currentPaymentOption = paymentOption;
                    break;
                }
            }
        }
        return currentPaymentOption;
    }
}
