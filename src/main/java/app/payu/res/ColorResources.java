/*
 * Holds int ids for color resources, one per field, with values rising in the same order as the
 * names and with gaps, for example from 2131099653 to 2131099656. Most fields are initialized
 * inline, so they are compile-time constants whose values are copied into the code that reads
 * them. The three set in the static block are read from this class at runtime instead. The
 * material entries come in dark/light pairs in which the light id is always the dark id plus one.
 */
package app.payu.res;

public final class ColorResources {
    /**
     * First pair: the dark selector is 2131099649 and the light one is 2131099650, one higher, as
     * in every _dark/_light pair in this class.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    /**
     * The ids skip 2131099654 and 2131099655 here, and no field in this class uses those values.
     */
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    /**
     * The four abc_search_url_text ids run consecutively from 2131099662 to 2131099665, in name
     * order.
     */
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    /**
     * The two background pairs are 2131099689/2131099690 and 2131099692/2131099693, with
     * 2131099691 unused between them.
     */
    public static final int background_floating_material_dark = 2131099689;
    public static final int background_floating_material_light = 2131099690;
    public static final int background_material_dark = 2131099692;
    public static final int background_material_light = 2131099693;
    public static final int bright_foreground_disabled_material_dark = 2131099699;
    public static final int bright_foreground_disabled_material_light = 2131099700;
    public static final int bright_foreground_inverse_material_dark = 2131099701;
    public static final int bright_foreground_inverse_material_light = 2131099702;
    public static final int bright_foreground_material_dark = 2131099703;
    public static final int bright_foreground_material_light = 2131099704;
    public static final int button_material_dark = 2131099714;
    public static final int button_material_light = 2131099715;
    /**
     * The cb_ ids start at 2131099728 and run without gaps to 2131099751, including the two that
     * are set in the static block.
     */
    public static final int cb_background = 2131099728;
    public static final int cb_blue_button = 2131099729;
    public static final int cb_blue_button_light = 2131099730;
    public static final int cb_border = 2131099731;
    public static final int cb_border_color = 2131099732;
    public static final int cb_dark_blue_button = 2131099733;
    public static final int cb_dark_grey = 2131099734;
    public static final int cb_divider_color = 2131099735;
    public static final int cb_errorRed = 2131099736;
    public static final int cb_grey = 2131099737;
    public static final int cb_heading_color = 2131099738;
    public static final int cb_input_gray = 2131099739;
    /**
     * Assigned 2131099740 in the static block, which is the id between cb_input_gray and
     * cb_nb_background. It is not a constant expression, so it cannot be a switch case label or an
     * annotation element value.
     */
    public static final int cb_item_color;
    public static final int cb_nb_background = 2131099741;
    public static final int cb_nb_button = 2131099742;
    public static final int cb_or_color = 2131099743;
    public static final int cb_otpColor = 2131099744;
    public static final int cb_otpDisabledColor = 2131099745;
    public static final int cb_otpDisabledTextColor = 2131099746;
    public static final int cb_otpReceivedColor = 2131099747;
    public static final int cb_payu_blue = 2131099748;
    /**
     * Also set in the static block, to 2131099749, between cb_payu_blue and cb_textColor.
     */
    public static final int cb_progress_bar_color;
    public static final int cb_textColor = 2131099750;
    public static final int cb_verify_color = 2131099751;
    /**
     * Set in the static block to 2131099798, well past cb_verify_color's 2131099751 and before the
     * dim_ ids that start at 2131099858.
     */
    public static final int cpv_default_color;
    public static final int dim_foreground_disabled_material_dark = 2131099858;
    public static final int dim_foreground_disabled_material_light = 2131099859;
    public static final int dim_foreground_material_dark = 2131099860;
    public static final int dim_foreground_material_light = 2131099861;
    public static final int foreground_material_dark = 2131099884;
    public static final int foreground_material_light = 2131099885;
    public static final int highlighted_text_material_dark = 2131099912;
    public static final int highlighted_text_material_light = 2131099913;
    /**
     * The material_ palette ids are consecutive except for one skip, from 2131099930 to
     * 2131099932.
     */
    public static final int material_blue_grey_800 = 2131099928;
    public static final int material_blue_grey_900 = 2131099929;
    public static final int material_blue_grey_950 = 2131099930;
    public static final int material_deep_teal_200 = 2131099932;
    public static final int material_deep_teal_500 = 2131099933;
    public static final int material_grey_100 = 2131099934;
    public static final int material_grey_300 = 2131099935;
    public static final int material_grey_50 = 2131099936;
    public static final int material_grey_600 = 2131099937;
    public static final int material_grey_800 = 2131099938;
    public static final int material_grey_850 = 2131099939;
    public static final int material_grey_900 = 2131099940;
    /**
     * The ids jump from 2131099940 to 2131100023 here and keep the ascending order.
     */
    public static final int notification_action_color_filter = 2131100023;
    public static final int notification_icon_bg_color = 2131100024;
    /**
     * The primary_dark and primary pairs skip 2131100055 between them.
     */
    public static final int primary_dark_material_dark = 2131100053;
    public static final int primary_dark_material_light = 2131100054;
    public static final int primary_material_dark = 2131100056;
    public static final int primary_material_light = 2131100057;
    public static final int primary_text_default_material_dark = 2131100059;
    public static final int primary_text_default_material_light = 2131100060;
    public static final int primary_text_disabled_material_dark = 2131100061;
    public static final int primary_text_disabled_material_light = 2131100062;
    public static final int ripple_material_dark = 2131100080;
    public static final int ripple_material_light = 2131100081;
    public static final int secondary_text_default_material_dark = 2131100085;
    public static final int secondary_text_default_material_light = 2131100086;
    public static final int secondary_text_disabled_material_dark = 2131100087;
    public static final int secondary_text_disabled_material_light = 2131100088;
    /**
     * The three switch_thumb pairs fill 2131100096 through 2131100101 without gaps.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100096;
    public static final int switch_thumb_disabled_material_light = 2131100097;
    public static final int switch_thumb_material_dark = 2131100098;
    public static final int switch_thumb_material_light = 2131100099;
    public static final int switch_thumb_normal_material_dark = 2131100100;
    public static final int switch_thumb_normal_material_light = 2131100101;
    /**
     * Last field and highest id in the class.
     */
    public static final int tooltip_background_dark = 2131100122;
    public static final int tooltip_background_light = 2131100123;

    static {
        // These three assignments run once, during class initialization, which the first read of
        // any of them triggers. Changing a value here reaches callers without recompiling them,
        // unlike the inline constants above.
        cb_item_color = 2131099740;
        cb_progress_bar_color = 2131099749;
        cpv_default_color = 2131099798;
    }
}
