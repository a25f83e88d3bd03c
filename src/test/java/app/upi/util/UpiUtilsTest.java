/*
 * Tests UpiUtils helpers: query-string parsing and building, result objects, device checks against
 * Robolectric's package and connectivity shadows, and loading the UPI config from manifest
 * metadata into UpiManager. reset clears the manager's config and callback and Upi.cbVersion after
 * each test, because configComesFromTheManifest writes these process-wide statics.
 */
package app.upi.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;


import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.Upi;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.generatepostdata.PostDataUpiSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.upi.core.UpiManager;

@RunWith(RobolectricTestRunner.class)
public class UpiUtilsTest {
    /**
     * addVersionParams is given this class's name and fills its static fields; the asserts below
     * show it sets cb_version_name and upi_sdk_version.
     */
    public static class VersionTarget {
        static String cb_version_name;
        static String upi_sdk_version;
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        UpiManager.SINGLETON.upiConfig = null;
        UpiManager.SINGLETON.callback = null;
        Upi.cbVersion = null;
    }

    @Test
    public void postDataIsReadAndWritten() {
        UpiUtils utils = new UpiUtils();
        // Keys are matched without regard to case ("BankCode" is found by "bankcode"), and a value
        // that contains '=' is cut at that sign, so "x=a=b" gives "a".
        assertEquals("TEZ", utils.getQueryValue("key=k&BankCode=TEZ&x=a=b", "bankcode"));
        assertEquals("a", utils.getQueryValue("x=a=b", "x"));
        // An empty value gives "" rather than null.
        assertEquals("", utils.getQueryValue("x=&y=1", "x"));
        // In "a=1&b&a=3" the later duplicate wins, so a is "3", and a key with no '=' maps to "";
        // a null query gives an empty map.
        HashMap<String, String> parsed = UpiUtils.parseQuery("a=1&b&a=3");
        assertEquals("3", parsed.get("a"));
        assertEquals("", parsed.get("b"));
        assertTrue(UpiUtils.parseQuery(null).isEmpty());
        assertEquals(parsed, UpiUtils.parseQuery(utils.mapToQuery(parsed)));
        // joinKeyValue always appends '&', and trimTrailingAmpersand removes only one, so "a=1&&"
        // becomes "a=1&".
        assertEquals("key=value&", UpiUtils.joinKeyValue("key", "value"));
        assertEquals("a=1&", UpiUtils.trimTrailingAmpersand("a=1&&"));
        assertEquals("a=1", UpiUtils.trimTrailingAmpersand("a=1"));
        // The bank code is matched without regard to case ("tez" gives TEZ, "PhonePe" gives
        // PHONEPE); an unknown code or a null query gives null.
        assertEquals(PaymentOption.TEZ, utils.findPaymentOption("key=k&bankcode=tez"));
        assertEquals(PaymentOption.PHONEPE, utils.findPaymentOption("bankcode=PhonePe"));
        assertNull(utils.findPaymentOption("bankcode=UPI"));
        assertNull(utils.findPaymentOption(null));
        // The input is trimmed and must match the whole pattern: " ab@upi " matches, "xab@upi"
        // does not contain-match "ab@upi", and an empty string is false even for ".*".
        assertTrue(UpiUtils.matchesPattern(" ab@upi ", "[a-z]+@[a-z]+"));
        assertFalse(UpiUtils.matchesPattern("xab@upi", "ab@upi"));
        assertFalse(UpiUtils.matchesPattern("", ".*"));
    }

    @Test
    public void resultsReadBackThroughPostData() {
        // errorResponse always uses code 5001 with status ERROR, buildCodedResult keeps the code
        // it is given, and buildResult sets status and result as passed.
        PostDataUpiSdk error = UpiUtils.errorResponse("bad hash");
        assertEquals(5001, error.getCode());
        assertEquals("ERROR", error.getStatus());
        assertEquals("bad hash", error.getResult());
        PostDataUpiSdk coded = UpiUtils.buildCodedResult(1022, "no config");
        assertEquals(1022, coded.getCode());
        assertEquals("ERROR", coded.getStatus());
        PostDataUpiSdk ok = UpiUtils.buildResult(0, "SUCCESS", "done");
        assertEquals("SUCCESS", ok.getStatus());
        assertEquals("done", ok.getResult());
    }

