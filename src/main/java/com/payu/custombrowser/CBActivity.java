package com.payu.custombrowser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hosts the bank page of the CustomBrowserConfig it is started with ("cb_config"). Started again
 * with a payu_response, it hands that back to its caller as its result.
 */
public class CBActivity extends Activity {
    /** 1 while in front, 2 while behind. */
    public static int activityState;
    public Bank bank;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("payu_response")) {
            onNewIntent(getIntent());
        } else {
            bank = new Bank(this, getIntent().getParcelableExtra("cb_config"));
        }
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setResult(RESULT_OK, new Intent().putExtra("payu_response", intent.getStringExtra("payu_response")));
        finish();
    }

    protected void onResume() {
        super.onResume();
        activityState = 1;
    }

    protected void onPause() {
        super.onPause();
        activityState = 2;
    }

    protected void onDestroy() {
        if (bank != null) {
            bank.destroy();
        }
        super.onDestroy();
    }
}
