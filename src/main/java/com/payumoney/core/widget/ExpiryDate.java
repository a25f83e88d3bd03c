package com.payumoney.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import app.ui.expiry.ExpiryDateWatcher;

/**
 * A card expiry field (MM/yy) formatted by ExpiryDateWatcher as the user types.
 */
public class ExpiryDate extends EditText {
    // The text the watcher last saw.
    public String lastText = "";

    public ExpiryDate(Context context) {
        this(context, null);
    }

    public ExpiryDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new ExpiryDateWatcher(this));
    }
}
