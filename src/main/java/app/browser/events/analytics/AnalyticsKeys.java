package app.browser.events.analytics;

/**
 * Prefixes of the logged user-input values.
 */
public final class AnalyticsKeys {
    public static final String PARAM_CHECK = "check_";
    public static final String PARAM_CLICK = "click_";
}
