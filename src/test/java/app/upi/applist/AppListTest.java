/*
 * Tests three parts of the UPI app chooser: the adapter that binds app rows and reports clicks,
 * the timeout task that logs an analytics event, and the parcel and equality rules of AppEntry.
 * Host is an activity that implements both listener interfaces and records only failure and
 * selection calls.
 */
package app.upi.applist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.widget.FrameLayout;

import com.payu.payuanalytics.analytics.PayUAnalytics;
import com.payu.upisdk.bean.UpiConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.upi.AppSelectionListener;
import app.upi.bridge.PaymentBridge;
import app.upi.callback.PaymentListener;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    public static class Host extends Activity implements PaymentListener, AppSelectionListener {
        final List<String> calls = new ArrayList<>();
        public void onRequest(PaymentRequest request) {}
        public void onAvailability(boolean isThere, String paymentName) {}
        public void onFailure(String bankCode, String paymentName) { calls.add(bankCode + " " + paymentName); }
        public void onAppSelected() { calls.add("selected"); }
    }

    @Test
    public void chooserShowsRowsAndLaunchesTheClickedApp() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.phonepe.app";
        // Only one package is installed in the shadow package manager, with a set icon, so the
        // other row's package has no icon to show.
        shadowOf(host.getPackageManager()).installPackage(info);
        ColorDrawable icon = new ColorDrawable(0xff00ff00);
        shadowOf(host.getPackageManager()).setApplicationIcon("com.phonepe.app", icon);
        AppEntry phonePe = new AppEntry("PhonePe", "com.phonepe.app");
        phonePe.detail = "PHONEPE";
        AppListAdapter adapter = new AppListAdapter(List.of(new AppEntry("Other", "com.other"), phonePe), host, host);
        AppListAdapter.AppViewHolder[] rows = new AppListAdapter.AppViewHolder[adapter.getItemCount()];
        for (int i = 0; i < rows.length; i++) {
            // Rows are created and bound by hand through createViewHolder and bindViewHolder, each
            // with its own FrameLayout as parent, so no RecyclerView is needed.
            rows[i] = (AppListAdapter.AppViewHolder) adapter.createViewHolder(new FrameLayout(host), 0);
            adapter.bindViewHolder(rows[i], i);
        }
        assertEquals("Other", rows[0].label.getText().toString());
        assertNull(rows[0].icon.getDrawable());
        assertEquals("PhonePe", rows[1].label.getText().toString());
        assertSame(icon, rows[1].icon.getDrawable());
        rows[1].itemView.performClick();
        // A click reports the selection first, then onFailure with the row's package name and
        // detail.
        assertEquals(List.of("selected", "com.phonepe.app PHONEPE"), host.calls);
    }

    @Test
    public void timeoutTaskLogsTimeoutEvent() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayUAnalytics analytics = new PayUAnalytics(activity);
        UpiConfig config = new UpiConfig();
        config.setTransactionID("txn");
        // A daemon Timer runs the task at once on its own thread; the loop below waits up to 200
        // times 10 ms, idling the main looper, until an event is recorded.
        Timer timer = new Timer(true);
        timer.schedule(new TimeoutTimerTask(new PaymentBridge(activity, analytics, config)), 0);
        for (int i = 0; i < 200 && analytics.events.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        timer.cancel();
        JSONObject event = new JSONObject(analytics.events.get(0));
        // The event joins key "failure", value "timeout" and the configured transaction id.
        assertEquals("failure timeout txn", event.getString("event_key") + " " + event.getString("event_value") + " " + event.getString("txnid"));
    }

    @Test
    public void entrySurvivesParcelAndMatchesPackageIgnoringCase() {
        AppEntry entry = new AppEntry("PhonePe", "com.phonepe.app");
        entry.detail = "PHONEPE";
        Parcel parcel = Parcel.obtain();
        entry.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AppEntry back = AppEntry.CREATOR.createFromParcel(parcel);
        assertEquals("PhonePe com.phonepe.app PHONEPE", back.label + " " + back.packageName + " " + back.detail);
        // Equality ignores the case of the package name, while a different package makes the
        // entries unequal.
        assertEquals(new AppEntry("PhonePe", "COM.PHONEPE.APP"), entry);
        assertNotEquals(new AppEntry("PhonePe", "com.other"), entry);
    }
}
