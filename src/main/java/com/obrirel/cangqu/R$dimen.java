/*
 * Maps dimension names to 99 int constants that share the upper half 0x7f07, with low halves
 * ranging from 0x0000 to 0x0062. As in the other classes of this package, they are compile-time
 * constants, so callers hold copies that change only when those callers are recompiled.
 * Alphabetical field order does not match value order, because the values below 0x0012 are
 * scattered among names throughout the list.
 */
package com.obrirel.cangqu;

/**
 * Static constants only, with no methods or state, so callers read them through the class name.
 */
public final class R$dimen
{

    /**
     * The smallest values are spread through the list. 0x0000 is
     * abc_alert_dialog_button_bar_height, and 0x0001 to 0x0005 are action bar and toolbar entries.
     * 0x0006 and 0x0007 are the pref dialog width and search view text width, and 0x0008 to 0x000b
     * are the four dialog_fixed_ names. A value cannot be inferred from where its name sits.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f07000c;
    public static final int abc_action_bar_default_height_material = 0x7f070001;
    public static final int abc_action_bar_default_padding_material = 0x7f070002;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070011;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f07000d;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000e;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070012;
    public static final int abc_action_bar_progress_bar_size = 0x7f070003;
    public static final int abc_action_bar_stacked_max_height = 0x7f070013;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070014;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070015;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070016;
    public static final int abc_action_button_min_height_material = 0x7f070017;
    public static final int abc_action_button_min_width_material = 0x7f070018;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070019;
    /**
     * Although this field appears midway through the abc_ names, it holds 0x7f070000, the lowest
     * value in the class.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f070000;
    public static final int abc_button_inset_horizontal_material = 0x7f07001a;
    public static final int abc_button_inset_vertical_material = 0x7f07001b;
    public static final int abc_button_padding_horizontal_material = 0x7f07001c;
    public static final int abc_button_padding_vertical_material = 0x7f07001d;
    public static final int abc_config_prefDialogWidth = 0x7f070006;
    public static final int abc_control_corner_material = 0x7f07001e;
    public static final int abc_control_inset_material = 0x7f07001f;
    public static final int abc_control_padding_material = 0x7f070020;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f070021;
    public static final int abc_dialog_min_width_major = 0x7f070022;
    public static final int abc_dialog_min_width_minor = 0x7f070023;
    public static final int abc_dialog_padding_material = 0x7f070024;
    public static final int abc_dialog_padding_top_material = 0x7f070025;
    public static final int abc_disabled_alpha_material_dark = 0x7f070026;
    public static final int abc_disabled_alpha_material_light = 0x7f070027;
    public static final int abc_dropdownitem_icon_width = 0x7f070028;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070029;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002a;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002b;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002c;
    public static final int abc_edit_text_inset_top_material = 0x7f07002d;
    public static final int abc_floating_window_z = 0x7f07002e;
    public static final int abc_list_item_padding_horizontal_material = 0x7f07002f;
    public static final int abc_panel_menu_list_width = 0x7f070030;
    public static final int abc_search_view_preferred_width = 0x7f070031;
    public static final int abc_search_view_text_min_width = 0x7f070007;
    /**
     * abc_switch_padding takes 0x000f, one of the scattered low values, between content-inset
     * entries at 0x000c to 0x000e and activity_horizontal_margin at 0x0010.
     */
    public static final int abc_switch_padding = 0x7f07000f;
    public static final int abc_text_size_body_1_material = 0x7f070032;
    public static final int abc_text_size_body_2_material = 0x7f070033;
    public static final int abc_text_size_button_material = 0x7f070034;
    public static final int abc_text_size_caption_material = 0x7f070035;
    public static final int abc_text_size_display_1_material = 0x7f070036;
    public static final int abc_text_size_display_2_material = 0x7f070037;
    public static final int abc_text_size_display_3_material = 0x7f070038;
    public static final int abc_text_size_display_4_material = 0x7f070039;
    public static final int abc_text_size_headline_material = 0x7f07003a;
    public static final int abc_text_size_large_material = 0x7f07003b;
    public static final int abc_text_size_medium_material = 0x7f07003c;
    public static final int abc_text_size_menu_material = 0x7f07003d;
    public static final int abc_text_size_small_material = 0x7f07003e;
    public static final int abc_text_size_subhead_material = 0x7f07003f;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070004;
    public static final int abc_text_size_title_material = 0x7f070040;
    public static final int abc_text_size_title_material_toolbar = 0x7f070005;
    /**
     * The horizontal margin takes 0x0010, while the vertical margin on the next line takes 0x0041.
     * The two are therefore 0x31 = 49 apart rather than adjacent.
     */
    public static final int activity_horizontal_margin = 0x7f070010;
    /**
     * From here to the end, values rise by one per name, except for the four dialog_fixed_
     * entries, which keep 0x0008 to 0x000b. 0x0062 − 0x0041 = 33 steps, which covers the 34
     * remaining names.
     */
    public static final int activity_vertical_margin = 0x7f070041;
    public static final int call_button_padding_left = 0x7f070042;
    public static final int call_button_padding_right = 0x7f070043;
    public static final int call_button_padding_vertical = 0x7f070044;
    public static final int cardview_compat_inset_shadow = 0x7f070045;
    public static final int cardview_default_elevation = 0x7f070046;
    public static final int cardview_default_radius = 0x7f070047;
    /**
     * These four sizes take the consecutive low values 0x0008 to 0x000b, even though they sit
     * among names whose values are near 0x0047.
     */
    public static final int dialog_fixed_height_major = 0x7f070008;
    public static final int dialog_fixed_height_minor = 0x7f070009;
    public static final int dialog_fixed_width_major = 0x7f07000a;
    public static final int dialog_fixed_width_minor = 0x7f07000b;
    public static final int disabled_alpha_material_dark = 0x7f070048;
    public static final int disabled_alpha_material_light = 0x7f070049;
    public static final int fab_margin = 0x7f07004a;
    public static final int field_margin_right = 0x7f07004b;
    public static final int field_textsize = 0x7f07004c;
    public static final int half_line_width = 0x7f07004d;
    public static final int height_row_weixin = 0x7f07004e;
    public static final int height_top_bar = 0x7f07004f;
    public static final int image_thumbnail_size = 0x7f070050;
    public static final int image_thumbnail_spacing = 0x7f070051;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070052;
    public static final int listview_offset_y = 0x7f070053;
    public static final int margin_chat_activity = 0x7f070054;
    public static final int notification_large_icon_height = 0x7f070055;
    public static final int notification_large_icon_width = 0x7f070056;
    public static final int notification_subtext_size = 0x7f070057;
    public static final int padding_search_bar = 0x7f070058;
    public static final int sidebar_text_size = 0x7f070059;
    public static final int size_avatar = 0x7f07005a;
    public static final int title_textsize = 0x7f07005b;
    public static final int titlebar_height_move = 0x7f07005c;
    public static final int umeng_fb_item_content_size = 0x7f07005d;
    public static final int umeng_fb_item_height = 0x7f07005e;
    public static final int umeng_fb_item_line_height = 0x7f07005f;
    public static final int umeng_fb_item_time_size = 0x7f070060;
    public static final int umeng_fb_record_btn_text_size = 0x7f070061;
    public static final int umeng_fb_spinner_padding_left = 0x7f070062;

}
