/*
 * Holds a fixed table of named int constants, one per drawable entry, so that other code can refer
 * to an entry by name instead of writing out its number. The class has no methods, so there is no
 * shared mutable state and no call order to respect. The static fields are the only way in, since
 * the class can be neither created nor extended. Values rise from 2131165190 for the first field
 * to 2131165988 for the last, 799 fields in all, each one more than the field listed before it.
 * Every field is a static final int set from a literal, which makes it a constant expression.
 * Classes that read these fields get the number copied into themselves when they are compiled, so
 * editing a value here does not reach them until they are compiled again.
 */
package com.jalrezo.home;

/**
 * 资源ID（图片、图标等）
 */
public final class R$drawable {

    /**
     * Takes no arguments and does nothing. Because it is private, code outside the class cannot
     * call it, and with the class marked final no subclass exists either, so the fields are only
     * ever read statically and no instance state exists.
     */
    private R$drawable() {
    }

    /**
     * This is the first and lowest value, 2131165190. Subtracting 2131165190 from any value here
     * gives its position in this list: abc_action_bar_item_background_material, at 2131165191, is
     * position 1. A number below 2131165190 matches none of these fields.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

    public static final int abc_action_bar_item_background_material = 2131165191;

    public static final int abc_btn_borderless_material = 2131165192;

    public static final int abc_btn_check_material = 2131165193;

    public static final int abc_btn_check_material_anim = 2131165194;

    /**
     * abc_btn_check_to_on_mtrl_000 and abc_btn_check_to_on_mtrl_015 hold 2131165195 and
     * 2131165196, only one apart. The values follow list position, not the digits at the end of
     * the names, so those digits cannot be used to compute anything.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

    public static final int abc_btn_colored_material = 2131165197;

    public static final int abc_btn_default_mtrl_shape = 2131165198;

    public static final int abc_btn_radio_material = 2131165199;

    public static final int abc_btn_radio_material_anim = 2131165200;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

    /**
     * The 00001 and 00012 entries sit on adjacent values, 2131165203 and 2131165204, so no free
     * number lies between them. A field inserted here in name order could keep the rising order
     * only if every later value moved up by one.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

    public static final int abc_cab_background_internal_bg = 2131165205;

    public static final int abc_cab_background_top_material = 2131165206;

    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

    public static final int abc_control_background_material = 2131165208;

    public static final int abc_dialog_material_background = 2131165209;

    public static final int abc_edit_text_material = 2131165210;

    public static final int abc_ic_ab_back_material = 2131165211;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

    public static final int abc_ic_clear_material = 2131165213;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

    public static final int abc_ic_go_search_api_material = 2131165215;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

    public static final int abc_ic_menu_overflow_material = 2131165218;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

    public static final int abc_ic_search_api_material = 2131165222;

    public static final int abc_ic_voice_search_api_material = 2131165223;

    public static final int abc_item_background_holo_dark = 2131165224;

    public static final int abc_item_background_holo_light = 2131165225;

    public static final int abc_list_divider_material = 2131165226;

    public static final int abc_list_divider_mtrl_alpha = 2131165227;

    public static final int abc_list_focused_holo = 2131165228;

    public static final int abc_list_longpressed_holo = 2131165229;

    public static final int abc_list_pressed_holo_dark = 2131165230;

    public static final int abc_list_pressed_holo_light = 2131165231;

    /**
     * abc_list_selector_background_transition_holo_dark and the _light field below differ only in
     * their last word but hold distinct values, 2131165232 and 2131165233. Passing one where the
     * other was meant still gives a valid number, just for a different entry, so nothing here
     * catches the mix-up.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;

    public static final int abc_list_selector_background_transition_holo_light = 2131165233;

    public static final int abc_list_selector_disabled_holo_dark = 2131165234;

    public static final int abc_list_selector_disabled_holo_light = 2131165235;

    public static final int abc_list_selector_holo_dark = 2131165236;

    public static final int abc_list_selector_holo_light = 2131165237;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;

    public static final int abc_popup_background_mtrl_mult = 2131165239;

    public static final int abc_ratingbar_indicator_material = 2131165240;

    public static final int abc_ratingbar_material = 2131165241;

    public static final int abc_ratingbar_small_material = 2131165242;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;

    public static final int abc_seekbar_thumb_material = 2131165248;

    public static final int abc_seekbar_tick_mark_material = 2131165249;

    public static final int abc_seekbar_track_material = 2131165250;

    public static final int abc_spinner_mtrl_am_alpha = 2131165251;

    public static final int abc_spinner_textfield_background_material = 2131165252;

    public static final int abc_star_black_48dp = 2131165253;

    public static final int abc_star_half_black_48dp = 2131165254;

    public static final int abc_switch_thumb_material = 2131165255;

    public static final int abc_switch_track_mtrl_alpha = 2131165256;

    public static final int abc_tab_indicator_material = 2131165257;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;

    public static final int abc_text_cursor_material = 2131165259;

    public static final int abc_text_select_handle_left_mtrl = 2131165260;

    public static final int abc_text_select_handle_middle_mtrl = 2131165261;

    public static final int abc_text_select_handle_right_mtrl = 2131165262;

    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;

    public static final int abc_textfield_default_mtrl_alpha = 2131165264;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;

    public static final int abc_textfield_search_material = 2131165267;

    public static final int abc_vector_test = 2131165268;

    /**
     * The abc_ prefixed run ends just above this field. It spans 2131165190 to 2131165268, which
     * is 79 consecutive fields, and about_item_bg starts the rest of the list at 2131165269.
     */
    public static final int about_item_bg = 2131165269;

    public static final int about_textfocus_selector = 2131165270;

    public static final int activity_vip_bt_selector = 2131165271;

    public static final int ai_avatar_bg = 2131165272;

    public static final int anim_loading = 2131165273;

    public static final int app_banner = 2131165274;

    public static final int app_bg1 = 2131165275;

    public static final int app_grid_item_selector = 2131165276;

    /**
     * app_icon (2131165277) and app_icon_bg (2131165278) are separate entries. A view that needs
     * both a picture and its backdrop refers to two numbers, not to one number plus a suffix.
     */
    public static final int app_icon = 2131165277;

    public static final int app_icon_bg = 2131165278;

    public static final int app_item_focus_selector = 2131165279;

    public static final int apple_app_item_bg = 2131165280;

    public static final int apple_dialog_background = 2131165281;

    public static final int apple_dock_bg = 2131165282;

    public static final int apple_dock_container = 2131165283;

    public static final int appshop = 2131165284;

    public static final int avd_hide_password = 2131165285;

    public static final int avd_show_password = 2131165286;

    public static final int az = 2131165287;

    public static final int bac_btn = 2131165288;

    public static final int bac_tv_green = 2131165289;

