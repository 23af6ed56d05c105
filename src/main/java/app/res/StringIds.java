/*
 * Holds string ids as public static final int fields, some constant-folded through initializers
 * and others assigned once in the static block and read at run time. The class has no methods.
 */
package app.res;

/**
 * Application resources R.string.
 */
@SuppressWarnings("unused")
public final class StringIds {

    /**
     * This blank final's value comes from the static block, so it is not a compile-time constant
     * and cannot appear as a switch case label.
     */
    public static final int abc_shareactionprovider_share_with;
    public static final int abc_action_bar_up_description;
    public static final int abc_action_mode_done =
            2131623945;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_searchview_description_voice =
            2131623965;
    public static final int status_bar_notification_info_overflow =
            2131623992;
    /**
     * The abc_ string ids fill 2131623942 to 2131623968 without a gap. The query, clear, submit
     * and voice search descriptions take 2131623962, 2131623961, 2131623964 and 2131623965, and
     * the search description fills 2131623963 from the static block.
     */
    public static final int abc_searchview_description_query =
            2131623962;
    public static final int abc_action_menu_overflow_description =
            2131623944;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_shareactionprovider_share_with_application;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_searchview_description_clear =
            2131623961;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_menu_alt_shortcut_label;
    /**
     * The search menu title and status bar overflow ids sit at 2131623990 and 2131623992, well
     * past the abc_ range.
     */
    public static final int search_menu_title =
            2131623990;
    public static final int abc_searchview_description_search;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_capital_on =
            2131623949;
    public static final int abc_searchview_description_submit =
            2131623964;
    public static final int abc_action_bar_home_description =
            2131623942;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_toolbar_collapse_description =
            2131623968;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_capital_off =
            2131623948;
    public static final int abc_search_hint =
            2131623960;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_activitychooserview_choose_application;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The assignments follow ascending id order. Each field must be assigned exactly once
        // here, or the class fails to compile.
        abc_action_bar_up_description = 2131623943;
        abc_activity_chooser_view_see_all = 2131623946;
        abc_activitychooserview_choose_application = 2131623947;
        abc_menu_alt_shortcut_label = 2131623950;
        abc_menu_ctrl_shortcut_label = 2131623951;
        abc_menu_delete_shortcut_label = 2131623952;
        abc_menu_enter_shortcut_label = 2131623953;
        abc_menu_function_shortcut_label = 2131623954;
        abc_menu_meta_shortcut_label = 2131623955;
        abc_menu_shift_shortcut_label = 2131623956;
        abc_menu_space_shortcut_label = 2131623957;
        abc_menu_sym_shortcut_label = 2131623958;
        abc_prepend_shortcut_label = 2131623959;
        abc_searchview_description_search = 2131623963;
        abc_shareactionprovider_share_with = 2131623966;
        abc_shareactionprovider_share_with_application = 2131623967;
    }
}
