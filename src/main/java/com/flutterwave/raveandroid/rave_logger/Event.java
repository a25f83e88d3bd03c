/*
 * Pairs a title with a description for one logged user action; the constants are fixed titles, and
 * the presenter's logEvent sends an event with a public key.
 */
package com.flutterwave.raveandroid.rave_logger;

/**
 * A user action logged to the payment service.
 */
public class Event {
    public static final String EVENT_TITLE_LIST_ITEM_SELECTED = "List Item Selected";
    public static final String EVENT_TITLE_FEE_DISPLAY_RESPONSE = "Fee Display Response";
    public static final String EVENT_TITLE_REQUERY = "Requery";

    public final String title;
    public final String description;

    public Event(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