    public static final int bac_tv_red = 2131165290;

    public static final int badge_plugin_bg = 2131165291;

    /**
     * battery_10 to battery_90 take 2131165292 to 2131165297. Only the levels 10, 20, 30, 50, 70
     * and 90 have a field, so a name built as battery_40 or battery_60 matches nothing in this
     * class.
     */
    public static final int battery_10 = 2131165292;

    public static final int battery_20 = 2131165293;

    public static final int battery_30 = 2131165294;

    public static final int battery_50 = 2131165295;

    public static final int battery_70 = 2131165296;

    public static final int battery_90 = 2131165297;

    /**
     * battery_charging, battery_empty and battery_full come after the numbered levels, at
     * 2131165298 to 2131165300. In the name order used here, letters sort after digits, so 'c'
     * falls after '9'.
     */
    public static final int battery_charging = 2131165298;

    public static final int battery_empty = 2131165299;

    public static final int battery_full = 2131165300;

    public static final int bdyy = 2131165301;

    public static final int bg2 = 2131165302;

    public static final int bg_app_icon_tech = 2131165303;

    public static final int bg_app_item_simple = 2131165304;

    public static final int bg_app_item_tech = 2131165305;

    public static final int bg_app_item_tech_focused = 2131165306;

    public static final int bg_app_list_item = 2131165307;

    /**
     * The seven bg_apple_cmd_ colors run from 2131165308 to 2131165314: blue, gray, green, orange,
     * purple, red and yellow. A color outside that set, such as cyan, has no cmd field, so
     * bg_apple_cmd_cyan does not exist here.
     */
    public static final int bg_apple_cmd_blue = 2131165308;

    public static final int bg_apple_cmd_gray = 2131165309;

    public static final int bg_apple_cmd_green = 2131165310;

    public static final int bg_apple_cmd_orange = 2131165311;

    public static final int bg_apple_cmd_purple = 2131165312;

    public static final int bg_apple_cmd_red = 2131165313;

    public static final int bg_apple_cmd_yellow = 2131165314;

    /**
     * The twelve bg_apple_icon_ colors run from 2131165315 to 2131165326. They include all seven
     * cmd colors plus cyan, indigo, moon, pink and teal, so any color valid for the cmd set is
     * also valid for this set, but not the reverse.
     */
    public static final int bg_apple_icon_blue = 2131165315;

    public static final int bg_apple_icon_cyan = 2131165316;

    public static final int bg_apple_icon_gray = 2131165317;

    public static final int bg_apple_icon_green = 2131165318;

    public static final int bg_apple_icon_indigo = 2131165319;

    public static final int bg_apple_icon_moon = 2131165320;

    public static final int bg_apple_icon_orange = 2131165321;

    public static final int bg_apple_icon_pink = 2131165322;

    public static final int bg_apple_icon_purple = 2131165323;

    public static final int bg_apple_icon_red = 2131165324;

    public static final int bg_apple_icon_teal = 2131165325;

    public static final int bg_apple_icon_yellow = 2131165326;

    /**
     * bg_apple_navbar, bg_apple_navbar_dark and bg_apple_navbar_selector are consecutive values,
     * 2131165327 to 2131165329. Each is a separate entry, with no numeric link between them that
     * code could compute.
     */
    public static final int bg_apple_navbar = 2131165327;

    public static final int bg_apple_navbar_dark = 2131165328;

    public static final int bg_apple_navbar_selector = 2131165329;

    /**
     * Here each _dark style sits one above its light form: 2131165330 then 2131165331, and
     * 2131165332 then 2131165333. Adding 1 to find a dark variant does not hold across the class,
     * because bg_plugin_icon at 2131165380 is followed by bg_plugin_icon_circle, not by
     * bg_plugin_icon_dark.
     */
    public static final int bg_apple_style = 2131165330;

    public static final int bg_apple_style_dark = 2131165331;

    public static final int bg_apple_style_right_rounded = 2131165332;

    public static final int bg_apple_style_right_rounded_dark = 2131165333;

    public static final int bg_appshop_item_selector = 2131165334;

    public static final int bg_back_button_tv = 2131165335;

    public static final int bg_back_circle_blue = 2131165336;

    public static final int bg_button_focus = 2131165337;

    public static final int bg_card_bottom_gradient = 2131165338;

    public static final int bg_chat_ai_message = 2131165339;

    public static final int bg_chat_user_message = 2131165340;

    public static final int bg_check_circle = 2131165341;

    public static final int bg_clean_card = 2131165342;

    public static final int bg_clean_dialog = 2131165343;

    public static final int bg_content_card_tv = 2131165344;

    public static final int bg_content_item_tv = 2131165345;

    public static final int bg_dark_list_item_tv = 2131165346;

    public static final int bg_dark_settings = 2131165347;

    public static final int bg_dark_sidebar = 2131165348;

    public static final int bg_dark_sidebar_icon_tv = 2131165349;

    public static final int bg_dialog_rounded = 2131165350;

    public static final int bg_dibu_bottom_gradient = 2131165351;

    public static final int bg_dibu_tile = 2131165352;

    public static final int bg_drawer_rounded = 2131165353;

    public static final int bg_floating_button = 2131165354;

    public static final int bg_guide_skip_btn = 2131165355;

    public static final int bg_icon_gray_rounded = 2131165356;

    public static final int bg_item_audio_focus = 2131165357;

    /**
     * bg_jianyue_app_item (2131165358) precedes the nine bg_jianyue_btn_ fields (2131165359 to
     * 2131165367) and the eight bg_jianyue_pill_ fields (2131165368 to 2131165375). The btn set
     * has a transparent entry and the pill set does not, so bg_jianyue_pill_transparent does not
     * exist.
     */
    public static final int bg_jianyue_app_item = 2131165358;

    public static final int bg_jianyue_btn_blue = 2131165359;

    public static final int bg_jianyue_btn_cyan = 2131165360;

    public static final int bg_jianyue_btn_gray = 2131165361;

    public static final int bg_jianyue_btn_green = 2131165362;

    public static final int bg_jianyue_btn_orange = 2131165363;

    public static final int bg_jianyue_btn_pink = 2131165364;

    public static final int bg_jianyue_btn_purple = 2131165365;

    public static final int bg_jianyue_btn_red = 2131165366;

    public static final int bg_jianyue_btn_transparent = 2131165367;

    public static final int bg_jianyue_pill_blue = 2131165368;

    public static final int bg_jianyue_pill_cyan = 2131165369;

    public static final int bg_jianyue_pill_gray = 2131165370;

    public static final int bg_jianyue_pill_green = 2131165371;

    public static final int bg_jianyue_pill_orange = 2131165372;

    public static final int bg_jianyue_pill_pink = 2131165373;

