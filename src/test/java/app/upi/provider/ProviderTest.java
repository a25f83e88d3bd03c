/*
 * Tests GpayProvider and PhonePeProvider availability checks against packages installed in
 * Robolectric's package manager. The results are read from UpiManager's shared availability map,
 * keyed TEZ and PHONEPE, and from a RecordingCallback. setUp reinstalls the callback and clears
 * the map because both live on the process-wide singleton. Dynamic proxies over the wrappers'
 * callback interfaces, backed by each provider's handler, check that every wrapper callback is
 * forwarded to the merchant callback with its arguments.
 */
package app.upi.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.payu.gpay.GPayWrapper;
import com.payu.phonepe.PhonePeWrapper;
import com.payu.upisdk.UpiWrapper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.upi.RecordingCallback;
import app.upi.core.UpiManager;

@RunWith(RobolectricTestRunner.class)
public class ProviderTest {
    /**
     * Package names whose presence in the package manager decides each provider's result.
     */
    static final String GPAY = "com.google.android.apps.nbu.paisa.user", PHONEPE = "com.phonepe.app";
    final Context context = RuntimeEnvironment.getApplication();
    final RecordingCallback cb = new RecordingCallback();
    /**
     * Alias to the singleton's map, so clearing it in setUp also clears the manager's state.
     */
    final Map<String, Boolean> availability = UpiManager.SINGLETON.availability;

    @Before
    public void setUp() {
        UpiManager.SINGLETON.callback = cb;
        availability.clear();
    }

    void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Registers the package with the shadow package manager so the provider's lookup finds it
        // installed.
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    void check(PaymentOptionProvider provider) {
        provider.checkAvailability(context, "hash", "key", "credentials");
    }

    @Test
    public void gpayAvailabilityFollowsItsApp() {
        install(GPAY);
        check(new GpayProvider());
        assertEquals(true, availability.get("TEZ"));
        shadowOf(context.getPackageManager()).removePackage(GPAY);
        check(new GpayProvider());
        // GPay reports an installed app through the "option" entry but a missing one through the
        // "name" entry, whereas PhonePe below uses "option" in both cases.
        assertEquals(List.of("option true TEZ", "name false TEZ"), cb.calls);
        assertEquals(false, availability.get("TEZ"));
    }

    @Test
    public void phonePeAvailabilityFollowsItsApp() {
        install(PHONEPE);
        check(new PhonePeProvider());
        assertEquals(true, availability.get("PHONEPE"));
        shadowOf(context.getPackageManager()).removePackage(PHONEPE);
        check(new PhonePeProvider());
        assertEquals(List.of("option true PHONEPE", "option false PHONEPE"), cb.calls);
        assertEquals(false, availability.get("PHONEPE"));
    }

    /**
     * Builds a java.lang.reflect.Proxy implementing type whose every method call goes to handler,
     * so the interface can be called without the wrapper class.
     */
    static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }

    @Test
    public void wrapperResultsReachTheMerchantThroughEachHandler() {
        GpayProvider gpay = new GpayProvider();
        PhonePeProvider phonePe = new PhonePeProvider();
        check(gpay);
        check(phonePe);
        // Drops the availability reports from the two checks so that only the forwarded wrapper
        // results are compared.
        cb.calls.clear();
        GPayWrapper.Callback g = proxy(GPayWrapper.Callback.class, gpay.handler);
        g.onPaymentSuccess("r1", "m1");
        g.onPaymentFailure("r2", "m2");
        g.onGpayErrorReceived(7, "e");
        g.onBackApprove();
        g.onBackDismiss();
        g.onPaymentTerminate();
        PhonePeWrapper.Callback p = proxy(PhonePeWrapper.Callback.class, phonePe.handler);
        p.onPaymentOptionSuccess("r3", "m3");
        p.onPaymentOptionFailure("r4", "m4");
        p.onBackApprove();
        p.onBackDismiss();
        p.onPaymentTerminate();
        // Entries appear in call order; for example, the GPay error code 7 and its message "e"
        // pass through unchanged.
        assertEquals(List.of("success r1 m1", "failure r2 m2", "error 7 e", "approve", "dismiss", "terminate",
                "success r3 m3", "failure r4 m4", "approve", "dismiss", "terminate"), cb.calls);
    }

    @Test
    public void availabilityIsRecordedWithoutManagerCallback() {
        // With no manager callback, only the callback set directly on phonePe hears anything, yet
        // the map still gets both entries, with TEZ false because GPay is not installed.
        UpiManager.SINGLETON.callback = null;
        install(PHONEPE);
        PhonePeProvider phonePe = new PhonePeProvider();
        phonePe.callback = cb;
        check(phonePe);
        check(new GpayProvider());
        assertEquals(List.of("option true PHONEPE"), cb.calls);
        assertEquals(Map.of("PHONEPE", true, "TEZ", false), availability);
    }

    @Test
    public void merchantOfUpiWrapperHearsOneTrueOneFalse() {
        // Once a UpiWrapper is built with cb, both providers report through the "name" entry:
        // false for the missing GPay and true for the installed PhonePe.
        new UpiWrapper(cb);
        install(PHONEPE);
        check(new GpayProvider());
        check(new PhonePeProvider());
        assertEquals(List.of("name false TEZ", "name true PHONEPE"), cb.calls);
    }
}
