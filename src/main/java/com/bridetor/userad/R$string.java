/*
 * Maps each string resource name to a fixed int identifier that Android resource calls such as
 * getString or setText take in place of the text itself. Every constant shares the same upper
 * bytes and differs only in its low sixteen bits, so the values act as opaque keys into the
 * packaged string table. The class holds no state or logic, and nothing here needs to be called in
 * any order.
 */
package com.bridetor.userad;

/**
 * Declared final with only static final int members, so it is never subclassed and never needs an
 * instance; callers read the constants directly, and because they are compile-time constants their
 * values are copied into the calling code when it is compiled.
 */
public final class R$string {
    /**
     * In the standard Android layout 0xPPTTEEEE, the 0x7f package byte is the one given to the
     * app's own resources, 0x0f is the type index for strings in this build, and the last four hex
     * digits are the entry index, zero here.
     */
    public static final int abc_action_bar_home_description = 0x7f0f0000;
    public static final int abc_action_bar_up_description = 0x7f0f0001;
    public static final int abc_action_menu_overflow_description = 0x7f0f0002;
    public static final int abc_action_mode_done = 0x7f0f0003;
    public static final int abc_activity_chooser_view_see_all = 0x7f0f0004;
    public static final int abc_activitychooserview_choose_application = 0x7f0f0005;
    public static final int abc_capital_off = 0x7f0f0006;
    public static final int abc_capital_on = 0x7f0f0007;
    /**
     * The font family entries hold strings that resolve to font family names rather than
     * user-facing text, yet they take string identifiers in the same sequence as the labels around
     * them.
     */
    public static final int abc_font_family_body_1_material = 0x7f0f0008;
    public static final int abc_font_family_body_2_material = 0x7f0f0009;
    public static final int abc_font_family_button_material = 0x7f0f000a;
    public static final int abc_font_family_caption_material = 0x7f0f000b;
    public static final int abc_font_family_display_1_material = 0x7f0f000c;
    public static final int abc_font_family_display_2_material = 0x7f0f000d;
    public static final int abc_font_family_display_3_material = 0x7f0f000e;
    public static final int abc_font_family_display_4_material = 0x7f0f000f;
    public static final int abc_font_family_headline_material = 0x7f0f0010;
    public static final int abc_font_family_menu_material = 0x7f0f0011;
    public static final int abc_font_family_subhead_material = 0x7f0f0012;
    public static final int abc_font_family_title_material = 0x7f0f0013;
    /**
     * The shortcut label entries run one after another from 0x14 to 0x1c, but no code should add
     * or subtract from one identifier to reach another, since the build may assign indexes
     * differently.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f0f0014;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f0f0015;
    public static final int abc_menu_delete_shortcut_label = 0x7f0f0016;
    public static final int abc_menu_enter_shortcut_label = 0x7f0f0017;
    public static final int abc_menu_function_shortcut_label = 0x7f0f0018;
    public static final int abc_menu_meta_shortcut_label = 0x7f0f0019;
    public static final int abc_menu_shift_shortcut_label = 0x7f0f001a;
    public static final int abc_menu_space_shortcut_label = 0x7f0f001b;
    public static final int abc_menu_sym_shortcut_label = 0x7f0f001c;
    public static final int abc_prepend_shortcut_label = 0x7f0f001d;
    public static final int abc_search_hint = 0x7f0f001e;
    public static final int abc_searchview_description_clear = 0x7f0f001f;
    public static final int abc_searchview_description_query = 0x7f0f0020;
    public static final int abc_searchview_description_search = 0x7f0f0021;
    public static final int abc_searchview_description_submit = 0x7f0f0022;
    public static final int abc_searchview_description_voice = 0x7f0f0023;
    public static final int abc_shareactionprovider_share_with = 0x7f0f0024;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0f0025;
    public static final int abc_toolbar_collapse_description = 0x7f0f0026;
    /**
     * Entry indexes jump from 0x26 to 0x2d here, which shows the identifiers are not contiguous
     * and are not counts of the constants; code should always refer to a string by its name.
     */
    public static final int ad = 0x7f0f002d;
    public static final int adm_tutorial_goto_app = 0x7f0f002f;
    public static final int adm_tutorial_next = 0x7f0f0030;
    public static final int adm_tutorial_redirecting = 0x7f0f0031;
    public static final int app_name = 0x7f0f0036;
    public static final int appbar_scrolling_view_behavior = 0x7f0f0038;
    public static final int bottom_sheet_behavior = 0x7f0f003f;
    public static final int character_counter_content_description = 0x7f0f0040;
    public static final int character_counter_pattern = 0x7f0f0041;
    /**
     * These constants share a common name prefix and take a single block of indexes, 0x5b through
     * 0x6c, that keeps increasing across the group.
     */
    public static final int common_google_play_services_enable_button = 0x7f0f005b;
    public static final int common_google_play_services_enable_text = 0x7f0f005c;
    public static final int common_google_play_services_enable_title = 0x7f0f005d;
    public static final int common_google_play_services_install_button = 0x7f0f005e;
    public static final int common_google_play_services_install_text = 0x7f0f005f;
    public static final int common_google_play_services_install_title = 0x7f0f0060;
    public static final int common_google_play_services_notification_channel_name = 0x7f0f0061;
    public static final int common_google_play_services_notification_ticker = 0x7f0f0062;
    public static final int common_google_play_services_unknown_issue = 0x7f0f0063;
    public static final int common_google_play_services_unsupported_text = 0x7f0f0064;
    public static final int common_google_play_services_update_button = 0x7f0f0065;
    public static final int common_google_play_services_update_text = 0x7f0f0066;
    public static final int common_google_play_services_update_title = 0x7f0f0067;
    public static final int common_google_play_services_updating_text = 0x7f0f0068;
    public static final int common_google_play_services_wear_update_text = 0x7f0f0069;
    public static final int common_open_on_phone = 0x7f0f006a;
    public static final int common_signin_button_text = 0x7f0f006b;
    public static final int common_signin_button_text_long = 0x7f0f006c;
    public static final int fab_transformation_scrim_behavior = 0x7f0f0077;
    public static final int fab_transformation_sheet_behavior = 0x7f0f0078;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f0083;
    public static final int mtrl_chip_close_icon_content_description = 0x7f0f008a;
    public static final int nav_notification = 0x7f0f008d;
    public static final int password_toggle_content_description = 0x7f0f00a7;
    /**
     * The path entries are string resources like the rest, so they are read with the same string
     * lookup calls; their identifiers carry the same type byte and differ only in the entry index.
     */
    public static final int path_password_eye = 0x7f0f00a8;
    public static final int path_password_eye_mask_strike_through = 0x7f0f00a9;
    public static final int path_password_eye_mask_visible = 0x7f0f00aa;
    public static final int path_password_strike_through = 0x7f0f00ab;
    /**
     * Entry 0x00b4 has no constant, so the identifiers skip from 0xb3 to 0xb5 in this run.
     */
    public static final int rate_btn_store = 0x7f0f00b3;
    public static final int rate_header = 0x7f0f00b5;
    public static final int rate_text_store = 0x7f0f00b6;
    public static final int rate_text_thanks = 0x7f0f00b7;
    public static final int rate_title = 0x7f0f00b8;
    public static final int search_menu_title = 0x7f0f00c9;
    public static final int share_app_chooser = 0x7f0f00ca;
    /**
     * This is the highest identifier in the class, entry 0xd3; a lookup with any number that is
     * not one of these constants can fail at run time instead of at compile time.
     */
    public static final int status_bar_notification_info_overflow = 0x7f0f00d3;
}
