/*
 * Holds layout ids as public static final int fields, some given by initializers and compiled into
 * their readers, others blank finals assigned in the static block and read from this class at run
 * time. The class has no methods.
 */
package app.res;

/**
 * Application resources R.layout.
 */
@SuppressWarnings("unused")
public final class LayoutIds {

    /**
     * This blank final gets its single assignment in the static block. A missing or second
     * assignment there is a compile error.
     */
    public static final int abc_action_bar_title_item;
    public static final int abc_action_menu_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_action_menu_item_layout;
    /**
     * The abc_ layout ids fill 2131492864 to 2131492891 without a gap, split between initializers
     * and the static block.
     */
    public static final int abc_select_dialog_material =
            2131492890;
    /**
     * The notification layouts take 2131492924, 2131492925, 2131492932, 2131492933, 2131492937 and
     * 2131492938, leaving gaps that no field here holds.
     */
    public static final int notification_template_part_chronometer =
            2131492937;
    public static final int custom_dialog =
            2131492906;
    public static final int abc_tooltip;
    public static final int abc_screen_content_include =
            2131492884;
    public static final int abc_activity_chooser_view;
    public static final int abc_screen_simple;
    public static final int abc_action_bar_up_container =
            2131492865;
    public static final int abc_dialog_title_material;
    public static final int abc_activity_chooser_view_list_item;
    public static final int abc_screen_toolbar;
    public static final int select_dialog_multichoice_material =
            2131492941;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_icon;
    public static final int support_simple_spinner_dropdown_item;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_cascading_menu_item_layout;
    public static final int abc_expanded_menu_layout;
    public static final int abc_popup_menu_header_item_layout;
    public static final int abc_alert_dialog_button_bar_material =
            2131492872;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_action_mode_close_item_material;
    public static final int select_dialog_item_material =
            2131492940;
    public static final int abc_alert_dialog_material =
            2131492873;
    public static final int abc_action_mode_bar =
            2131492868;
    public static final int notification_action_tombstone =
            2131492925;
    public static final int notification_template_part_time =
            2131492938;
    public static final int select_dialog_singlechoice_material =
            2131492942;
    public static final int notification_template_custom_big =
            2131492932;
    public static final int abc_alert_dialog_title_material =
            2131492874;
    public static final int notification_action =
            2131492924;
    public static final int abc_search_view;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int notification_template_icon_group =
            2131492933;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The assignments run in ascending id order, and their order has no effect since each line
        // sets a different field.
        abc_action_bar_title_item = 2131492864;
        abc_action_menu_item_layout = 2131492866;
        abc_action_menu_layout = 2131492867;
        abc_action_mode_close_item_material = 2131492869;
        abc_activity_chooser_view = 2131492870;
        abc_activity_chooser_view_list_item = 2131492871;
        abc_cascading_menu_item_layout = 2131492875;
        abc_dialog_title_material = 2131492876;
        abc_expanded_menu_layout = 2131492877;
        abc_list_menu_item_checkbox = 2131492878;
        abc_list_menu_item_icon = 2131492879;
        abc_list_menu_item_layout = 2131492880;
        abc_list_menu_item_radio = 2131492881;
        abc_popup_menu_header_item_layout = 2131492882;
        abc_popup_menu_item_layout = 2131492883;
        abc_screen_simple = 2131492885;
        abc_screen_simple_overlay_action_mode = 2131492886;
        abc_screen_toolbar = 2131492887;
        abc_search_dropdown_item_icons_2line = 2131492888;
        abc_search_view = 2131492889;
        abc_tooltip = 2131492891;
        // At 2131492943, one above the select_dialog ids 2131492940 to 2131492942, this is the
        // highest layout id in the class.
        support_simple_spinner_dropdown_item = 2131492943;
    }
}