    public static final int bg_jianyue_pill_purple = 2131165374;

    public static final int bg_jianyue_pill_red = 2131165375;

    public static final int bg_live_card = 2131165376;

    public static final int bg_localized_badge = 2131165377;

    public static final int bg_plugin_grid_item = 2131165378;

    public static final int bg_plugin_grid_item_static = 2131165379;

    public static final int bg_plugin_icon = 2131165380;

    /**
     * bg_plugin_icon_circle, at 2131165381, sits between the plain and dark plugin icons. That is
     * why a dark variant is not reliably its base value plus one.
     */
    public static final int bg_plugin_icon_circle = 2131165381;

    public static final int bg_plugin_icon_dark = 2131165382;

    public static final int bg_plugin_menu_selected = 2131165383;

    public static final int bg_quick_size_circle = 2131165384;

    public static final int bg_settings_gradient = 2131165385;

    public static final int bg_sidebar_divider = 2131165386;

    public static final int bg_sidebar_item_tv = 2131165387;

    public static final int bg_splash_btn_outline = 2131165388;

    public static final int bg_splash_btn_primary = 2131165389;

    public static final int bg_splash_btn_secondary = 2131165390;

    public static final int bg_splash_card = 2131165391;

    public static final int bg_tag_added = 2131165392;

    public static final int bg_tag_status = 2131165393;

    public static final int bg_tag_user = 2131165394;

    public static final int bg_top_bar_gradient = 2131165395;

    public static final int bg_url_dark = 2131165396;

    public static final int bg_url_plugin = 2131165397;

    public static final int bg_video_card = 2131165398;

    public static final int bg_webview_url = 2131165399;

    public static final int black_background = 2131165400;

    public static final int blue_button_bg = 2131165401;

    public static final int blue_button_bg_focused = 2131165402;

    public static final int bluetooth_connected = 2131165403;

    public static final int bluetooth_off = 2131165404;

    public static final int bluetooth_on = 2131165405;

    public static final int bottom_top_layout_bg = 2131165406;

    public static final int box_controller_top_bg = 2131165407;

    public static final int brvah_sample_footer_loading = 2131165408;

    public static final int brvah_sample_footer_loading_progress = 2131165409;

    /**
     * btn_apple_card, btn_apple_card_tv and btn_apple_card_tv_dark take 2131165410 to 2131165412.
     * The dark entry exists only for the _tv form, so there is no btn_apple_card_dark.
     */
    public static final int btn_apple_card = 2131165410;

    public static final int btn_apple_card_tv = 2131165411;

    public static final int btn_apple_card_tv_dark = 2131165412;

    public static final int btn_apple_circle = 2131165413;

    public static final int btn_apple_circle_tv = 2131165414;

    public static final int btn_apple_circle_tv_dark = 2131165415;

    /**
     * btn_apple_circle_tv_focused and btn_apple_circle_tv_focused_dark are 2131165416 and
     * 2131165417. Together with btn_apple_circle_tv and its _dark form above, they give four
     * distinct numbers for the one circle button.
     */
    public static final int btn_apple_circle_tv_focused = 2131165416;

    public static final int btn_apple_circle_tv_focused_dark = 2131165417;

    public static final int btn_apple_close = 2131165418;

    public static final int btn_apple_confirm = 2131165419;

    public static final int btn_apple_danger = 2131165420;

    public static final int btn_apple_keypad = 2131165421;

    public static final int btn_apple_keypad_text = 2131165422;

    public static final int btn_apple_menu_focused = 2131165423;

    public static final int btn_apple_primary = 2131165424;

    public static final int btn_apple_quick_cmd_item = 2131165425;

    public static final int btn_apple_secondary = 2131165426;

    public static final int btn_apple_secondary_dark = 2131165427;

    public static final int btn_apple_test = 2131165428;

    public static final int btn_apple_text = 2131165429;

    public static final int btn_back_modern = 2131165430;

    /**
     * btn_camera_action_focus (2131165432) and btn_camera_action_focused (2131165433) differ by
     * two letters but are different entries. A typo between them still compiles and quietly
     * selects the other one.
     */
    public static final int btn_camera_action_dark = 2131165431;

    public static final int btn_camera_action_focus = 2131165432;

    public static final int btn_camera_action_focused = 2131165433;

    public static final int btn_camera_action_light = 2131165434;

    public static final int btn_camera_action_normal = 2131165435;

    /**
     * The checkbox fields interleave still images and transitions by name order: checked
     * 2131165436, then checked_to_unchecked 2131165437, then unchecked 2131165438, then
     * unchecked_to_checked 2131165439. "checked_mtrl" sorts before "checked_to" because 'm' comes
     * before 't'.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165436;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165437;

    public static final int btn_checkbox_unchecked_mtrl = 2131165438;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165439;

    public static final int btn_clean_release = 2131165440;

    public static final int btn_common_dialog_cancel = 2131165441;

    public static final int btn_common_dialog_confirm = 2131165442;

    public static final int btn_crystal_close = 2131165443;

    public static final int btn_crystal_confirm = 2131165444;

    public static final int btn_crystal_keypad = 2131165445;

    public static final int btn_crystal_text = 2131165446;

    public static final int btn_custom_bg = 2131165447;

    public static final int btn_dark_circle_tv = 2131165448;

    public static final int btn_dialog_cancel = 2131165449;

    public static final int btn_dialog_focused = 2131165450;

    public static final int btn_dialog_negative = 2131165451;

    public static final int btn_dialog_positive = 2131165452;

    public static final int btn_fullscreen_action = 2131165453;

    public static final int btn_monitor_add_tv = 2131165454;

    public static final int btn_network_item = 2131165455;

    public static final int btn_network_item_dark = 2131165456;

    public static final int btn_network_item_selected = 2131165457;

    public static final int btn_open_bg = 2131165458;

    public static final int btn_plugin_back_bg = 2131165459;

    public static final int btn_plugin_danger_selector = 2131165460;

    public static final int btn_plugin_grid_add = 2131165461;

    public static final int btn_plugin_grid_delete = 2131165462;

    public static final int btn_plugin_grid_launch = 2131165463;

    public static final int btn_plugin_grid_primary = 2131165464;

    public static final int btn_plugin_grid_secondary = 2131165465;

    public static final int btn_plugin_primary_selector = 2131165466;

    public static final int btn_plugin_secondary_selector = 2131165467;

    /**
     * The radio fields follow the same pattern as the checkboxes: off 2131165468, off_to_on
     * 2131165469, on 2131165470 and on_to_off 2131165471. Each still image is directly followed by
     * the transition that leaves it.
     */
    public static final int btn_radio_off_mtrl = 2131165468;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165469;

    public static final int btn_radio_on_mtrl = 2131165470;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165471;

