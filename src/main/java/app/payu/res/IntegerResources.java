/*
 * Holds int ids for integer resources, ascending in the same order as the field names. The seven
 * cpv_ ids are assigned in the static block, so they are read from this class at runtime instead
 * of being copied into callers at compile time.
 */
package app.payu.res;

public final class IntegerResources {
    public static final int abc_config_activityDefaultDur = 2131427329;
    public static final int abc_config_activityShortDur = 2131427330;
    public static final int cancel_button_image_alpha = 2131427334;
    public static final int config_tooltipAnimTime = 2131427335;
    public static final int cpv_default_anim_duration;
    public static final int cpv_default_anim_steps;
    public static final int cpv_default_anim_swoop_duration;
    public static final int cpv_default_anim_sync_duration;
    public static final int cpv_default_max_progress;
    public static final int cpv_default_progress;
    public static final int cpv_default_start_angle;
    public static final int status_bar_notification_info_maxnum = 2131427367;

    static {
        // None of these seven fields is a constant expression, so none can serve as a switch case
        // label.
        cpv_default_anim_duration = 2131427338;
        cpv_default_anim_steps = 2131427339;
        cpv_default_anim_swoop_duration = 2131427340;
        cpv_default_anim_sync_duration = 2131427341;
        cpv_default_max_progress = 2131427342;
        cpv_default_progress = 2131427343;
        cpv_default_start_angle = 2131427344;
    }
}
