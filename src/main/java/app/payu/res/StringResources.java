/*
 * Holds int ids for string resources, one per public static final field, with values rising in the
 * same order as the names. Most are initialized inline and are compile-time constants that
 * referencing code copies at compile time. The ten assigned in the static block are read from this
 * class at runtime instead, and the first such read runs the static initializer.
 */
package app.payu.res;

public final class StringResources {
    public static final int abc_action_bar_home_description = 2131886134;
    public static final int abc_action_bar_up_description = 2131886135;
    public static final int abc_action_menu_overflow_description = 2131886136;
    public static final int abc_action_mode_done = 2131886137;
    public static final int abc_activity_chooser_view_see_all = 2131886138;
    public static final int abc_activitychooserview_choose_application = 2131886139;
    public static final int abc_capital_off = 2131886140;
    public static final int abc_capital_on = 2131886141;
    public static final int abc_search_hint = 2131886152;
    public static final int abc_searchview_description_clear = 2131886153;
    public static final int abc_searchview_description_query = 2131886154;
    public static final int abc_searchview_description_search = 2131886155;
    public static final int abc_searchview_description_submit = 2131886156;
    public static final int abc_searchview_description_voice = 2131886157;
    public static final int abc_shareactionprovider_share_with = 2131886158;
    public static final int abc_shareactionprovider_share_with_application = 2131886159;
    public static final int abc_toolbar_collapse_description = 2131886160;
    public static final int app_name = 2131886197;
    public static final int cb_btn_action = 2131886290;
    /**
     * Assigned in the static block. Its value 2131886318 falls between cb_btn_action's 2131886290
     * and cb_payu_icon's 2131886326, which keeps the ascending order.
     */
    public static final int cb_invalid_vpa;
    public static final int cb_payu_icon = 2131886326;
    public static final int cb_payu_response = 2131886327;
    public static final int cb_please_wait = 2131886330;
    public static final int cb_populate_user_id = 2131886332;
    public static final int cb_process_request = 2131886334;
    /**
     * These four are also set in the static block, so a switch over string ids cannot use them as
     * case labels.
     */
    public static final int cb_result;
    public static final int cb_verify;
    public static final int cb_verify_and_proceed;
    public static final int do_you_really_want_to_cancel_the_transaction;
    public static final int hint_vpa = 2131886652;
    public static final int payu_debug_mode_enabled = 2131886938;
    /**
     * Set in the static block, like the two module messages further down. Its value 2131886939
     * lies between payu_debug_mode_enabled and payu_logging_enabled.
     */
    public static final int payu_gpay_module_is_not_imported;
    public static final int payu_logging_enabled = 2131886941;
    public static final int payu_logs_level = 2131886942;
    public static final int payu_network_please_wait = 2131886943;
    public static final int payu_network_process_request = 2131886944;
    public static final int payu_network_result = 2131886945;
    public static final int payu_phonepe_module_is_not_imported;
    public static final int payu_samsung_module_is_not_imported;
    public static final int please_enabled_gms_provider = 2131886966;
    public static final int please_provide_merchant_key_in_manifest;
    public static final int proceed_to_pay;
    public static final int search_menu_title = 2131887057;
    public static final int status_bar_notification_info_overflow = 2131887092;
    public static final int upi_chooser_title = 2131887176;
    public static final int vpa_title = 2131887220;

    static {
        // Each assignment runs once, during class initialization, which the first read of any of
        // these ten fields triggers.
        cb_invalid_vpa = 2131886318;
        cb_result = 2131886346;
        cb_verify = 2131886384;
        cb_verify_and_proceed = 2131886385;
        do_you_really_want_to_cancel_the_transaction = 2131886499;
        payu_gpay_module_is_not_imported = 2131886939;
        payu_phonepe_module_is_not_imported = 2131886946;
        payu_samsung_module_is_not_imported = 2131886947;
        please_provide_merchant_key_in_manifest = 2131886973;
        proceed_to_pay = 2131886989;
    }
}
