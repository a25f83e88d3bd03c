/*
 * Checks that UpiUtils.isPaymentOptionLoadable returns true for every PaymentOption value, and
 * names any option that fails in the assertion message.
 */
package app.upi.util;

import static org.junit.Assert.assertTrue;

import com.payu.upisdk.PaymentOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentOptionLoadTest {
    @Test
    public void bothOptionsLoad() {
        for (PaymentOption option : PaymentOption.values())
            assertTrue(option.name(), UpiUtils.isPaymentOptionLoadable(option));
    }
}
