/*
 * Holds four int ids for boolean resources; the two set in the static block are read at runtime,
 * unlike the two compile-time constants initialized inline.
 */
package app.payu.res;

public final class BooleanResources {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int cpv_default_anim_autostart;
    public static final int cpv_default_is_indeterminate;

    static {
        cpv_default_anim_autostart = 2131034114;
        cpv_default_is_indeterminate = 2131034115;
    }
}
