/*
 * Runs after each edit of an ExpiryDate field. Text that parses as MM/yy is left alone; otherwise
 * the text may be rewritten depending on its length and on the field's lastText, the text stored
 * after the previous unparseable change. Each setText here fires this watcher again, so a rewrite
 * is checked in turn before lastText is stored.
 */
package app.ui.expiry;

import android.text.Editable;
import android.text.TextWatcher;

import com.payumoney.core.widget.ExpiryDate;

import app.common.util.log.DebugLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/*
 * Formats the MM/yy text of an ExpiryDate field while the user types:
 * inserts the slash after a valid month and clears an invalid month.
 */
public class ExpiryDateWatcher implements TextWatcher {
    public final ExpiryDate expiryDate;

    public ExpiryDateWatcher(ExpiryDate date) {
        this.expiryDate = date;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // A complete entry such as "08/27" parses and skips every rewrite. Partial text such as
        // "1" or "12" throws and reaches the catch.
        SimpleDateFormat format = new SimpleDateFormat("MM/yy", Locale.GERMANY);
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(format.parse(text));
        } catch (ParseException parseException) {
            // The catch branches are chosen by length and by whether the field's last text ends
            // with or contains "/".
            if (editable.length() == 2 && !this.expiryDate.lastText.endsWith("/")) {
                // When the second digit is typed, "12" gains a slash and becomes "12/", while "13"
                // or "00" clears the field.
                if (!this.expiryDate.lastText.contains("/")) {
                    int month = Integer.parseInt(text.replace("/", ""));
                    if (month > 12 || month <= 0) {
                        this.expiryDate.setText("");
                        this.expiryDate.setSelection(this.expiryDate.getText().toString().length());
                    } else {
                        this.expiryDate.setText(this.expiryDate.getText().toString() + '/');
                        this.expiryDate.setSelection(this.expiryDate.getText().toString().length());
                    }
                }
            } else if (editable.length() == 2 && this.expiryDate.lastText.endsWith("/")) {
                // When backspace removes the slash, "12/" becoming "12" is cut to "1", so the
                // deletion also drops the month's second digit. An invalid month clears the field
                // instead.
                int month = Integer.parseInt(text.replace("/", ""));
                if (month > 12 || month <= 0) {
                    this.expiryDate.setText("");
                    this.expiryDate.setSelection(this.expiryDate.getText().toString().length());
                } else {
                    this.expiryDate.setText(this.expiryDate.getText().toString().substring(0, 1));
                    this.expiryDate.setSelection(this.expiryDate.getText().toString().length());
                }
            } else if (editable.length() == 1 && !text.replace("/", "").isEmpty() && Integer.parseInt(text.replace("/", "")) > 1) {
                // A first digit from 2 to 9 can only be a single-digit month, so the text is
                // rebuilt from "0", itself and "/": "5" becomes "05/". A first "0" or "1" is left
                // to wait for the second digit.
                this.expiryDate.setText(DebugLog.builderWith("0").append(this.expiryDate.getText().toString()).append("/").toString());
                this.expiryDate.setSelection(this.expiryDate.getText().toString().length());
            }

            // Runs after every unparseable change, keeping the final text as the last text.
            this.expiryDate.lastText = this.expiryDate.getText().toString();
        }
    }
}