    public static final int btn_settings_card = 2131165472;

    /**
     * btn_standard_focused has a _dark partner at 2131165474, one above its own 2131165473. No
     * unfocused btn_standard field exists here.
     */
    public static final int btn_standard_focused = 2131165473;

    public static final int btn_standard_focused_dark = 2131165474;

    public static final int btn_test_mic = 2131165475;

    /**
     * The btn_tv_ danger, primary and secondary selectors (2131165476 to 2131165478) are separate
     * from the btn_plugin_ selectors with the same role words (2131165460, 2131165466 and
     * 2131165467). Switching a screen from one family to the other means changing every reference.
     */
    public static final int btn_tv_danger_selector = 2131165476;

    public static final int btn_tv_primary_selector = 2131165477;

    public static final int btn_tv_secondary_selector = 2131165478;

    public static final int btn_webview_tv = 2131165479;

    public static final int btn_zhida_circle_tv = 2131165480;

    /**
     * button3 (2131165481) sorts before button_cancel_bg (2131165482) because the digit '3' comes
     * before '_' in character order.
     */
    public static final int button3 = 2131165481;

    public static final int button_cancel_bg = 2131165482;

    public static final int button_dialog_main = 2131165483;

    public static final int button_focus_selector = 2131165484;

    public static final int button_glow = 2131165485;

    public static final int button_gray_selector = 2131165486;

    public static final int button_green_selector = 2131165487;

    /**
     * button_home_db (2131165488) comes before the three button_home_sort_ states: focus
     * 2131165489, select 2131165490 and unselect 2131165491. These are three entries with no
     * shared numeric base.
     */
    public static final int button_home_db = 2131165488;

    public static final int button_home_sort_focus = 2131165489;

    public static final int button_home_sort_select = 2131165490;

    public static final int button_home_sort_unselect = 2131165491;

    public static final int button_red_selector = 2131165492;

    /**
     * button_unified_focused (2131165493) and button_unified_normal (2131165494) are followed by
     * button_unified_selector (2131165495). The selector is a distinct number from the two single
     * states, not a combination of them.
     */
    public static final int button_unified_focused = 2131165493;

    public static final int button_unified_normal = 2131165494;

    public static final int button_unified_selector = 2131165495;

    public static final int card_bg_tips = 2131165496;

    public static final int channel_user_avatar_default = 2131165497;

    public static final int chat_bubble_left = 2131165498;

    public static final int chat_bubble_right = 2131165499;

    public static final int chat_input_bg = 2131165500;

    public static final int chat_quick_btn_bg = 2131165501;

    public static final int chat_send_btn_bg = 2131165502;

    public static final int chat_time_bg = 2131165503;

    public static final int circle_avatar_bg = 2131165504;

    public static final int circle_avatar_layer = 2131165505;

    public static final int circle_avatar_mask = 2131165506;

    /**
     * circle_background (2131165507) and circle_bg (2131165508) are two separate entries despite
     * the near-identical names. Swapping one for the other changes which drawable is meant.
     */
    public static final int circle_background = 2131165507;

    public static final int circle_bg = 2131165508;

    public static final int circle_bg_voice = 2131165509;

    public static final int circle_countdown_bg = 2131165510;

    public static final int circle_fan_center = 2131165511;

    public static final int circle_fan_outer = 2131165512;

    /**
     * The three circle_indicator_ states, offline, online and recording, hold 2131165513 to
     * 2131165515, in name order rather than in any state sequence.
     */
    public static final int circle_indicator_offline = 2131165513;

    public static final int circle_indicator_online = 2131165514;

    public static final int circle_indicator_recording = 2131165515;

    public static final int common_progress_bg = 2131165516;

    public static final int custom_text_bg = 2131165517;

    public static final int custom_text_bg_focused = 2131165518;

    public static final int custom_text_bg_selector = 2131165519;

    /**
     * customactivityoncrash_error_image (2131165520) follows custom_text_bg_selector (2131165519)
     * because '_' sorts before 'a' when names are compared character by character.
     */
    public static final int customactivityoncrash_error_image = 2131165520;

    public static final int default_wallpaper_placeholder = 2131165521;

    public static final int design_fab_background = 2131165522;

    public static final int design_ic_visibility = 2131165523;

    public static final int design_ic_visibility_off = 2131165524;

    public static final int design_password_eye = 2131165525;

    public static final int design_snackbar_background = 2131165526;

    public static final int desk_top_tv_bg = 2131165527;

    public static final int desk_top_tv_bg2 = 2131165528;

    public static final int dialog_app_bg = 2131165529;

    public static final int dialog_apple_password_bg = 2131165530;

    public static final int dialog_apple_quick_cmd_bg = 2131165531;

    public static final int dialog_bg = 2131165532;

    /**
     * dialog_bg is 2131165532, and dialog_bg_round with its _dark and _light forms holds
     * 2131165533 to 2131165535. A plain round, a dark round and a light round therefore exist as
     * three separate numbers.
     */
    public static final int dialog_bg_round = 2131165533;

    public static final int dialog_bg_round_dark = 2131165534;

    public static final int dialog_bg_round_light = 2131165535;

    public static final int dialog_bottom_bg = 2131165536;

    public static final int dialog_content_bg = 2131165537;

    public static final int dialog_item_selector = 2131165538;

    public static final int dialog_rounded_bg = 2131165539;

    public static final int dialog_startup_bg = 2131165540;

    public static final int dialog_title_bg = 2131165541;

    public static final int dibu_jianjie_container_bg = 2131165542;

    public static final int dibu_jianjie_item_bg = 2131165543;

    public static final int drawer_background = 2131165544;

    public static final int drawer_bottom_background = 2131165545;

    public static final int drawer_item_selector = 2131165546;

    public static final int edit_bg = 2131165547;

    /**
     * edit_text_apple (2131165548) and edit_text_apple_dark (2131165549) are a separate pair from
     * edit_text_focus_bg and its _dark and _light forms at 2131165551 to 2131165553. edit_text_bg,
     * at 2131165550, sits between the two groups.
     */
    public static final int edit_text_apple = 2131165548;

    public static final int edit_text_apple_dark = 2131165549;

    public static final int edit_text_bg = 2131165550;

    public static final int edit_text_focus_bg = 2131165551;

    public static final int edit_text_focus_bg_dark = 2131165552;

    public static final int edit_text_focus_bg_light = 2131165553;

    public static final int education_bg_gradient = 2131165554;

    public static final int empty_frame_bg = 2131165555;

    public static final int fhsy = 2131165556;

    public static final int file_item_info_text_selector_apple = 2131165557;

    public static final int file_item_text_selector = 2131165558;

    public static final int file_item_text_selector_apple = 2131165559;

    public static final int focus_shortcut_plus = 2131165560;

