// Stand-in for the analytics service's client: it keeps every event in order and logs it,
// sending nothing.
package com.payu.payuanalytics.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PayUAnalytics {
    public final List<String> events = new ArrayList<>();

    public PayUAnalytics(Context context) {
    }

    public synchronized void log(String event) {
        events.add(event);
        Log.d("PayUAnalytics", event);
    }
}
