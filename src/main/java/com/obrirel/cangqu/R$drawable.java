/*
 * Assigns drawable resource names an int ID each, as one public static final field per name, for
 * use with Android resource lookups. Each value packs three parts: the top byte 0x7f marks a
 * resource of the application package rather than the platform, the next byte 0x02 is the type
 * that every field here shares, and the low 16 bits are the entry index. Field names appear in
 * ascending character order, and apart from one field the entry indexes climb by one in that same
 * order. No method or state is involved; callers only read the constants.
 */
package com.obrirel.cangqu;

/**
 * Holds only constants, so nothing here needs an instance; code reads them as R$drawable.name.
 * Each field is a static final int set from a constant expression, so Java copies its value into
 * every class that references it at compile time. A changed value therefore only reaches callers
 * after they are recompiled too. If the numbers here and the packaged resources disagree, a lookup
 * returns the wrong drawable or fails with Resources.NotFoundException at run time.
 */
public final class R$drawable {
    /**
     * Entry index 0, the lowest value in the class. Decoding it: 0x7f020000 >> 24 is 0x7f,
     * (0x7f020000 >> 16) & 0xff is 0x02, and 0x7f020000 & 0xffff is 0; the whole value is
     * 2130837504 in decimal. The top byte 0x7f is below 0x80, so every value here stays positive
     * as a signed Java int. None is 0, which is what Resources.getIdentifier returns for a name it
     * cannot find.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f020000;
    /**
     * Entry 1. From here the entry index rises by one per field, so a later field normally holds
     * the previous field's index plus one, up to the single displaced field further down.
     */
    public static final int abc_btn_borderless_material=0x7f020001;
    public static final int abc_btn_check_material=0x7f020002;
    /**
     * The 000 and 015 at the end of these two names belong to the names only: the values are the
     * consecutive entries 3 and 4, and the suffixes say nothing about them.
     */
    public static final int abc_btn_check_to_on_mtrl_000=0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f020004;
    public static final int abc_btn_default_mtrl_shape=0x7f020005;
    public static final int abc_btn_radio_material=0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f02000c;
    public static final int abc_cab_background_internal_bg=0x7f02000d;
    public static final int abc_cab_background_top_material=0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f02000f;
    /**
     * The dark and light variants are neighbours because the names differ only in their last word
     * and "dark" sorts before "light", giving entries 16 and 17; the holo_dark and holo_light
     * pairs below follow the same rule.
     */
    public static final int abc_dialog_material_background_dark=0x7f020010;
    public static final int abc_dialog_material_background_light=0x7f020011;
    public static final int abc_edit_text_material=0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha=0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha=0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha=0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f02001e;
    public static final int abc_item_background_holo_dark=0x7f02001f;
    public static final int abc_item_background_holo_light=0x7f020020;
    public static final int abc_list_divider_mtrl_alpha=0x7f020021;
    public static final int abc_list_focused_holo=0x7f020022;
    public static final int abc_list_longpressed_holo=0x7f020023;
    public static final int abc_list_pressed_holo_dark=0x7f020024;
    public static final int abc_list_pressed_holo_light=0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light=0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark=0x7f020028;
    public static final int abc_list_selector_disabled_holo_light=0x7f020029;
    public static final int abc_list_selector_holo_dark=0x7f02002a;
    public static final int abc_list_selector_holo_light=0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f02002c;
    public static final int abc_popup_background_mtrl_mult=0x7f02002d;
    public static final int abc_ratingbar_full_material=0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha=0x7f02002f;
    public static final int abc_spinner_textfield_background_material=0x7f020030;
    public static final int abc_switch_thumb_material=0x7f020031;
    public static final int abc_switch_track_mtrl_alpha=0x7f020032;
    public static final int abc_tab_indicator_material=0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha=0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha=0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f020039;
    /**
     * Last field with the abc_ prefix, entry 0x3a (58). The 59 abc_ fields take entries 0 through
     * 58 as one block, since no name without that prefix sorts between two of them.
     */
    public static final int abc_textfield_search_material=0x7f02003a;
    /**
     * Entry 59 (0x3b). "about_" sorts after every "abc_" name because the third characters compare
     * as 'c' before 'o'.
     */
    public static final int about_page_item_selector=0x7f02003b;
    public static final int add_card=0x7f02003c;
    public static final int add_delivery_address=0x7f02003d;
    public static final int add_f=0x7f02003e;
    public static final int add_friends=0x7f02003f;
    public static final int add_image=0x7f020040;
    public static final int address_search_bg=0x7f020041;
    public static final int adopted=0x7f020042;
    public static final int answer_collect=0x7f020043;
    public static final int answer_collected=0x7f020044;
    public static final int answer_comment=0x7f020045;
    public static final int answer_support=0x7f020046;
    public static final int answer_support_no=0x7f020047;
    /**
     * "answer_support_no" (0x47) comes first because after "answer_support" the '_' (0x5f) is
     * lower than 'd' (0x64). "answer_supportd_no" then precedes "answer_supported" because 'd'
     * comes before 'e', so these two take 0x48 and 0x49.
     */
    public static final int answer_supportd_no=0x7f020048;
    public static final int answer_supported=0x7f020049;
    public static final int answer_thank=0x7f02004a;
    public static final int answer_thanks=0x7f02004b;
    public static final int app_panel_video_icon=0x7f02004c;
    public static final int appreciate_add_shell=0x7f02004d;
    public static final int appreciate_delete_shell=0x7f02004e;
    public static final int appreciate_price=0x7f02004f;
    public static final int arrow_down=0x7f020050;
    public static final int arrow_next_page=0x7f020051;
    public static final int ask_add=0x7f020052;
    public static final int ask_add_pic=0x7f020053;
    public static final int ask_pic_del=0x7f020054;
    public static final int auth_follow_cb_chd=0x7f020055;
    public static final int auth_follow_cb_unc=0x7f020056;
    public static final int auth_title_back=0x7f020057;
    /**
     * A name that is a whole prefix of another sorts first, so back (0x58) comes directly before
     * back_white (0x59).
     */
    public static final int back=0x7f020058;
    public static final int back_white=0x7f020059;
    public static final int bg_blue=0x7f02005a;
    public static final int bg_gray=0x7f02005b;
    public static final int bg_orange=0x7f02005c;
    public static final int bg_white=0x7f02005d;
    public static final int bid_dialog_background=0x7f02005e;
    public static final int bid_edit_background=0x7f02005f;
    public static final int big_progressbar=0x7f020060;
    public static final int blackbutton=0x7f020061;
    public static final int blue_btn_shape_half_ratio=0x7f020062;
    public static final int blue_gray_btn_shape_half_ratio=0x7f020063;
    public static final int blue_point=0x7f020064;
    public static final int btn_back_nor=0x7f020065;
    public static final int btn_blue_normal_shape=0x7f020066;
    public static final int btn_blue_pressed_shape=0x7f020067;
    public static final int btn_blue_selector=0x7f020068;
    public static final int btn_cancel_bj=0x7f020069;
    public static final int btn_cancel_normal_shape=0x7f02006a;
    public static final int btn_cancel_pressed_shape=0x7f02006b;
    public static final int btn_gray_normal_shape=0x7f02006c;
    public static final int btn_main_login_selector=0x7f02006d;
    public static final int btn_yellow_normal_shape=0x7f02006e;
    public static final int button_ask=0x7f02006f;
    public static final int button_orange=0x7f020070;
    public static final int button_ranking=0x7f020071;
    public static final int change=0x7f020072;
    /**
     * The three chat_file_ fields share a stem and differ only in the last word. Normal, pressed
     * and selector fall in that alphabetical order, which gives 0x73, 0x74 and 0x75. The
     * chat_image_, chat_location_ and chat_takepic_ trios below have the same shape;
     * chat_location_ uses the spelling noraml, which still sorts before pressed.
     */
    public static final int chat_file_normal=0x7f020073;
    public static final int chat_file_pressed=0x7f020074;
    public static final int chat_file_selector=0x7f020075;
    public static final int chat_image_normal=0x7f020076;
    public static final int chat_image_pressed=0x7f020077;
    public static final int chat_image_selector=0x7f020078;
    public static final int chat_item_file=0x7f020079;
    public static final int chat_location_noraml=0x7f02007a;
    public static final int chat_location_pressed=0x7f02007b;
    public static final int chat_location_selector=0x7f02007c;
    public static final int chat_press_speak_btn=0x7f02007d;
    public static final int chat_send_btn_selector=0x7f02007e;
    public static final int chat_takepic_normal=0x7f02007f;
    public static final int chat_takepic_pressed=0x7f020080;
    public static final int chat_takepic_selector=0x7f020081;
    public static final int chat_video_call_receive=0x7f020082;
    public static final int chat_video_mask_to=0x7f020083;
    public static final int chat_video_normal=0x7f020084;
    public static final int chat_video_pressed=0x7f020085;
    public static final int chat_voice_call_normal=0x7f020086;
    public static final int chat_voice_call_pressed=0x7f020087;
    public static final int chat_voice_call_receive=0x7f020088;
    public static final int chat_voice_call_self=0x7f020089;
    public static final int chatfrom_bg_normal=0x7f02008a;
    public static final int chatfrom_bg_pressed=0x7f02008b;
    public static final int chatfrom_voice_playing=0x7f02008c;
    /**
     * chatfrom_voice_playing_f1 to _f3 follow the unsuffixed chatfrom_voice_playing (0x8c) as
     * 0x8d, 0x8e and 0x8f. Within this set the digit after _f equals the offset from the
     * unsuffixed field, but only while no new name sorts between them.
     */
    public static final int chatfrom_voice_playing_f1=0x7f02008d;
    public static final int chatfrom_voice_playing_f2=0x7f02008e;
    public static final int chatfrom_voice_playing_f3=0x7f02008f;
    public static final int chatting_biaoqing_btn_enable=0x7f020090;
    public static final int chatting_biaoqing_btn_normal=0x7f020091;
    public static final int chatting_setmode_keyboard_btn=0x7f020092;
    public static final int chatting_setmode_keyboard_btn_normal=0x7f020093;
    public static final int chatting_setmode_keyboard_btn_pressed=0x7f020094;
    public static final int chatting_setmode_voice_btn_normal=0x7f020095;
    public static final int chatting_setmode_voice_btn_pressed=0x7f020096;
    public static final int chatto_bg=0x7f020097;
    public static final int chatto_bg_focused=0x7f020098;
    public static final int chatto_bg_normal=0x7f020099;
    public static final int chatto_bg_pressed=0x7f02009a;
    /**
     * The chatto_ set has the same shape: the unsuffixed field at 0x9b and _f1 to _f3 at 0x9c to
     * 0x9e. The two sets are 0x0f apart (0x9b minus 0x8c), a gap fixed only by how many names
     * currently sort between them.
     */
    public static final int chatto_voice_playing=0x7f02009b;
    public static final int chatto_voice_playing_f1=0x7f02009c;
    public static final int chatto_voice_playing_f2=0x7f02009d;
    public static final int chatto_voice_playing_f3=0x7f02009e;
    public static final int circle_background_shape=0x7f02009f;
    public static final int class_menu=0x7f0200a0;
    public static final int classic_platform_corners_bg=0x7f0200a1;
    public static final int clear_input=0x7f0200a2;
    public static final int collect_ask_edit_bg=0x7f0200a3;
    public static final int collection_shadow=0x7f0200a4;
    public static final int comment=0x7f0200a5;
    public static final int comment_detail=0x7f0200a6;
    public static final int comment_massage=0x7f0200a7;
    public static final int common_bottom_bar_bg_off=0x7f0200a8;
    public static final int common_custom_view_bg_off=0x7f0200a9;
    public static final int common_tab_bg=0x7f0200aa;
    public static final int confirm_dialog_bg=0x7f0200ab;
    public static final int context_menu_item_bg=0x7f0200ac;
    public static final int costum_progress_bar=0x7f0200ad;
    public static final int custom_textview_noconer_bg_selector=0x7f0200ae;
    public static final int dashed=0x7f0200af;
    public static final int default_avatar=0x7f0200b0;
    public static final int default_image=0x7f0200b1;
    public static final int delete=0x7f0200b2;
    public static final int details_buy=0x7f0200b3;
    public static final int details_lookgood=0x7f0200b4;
    public static final int dialog_background=0x7f0200b5;
    public static final int dialog_progressbar_style=0x7f0200b6;
    public static final int die=0x7f0200b7;
    public static final int divider_line_bg=0x7f0200b8;
    public static final int divider_line_white_bg=0x7f0200b9;
    public static final int edittext_back=0x7f0200ba;
    /**
     * The ee_ fields run from 0xbb to 0xdd, 35 entries, in character order rather than numeric
     * order. ee_1 is followed by ee_10 through ee_19, and ee_2 comes only after those.
     */
    public static final int ee_1=0x7f0200bb;
    public static final int ee_10=0x7f0200bc;
    public static final int ee_11=0x7f0200bd;
    public static final int ee_12=0x7f0200be;
    public static final int ee_13=0x7f0200bf;
    public static final int ee_14=0x7f0200c0;
    public static final int ee_15=0x7f0200c1;
    public static final int ee_16=0x7f0200c2;
    public static final int ee_17=0x7f0200c3;
    public static final int ee_18=0x7f0200c4;
    public static final int ee_19=0x7f0200c5;
    /**
     * ee_2 is 0xc6, eleven entries after ee_1 (0xbb), so ee_1 + n - 1 does not give ee_n; for
     * example, ee_1 + 1 is ee_10 (0xbc).
     */
    public static final int ee_2=0x7f0200c6;
    public static final int ee_20=0x7f0200c7;
    public static final int ee_21=0x7f0200c8;
    public static final int ee_22=0x7f0200c9;
    public static final int ee_23=0x7f0200ca;
    public static final int ee_24=0x7f0200cb;
    public static final int ee_25=0x7f0200cc;
    public static final int ee_26=0x7f0200cd;
    public static final int ee_27=0x7f0200ce;
    public static final int ee_28=0x7f0200cf;
    public static final int ee_29=0x7f0200d0;
    /**
     * ee_3 (0xd1) follows ee_29. The single-digit names ee_4 to ee_9 close the block at 0xd8 to
     * 0xdd, after ee_35 (0xd7).
     */
    public static final int ee_3=0x7f0200d1;
    public static final int ee_30=0x7f0200d2;
    public static final int ee_31=0x7f0200d3;
    public static final int ee_32=0x7f0200d4;
    public static final int ee_33=0x7f0200d5;
    public static final int ee_34=0x7f0200d6;
    public static final int ee_35=0x7f0200d7;
    public static final int ee_4=0x7f0200d8;
    public static final int ee_5=0x7f0200d9;
    public static final int ee_6=0x7f0200da;
    public static final int ee_7=0x7f0200db;
    public static final int ee_8=0x7f0200dc;
    public static final int ee_9=0x7f0200dd;
    public static final int empty_photo=0x7f0200de;
    public static final int expert_info_bg_shape=0x7f0200df;
    public static final int expression_add=0x7f0200e0;
    public static final int find=0x7f0200e1;
    public static final int find_activity=0x7f0200e2;
    public static final int find_ask=0x7f0200e3;
    public static final int find_cangxinbao=0x7f0200e4;
    public static final int find_identify=0x7f0200e5;
    public static final int find_magic_shop=0x7f0200e6;
    public static final int find_master_camp=0x7f0200e7;
    public static final int find_more=0x7f0200e8;
    public static final int find_ranking_list=0x7f0200e9;
    public static final int find_recommended_label=0x7f0200ea;
    public static final int find_recommended_users=0x7f0200eb;
    public static final int find_search_edit=0x7f0200ec;
    public static final int find_shell=0x7f0200ed;
    public static final int followbtn=0x7f0200ee;
    public static final int followbtngray=0x7f0200ef;
    public static final int followed_user_button_shape=0x7f0200f0;
    public static final int frame_no_coner_off=0x7f0200f1;
    public static final int frame_no_coner_on=0x7f0200f2;
    public static final int get_answer=0x7f0200f3;
    public static final int gray_bg_shape=0x7f0200f4;
    public static final int hot=0x7f0200f5;
    /**
     * Entry 0xf6 (246), so the full value in decimal is 2130837504 + 246 = 2130837750.
     */
    public static final int ic_launcher=0x7f0200f6;
    public static final int ic_pulltorefresh_arrow=0x7f0200f7;
    public static final int icon_add=0x7f0200f8;
    public static final int icon_article=0x7f0200f9;
    public static final int icon_bankcard_bg=0x7f0200fa;
    public static final int icon_calculator=0x7f0200fb;
    public static final int icon_dot_red=0x7f0200fc;
    public static final int icon_identify=0x7f0200fd;
    public static final int icon_marka=0x7f0200fe;
    public static final int icon_message=0x7f0200ff;
    public static final int icon_next=0x7f020100;
    public static final int icon_notice=0x7f020101;
    public static final int icon_past_events=0x7f020102;
    public static final int icon_popup_cancel=0x7f020103;
    public static final int icon_sel_orange=0x7f020104;
    public static final int icon_share=0x7f020105;
    public static final int identify=0x7f020106;
    public static final int identify_appreciate_request_selector=0x7f020107;
    public static final int identify_shell_black=0x7f020108;
    public static final int identify_shell_color=0x7f020109;
    public static final int identity_appraiser=0x7f02010a;
    public static final int identity_appraiser_big=0x7f02010b;
    public static final int identity_master_big=0x7f02010c;
    public static final int img_cancel=0x7f02010d;
    public static final int input_bar_bg_active=0x7f02010e;
    public static final int input_bar_bg_normal=0x7f02010f;
    public static final int inquiry_left=0x7f020110;
    public static final int inquiry_right=0x7f020111;
    public static final int item_selector_divider=0x7f020112;
    public static final int item_selector_no_divider=0x7f020113;
    /**
     * l_blue_9x, l_gray_9x and l_green_9x (0x114 to 0x116) sort before label because '_' (0x5f) is
     * lower than every lowercase letter, including the 'a' of label (0x61).
     */
    public static final int l_blue_9x=0x7f020114;
    public static final int l_gray_9x=0x7f020115;
    public static final int l_green_9x=0x7f020116;
    public static final int label=0x7f020117;
    public static final int label_background=0x7f020118;
    /**
     * label_background (0x118) precedes label_background_shape (0x119) because it is a whole
     * prefix of it. The same rule puts label itself (0x117) first.
     */
    public static final int label_background_shape=0x7f020119;
    public static final int label_followed_bg=0x7f02011a;
    public static final int label_list_big_nos=0x7f02011b;
    public static final int label_list_big_sel=0x7f02011c;
    public static final int label_list_small_nos=0x7f02011d;
    public static final int label_list_small_sel=0x7f02011e;
    public static final int label_publish=0x7f02011f;
    public static final int label_subscribe=0x7f020120;
    public static final int label_subscribed=0x7f020121;
    public static final int label_unfollowed_bg=0x7f020122;
    public static final int level_bg=0x7f020123;
    public static final int light=0x7f020124;
    public static final int light_blue_point=0x7f020125;
    public static final int line_dash=0x7f020126;
    public static final int line_left=0x7f020127;
    public static final int line_right=0x7f020128;
    public static final int list_item_selector=0x7f020129;
    public static final int listitem_normal_shape=0x7f02012a;
    public static final int listitem_pressed_shape=0x7f02012b;
    public static final int load_again=0x7f02012c;
    public static final int loading=0x7f02012d;
    public static final int loading_01=0x7f02012e;
    public static final int loading_bg=0x7f02012f;
    public static final int loading_big=0x7f020130;
    public static final int loading_circle=0x7f020131;
    public static final int login_number=0x7f020132;
    public static final int login_password=0x7f020133;
    public static final int login_qq=0x7f020134;
    public static final int login_qq_white=0x7f020135;
    public static final int login_sina=0x7f020136;
    public static final int login_sina_white=0x7f020137;
    public static final int login_wechat=0x7f020138;
    public static final int login_wechat_white=0x7f020139;
    /**
     * logo precedes logo_256 and logo_48, and those two compare by their first digit, '2' before
     * '4', not by numeric size. The three are 0x13a, 0x13b and 0x13c.
     */
    public static final int logo=0x7f02013a;
    public static final int logo_256=0x7f02013b;
    public static final int logo_48=0x7f02013c;
    /**
     * From here to logo_youdao, 39 fields form one block (0x13d to 0x163). Each name has the logo_
     * stem followed by a single trailing word.
     */
    public static final int logo_bluetooth=0x7f02013d;
    public static final int logo_douban=0x7f02013e;
    public static final int logo_dropbox=0x7f02013f;
    public static final int logo_email=0x7f020140;
    public static final int logo_evernote=0x7f020141;
    public static final int logo_facebook=0x7f020142;
    public static final int logo_facebookmessenger=0x7f020143;
    public static final int logo_flickr=0x7f020144;
    public static final int logo_foursquare=0x7f020145;
    public static final int logo_googleplus=0x7f020146;
    public static final int logo_instagram=0x7f020147;
    public static final int logo_instapaper=0x7f020148;
    public static final int logo_kaixin=0x7f020149;
    public static final int logo_kakaostory=0x7f02014a;
    public static final int logo_kakaotalk=0x7f02014b;
    public static final int logo_laiwang=0x7f02014c;
    public static final int logo_laiwangmoments=0x7f02014d;
    public static final int logo_line=0x7f02014e;
    public static final int logo_linkedin=0x7f02014f;
    public static final int logo_mingdao=0x7f020150;
    public static final int logo_pinterest=0x7f020151;
    public static final int logo_pocket=0x7f020152;
    public static final int logo_qq=0x7f020153;
    public static final int logo_qzone=0x7f020154;
    public static final int logo_renren=0x7f020155;
    public static final int logo_shortmessage=0x7f020156;
    public static final int logo_sinaweibo=0x7f020157;
    public static final int logo_sohusuishenkan=0x7f020158;
    public static final int logo_tencentweibo=0x7f020159;
    public static final int logo_tumblr=0x7f02015a;
    public static final int logo_twitter=0x7f02015b;
    public static final int logo_vkontakte=0x7f02015c;
    public static final int logo_wechat=0x7f02015d;
    public static final int logo_wechatfavorite=0x7f02015e;
    public static final int logo_wechatmoments=0x7f02015f;
    public static final int logo_whatsapp=0x7f020160;
    public static final int logo_yixin=0x7f020161;
    public static final int logo_yixinmoments=0x7f020162;
    public static final int logo_youdao=0x7f020163;
    /**
     * logout_button_blue (0x164) comes directly after the whole logo_ block. "logo_" and "logou"
     * differ at their fifth character, where '_' sorts before 'u'.
     */
    public static final int logout_button_blue=0x7f020164;
    public static final int logout_button_gray=0x7f020165;
    public static final int look=0x7f020166;
    public static final int look_bad=0x7f020167;
    public static final int look_good=0x7f020168;
    /**
     * lv0 to lv12 take 0x169 to 0x175, thirteen entries, again in character order: lv0, lv1, lv10,
     * lv11, lv12, then lv2 to lv9.
     */
    public static final int lv0=0x7f020169;
    public static final int lv1=0x7f02016a;
    public static final int lv10=0x7f02016b;
    public static final int lv11=0x7f02016c;
    public static final int lv12=0x7f02016d;
    /**
     * lv2 is 0x16e, four entries after lv1 (0x16a), because lv10, lv11 and lv12 sit between them.
     * So lv1 + 1 gives lv10 (0x16b), not lv2.
     */
    public static final int lv2=0x7f02016e;
    public static final int lv3=0x7f02016f;
    public static final int lv4=0x7f020170;
    public static final int lv5=0x7f020171;
    public static final int lv6=0x7f020172;
    public static final int lv7=0x7f020173;
    public static final int lv8=0x7f020174;
    public static final int lv9=0x7f020175;
    /**
     * m_add (0x176) sorts after lv9 and before magic_shop_cat (0x179) because '_' comes before
     * 'a'. m_camera and m_identify fill 0x177 and 0x178.
     */
    public static final int m_add=0x7f020176;
    public static final int m_camera=0x7f020177;
    public static final int m_identify=0x7f020178;
    public static final int magic_shop_cat=0x7f020179;
    public static final int main_bottom_bar_bg=0x7f02017a;
    public static final int main_login_btn_foucs_shape=0x7f02017b;
    public static final int main_login_btn_shape=0x7f02017c;
    public static final int mainlogin_bg=0x7f02017d;
    public static final int mainlogo=0x7f02017e;
    public static final int message_add=0x7f02017f;
    public static final int message_ask=0x7f020180;
    public static final int message_comments=0x7f020181;
    public static final int message_expression=0x7f020182;
    public static final int message_expression_down=0x7f020183;
    public static final int message_voice=0x7f020184;
    public static final int message_word=0x7f020185;
    /**
     * mine_lv0 to mine_lv12 repeat the lv layout at 0x186 to 0x192, so each mine_lvN currently
     * equals lvN + 0x1d (29); for example, lv9 0x175 + 0x1d = mine_lv9 0x192. The offset is just
     * the count of fields from lv0 up to mine_lv0 (13 lv fields plus 16 others), and it changes
     * whenever a name sorting between them is added or removed.
     */
    public static final int mine_lv0=0x7f020186;
    public static final int mine_lv1=0x7f020187;
    public static final int mine_lv10=0x7f020188;
    public static final int mine_lv11=0x7f020189;
    public static final int mine_lv12=0x7f02018a;
    public static final int mine_lv2=0x7f02018b;
    public static final int mine_lv3=0x7f02018c;
    public static final int mine_lv4=0x7f02018d;
    public static final int mine_lv5=0x7f02018e;
    public static final int mine_lv6=0x7f02018f;
    public static final int mine_lv7=0x7f020190;
    public static final int mine_lv8=0x7f020191;
    public static final int mine_lv9=0x7f020192;
    public static final int mini_avatar_shadow=0x7f020193;
    public static final int mm_listitem=0x7f020194;
    public static final int mm_listitem_disable=0x7f020195;
    public static final int mm_listitem_grey=0x7f020196;
    public static final int mm_listitem_grey_normal=0x7f020197;
    public static final int mm_listitem_pressed=0x7f020198;
    public static final int mm_listitem_simple=0x7f020199;
    public static final int mm_title_back=0x7f02019a;
    public static final int mm_title_remove=0x7f02019b;
    public static final int moments=0x7f02019c;
    public static final int money=0x7f02019d;
    public static final int more=0x7f02019e;
    public static final int more_activity=0x7f02019f;
    public static final int more_appreciate=0x7f0201a0;
    public static final int more_share=0x7f0201a1;
    public static final int more_user=0x7f0201a2;
    public static final int more_white=0x7f0201a3;
    public static final int more_yingdi=0x7f0201a4;
    /**
     * msg_state_fail_resend (0x1a5) and its _pressed variant (0x1a6) come before
     * msg_state_failed_resend (0x1a7) because after "fail" the '_' sorts before 'e'. The two
     * similar names are separate entries.
     */
    public static final int msg_state_fail_resend=0x7f0201a5;
    public static final int msg_state_fail_resend_pressed=0x7f0201a6;
    public static final int msg_state_failed_resend=0x7f0201a7;
    public static final int my_shape_file=0x7f0201a8;
    public static final int next=0x7f0201a9;
    public static final int normal_shape_unfoucs=0x7f0201aa;
    public static final int normal_view_left=0x7f0201ab;
    public static final int normal_view_left_selector=0x7f0201ac;
    public static final int normal_view_right=0x7f0201ad;
    public static final int normal_view_right_selector=0x7f0201ae;
    /**
     * Entry 0x1af (431). The 432 fields from the first one down to here take entries 0 to 431,
     * with no index skipped.
     */
    public static final int notification_add_follow=0x7f0201af;
    /**
     * The one field whose value breaks the order. Its name sorts here, between
     * notification_add_follow and number_background, but its entry is 0x2db (731), one above zan
     * (0x2da), the highest of the in-order run. Stepping from a neighbouring value never reaches
     * it; reading it by name works like any other field.
     */
    public static final int notification_template_icon_bg=0x7f0202db;
    /**
     * The run resumes at 0x1b0 (432), directly after notification_add_follow, so the displaced
     * field leaves no gap in the run.
     */
    public static final int number_background=0x7f0201b0;
    public static final int o_ask=0x7f0201b1;
    public static final int o_buy=0x7f0201b2;
    public static final int o_c_collect=0x7f0201b3;
    public static final int o_collect=0x7f0201b4;
    public static final int o_delete=0x7f0201b5;
    public static final int o_inform=0x7f0201b6;
    public static final int orange_btn_shape_half_ratio=0x7f0201b7;
    public static final int person_backgroud=0x7f0201b8;
    public static final int personal_address=0x7f0201b9;
    public static final int personal_appreciated=0x7f0201ba;
    public static final int personal_ask=0x7f0201bb;
    public static final int personal_collected=0x7f0201bc;
    public static final int personal_invitation_code=0x7f0201bd;
    public static final int personal_liked=0x7f0201be;
    public static final int personal_lv=0x7f0201bf;
    public static final int personal_magic_shop=0x7f0201c0;
    public static final int personal_set=0x7f0201c1;
    public static final int personal_shell=0x7f0201c2;
    public static final int personal_subscribe=0x7f0201c3;
    public static final int photo=0x7f0201c4;
    public static final int pin=0x7f0201c5;
    public static final int pop_delete=0x7f0201c6;
    public static final int porfile_wealth=0x7f0201c7;
    public static final int private_message_button_shape=0x7f0201c8;
    public static final int progressbar_identify=0x7f0201c9;
    public static final int publish_add_pic=0x7f0201ca;
    public static final int publish_detail_view_bottom_selector=0x7f0201cb;
    public static final int publish_detail_view_selector=0x7f0201cc;
    public static final int publish_fail_cancel=0x7f0201cd;
    public static final int publish_fail_pubish=0x7f0201ce;
    public static final int publish_help=0x7f0201cf;
    public static final int publish_label=0x7f0201d0;
    public static final int publish_label_sel=0x7f0201d1;
    public static final int publish_location=0x7f0201d2;
    public static final int publish_location_sel=0x7f0201d3;
    public static final int publish_share=0x7f0201d4;
    public static final int radius_dialog=0x7f0201d5;
    public static final int ranking_down=0x7f0201d6;
    public static final int ranking_rise=0x7f0201d7;
    /**
     * record_animate_01 to record_animate_14 use two-digit numbers, so character order matches
     * numeric order here, unlike ee_ and lv. The fourteen fields run from 0x1d8 to 0x1e5, and
     * record_animate_01 + (n - 1) equals record_animate_n for n from 1 to 14 while no other name
     * sorts between them.
     */
    public static final int record_animate_01=0x7f0201d8;
    public static final int record_animate_02=0x7f0201d9;
    public static final int record_animate_03=0x7f0201da;
    public static final int record_animate_04=0x7f0201db;
    public static final int record_animate_05=0x7f0201dc;
    public static final int record_animate_06=0x7f0201dd;
    public static final int record_animate_07=0x7f0201de;
    public static final int record_animate_08=0x7f0201df;
    public static final int record_animate_09=0x7f0201e0;
    public static final int record_animate_10=0x7f0201e1;
    public static final int record_animate_11=0x7f0201e2;
    public static final int record_animate_12=0x7f0201e3;
    public static final int record_animate_13=0x7f0201e4;
    public static final int record_animate_14=0x7f0201e5;
    public static final int recording_hint_bg=0x7f0201e6;
    public static final int recording_text_hint_bg=0x7f0201e7;
    public static final int review_number=0x7f0201e8;
    public static final int rmb=0x7f0201e9;
    public static final int rounded_corners_view=0x7f0201ea;
    public static final int scj=0x7f0201eb;
    public static final int search_icon=0x7f0201ec;
    public static final int searchbackground=0x7f0201ed;
    public static final int see_all=0x7f0201ee;
    public static final int select_label_search_bg=0x7f0201ef;
    public static final int select_no=0x7f0201f0;
    public static final int select_right=0x7f0201f1;
    public static final int selector_checkbox=0x7f0201f2;
    public static final int set=0x7f0201f3;
    public static final int shape_ratio_orange=0x7f0201f4;
    public static final int shape_ratio_white=0x7f0201f5;
    public static final int share=0x7f0201f6;
    public static final int share_bg=0x7f0201f7;
    public static final int share_comments=0x7f0201f8;
    public static final int share_item_back_ground=0x7f0201f9;
    public static final int share_qq=0x7f0201fa;
    public static final int share_sina=0x7f0201fb;
    public static final int share_wechat=0x7f0201fc;
    public static final int shell=0x7f0201fd;
    public static final int shell_minus=0x7f0201fe;
    public static final int shell_minus_pressed=0x7f0201ff;
    public static final int shell_mystery_shop=0x7f020200;
    public static final int shell_plus=0x7f020201;
    public static final int shell_plus_pressed=0x7f020202;
    public static final int shouzimu=0x7f020203;
    public static final int signin_local_gallry=0x7f020204;
    public static final int sina_weibo_s=0x7f020205;
    /**
     * The skyblue_ block starts here and runs to skyblue_platform_list_selector at 0x263, which
     * gives 0x263 - 0x206 + 1 = 94 fields.
     */
    public static final int skyblue_actionbar_back_btn=0x7f020206;
    public static final int skyblue_actionbar_ok_btn=0x7f020207;
    public static final int skyblue_editpage_bg=0x7f020208;
    public static final int skyblue_editpage_close=0x7f020209;
    public static final int skyblue_editpage_divider=0x7f02020a;
    public static final int skyblue_editpage_image_bg=0x7f02020b;
    public static final int skyblue_editpage_image_remove=0x7f02020c;
    /**
     * From here the skyblue_logo_ fields come in 41 pairs, 0x20d to 0x25e: a plain name, then the
     * same name with _checked. Each _checked value is the plain value + 1 (0x20d and 0x20e here),
     * and the plain entry is always odd in this block. The logo_ block above has only 39 platform
     * names, so the two sets do not correspond name for name.
     */
    public static final int skyblue_logo_baidutieba=0x7f02020d;
    public static final int skyblue_logo_baidutieba_checked=0x7f02020e;
    public static final int skyblue_logo_bluetooth=0x7f02020f;
    public static final int skyblue_logo_bluetooth_checked=0x7f020210;
    public static final int skyblue_logo_douban=0x7f020211;
    public static final int skyblue_logo_douban_checked=0x7f020212;
    public static final int skyblue_logo_dropbox=0x7f020213;
    public static final int skyblue_logo_dropbox_checked=0x7f020214;
    public static final int skyblue_logo_email=0x7f020215;
    public static final int skyblue_logo_email_checked=0x7f020216;
    public static final int skyblue_logo_evernote=0x7f020217;
    public static final int skyblue_logo_evernote_checked=0x7f020218;
    public static final int skyblue_logo_facebook=0x7f020219;
    public static final int skyblue_logo_facebook_checked=0x7f02021a;
    public static final int skyblue_logo_facebookmessenger=0x7f02021b;
    public static final int skyblue_logo_facebookmessenger_checked=0x7f02021c;
    public static final int skyblue_logo_flickr=0x7f02021d;
    public static final int skyblue_logo_flickr_checked=0x7f02021e;
    public static final int skyblue_logo_foursquare=0x7f02021f;
    public static final int skyblue_logo_foursquare_checked=0x7f020220;
    public static final int skyblue_logo_googleplus=0x7f020221;
    public static final int skyblue_logo_googleplus_checked=0x7f020222;
    public static final int skyblue_logo_instagram=0x7f020223;
    public static final int skyblue_logo_instagram_checked=0x7f020224;
    public static final int skyblue_logo_instapaper=0x7f020225;
    public static final int skyblue_logo_instapaper_checked=0x7f020226;
    public static final int skyblue_logo_kaixin=0x7f020227;
    public static final int skyblue_logo_kaixin_checked=0x7f020228;
    public static final int skyblue_logo_kakaostory=0x7f020229;
    public static final int skyblue_logo_kakaostory_checked=0x7f02022a;
    public static final int skyblue_logo_kakaotalk=0x7f02022b;
    public static final int skyblue_logo_kakaotalk_checked=0x7f02022c;
    public static final int skyblue_logo_laiwangmoments=0x7f02022d;
    public static final int skyblue_logo_laiwangmoments_checked=0x7f02022e;
    public static final int skyblue_logo_line=0x7f02022f;
    public static final int skyblue_logo_line_checked=0x7f020230;
    public static final int skyblue_logo_linkedin=0x7f020231;
    public static final int skyblue_logo_linkedin_checked=0x7f020232;
    public static final int skyblue_logo_mingdao=0x7f020233;
    public static final int skyblue_logo_mingdao_checked=0x7f020234;
    public static final int skyblue_logo_neteasemicroblog=0x7f020235;
    public static final int skyblue_logo_neteasemicroblog_checked=0x7f020236;
    public static final int skyblue_logo_pinterest=0x7f020237;
    public static final int skyblue_logo_pinterest_checked=0x7f020238;
    public static final int skyblue_logo_pocket=0x7f020239;
    public static final int skyblue_logo_pocket_checked=0x7f02023a;
    public static final int skyblue_logo_qq=0x7f02023b;
    public static final int skyblue_logo_qq_checked=0x7f02023c;
    public static final int skyblue_logo_qzone=0x7f02023d;
    public static final int skyblue_logo_qzone_checked=0x7f02023e;
    public static final int skyblue_logo_renren=0x7f02023f;
    public static final int skyblue_logo_renren_checked=0x7f020240;
    public static final int skyblue_logo_shortmessage=0x7f020241;
    public static final int skyblue_logo_shortmessage_checked=0x7f020242;
    public static final int skyblue_logo_sinaweibo=0x7f020243;
    public static final int skyblue_logo_sinaweibo_checked=0x7f020244;
    public static final int skyblue_logo_sohumicroblog=0x7f020245;
    public static final int skyblue_logo_sohumicroblog_checked=0x7f020246;
    public static final int skyblue_logo_sohusuishenkan=0x7f020247;
    public static final int skyblue_logo_sohusuishenkan_checked=0x7f020248;
    public static final int skyblue_logo_tencentweibo=0x7f020249;
    public static final int skyblue_logo_tencentweibo_checked=0x7f02024a;
    public static final int skyblue_logo_tumblr=0x7f02024b;
    public static final int skyblue_logo_tumblr_checked=0x7f02024c;
    public static final int skyblue_logo_twitter=0x7f02024d;
    public static final int skyblue_logo_twitter_checked=0x7f02024e;
    public static final int skyblue_logo_vkontakte=0x7f02024f;
    public static final int skyblue_logo_vkontakte_checked=0x7f020250;
    /**
     * A longer name can extend a plain stem, as 0x253 does to the stem of this pair at 0x251. The
     * _checked name (0x252) still lands between them because '_' sorts before any lowercase
     * letter, and that keeps each pair adjacent.
     */
    public static final int skyblue_logo_wechat=0x7f020251;
    public static final int skyblue_logo_wechat_checked=0x7f020252;
    public static final int skyblue_logo_wechatfavorite=0x7f020253;
    public static final int skyblue_logo_wechatfavorite_checked=0x7f020254;
    public static final int skyblue_logo_wechatmoments=0x7f020255;
    public static final int skyblue_logo_wechatmoments_checked=0x7f020256;
    public static final int skyblue_logo_whatsapp=0x7f020257;
    public static final int skyblue_logo_whatsapp_checked=0x7f020258;
    public static final int skyblue_logo_yixin=0x7f020259;
    public static final int skyblue_logo_yixin_checked=0x7f02025a;
    public static final int skyblue_logo_yixinmoments=0x7f02025b;
    public static final int skyblue_logo_yixinmoments_checked=0x7f02025c;
    public static final int skyblue_logo_youdao=0x7f02025d;
    public static final int skyblue_logo_youdao_checked=0x7f02025e;
    /**
     * The skyblue_platform_ fields close the block at 0x25f to 0x263, after all the logo_ pairs,
     * because 'l' sorts before 'p'.
     */
    public static final int skyblue_platform_checked=0x7f02025f;
    public static final int skyblue_platform_checked_disabled=0x7f020260;
    public static final int skyblue_platform_list_item=0x7f020261;
    public static final int skyblue_platform_list_item_selected=0x7f020262;
    public static final int skyblue_platform_list_selector=0x7f020263;
    public static final int slidetab_bg_press=0x7f020264;
    public static final int slogan=0x7f020265;
    public static final int smlpic_like_nor=0x7f020266;
    public static final int smlpic_like_set=0x7f020267;
    public static final int software_textcolor=0x7f020268;
    /**
     * sorlistview_ (0x269 and 0x26a) and sortlistview_ (0x26b) are different prefixes that differ
     * by one letter; 'l' before 't' puts sorlistview_ first.
     */
    public static final int sorlistview_emotionstore_progresscancelbtn=0x7f020269;
    public static final int sorlistview_show_head_toast_bg=0x7f02026a;
    public static final int sortlistview_sidebar_background=0x7f02026b;
    /**
     * The ssdk_ group holds seven fields from 0x26c to 0x272. It sorts after sortlistview_ because
     * 'o' precedes 's' in the second character, and before star.
     */
    public static final int ssdk_auth_title_back=0x7f02026c;
    public static final int ssdk_back_arr=0x7f02026d;
    public static final int ssdk_logo=0x7f02026e;
    public static final int ssdk_oks_ptr_ptr=0x7f02026f;
    public static final int ssdk_oks_shake_to_share_back=0x7f020270;
    public static final int ssdk_oks_yaoyiyao=0x7f020271;
    public static final int ssdk_title_div=0x7f020272;
    public static final int star=0x7f020273;
    public static final int submit_button_selector=0x7f020274;
    public static final int subscribe_label_button_shape=0x7f020275;
    public static final int subscribebtn=0x7f020276;
    public static final int subscribebtngray=0x7f020277;
    public static final int support=0x7f020278;
    public static final int support_number=0x7f020279;
    public static final int supported=0x7f02027a;
    public static final int switch_button_bg=0x7f02027b;
    public static final int switch_off=0x7f02027c;
    public static final int switch_on=0x7f02027d;
    /**
     * The tab_ fields pair a plain name with _sel, and each _sel is one above its plain name
     * (0x27e and 0x27f, and so on). tab_publish (0x286) has no _sel partner, and tab_scroll_cursor
     * follows it at 0x287.
     */
    public static final int tab_discovery=0x7f02027e;
    public static final int tab_discovery_sel=0x7f02027f;
    public static final int tab_home=0x7f020280;
    public static final int tab_home_sel=0x7f020281;
    public static final int tab_message=0x7f020282;
    public static final int tab_message_sel=0x7f020283;
    public static final int tab_person=0x7f020284;
    public static final int tab_person_sel=0x7f020285;
    public static final int tab_publish=0x7f020286;
    public static final int tab_scroll_cursor=0x7f020287;
    public static final int take_pic=0x7f020288;
    public static final int tb_munion_icon=0x7f020289;
    public static final int tb_munion_item_selector=0x7f02028a;
    public static final int things_select=0x7f02028b;
    public static final int things_select_no=0x7f02028c;
    public static final int timestampe_bg=0x7f02028d;
    public static final int tip_nothing=0x7f02028e;
    public static final int tip_ok=0x7f02028f;
    public static final int title_back=0x7f020290;
    public static final int title_close=0x7f020291;
    public static final int title_open=0x7f020292;
    public static final int title_shadow=0x7f020293;
    public static final int to_group_details_normal=0x7f020294;
    public static final int top_search_bg=0x7f020295;
    public static final int tou=0x7f020296;
    public static final int type_select_btn=0x7f020297;
    public static final int type_select_btn_nor=0x7f020298;
    public static final int type_select_btn_pressed=0x7f020299;
    public static final int types=0x7f02029a;
    /**
     * The prefix group starting here holds 35 fields from 0x29b to 0x2bd. Its common_, fb_ and
     * update_ subgroups each sort as one contiguous run.
     */
    public static final int umeng_common_gradient_green=0x7f02029b;
    public static final int umeng_common_gradient_orange=0x7f02029c;
    public static final int umeng_common_gradient_red=0x7f02029d;
    public static final int umeng_fb_action_replay=0x7f02029e;
    public static final int umeng_fb_arrow_right=0x7f02029f;
    public static final int umeng_fb_audio_dialog_cancel=0x7f0202a0;
    public static final int umeng_fb_audio_dialog_content=0x7f0202a1;
    /**
     * The _01 to _03 images (0x2a2 to 0x2a4) sit directly before _bg (0x2a5) because digits sort
     * before letters.
     */
    public static final int umeng_fb_audio_play_01=0x7f0202a2;
    public static final int umeng_fb_audio_play_02=0x7f0202a3;
    public static final int umeng_fb_audio_play_03=0x7f0202a4;
    public static final int umeng_fb_audio_play_bg=0x7f0202a5;
    public static final int umeng_fb_keyboard=0x7f0202a6;
    public static final int umeng_fb_plus=0x7f0202a7;
    public static final int umeng_fb_record=0x7f0202a8;
    /**
     * The off set (focused, plain, pressed) comes before the on set. Each set is three consecutive
     * entries: 0x2a9 to 0x2ab and 0x2ac to 0x2ae.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0202a9;
    public static final int umeng_update_btn_check_off_holo_light=0x7f0202aa;
    public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0202ab;
    public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0202ac;
    public static final int umeng_update_btn_check_on_holo_light=0x7f0202ad;
    public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0202ae;
    /**
     * The cancel button images (focused, normal, selector, tap) take 0x2af to 0x2b2, then the
     * close selector takes 0x2b4 after the check selector at 0x2b3. The ok images repeat the
     * four-word pattern at 0x2b5 to 0x2b8.
     */
    public static final int umeng_update_button_cancel_bg_focused=0x7f0202af;
    public static final int umeng_update_button_cancel_bg_normal=0x7f0202b0;
    public static final int umeng_update_button_cancel_bg_selector=0x7f0202b1;
    public static final int umeng_update_button_cancel_bg_tap=0x7f0202b2;
    public static final int umeng_update_button_check_selector=0x7f0202b3;
    public static final int umeng_update_button_close_bg_selector=0x7f0202b4;
    public static final int umeng_update_button_ok_bg_focused=0x7f0202b5;
    public static final int umeng_update_button_ok_bg_normal=0x7f0202b6;
    public static final int umeng_update_button_ok_bg_selector=0x7f0202b7;
    public static final int umeng_update_button_ok_bg_tap=0x7f0202b8;
    public static final int umeng_update_close_bg_normal=0x7f0202b9;
    public static final int umeng_update_close_bg_tap=0x7f0202ba;
    public static final int umeng_update_dialog_bg=0x7f0202bb;
    public static final int umeng_update_title_bg=0x7f0202bc;
    public static final int umeng_update_wifi_disable=0x7f0202bd;
    public static final int unfollowed_user_button_shape=0x7f0202be;
    public static final int unread_count_bg=0x7f0202bf;
    public static final int unsubscribe_label_button_shape=0x7f0202c0;
    /**
     * up (0x2c1) precedes update1 to update4 (0x2c2 to 0x2c5) because it is a shorter prefix. The
     * single-digit suffixes sort numerically only while they stay below 10.
     */
    public static final int up=0x7f0202c1;
    public static final int update1=0x7f0202c2;
    public static final int update2=0x7f0202c3;
    public static final int update3=0x7f0202c4;
    public static final int update4=0x7f0202c5;
    public static final int user_collection_button=0x7f0202c6;
    public static final int user_info_config_button=0x7f0202c7;
    public static final int userhead_none=0x7f0202c8;
    public static final int v_x=0x7f0202c9;
    public static final int viewed=0x7f0202ca;
    public static final int voice_unread=0x7f0202cb;
    /**
     * vote_kanhao (0x2cc) and vote_kannao (0x2cd) differ in one letter and are separate entries,
     * so writing one name for the other still compiles and selects the other image.
     */
    public static final int vote_kanhao=0x7f0202cc;
    public static final int vote_kannao=0x7f0202cd;
    public static final int wealth_investment_record=0x7f0202ce;
    public static final int wealth_my_bankcard=0x7f0202cf;
    public static final int wealth_recharge=0x7f0202d0;
    public static final int wealth_security_settings=0x7f0202d1;
    public static final int wealth_transaction_detail=0x7f0202d2;
    public static final int wealth_withdrawals=0x7f0202d3;
    public static final int welcome=0x7f0202d4;
    public static final int welcome_cangqu=0x7f0202d5;
    public static final int wheel_bg=0x7f0202d6;
    public static final int wheel_val=0x7f0202d7;
    public static final int whitefollowbtn=0x7f0202d8;
    public static final int whitefollowbtngray=0x7f0202d9;
    /**
     * Highest entry of the in-order run, 0x2da (730). Only the displaced
     * notification_template_icon_bg (0x2db) is higher, which makes 0x7f0202db the largest value in
     * the class.
     */
    public static final int zan=0x7f0202da;
}