    public static final int fxm = 2131165561;

    public static final int fybo_top_bj = 2131165562;

    public static final int gradient_background = 2131165563;

    public static final int gradient_bg_voice = 2131165564;

    public static final int gradient_poster_bottom = 2131165565;

    public static final int gray_radius = 2131165566;

    public static final int grzx = 2131165567;

    public static final int guide_tip_1 = 2131165568;

    public static final int guide_tip_2 = 2131165569;

    public static final int horizontal_scroll_bg = 2131165570;

    public static final int huawei_app_item_bg = 2131165571;

    public static final int huawei_dock_bg = 2131165572;

    public static final int huawei_dock_container = 2131165573;

    /**
     * The run of ic_ prefixed fields starts here at 2131165574 and ends at ic_wxgongzongh,
     * 2131165719, which is 146 consecutive values with no other prefix in between.
     */
    public static final int ic_add = 2131165574;

    /**
     * Each value is a distinct constant expression, so any of these fields can label a case in a
     * switch on an int, and two of them in the same switch never produce a duplicate-label error.
     */
    public static final int ic_add_24dp = 2131165575;

    public static final int ic_ads = 2131165576;

    public static final int ic_ai_avatar = 2131165577;

    public static final int ic_ai_avatar_new = 2131165578;

    public static final int ic_air_quality = 2131165579;

    public static final int ic_apk = 2131165580;

    public static final int ic_app_fill = 2131165581;

    public static final int ic_apple_theme = 2131165582;

    public static final int ic_apps = 2131165583;

    public static final int ic_archive_fill = 2131165584;

    public static final int ic_arrow_back = 2131165585;

    public static final int ic_arrow_forward = 2131165586;

    public static final int ic_arrow_right = 2131165587;

    public static final int ic_back = 2131165588;

    public static final int ic_bg_history = 2131165589;

    public static final int ic_brightness = 2131165590;

    public static final int ic_button = 2131165591;

    public static final int ic_camera = 2131165592;

    public static final int ic_car = 2131165593;

    public static final int ic_car_top = 2131165594;

    public static final int ic_card = 2131165595;

    public static final int ic_chat = 2131165596;

    public static final int ic_check_circle = 2131165597;

    public static final int ic_chooser = 2131165598;

    public static final int ic_clean = 2131165599;

    public static final int ic_clock_black_24dp = 2131165600;

    public static final int ic_close = 2131165601;

    public static final int ic_collect = 2131165602;

    public static final int ic_connected = 2131165603;

    public static final int ic_daoxu = 2131165604;

    public static final int ic_default_theme = 2131165605;

    /**
     * ic_delete (2131165606), ic_delete_24dp (2131165607) and icon_delete (2131165722) are three
     * different entries. Code that compares a stored number against one of them will not match the
     * other two.
     */
    public static final int ic_delete = 2131165606;

    public static final int ic_delete_24dp = 2131165607;

    public static final int ic_device = 2131165608;

    public static final int ic_device_large = 2131165609;

    public static final int ic_download = 2131165610;

    public static final int ic_edit = 2131165611;

    public static final int ic_education = 2131165612;

    public static final int ic_empty_theme = 2131165613;

    public static final int ic_fan = 2131165614;

    public static final int ic_fan_blades = 2131165615;

    public static final int ic_file = 2131165616;

    /**
     * ic_file1 (2131165617) sorts right after ic_file (2131165616). Likewise ic_folder1
     * (2131165620) comes before ic_folder_fill (2131165621), because '1' precedes '_'.
     */
    public static final int ic_file1 = 2131165617;

    public static final int ic_flash = 2131165618;

    public static final int ic_folder = 2131165619;

    public static final int ic_folder1 = 2131165620;

    public static final int ic_folder_fill = 2131165621;

    public static final int ic_game = 2131165622;

    public static final int ic_gonggao = 2131165623;

    public static final int ic_grid_theme = 2131165624;

    public static final int ic_hdr_1 = 2131165625;

    public static final int ic_history = 2131165626;

    public static final int ic_home_99 = 2131165627;

    public static final int ic_home_floating = 2131165628;

    public static final int ic_huawei_theme = 2131165629;

    public static final int ic_humidity = 2131165630;

    public static final int ic_huore = 2131165631;

    public static final int ic_icon = 2131165632;

    public static final int ic_image = 2131165633;

    public static final int ic_kaitongvip = 2131165634;

    public static final int ic_keyboard_black_24dp = 2131165635;

    public static final int ic_kids = 2131165636;

    public static final int ic_kquanpin = 2131165637;

    public static final int ic_ksousuo = 2131165638;

    public static final int ic_launcher = 2131165639;

    public static final int ic_layout = 2131165640;

    public static final int ic_list = 2131165641;

    public static final int ic_live = 2131165642;

    public static final int ic_live_large = 2131165643;

    public static final int ic_location = 2131165644;

    public static final int ic_lock = 2131165645;

    public static final int ic_menu = 2131165646;

    public static final int ic_menu_24dp = 2131165647;

    public static final int ic_messagexiaoxi = 2131165648;

    public static final int ic_mic = 2131165649;

    public static final int ic_minimize = 2131165650;

    public static final int ic_more = 2131165651;

    public static final int ic_movie = 2131165652;

    /**
     * ic_mtrl_checked_circle and the three ic_mtrl_chip_ fields, 2131165653 to 2131165656, fall
     * inside the ic_ run, not among the mtrl_ fields further down. Placement follows the full
     * name, so a lookup by prefix must use the exact one.
     */
    public static final int ic_mtrl_checked_circle = 2131165653;

    public static final int ic_mtrl_chip_checked_black = 2131165654;

    public static final int ic_mtrl_chip_checked_circle = 2131165655;

    public static final int ic_mtrl_chip_close_circle = 2131165656;

    public static final int ic_music_note = 2131165657;

    public static final int ic_music_note_fill = 2131165658;

    public static final int ic_navigation = 2131165659;

    public static final int ic_network_4g = 2131165660;

    public static final int ic_network_5g = 2131165661;

    public static final int ic_notifications = 2131165662;

    public static final int ic_os_theme = 2131165663;

    public static final int ic_other_net = 2131165664;

    public static final int ic_pause = 2131165665;

    public static final int ic_photo_fill = 2131165666;

    public static final int ic_play = 2131165667;

    public static final int ic_play_circle_fill = 2131165668;

    public static final int ic_plugin_market = 2131165669;

    public static final int ic_power = 2131165670;

    public static final int ic_provider = 2131165671;

    public static final int ic_quan = 2131165672;

    public static final int ic_radio_checked = 2131165673;

    public static final int ic_radio_unchecked = 2131165674;

    public static final int ic_refresh = 2131165675;

    public static final int ic_return = 2131165676;

