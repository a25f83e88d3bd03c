/*
 * Holds int ids for views, one per field, with values rising in the same order as the names. Most
 * are compile-time constants initialized inline. The sixteen set in the static block are static
 * finals read at runtime: they cannot be switch case labels, and their values are not copied into
 * callers. Several ids sit next to a similarly named one, such as edit_query and edit_vpa.
 */
package app.payu.res;

public final class ViewIdResources {
    /**
     * The action_ ids run consecutively from 2131361919 to 2131361934, then skip 2131361935 before
     * action_text.
     */
    public static final int action_bar = 2131361919;
    public static final int action_bar_activity_content = 2131361920;
    public static final int action_bar_container = 2131361921;
    public static final int action_bar_root = 2131361922;
    public static final int action_bar_spinner = 2131361923;
    public static final int action_bar_subtitle = 2131361924;
    public static final int action_bar_title = 2131361925;
    public static final int action_container = 2131361926;
    public static final int action_context_bar = 2131361927;
    public static final int action_divider = 2131361928;
    public static final int action_image = 2131361929;
    public static final int action_menu_divider = 2131361930;
    public static final int action_menu_presenter = 2131361931;
    public static final int action_mode_bar = 2131361932;
    public static final int action_mode_bar_stub = 2131361933;
    public static final int action_mode_close_button = 2131361934;
    public static final int action_text = 2131361936;
    public static final int actions = 2131361937;
    public static final int activity_chooser_view_content = 2131361938;
    public static final int add = 2131361941;
    public static final int alertTitle = 2131361954;
    public static final int async = 2131361975;
    public static final int blocking = 2131361997;
    /**
     * The jump from bottom's 2131362000 to buttonPanel's 2131362050 shows that the ids are sparse;
     * only their order is kept.
     */
    public static final int bottom = 2131362000;
    public static final int buttonPanel = 2131362050;
    public static final int checkbox = 2131362090;
    public static final int chronometer = 2131362102;
    public static final int contentPanel = 2131362131;
    public static final int custom = 2131362154;
    public static final int customPanel = 2131362155;
    public static final int decor_content_parent = 2131362164;
    public static final int default_activity_button = 2131362166;
    public static final int dialog_desc = 2131362177;
    public static final int dialog_title = 2131362178;
    public static final int edit_query = 2131362216;
    /**
     * Set in the static block to 2131362217, one above edit_query's 2131362216.
     */
    public static final int edit_vpa;
    public static final int end = 2131362247;
    public static final int expand_activities_button = 2131362271;
    public static final int expanded_menu = 2131362278;
    public static final int forever = 2131362303;
    public static final int home = 2131362332;
    public static final int icon = 2131362339;
    public static final int icon_group = 2131362340;
    /**
     * Static-block id 2131362345, one below imageView's 2131362346.
     */
    public static final int image;
    public static final int imageView = 2131362346;
    public static final int info = 2131362364;
    public static final int italic = 2131362372;
    public static final int item_touch_helper_previous_elevation = 2131362376;
    /**
     * Set in the static block to 2131362389, between item_touch_helper_previous_elevation and
     * left.
     */
    public static final int ivVpaSuccess;
    public static final int left = 2131362428;
    public static final int line1 = 2131362433;
    public static final int line3 = 2131362434;
    public static final int listMode = 2131362440;
    public static final int list_item = 2131362441;
    /**
     * llPayment through ll_vpa are all static-block ids, from 2131362443 to 2131362450 with gaps,
     * ending just below lltop's 2131362452.
     */
    public static final int llPayment;
    public static final int ll_app_selector;
    public static final int ll_separator;
    public static final int ll_vpa;
    public static final int lltop = 2131362452;
    public static final int message = 2131362639;
    public static final int multiply = 2131362676;
    public static final int none = 2131362698;
    public static final int normal = 2131362699;
    public static final int notification_background = 2131362701;
    public static final int notification_main_column = 2131362702;
    public static final int notification_main_column_container = 2131362703;
    public static final int parentPanel = 2131362738;
    public static final int progress_circular = 2131362779;
    public static final int progress_horizontal = 2131362780;
    public static final int radio = 2131362787;
    public static final int right = 2131362888;
    public static final int right_icon = 2131362890;
    public static final int right_side = 2131362891;
    /**
     * rlInputVpa and rvApps get 2131362900 and 2131362911 from the static block, between
     * right_side and screen.
     */
    public static final int rlInputVpa;
    public static final int rvApps;
    public static final int screen = 2131362959;
    public static final int scrollIndicatorDown = 2131362961;
    public static final int scrollIndicatorUp = 2131362962;
    public static final int scrollView = 2131362964;
    /**
     * The search_ ids are consecutive from 2131362971 to 2131362980.
     */
    public static final int search_badge = 2131362971;
    public static final int search_bar = 2131362972;
    public static final int search_button = 2131362973;
    public static final int search_close_btn = 2131362974;
    public static final int search_edit_frame = 2131362975;
    public static final int search_go_btn = 2131362976;
    public static final int search_mag_icon = 2131362977;
    public static final int search_plate = 2131362978;
    public static final int search_src_text = 2131362979;
    public static final int search_voice_btn = 2131362980;
    public static final int select_dialog_listview = 2131362987;
    public static final int shortcut = 2131362994;
    public static final int spacer = 2131363021;
    public static final int split_action_bar = 2131363026;
    public static final int src_atop = 2131363032;
    public static final int src_in = 2131363033;
    public static final int src_over = 2131363034;
    public static final int start = 2131363037;
    public static final int submenuarrow = 2131363054;
    public static final int submit_area = 2131363055;
    public static final int tabMode = 2131363073;
    public static final int tag_transition_group = 2131363086;
    /**
     * Static-block id 2131363094, directly before text2's inline 2131363095.
     */
    public static final int text;
    public static final int text2 = 2131363095;
    public static final int textSpacerNoButtons = 2131363097;
    public static final int textSpacerNoTitle = 2131363098;
    public static final int time = 2131363145;
    public static final int title = 2131363147;
    public static final int titleDividerNoCustom = 2131363148;
    public static final int title_template = 2131363150;
    public static final int top = 2131363159;
    public static final int topPanel = 2131363160;
    /**
     * The four tv ids are static-block values from 2131363177 to 2131363205, placed after topPanel
     * in value as well as in name.
     */
    public static final int tvHeading;
    public static final int tvVerifyVpa;
    public static final int tvVpaName;
    public static final int tv_vpa_submit;
    public static final int uniform = 2131363324;
    public static final int up = 2131363327;
    /**
     * Static-block id 2131363330, three above up's 2131363327.
     */
    public static final int upi_progressBar;
    public static final int wrap_content = 2131363384;
    /**
     * Last field and highest id, 2131363386, set in the static block two above wrap_content.
     */
    public static final int wvCollect;

    static {
        // The sixteen assignments run once, when the class is initialized on the first read of any
        // of these fields. Each is a blank final that may be assigned only once, so a value must
        // be changed here, not at its declaration.
        edit_vpa = 2131362217;
        image = 2131362345;
        ivVpaSuccess = 2131362389;
        llPayment = 2131362443;
        ll_app_selector = 2131362444;
        ll_separator = 2131362448;
        ll_vpa = 2131362450;
        rlInputVpa = 2131362900;
        rvApps = 2131362911;
        text = 2131363094;
        tvHeading = 2131363177;
        tvVerifyVpa = 2131363181;
        tvVpaName = 2131363182;
        tv_vpa_submit = 2131363205;
        upi_progressBar = 2131363330;
        wvCollect = 2131363386;
    }
}
