/*
 * Gives each named color entry a public static final int whose upper 16 bits are 0x7f0c and whose
 * lower 16 bits pick the entry, so other code can refer to a color by field name instead of by
 * number. There are no methods and no mutable state, only 171 constants. Because they are
 * compile-time constants, javac copies each value into every class that reads it, so a changed
 * value reaches that class only when it is recompiled. Fields appear in alphabetical order while
 * their low halves do not, so a name's position says nothing about its value.
 */
package com.obrirel.cangqu;

/**
 * Java supplies a public no-argument constructor because none is declared, but every member is
 * static, so callers use the class name and need no instance.
 */
public final class R$color
{

    /**
     * The low half 0x00a0 opens a separate group of eleven values, 0x00a0 through 0x00aa, that
     * stands apart from the main rising run. The other ten are its light twin on the next line,
     * the abc_ text entries further down and the two switch_thumb_material lines.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c00a0;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0c00a1;
    /**
     * This is the smallest value in the class, 0x7f0c0000 with a low half of zero, even though its
     * name sorts third. Every field here is therefore at least 0x7f0c0000, and a range check on
     * the upper half alone matches them all.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0c0000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0c00a2;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0c00a3;
    public static final int abc_primary_text_material_dark = 0x7f0c00a4;
    public static final int abc_primary_text_material_light = 0x7f0c00a5;
    public static final int abc_search_url_text = 0x7f0c00a6;
    /**
     * The _normal, _pressed and _selected variants take consecutive low halves 1, 2 and 3, while
     * plain abc_search_url_text above takes 0x00a6. The four related names therefore do not form
     * one contiguous block of values.
     */
    public static final int abc_search_url_text_normal = 0x7f0c0001;
    public static final int abc_search_url_text_pressed = 0x7f0c0002;
    public static final int abc_search_url_text_selected = 0x7f0c0003;
    public static final int abc_secondary_text_material_dark = 0x7f0c00a7;
    public static final int abc_secondary_text_material_light = 0x7f0c00a8;
    /**
     * Within the main run each dark/light pair sits on adjacent values with dark first. For
     * example, accent_material_dark is 0x7f0c0004 and its light partner is 0x7f0c0005, a
     * difference of 1.
     */
    public static final int accent_material_dark = 0x7f0c0004;
    public static final int accent_material_light = 0x7f0c0005;
    public static final int background_color = 0x7f0c0006;
    public static final int background_floating_material_dark = 0x7f0c0007;
    public static final int background_floating_material_light = 0x7f0c0008;
    public static final int background_material_dark = 0x7f0c0009;
    public static final int background_material_light = 0x7f0c000a;
    /**
     * The thirteen bg_ names from here through bg_tab_and_navigation continue the run one step per
     * line, from 0x000b to 0x0017.
     */
    public static final int bg_1a1a1a = 0x7f0c000b;
    public static final int bg_282828 = 0x7f0c000c;
    public static final int bg_474747 = 0x7f0c000d;
    public static final int bg_595959 = 0x7f0c000e;
    public static final int bg_ddd = 0x7f0c000f;
    public static final int bg_dividers_and_other_input = 0x7f0c0010;
    public static final int bg_e6e6e6 = 0x7f0c0011;
    public static final int bg_login_input = 0x7f0c0012;
    public static final int bg_page1 = 0x7f0c0013;
    public static final int bg_page2 = 0x7f0c0014;
    public static final int bg_page3 = 0x7f0c0015;
    public static final int bg_share = 0x7f0c0016;
    public static final int bg_tab_and_navigation = 0x7f0c0017;
    /**
     * The low half 0x0018 is 24 in decimal, which equals the number of main-run entries already
     * listed with low halves 0 through 23.
     */
    public static final int blue = 0x7f0c0018;
    public static final int bright_foreground_disabled_material_dark = 0x7f0c0019;
    public static final int bright_foreground_disabled_material_light = 0x7f0c001a;
    public static final int bright_foreground_inverse_material_dark = 0x7f0c001b;
    public static final int bright_foreground_inverse_material_light = 0x7f0c001c;
    public static final int bright_foreground_material_dark = 0x7f0c001d;
    public static final int bright_foreground_material_light = 0x7f0c001e;
    public static final int btn_blue_normal = 0x7f0c001f;
    public static final int btn_blue_pressed = 0x7f0c0020;
    public static final int btn_gray_normal = 0x7f0c0021;
    public static final int btn_gray_pressed_status = 0x7f0c0022;
    public static final int button_material_dark = 0x7f0c0023;
    public static final int button_material_light = 0x7f0c0024;
    public static final int cardview_dark_background = 0x7f0c0025;
    public static final int cardview_light_background = 0x7f0c0026;
    public static final int cardview_shadow_end_color = 0x7f0c0027;
    public static final int cardview_shadow_start_color = 0x7f0c0028;
    public static final int chat_voice_unclick = 0x7f0c0029;
    public static final int common_bg = 0x7f0c002a;
    public static final int common_transparent_color = 0x7f0c002b;
    /**
     * The cq_ names from here to cq_tab_bar_color fill the unbroken span 0x002c to 0x0042, which
     * is 0x42 − 0x2c + 1 = 23 values for 23 lines. Any new value chosen inside that span would
     * therefore repeat an existing one.
     */
    public static final int cq_background_bottom_bar = 0x7f0c002c;
    public static final int cq_background_dark_gray = 0x7f0c002d;
    public static final int cq_background_gray = 0x7f0c002e;
    public static final int cq_background_light_gray = 0x7f0c002f;
    public static final int cq_background_white = 0x7f0c0030;
    public static final int cq_bg_gray = 0x7f0c0031;
    public static final int cq_bg_transparent = 0x7f0c0032;
    public static final int cq_black = 0x7f0c0033;
    public static final int cq_btn_click = 0x7f0c0034;
    public static final int cq_btn_unclick = 0x7f0c0035;
    public static final int cq_comments_hint = 0x7f0c0036;
    public static final int cq_divider_color = 0x7f0c0037;
    public static final int cq_divider_color2 = 0x7f0c0038;
    public static final int cq_editText_gray = 0x7f0c0039;
    public static final int cq_edittext_bg = 0x7f0c003a;
    public static final int cq_expert_nick_name = 0x7f0c003b;
    public static final int cq_good_view = 0x7f0c003c;
    public static final int cq_login_btn_bg = 0x7f0c003d;
    public static final int cq_login_page_input_bg = 0x7f0c003e;
    public static final int cq_official_label = 0x7f0c003f;
    public static final int cq_official_nick_name = 0x7f0c0040;
    public static final int cq_share_view_bg = 0x7f0c0041;
    public static final int cq_tab_bar_color = 0x7f0c0042;
    public static final int custom_textview_bg_hover = 0x7f0c0043;
    public static final int custom_textview_bg_normal = 0x7f0c0044;
    public static final int devider_bottom = 0x7f0c0045;
    public static final int dim_foreground_disabled_material_dark = 0x7f0c0046;
    public static final int dim_foreground_disabled_material_light = 0x7f0c0047;
    public static final int dim_foreground_material_dark = 0x7f0c0048;
    public static final int dim_foreground_material_light = 0x7f0c0049;
    public static final int divider_line = 0x7f0c004a;
    public static final int follow_btn_text_color = 0x7f0c004b;
    public static final int follow_btn_text_gray_color = 0x7f0c004c;
    public static final int font_aqua = 0x7f0c004d;
    public static final int font_black = 0x7f0c004e;
    public static final int font_black_semi_transparent = 0x7f0c004f;
    public static final int font_blue = 0x7f0c0050;
    /**
     * The numbered names sort as text, so font_color10 through font_color14 come between
     * font_color1 and font_color2. They take 0x0053 to 0x0057, after which font_color2 takes
     * 0x0058, so the digit in a name does not predict its value.
     */
    public static final int font_color0 = 0x7f0c0051;
    public static final int font_color1 = 0x7f0c0052;
    public static final int font_color10 = 0x7f0c0053;
    public static final int font_color11 = 0x7f0c0054;
    public static final int font_color12 = 0x7f0c0055;
    public static final int font_color13 = 0x7f0c0056;
    public static final int font_color14 = 0x7f0c0057;
    public static final int font_color2 = 0x7f0c0058;
    public static final int font_color3 = 0x7f0c0059;
    public static final int font_color4 = 0x7f0c005a;
    public static final int font_color5 = 0x7f0c005b;
    public static final int font_color6 = 0x7f0c005c;
    public static final int font_color7 = 0x7f0c005d;
    public static final int font_color8 = 0x7f0c005e;
    public static final int font_color9 = 0x7f0c005f;
    public static final int font_color_semi_transparent = 0x7f0c0060;
    public static final int font_gray = 0x7f0c0061;
    public static final int font_hint = 0x7f0c0062;
    public static final int font_light_gray = 0x7f0c0063;
    public static final int font_main = 0x7f0c0064;
    public static final int font_orange = 0x7f0c0065;
    public static final int font_pink = 0x7f0c0066;
    public static final int font_white = 0x7f0c0067;
    public static final int font_white_semi_transparent = 0x7f0c0068;
    public static final int gray_normal = 0x7f0c0069;
    public static final int highlighted_text_material_dark = 0x7f0c006a;
    public static final int highlighted_text_material_light = 0x7f0c006b;
    public static final int hint_foreground_material_dark = 0x7f0c006c;
    public static final int hint_foreground_material_light = 0x7f0c006d;
    public static final int image_checked_bg = 0x7f0c006e;
    public static final int link_text_material_dark = 0x7f0c006f;
    public static final int link_text_material_light = 0x7f0c0070;
    public static final int material_blue_grey_800 = 0x7f0c0071;
    public static final int material_blue_grey_900 = 0x7f0c0072;
    public static final int material_blue_grey_950 = 0x7f0c0073;
    public static final int material_deep_teal_200 = 0x7f0c0074;
    public static final int material_deep_teal_500 = 0x7f0c0075;
    public static final int orange = 0x7f0c0076;
    public static final int primary_dark_material_dark = 0x7f0c0077;
    public static final int primary_dark_material_light = 0x7f0c0078;
    public static final int primary_material_dark = 0x7f0c0079;
    public static final int primary_material_light = 0x7f0c007a;
    public static final int primary_text_default_material_dark = 0x7f0c007b;
    public static final int primary_text_default_material_light = 0x7f0c007c;
    public static final int primary_text_disabled_material_dark = 0x7f0c007d;
    public static final int primary_text_disabled_material_light = 0x7f0c007e;
    public static final int private_button_shape_color = 0x7f0c007f;
    public static final int province_line_border = 0x7f0c0080;
    public static final int ripple_material_dark = 0x7f0c0081;
    public static final int ripple_material_light = 0x7f0c0082;
    public static final int secondary_text_default_material_dark = 0x7f0c0083;
    public static final int secondary_text_default_material_light = 0x7f0c0084;
    public static final int secondary_text_disabled_material_dark = 0x7f0c0085;
    public static final int secondary_text_disabled_material_light = 0x7f0c0086;
    public static final int share_1f1f1f = 0x7f0c0087;
    public static final int split_373737 = 0x7f0c0088;
    public static final int split_3a3a3a = 0x7f0c0089;
    public static final int subscribe_btn_text_color = 0x7f0c008a;
    public static final int subscribe_btn_text_gray_color = 0x7f0c008b;
    /**
     * The disabled and normal switch_thumb entries stay in the main run at 0x008c to 0x008f. Their
     * plain _material_ siblings two lines below instead take 0x00a9 and 0x00aa, the last two
     * values of the separate group.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f0c008c;
    public static final int switch_thumb_disabled_material_light = 0x7f0c008d;
    /**
     * These two fields close the separate group that starts at 0x00a0, which makes 0x7f0c00aa the
     * largest value in the class.
     */
    public static final int switch_thumb_material_dark = 0x7f0c00a9;
    public static final int switch_thumb_material_light = 0x7f0c00aa;
    public static final int switch_thumb_normal_material_dark = 0x7f0c008e;
    public static final int switch_thumb_normal_material_light = 0x7f0c008f;
    public static final int tab_282828 = 0x7f0c0090;
    public static final int tag_textcolor = 0x7f0c0091;
    public static final int tb_munion_item_force = 0x7f0c0092;
    public static final int text_151515 = 0x7f0c0093;
    public static final int text_373737 = 0x7f0c0094;
    public static final int title_bg_color = 0x7f0c0095;
    public static final int top_bar_normal_bg = 0x7f0c0096;
    public static final int umeng_fb_audo_dialog_bg = 0x7f0c0097;
    public static final int umeng_fb_gray = 0x7f0c0098;
    public static final int umeng_fb_lightblue = 0x7f0c0099;
    public static final int umeng_fb_line = 0x7f0c009a;
    public static final int umeng_fb_secondary_text_light = 0x7f0c009b;
    public static final int umeng_fb_white = 0x7f0c009c;
    /**
     * The main run ends with user_gender_unknown at 0x009f, two lines below. Every low half of
     * 0x00a0 or more belongs to the eleven-field separate group.
     */
    public static final int user_gender_female = 0x7f0c009d;
    public static final int user_gender_male = 0x7f0c009e;
    public static final int user_gender_unknown = 0x7f0c009f;

}
