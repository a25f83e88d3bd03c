/*
 * Types into the expiry date field one key at a time and checks the text after its watcher has
 * reformatted it.
 */
package app.ui.expiry;

import static org.junit.Assert.assertEquals;

import com.payumoney.core.widget.ExpiryDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpiryDateWatcherTest {

    private static String type(String... keys) {
        ExpiryDate date = new ExpiryDate(RuntimeEnvironment.getApplication());
        for (String key : keys) {
            date.getText().append(key);
        }
        return date.getText().toString();
    }

    @Test
    public void formatsMonthAsTyped() {
        // Typing "07" adds the slash, and "13" and "00" are cleared because they are not months. A
        // single "5" is padded to "05/", and "12/25" appended as one chunk is kept as typed.
        assertEquals("07/", type("0", "7"));
        assertEquals("", type("1", "3"));
        assertEquals("", type("0", "0"));
        assertEquals("05/", type("5"));
        assertEquals("12/25", type("12/25"));
        ExpiryDate date = new ExpiryDate(RuntimeEnvironment.getApplication());
        date.getText().append("0");
        date.getText().append("7");
        // Deleting the slash from "07/" leaves "0", so removing the separator also removes the
        // month's last digit.
        date.getText().delete(2, 3);
        assertEquals("0", date.getText().toString());
    }
}
