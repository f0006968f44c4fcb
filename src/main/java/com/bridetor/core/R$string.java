/*
 * Holds named int constants, one per string entry, which other code uses as keys instead of the
 * text itself. The values are distinct and strictly increase in the same alphabetical order as the
 * names, but with gaps, so a value cannot be worked out from a field's position. Each field is
 * static, final and set from a literal, so Java copies its value into every class that reads it,
 * and a changed number here reaches those classes only when they are recompiled.
 */
package com.bridetor.core;

/**
 * Declared final so it cannot be subclassed; with no constructor declared Java supplies a public
 * no-argument one, though every member is static and no instance is needed.
 */
public final class R$string {
	/**
	 * The abc_ entries run one apart from 2131689472 up to 2131689510, 39 constants with no break.
	 */
	public static final int abc_action_bar_home_description = 2131689472;
	public static final int abc_action_bar_up_description = 2131689473;
	public static final int abc_action_menu_overflow_description = 2131689474;
	public static final int abc_action_mode_done = 2131689475;
	public static final int abc_activity_chooser_view_see_all = 2131689476;
	public static final int abc_activitychooserview_choose_application = 2131689477;
	public static final int abc_capital_off = 2131689478;
	public static final int abc_capital_on = 2131689479;
	/**
	 * The twelve font family entries take the consecutive values 2131689480 through 2131689491.
	 */
	public static final int abc_font_family_body_1_material = 2131689480;
	public static final int abc_font_family_body_2_material = 2131689481;
	public static final int abc_font_family_button_material = 2131689482;
	public static final int abc_font_family_caption_material = 2131689483;
	public static final int abc_font_family_display_1_material = 2131689484;
	public static final int abc_font_family_display_2_material = 2131689485;
	public static final int abc_font_family_display_3_material = 2131689486;
	public static final int abc_font_family_display_4_material = 2131689487;
	public static final int abc_font_family_headline_material = 2131689488;
	public static final int abc_font_family_menu_material = 2131689489;
	public static final int abc_font_family_subhead_material = 2131689490;
	public static final int abc_font_family_title_material = 2131689491;
	public static final int abc_menu_alt_shortcut_label = 2131689492;
	public static final int abc_menu_ctrl_shortcut_label = 2131689493;
	public static final int abc_menu_delete_shortcut_label = 2131689494;
	public static final int abc_menu_enter_shortcut_label = 2131689495;
	public static final int abc_menu_function_shortcut_label = 2131689496;
	public static final int abc_menu_meta_shortcut_label = 2131689497;
	public static final int abc_menu_shift_shortcut_label = 2131689498;
	public static final int abc_menu_space_shortcut_label = 2131689499;
	public static final int abc_menu_sym_shortcut_label = 2131689500;
	public static final int abc_prepend_shortcut_label = 2131689501;
	public static final int abc_search_hint = 2131689502;
	public static final int abc_searchview_description_clear = 2131689503;
	public static final int abc_searchview_description_query = 2131689504;
	public static final int abc_searchview_description_search = 2131689505;
	public static final int abc_searchview_description_submit = 2131689506;
	public static final int abc_searchview_description_voice = 2131689507;
	public static final int abc_shareactionprovider_share_with = 2131689508;
	public static final int abc_shareactionprovider_share_with_application = 2131689509;
	public static final int abc_toolbar_collapse_description = 2131689510;
	/**
	 * After abc_toolbar_collapse_description at 2131689510 the next value is 2131689519, a step of
	 * nine, the first of several jumps such as 2131689537 to 2131689563 further down.
	 */
	public static final int adm_tutorial_goto_app = 2131689519;
	public static final int adm_tutorial_next = 2131689520;
	public static final int adm_tutorial_redirecting = 2131689521;
	/**
	 * Code that checks for this entry should refer to the field name; a copied literal 2131689526
	 * would not follow a change made here.
	 */
	public static final int app_name = 2131689526;
	public static final int appbar_scrolling_view_behavior = 2131689528;
	public static final int bottom_sheet_behavior = 2131689535;
	public static final int character_counter_content_description = 2131689536;
	public static final int character_counter_pattern = 2131689537;
	/**
	 * The fifteen common_google_play_services_ constants are consecutive from 2131689563 to
	 * 2131689577, and the three common_ entries after them continue the run up to 2131689580.
	 */
	public static final int common_google_play_services_enable_button = 2131689563;
	public static final int common_google_play_services_enable_text = 2131689564;
	public static final int common_google_play_services_enable_title = 2131689565;
	public static final int common_google_play_services_install_button = 2131689566;
	public static final int common_google_play_services_install_text = 2131689567;
	public static final int common_google_play_services_install_title = 2131689568;
	public static final int common_google_play_services_notification_channel_name = 2131689569;
	public static final int common_google_play_services_notification_ticker = 2131689570;
	public static final int common_google_play_services_unknown_issue = 2131689571;
	public static final int common_google_play_services_unsupported_text = 2131689572;
	public static final int common_google_play_services_update_button = 2131689573;
	public static final int common_google_play_services_update_text = 2131689574;
	public static final int common_google_play_services_update_title = 2131689575;
	public static final int common_google_play_services_updating_text = 2131689576;
	public static final int common_google_play_services_wear_update_text = 2131689577;
	public static final int common_open_on_phone = 2131689578;
	public static final int common_signin_button_text = 2131689579;
	public static final int common_signin_button_text_long = 2131689580;
	public static final int fab_transformation_scrim_behavior = 2131689591;
	public static final int fab_transformation_sheet_behavior = 2131689592;
	public static final int hide_bottom_view_on_scroll_behavior = 2131689603;
	public static final int mtrl_chip_close_icon_content_description = 2131689610;
	public static final int nav_notification = 2131689613;
	public static final int password_toggle_content_description = 2131689639;
	/**
	 * The four path_ entries sit one apart from 2131689640 to 2131689643, directly after
	 * password_toggle_content_description at 2131689639.
	 */
	public static final int path_password_eye = 2131689640;
	public static final int path_password_eye_mask_strike_through = 2131689641;
	public static final int path_password_eye_mask_visible = 2131689642;
	public static final int path_password_strike_through = 2131689643;
	/**
	 * rate_btn_store is 2131689651 while rate_header is 2131689653, so even entries sharing a
	 * prefix are not guaranteed to be consecutive.
	 */
	public static final int rate_btn_store = 2131689651;
	public static final int rate_header = 2131689653;
	public static final int rate_text_store = 2131689654;
	public static final int rate_text_thanks = 2131689655;
	public static final int rate_title = 2131689656;
	public static final int search_menu_title = 2131689673;
	public static final int share_app_chooser = 2131689674;
	/**
	 * At 2131689683 this is the largest value, so every constant in the class lies between
	 * 2131689472 and 2131689683 inclusive.
	 */
	public static final int status_bar_notification_info_overflow = 2131689683;
}
