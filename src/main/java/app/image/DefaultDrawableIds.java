/*
 * Holds Android drawable resource ids. default_bank and default_card are the images that the
 * fallback listeners load when a bank or card icon request fails.
 */
package app.image;

public final class DefaultDrawableIds {
    public static final int default_bank;
    public static final int default_card;
    public static final int notification_action_background = 2131231394;
    public static final int notification_bg = 2131231396;
    public static final int notification_bg_low = 2131231397;
    public static final int notification_bg_low_normal = 2131231398;
    public static final int notification_bg_low_pressed = 2131231399;
    public static final int notification_bg_normal = 2131231400;
    public static final int notification_bg_normal_pressed = 2131231401;
    public static final int notification_icon_background = 2131231402;
    public static final int notification_template_icon_bg = 2131231403;
    public static final int notification_template_icon_low_bg = 2131231404;
    public static final int notification_tile_bg = 2131231405;
    public static final int notify_panel_notification_icon_bg = 2131231406;

    static {
        // These two are assigned in a static block, so they are not compile-time constants. Other
        // classes read their values at run time instead of copying them in when compiled.
        default_bank = 2131230915;
        default_card = 2131230916;
    }
}