    public static final int ic_saoma = 2131165677;

    public static final int ic_security = 2131165678;

    public static final int ic_settings = 2131165679;

    public static final int ic_shoucang = 2131165680;

    public static final int ic_shuffle = 2131165681;

    public static final int ic_simple_theme = 2131165682;

    /**
     * ic_size_large, ic_size_medium and ic_size_small hold 2131165683 to 2131165685 in
     * alphabetical order, so the numbers do not rise with the size the names describe.
     */
    public static final int ic_size_large = 2131165683;

    public static final int ic_size_medium = 2131165684;

    public static final int ic_size_small = 2131165685;

    public static final int ic_skin = 2131165686;

    public static final int ic_skip_next = 2131165687;

    public static final int ic_skip_previous = 2131165688;

    public static final int ic_sousuo_99 = 2131165689;

    public static final int ic_sports = 2131165690;

    public static final int ic_star_clean = 2131165691;

    public static final int ic_svip = 2131165692;

    public static final int ic_timer = 2131165693;

    public static final int ic_tools = 2131165694;

    public static final int ic_tv = 2131165695;

    public static final int ic_tv__img = 2131165696;

    public static final int ic_uninstall = 2131165697;

    public static final int ic_usb = 2131165698;

    public static final int ic_user_avatar = 2131165699;

    public static final int ic_user_guayu = 2131165700;

    public static final int ic_user_kaquan = 2131165701;

    public static final int ic_user_shezhi = 2131165702;

    public static final int ic_userkefu = 2131165703;

    public static final int ic_video = 2131165704;

    public static final int ic_video_large = 2131165705;

    public static final int ic_volume = 2131165706;

    public static final int ic_vuser_vip = 2131165707;

    public static final int ic_wallpaper = 2131165708;

    /**
     * The six weather icons run from 2131165709 to 2131165714: cloudy, foggy, rainy, snowy, sunny
     * and thunder. Any other condition name has no field here.
     */
    public static final int ic_weather_cloudy = 2131165709;

    public static final int ic_weather_foggy = 2131165710;

    public static final int ic_weather_rainy = 2131165711;

    public static final int ic_weather_snowy = 2131165712;

    public static final int ic_weather_sunny = 2131165713;

    public static final int ic_weather_thunder = 2131165714;

    public static final int ic_win = 2131165715;

    public static final int ic_win_theme = 2131165716;

    public static final int ic_windows_logo = 2131165717;

    public static final int ic_windows_theme = 2131165718;

    public static final int ic_wxgongzongh = 2131165719;

    /**
     * The icon_ run holds 19 fields, 2131165720 to 2131165738, apart from the ic_ run. For
     * example, icon_arrow_right is 2131165720 while ic_arrow_right is 2131165587.
     */
    public static final int icon_arrow_right = 2131165720;

    public static final int icon_collect = 2131165721;

    public static final int icon_delete = 2131165722;

    public static final int icon_download = 2131165723;

    public static final int icon_error = 2131165724;

    public static final int icon_filter = 2131165725;

    public static final int icon_history = 2131165726;

    public static final int icon_img_placeholder = 2131165727;

    public static final int icon_live = 2131165728;

    public static final int icon_navbar_vip = 2131165729;

    public static final int icon_p = 2131165730;

    public static final int icon_play = 2131165731;

    public static final int icon_push = 2131165732;

    public static final int icon_search = 2131165733;

    public static final int icon_setting = 2131165734;

    public static final int icon_update = 2131165735;

    public static final int icon_usb_storage_raw_s = 2131165736;

    public static final int icon_video = 2131165737;

    public static final int icon_wj = 2131165738;

    public static final int img_loading_placeholder = 2131165739;

    public static final int input_button_bg = 2131165740;

    public static final int input_dialog_api_input = 2131165741;

    public static final int input_search = 2131165742;

    /**
     * Twelve ioc_ fields follow, from ioc_fx at 2131165743 to ioc_zt at 2131165754, again one
     * value apart in name order.
     */
    public static final int ioc_fx = 2131165743;

    public static final int ioc_gj = 2131165744;

    public static final int ioc_jy = 2131165745;

    public static final int ioc_ql = 2131165746;

    public static final int ioc_ts = 2131165747;

    public static final int ioc_user = 2131165748;

    public static final int ioc_yx = 2131165749;

    public static final int ioc_yy = 2131165750;

    public static final int ioc_zb = 2131165751;

    public static final int ioc_zd = 2131165752;

    public static final int ioc_zh = 2131165753;

    public static final int ioc_zt = 2131165754;

    public static final int item_focus_selector = 2131165755;

    public static final int item_focused_bg = 2131165756;

    public static final int item_normal_bg = 2131165757;

    public static final int item_plugin_bg_selector = 2131165758;

    public static final int item_plugin_dark_selector = 2131165759;

    public static final int item_selector = 2131165760;

    public static final int item_voice_memo_selector = 2131165761;

    public static final int item_wallpaper_bg = 2131165762;

    public static final int item_wallpaper_bg_dark = 2131165763;

    public static final int item_wallpaper_bg_light = 2131165764;

    public static final int itv_exit_cancle = 2131165765;

    public static final int itv_exit_ok = 2131165766;

    /**
     * key_background is 2131165767, and its two focus forms sort as focused_false (2131165768)
     * before focused_true (2131165769), since 'f' comes before 't'.
     */
    public static final int key_background = 2131165767;

    public static final int key_background_focused_false = 2131165768;

    public static final int key_background_focused_true = 2131165769;

    public static final int kjzd = 2131165770;

    public static final int listview_item_selector = 2131165771;

    public static final int live_bg_gradient = 2131165772;

    public static final int live_selected_border = 2131165773;

    public static final int live_title_bg = 2131165774;

    /**
     * logo (2131165775) and the three logo_circular entries (2131165776 to 2131165778) are four
     * separate numbers. logo_circular_gradient and logo_circular_modern are not derived from
     * logo_circular.
     */
    public static final int logo = 2131165775;

    public static final int logo_circular = 2131165776;

    public static final int logo_circular_gradient = 2131165777;

    public static final int logo_circular_modern = 2131165778;

    /**
     * Ten material_ fields hold 2131165779 to 2131165788, from the cursor drawable through the two
     * menu arrows, all one step apart.
     */
    public static final int material_cursor_drawable = 2131165779;

    public static final int material_ic_calendar_black_24dp = 2131165780;

    public static final int material_ic_clear_black_24dp = 2131165781;

    public static final int material_ic_edit_black_24dp = 2131165782;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165783;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165784;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165785;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165786;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131165787;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131165788;

    public static final int menu_bg_f = 2131165789;

    public static final int menu_bg_n = 2131165790;

    public static final int menu_bg_selector = 2131165791;

