/*
 * Checks that three Parcelable beans come back unchanged after being written to an Android Parcel
 * and read from it again. The roundTrip helper writes a value with flags 0, rewinds the parcel and
 * rebuilds the value through the given creator. The test chains these steps: a line item that has
 * already been round-tripped is put into a list and parcelled again inside an order.
 */
package app.browser.parcel;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.bean.ReviewOrderData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel p = Parcel.obtain();
        value.writeToParcel(p, 0);
        // Writing leaves the data position at the end of the parcel, so without this rewind the
        // creator would have nothing to read.
        p.setDataPosition(0);
        return creator.createFromParcel(p);
    }

    @Test
    public void beansSurviveAParcel() {
        CustomBrowserConfig c = roundTrip(new CustomBrowserConfig("k", "t", "u", "p", "s"), CustomBrowserConfig.CREATOR);
        // The five fields are joined in constructor order, so a field written into the wrong slot
        // would change the joined string.
        assertEquals("k t u p s", String.join(" ", c.merchantKey, c.txnId, c.url, c.paytxnUrl, c.pageScripts));
        ReviewOrderData line = roundTrip(new ReviewOrderData("Amount", "10.00"), ReviewOrderData.CREATOR);
        assertEquals("Amount=10.00", line.key + "=" + line.value);
        ReviewOrder order = roundTrip(new ReviewOrder(new ArrayList<>(List.of(line, new ReviewOrderData("Fee", "1.00")))),
                ReviewOrder.CREATOR);
        // Reading the second item checks that the list keeps its order as well as its size.
        assertEquals("Fee=1.00", order.items.get(1).key + "=" + order.items.get(1).value);
        assertEquals(2, order.items.size());
    }
}