    @Test
    public void deviceChecks() {
        String app = "com.example.upiapp";
        assertFalse(UpiUtils.isUpiAppInstalled(app, context));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?pa=")).setPackage(app);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = app;
        info.activityInfo.name = app + ".Pay";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, info);
        assertTrue(UpiUtils.isUpiAppInstalled(app, context));
        assertFalse(UpiUtils.isUpiAppInstalled("com.example.other", context));

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mapping traced below: WIFI gives "WIFI", mobile LTE gives "4G", HSDPA gives "HSPA", NR
        // gives "?", a disconnected network gives "Not connected" and a null context gives "?".
        setNetwork(cm, ConnectivityManager.TYPE_WIFI, 0, true);
        assertEquals("WIFI", UpiUtils.getNetworkType(context));
        setNetwork(cm, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true);
        assertEquals("4G", UpiUtils.getNetworkType(context));
        setNetwork(cm, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSDPA, true);
        assertEquals("HSPA", UpiUtils.getNetworkType(context));
        setNetwork(cm, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR, true);
        assertEquals("?", UpiUtils.getNetworkType(context));
        setNetwork(cm, ConnectivityManager.TYPE_WIFI, 0, false);
        assertEquals("Not connected", UpiUtils.getNetworkType(context));
        assertEquals("?", UpiUtils.getNetworkType(null));
    }

    /**
     * Replaces the active NetworkInfo; connected sets both the detailed and the coarse state to
     * connected, otherwise both to disconnected.
     */
    private static void setNetwork(ConnectivityManager cm, int type, int subtype, boolean connected) {
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, subtype, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void configComesFromTheManifest() throws Exception {
        // The activity is built but not taken through its lifecycle.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<Integer> errors = new ArrayList<>();
        UpiManager.SINGLETON.callback = new PayUUPICallback() {
            @Override
            public void onUpiErrorReceived(int code, String errorMessage) {
                errors.add(code);
            }
        };
        // On the first load there is no config, so both URLs come from the manifest metadata and
        // the callback receives one error 1022.
        UpiUtils.loadUpiConfig(activity);
        UpiConfig config = UpiManager.SINGLETON.upiConfig;
        assertEquals("http://localhost:3210/_payment", config.getPostUrl());
        assertEquals("http://localhost:3210/merchant/postservice.php?form=2", config.getWebServiceUrl());
        assertEquals(List.of(1022), errors);

        // On a second load over an existing config, the post URL set here is kept, while the web
        // service URL "old" is replaced from the manifest, and no new error is raised.
        config.setPostUrl("http://localhost:1/pay");
        config.setWebServiceUrl("old");
        UpiUtils.loadUpiConfig(activity);
        assertEquals("http://localhost:1/pay", config.getPostUrl());
        assertEquals("http://localhost:3210/merchant/postservice.php?form=2", config.getWebServiceUrl());
        assertEquals(1, errors.size());

        // With the metadata removed and no config, the post URL falls back to the PayU production
        // default.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = null;
        UpiManager.SINGLETON.upiConfig = null;
        UpiUtils.loadUpiConfig(activity);
        assertEquals("https://secure.payu.in/_payment", UpiManager.SINGLETON.upiConfig.getPostUrl());

        // The event value is form-encoded ("a b" becomes "a+b"), and cb_version_name is absent
        // while Upi.cbVersion is null.
        JSONObject event = new JSONObject(UpiUtils.buildTxnJson(context, "k", "a b", "key", "txn"));
        assertEquals("a+b", event.getString("event_value"));
        assertEquals("txn", event.getString("txnid"));
        assertFalse(event.has("cb_version_name"));

        // Once cbVersion is set, addVersionParams writes "7.1" and "1.3.0" into VersionTarget, and
        // buildTxnJson then includes cb_version_name.
        Upi.cbVersion = "7.1";
        new UpiUtils().addVersionParams(VersionTarget.class.getName());
        assertEquals("7.1", VersionTarget.cb_version_name);
        assertEquals("1.3.0", VersionTarget.upi_sdk_version);
        event = new JSONObject(UpiUtils.buildTxnJson(context, "k", "v", "key", "txn"));
        assertEquals("7.1", event.getString("cb_version_name"));
    }
}