    public static final int menu_item_heom = 2131165792;

    public static final int menu_item_selector = 2131165793;

    public static final int message_selector = 2131165794;

    public static final int mlogo = 2131165795;

    /**
     * Ten mtrl_ fields follow at 2131165796 to 2131165805. mtrl_popupmenu_background_dark
     * (2131165804) sits one above mtrl_popupmenu_background (2131165803).
     */
    public static final int mtrl_dialog_background = 2131165796;

    public static final int mtrl_dropdown_arrow = 2131165797;

    public static final int mtrl_ic_arrow_drop_down = 2131165798;

    public static final int mtrl_ic_arrow_drop_up = 2131165799;

    public static final int mtrl_ic_cancel = 2131165800;

    public static final int mtrl_ic_error = 2131165801;

    public static final int mtrl_navigation_bar_item_background = 2131165802;

    public static final int mtrl_popupmenu_background = 2131165803;

    public static final int mtrl_popupmenu_background_dark = 2131165804;

    public static final int mtrl_tabs_default_indicator = 2131165805;

    public static final int navigation_empty_icon = 2131165806;

    /**
     * net_eth, net_no and net_wifi take 2131165807 to 2131165809, the only fields here with the
     * net_ prefix.
     */
    public static final int net_eth = 2131165807;

    public static final int net_no = 2131165808;

    public static final int net_wifi = 2131165809;

    public static final int nkbb = 2131165810;

    public static final int no_banner = 2131165811;

    /**
     * Eleven notification_ fields run from 2131165812 to 2131165822.
     * notify_panel_notification_icon_bg (2131165823) follows them but starts with notify_, so a
     * search for the notification_ prefix misses it.
     */
    public static final int notification_action_background = 2131165812;

    public static final int notification_bg = 2131165813;

    public static final int notification_bg_low = 2131165814;

    public static final int notification_bg_low_normal = 2131165815;

    public static final int notification_bg_low_pressed = 2131165816;

    public static final int notification_bg_normal = 2131165817;

    public static final int notification_bg_normal_pressed = 2131165818;

    public static final int notification_icon_background = 2131165819;

    public static final int notification_template_icon_bg = 2131165820;

    public static final int notification_template_icon_low_bg = 2131165821;

    public static final int notification_tile_bg = 2131165822;

    public static final int notify_panel_notification_icon_bg = 2131165823;

    /**
     * page_dot_normal (2131165824) and page_dot_selected (2131165825) are adjacent. A pager that
     * swaps dot states switches between these two numbers.
     */
    public static final int page_dot_normal = 2131165824;

    public static final int page_dot_selected = 2131165825;

    public static final int password_background = 2131165826;

    /**
     * password_dot_empty (2131165827) and password_dot_filled (2131165828) sit between
     * password_background (2131165826) and password_input_box (2131165829) because of name order.
     */
    public static final int password_dot_empty = 2131165827;

    public static final int password_dot_filled = 2131165828;

    public static final int password_input_box = 2131165829;

    public static final int progress_loading_overlay = 2131165830;

    public static final int progress_webview = 2131165831;

    public static final int qb = 2131165832;

    public static final int qhmsxz = 2131165833;

    public static final int qing = 2131165834;

    public static final int ql = 2131165835;

    public static final int quick_cmd_btn_selector = 2131165836;

    public static final int radio_button_focused = 2131165837;

    public static final int recyclerview_focus_selector = 2131165838;

    public static final int selected_item_border = 2131165839;

    public static final int selector_app_item_simple = 2131165840;

    public static final int selector_app_item_simple_long = 2131165841;

    public static final int selector_app_item_tech = 2131165842;

    public static final int selector_card_focus = 2131165843;

    public static final int selector_dialog_item = 2131165844;

    public static final int setting_checked = 2131165845;

    public static final int setting_item_bg = 2131165846;

    public static final int setting_item_bg_plugin = 2131165847;

    public static final int setting_menu_item = 2131165848;

    public static final int shape_add_app_btn = 2131165849;

    public static final int shape_app_item_bg = 2131165850;

    public static final int shape_bg_black_text_white = 2131165851;

    public static final int shape_bg_black_text_white2 = 2131165852;

    public static final int shape_bg_black_text_white3 = 2131165853;

    public static final int shape_bg_black_text_white4 = 2131165854;

    public static final int shape_bottom_nav_bg = 2131165855;

    public static final int shape_button_danger = 2131165856;

    public static final int shape_button_primary = 2131165857;

    public static final int shape_card_focus_border = 2131165858;

    public static final int shape_card_focus_border_small = 2131165859;

    public static final int shape_circle_accent = 2131165860;

    public static final int shape_circle_dark = 2131165861;

    public static final int shape_circle_mask = 2131165862;

    public static final int shape_circle_white = 2131165863;

    public static final int shape_common_dialog_bg = 2131165864;

    public static final int shape_common_dialog_header = 2131165865;

    public static final int shape_common_list_item = 2131165866;

    public static final int shape_dialog_bg = 2131165867;

    public static final int shape_dialog_bg_main = 2131165868;

    public static final int shape_dialog_bg_sel = 2131165869;

    public static final int shape_dialog_filter_bg = 2131165870;

    public static final int shape_edit_text_bg = 2131165871;

    public static final int shape_focus_bg = 2131165872;

    public static final int shape_icon_button = 2131165873;

    public static final int shape_jiche_add_btn_focus = 2131165874;

    public static final int shape_jiche_app_bg = 2131165875;

    public static final int shape_jiche_btn_focus = 2131165876;

    public static final int shape_jiche_item_bg = 2131165877;

    public static final int shape_jiche_nav_btn_focus = 2131165878;

    public static final int shape_jiche_play_btn_focus = 2131165879;

    public static final int shape_live_dot = 2131165880;

    public static final int shape_live_tag = 2131165881;

    public static final int shape_live_tag_red = 2131165882;

    public static final int shape_menu_item_bg = 2131165883;

    public static final int shape_nav_btn = 2131165884;

    public static final int shape_nav_button = 2131165885;

    public static final int shape_nav_item_bg = 2131165886;

    public static final int shape_quick_app_bg = 2131165887;

    public static final int shape_recommend_bg = 2131165888;

    public static final int shape_rounded_corner_dark = 2131165889;

    public static final int shape_search_bar = 2131165890;

    public static final int shape_search_filled = 2131165891;

    /**
     * The focus variants sort as text: shape_setting_model_focus is 2131165892, focus10 is
     * 2131165893 and focus2 is 2131165894. '1' sorts before '2', so focus10 takes a lower value
     * than focus2.
     */
    public static final int shape_setting_model_focus = 2131165892;

    public static final int shape_setting_model_focus10 = 2131165893;

    public static final int shape_setting_model_focus2 = 2131165894;

