/*
 * Wires the bank page's save-user-id check box and action button to click listeners that each
 * receive this holder. Through the holder, a listener can reach the Bank and both controls.
 */
package app.browser.events;

import android.widget.Button;
import android.widget.CheckBox;

import com.payu.custombrowser.Bank;

/**
 * The bank page's controls: the save-user-id CheckBox and the action Button.
 */
public class BankHolder {
    public final Bank bank;
    public final CheckBox checkBox;
    public final Button button;

    public BankHolder(Bank bank, CheckBox checkBox, Button button) {
        this.bank = bank;
        this.checkBox = checkBox;
        this.button = button;
        checkBox.setOnClickListener(new CheckBoxClickListener(this, checkBox));
        button.setOnClickListener(new ButtonClickListener(this, button));
    }
}
