/*
 * Declares a set of named integer constants, one per string entry name, so other code can refer to
 * a number by its name instead of writing the literal. Every field is public, static and final and
 * is set to a literal, so each one is a compile-time constant. The values strictly increase in
 * declaration order, so no value appears twice in the class.
 */
package com.bridetor.periodicnotification;

/**
 * Final, so it cannot be subclassed. It declares no constructor and no methods, so the compiler
 * supplies a public no-argument constructor. Since every field is static, an instance would carry
 * no state of its own.
 */
public final class R$string {

    /**
     * Because these fields are constant expressions, javac copies their values into any class that
     * reads them, and they may also serve as switch case labels. A changed value here reaches
     * those callers only after the callers are recompiled as well.
     */
    public final static int abc_action_bar_home_description = 2131689472;
    public final static int abc_action_bar_up_description = 2131689473;
    public final static int abc_action_menu_overflow_description = 2131689474;
    public final static int abc_action_mode_done = 2131689475;
    public final static int abc_activity_chooser_view_see_all = 2131689476;
    public final static int abc_activitychooserview_choose_application = 2131689477;
    /**
     * Neighbouring entries differ by one here, for example 2131689478 followed by 2131689479. That
     * spacing holds only within runs, so no constant should be derived from another by adding an
     * offset.
     */
    public final static int abc_capital_off = 2131689478;
    public final static int abc_capital_on = 2131689479;
    public final static int abc_font_family_body_1_material = 2131689480;
    public final static int abc_font_family_body_2_material = 2131689481;
    public final static int abc_font_family_button_material = 2131689482;
    public final static int abc_font_family_caption_material = 2131689483;
    public final static int abc_font_family_display_1_material = 2131689484;
    public final static int abc_font_family_display_2_material = 2131689485;
    public final static int abc_font_family_display_3_material = 2131689486;
    public final static int abc_font_family_display_4_material = 2131689487;
    public final static int abc_font_family_headline_material = 2131689488;
    public final static int abc_font_family_menu_material = 2131689489;
    public final static int abc_font_family_subhead_material = 2131689490;
    public final static int abc_font_family_title_material = 2131689491;
    public final static int abc_menu_alt_shortcut_label = 2131689492;
    public final static int abc_menu_ctrl_shortcut_label = 2131689493;
    public final static int abc_menu_delete_shortcut_label = 2131689494;
    public final static int abc_menu_enter_shortcut_label = 2131689495;
    public final static int abc_menu_function_shortcut_label = 2131689496;
    public final static int abc_menu_meta_shortcut_label = 2131689497;
    public final static int abc_menu_shift_shortcut_label = 2131689498;
    public final static int abc_menu_space_shortcut_label = 2131689499;
    public final static int abc_menu_sym_shortcut_label = 2131689500;
    public final static int abc_prepend_shortcut_label = 2131689501;
    public final static int abc_search_hint = 2131689502;
    public final static int abc_searchview_description_clear = 2131689503;
    public final static int abc_searchview_description_query = 2131689504;
    public final static int abc_searchview_description_search = 2131689505;
    public final static int abc_searchview_description_submit = 2131689506;
    public final static int abc_searchview_description_voice = 2131689507;
    public final static int abc_shareactionprovider_share_with = 2131689508;
    public final static int abc_shareactionprovider_share_with_application = 2131689509;
    public final static int abc_toolbar_collapse_description = 2131689510;
    /**
     * The value jumps from 2131689510 on the line above to 2131689519 here, a step of nine, so the
     * numbers are not contiguous across the class.
     */
    public final static int adm_tutorial_goto_app = 2131689519;
    public final static int adm_tutorial_next = 2131689520;
    public final static int adm_tutorial_redirecting = 2131689521;
    public final static int app_name = 2131689526;
    public final static int appbar_scrolling_view_behavior = 2131689528;
    public final static int bottom_sheet_behavior = 2131689535;
    public final static int character_counter_content_description = 2131689536;
    public final static int character_counter_pattern = 2131689537;
    /**
     * Names are kept in ASCII order throughout, with underscore sorting before letters, as in
     * app_name before appbar. The values rise in that same order, so sorting the fields by name or
     * by value gives the same sequence.
     */
    public final static int common_google_play_services_enable_button = 2131689563;
    public final static int common_google_play_services_enable_text = 2131689564;
    public final static int common_google_play_services_enable_title = 2131689565;
    public final static int common_google_play_services_install_button = 2131689566;
    public final static int common_google_play_services_install_text = 2131689567;
    public final static int common_google_play_services_install_title = 2131689568;
    public final static int common_google_play_services_notification_channel_name = 2131689569;
    public final static int common_google_play_services_notification_ticker = 2131689570;
    public final static int common_google_play_services_unknown_issue = 2131689571;
    public final static int common_google_play_services_unsupported_text = 2131689572;
    public final static int common_google_play_services_update_button = 2131689573;
    public final static int common_google_play_services_update_text = 2131689574;
    public final static int common_google_play_services_update_title = 2131689575;
    public final static int common_google_play_services_updating_text = 2131689576;
    public final static int common_google_play_services_wear_update_text = 2131689577;
    public final static int common_open_on_phone = 2131689578;
    public final static int common_signin_button_text = 2131689579;
    public final static int common_signin_button_text_long = 2131689580;
    public final static int fab_transformation_scrim_behavior = 2131689591;
    public final static int fab_transformation_sheet_behavior = 2131689592;
    public final static int hide_bottom_view_on_scroll_behavior = 2131689603;
    public final static int mtrl_chip_close_icon_content_description = 2131689610;
    public final static int nav_notification = 2131689613;
    public final static int password_toggle_content_description = 2131689639;
    /**
     * These four path_password entries hold consecutive values from 2131689640 to 2131689643,
     * matching their order by name.
     */
    public final static int path_password_eye = 2131689640;
    public final static int path_password_eye_mask_strike_through = 2131689641;
    public final static int path_password_eye_mask_visible = 2131689642;
    public final static int path_password_strike_through = 2131689643;
    public final static int rate_btn_store = 2131689651;
    public final static int rate_header = 2131689653;
    public final static int rate_text_store = 2131689654;
    public final static int rate_text_thanks = 2131689655;
    public final static int rate_title = 2131689656;
    public final static int search_menu_title = 2131689673;
    public final static int share_app_chooser = 2131689674;
    /**
     * This is the last and largest value, 2131689683. Values inside the range from 2131689472 up
     * to here are not all used, so code that needs every constant must read the fields themselves
     * rather than count through that range.
     */
    public final static int status_bar_notification_info_overflow = 2131689683;
}