    public static final int shape_setting_model_focus3 = 2131165895;

    public static final int shape_setting_model_focus4 = 2131165896;

    public static final int shape_setting_model_focus5 = 2131165897;

    public static final int shape_setting_model_focus6 = 2131165898;

    public static final int shape_setting_model_focus7 = 2131165899;

    public static final int shape_setting_model_focus8 = 2131165900;

    public static final int shape_setting_model_focus9 = 2131165901;

    /**
     * shape_setting_model_focus91 (2131165902) follows focus9 (2131165901), because a longer name
     * sharing the whole shorter name as a prefix sorts after it.
     */
    public static final int shape_setting_model_focus91 = 2131165902;

    public static final int shape_setting_model_item = 2131165903;

    public static final int shape_setting_model_item1 = 2131165904;

    public static final int shape_setting_model_normal = 2131165905;

    public static final int shape_setting_sort_focus = 2131165906;

    public static final int shape_share_code_bg = 2131165907;

    public static final int shape_star_bg = 2131165908;

    public static final int shape_status_dot_green = 2131165909;

    public static final int shape_task_top_btu = 2131165910;

    public static final int shape_task_top_rv = 2131165911;

    public static final int shape_thumb_bottom_name = 2131165912;

    public static final int shape_thumb_lang = 2131165913;

    public static final int shape_thumb_note = 2131165914;

    public static final int shape_thumb_year = 2131165915;

    public static final int shape_update_btn_bg = 2131165916;

    /**
     * shape_user2_focus through shape_user5_focus (2131165917 to 2131165920) come before
     * shape_user_focus (2131165921), because the digits '2' to '5' sort ahead of '_'.
     */
    public static final int shape_user2_focus = 2131165917;

    public static final int shape_user3_focus = 2131165918;

    public static final int shape_user4_focus = 2131165919;

    public static final int shape_user5_focus = 2131165920;

    public static final int shape_user_focus = 2131165921;

    public static final int shape_white_20_dialog_bg = 2131165922;

    public static final int sm = 2131165923;

    /**
     * smiley_face_01 to smiley_face_05 take 2131165924 to 2131165928, with smiley_face_animation
     * next at 2131165929. Here the face number plus 2131165923 gives each value, for example 3
     * gives 2131165926.
     */
    public static final int smiley_face_01 = 2131165924;

    public static final int smiley_face_02 = 2131165925;

    public static final int smiley_face_03 = 2131165926;

    public static final int smiley_face_04 = 2131165927;

    public static final int smiley_face_05 = 2131165928;

    public static final int smiley_face_animation = 2131165929;

    public static final int smtv_toast_bg = 2131165930;

    public static final int soso = 2131165931;

    public static final int status_button_bg = 2131165932;

    /**
     * status_indicator_gray and status_indicator_green (2131165933 and 2131165934) are separate
     * from status_installed, status_not_installed and status_update (2131165935 to 2131165937).
     */
    public static final int status_indicator_gray = 2131165933;

    public static final int status_indicator_green = 2131165934;

    public static final int status_installed = 2131165935;

    public static final int status_not_installed = 2131165936;

    public static final int status_update = 2131165937;

    public static final int storage_item_selector = 2131165938;

    public static final int styles = 2131165939;

    public static final int switch_focused = 2131165940;

    public static final int switch_thumb_apple = 2131165941;

    public static final int switch_track_apple = 2131165942;

    public static final int sxb = 2131165943;

    public static final int sxb1 = 2131165944;

    public static final int sz = 2131165945;

    /**
     * tab_button_selector is 2131165946, then tab_center_selector, tab_left_selector and
     * tab_right_selector at 2131165947 to 2131165949. The order is alphabetical, not the
     * left-to-right order the names describe.
     */
    public static final int tab_button_selector = 2131165946;

    public static final int tab_center_selector = 2131165947;

    public static final int tab_left_selector = 2131165948;

    public static final int tab_right_selector = 2131165949;

    public static final int tab_selected_bg = 2131165950;

    public static final int tab_tv_selector = 2131165951;

    public static final int test_custom_background = 2131165952;

    public static final int theme_item_bg = 2131165953;

    public static final int theme_switch = 2131165954;

    public static final int title_container_bg = 2131165955;

    public static final int toast_smile = 2131165956;

    public static final int tools_bg_gradient = 2131165957;

    /**
     * tooltip_frame_dark (2131165958) and tooltip_frame_light (2131165959) are adjacent, with dark
     * first only because 'd' sorts before 'l'.
     */
    public static final int tooltip_frame_dark = 2131165958;

    public static final int tooltip_frame_light = 2131165959;

    public static final int user_fragment_bg = 2131165960;

    public static final int user_fragment_bt_selector = 2131165961;

    public static final int user_fragment_textcolor_selector = 2131165962;

    public static final int user_history_item_bg = 2131165963;

    public static final int utils_toast_bg = 2131165964;

    public static final int video_bg_gradient = 2131165965;

    public static final int view_read = 2131165966;

    public static final int voice_recording_bg = 2131165967;

    /**
     * The four wallpaper_ fields hold 2131165968 to 2131165971. They are apart from
     * item_wallpaper_bg and its _dark and _light forms at 2131165762 to 2131165764.
     */
    public static final int wallpaper_control_bg = 2131165968;

    public static final int wallpaper_focus_border = 2131165969;

    public static final int wallpaper_item_border = 2131165970;

    public static final int wallpaper_selected_overlay = 2131165971;

    public static final int weather_card_bg = 2131165972;

    public static final int weather_text_bg = 2131165973;

    public static final int white_radius = 2131165974;

    public static final int wifi_dialog_bt_selector = 2131165975;

    /**
     * Seven windows_ fields run from 2131165976 to 2131165982, from windows_button_bg to
     * windows_tray_item_bg.
     */
    public static final int windows_button_bg = 2131165976;

    public static final int windows_item_bg = 2131165977;

    public static final int windows_panel_bg = 2131165978;

    public static final int windows_start_button_bg = 2131165979;

    public static final int windows_taskbar_bg = 2131165980;

    public static final int windows_taskbar_item_bg = 2131165981;

    public static final int windows_tray_item_bg = 2131165982;

    public static final int wjglfl = 2131165983;

    public static final int wlan_dialog_bg = 2131165984;

    public static final int wwl = 2131165985;

    public static final int xtwjj = 2131165986;

    public static final int xy = 2131165987;

    /**
     * This is the last and highest value, 2131165988. It leaves 16317659 below Integer.MAX_VALUE
     * (2147483647), so int arithmetic that adds more than that to it wraps to a negative number.
     * Every value here is positive, so 0 or a negative number matches no field.
     */
    public static final int your_new_drawable_resource = 2131165988;
}
