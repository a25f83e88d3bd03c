package app.payu.res;

/**
 * Each field holds an int id for a layout.
 */
public final class LayoutResources {
    public static final int cb_layout_package_list = 2131558455;
}
