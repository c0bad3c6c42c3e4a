/*
 * Holds 1799 public static final int fields, one per id name, with values from 2131230720
 * (0x7F080000) up to 2131232518 (0x7F080706), with no gaps and no repeats. The fields are sorted
 * by name in char-code order: uppercase letters come before the underscore (95), the underscore
 * before lowercase letters, and digits before all three. Each field's value is exactly one more
 * than the field above it. In the Android resource id layout, the top byte 0x7F is the package,
 * the next byte 0x08 is the type shared by every field here, and the low 16 bits are the entry
 * index, so any field's index is its value minus 2131230720.
 */
package com.jalrezo.home;

/**
 * Contains publicly visible definitions for the resources within the <code>R.id</code> namespace.
 */
public final class R$id {
  /**
   * The private empty constructor and the final class modifier together mean that no code outside
   * this class can create an instance or extend it. Callers can only read the fields statically,
   * for example R$id.ALT.
   */
  private R$id() {
  }

  /**
   * This is entry index 0: 2131230720 minus the base 2131230720 is 0, so the value is exactly
   * 0x7F080000, the smallest in the class. Every field is a compile-time constant set from a
   * literal, so Java inlines its value into each class that reads it at that class's compile time.
   * A value changed here reaches other classes only once they are recompiled. For the same reason,
   * these fields are legal as switch case labels.
   */
  public static final int ALT = 2131230720;

  /**
   * BOTTOM_END (index 1) precedes BOTTOM_START (index 2) because, after the shared prefix BOTTOM_,
   * E (69) is lower than S (83). This same char-by-char comparison, stopping at the first
   * differing char, decides the order of every adjacent pair of fields below.
   */
  public static final int BOTTOM_END = 2131230721;

  public static final int BOTTOM_START = 2131230722;

  /**
   * This name follows BOTTOM_START (2131230722) and takes 2131230723, even though dictionary order
   * would put "Base" first. The comparison is by char code: uppercase O is 79 and lowercase a is
   * 97, so every name starting with "BO" sorts ahead of every name starting with "Ba".
   */
  public static final int BaseQuickAdapter_databinding_support = 2131230723;

  public static final int BaseQuickAdapter_dragging_support = 2131230724;

  public static final int BaseQuickAdapter_swiping_support = 2131230725;

  public static final int BaseQuickAdapter_viewholder_support = 2131230726;

  /**
   * CTRL is index 7 (2131230727). It sits right after the four BaseQuickAdapter_* names at indices
   * 3 to 6, which share a prefix and are ordered databinding, dragging, swiping, viewholder.
   * Databinding precedes dragging because a (97) is lower than r (114) at their second letter.
   */
  public static final int CTRL = 2131230727;

  public static final int FUNCTION = 2131230728;

  public static final int META = 2131230729;

  public static final int NO_DEBUG = 2131230730;

  /**
   * SHIFT (2131230731) sorts before SHOW_ALL (2131230732) because I (73) is lower than O (79).
   * Within SHOW_ALL, SHOW_PATH and SHOW_PROGRESS, the letters after "SHOW_" (A, then P with A,
   * then P with R) give the order 2131230732, 2131230733, 2131230734.
   */
  public static final int SHIFT = 2131230731;

  public static final int SHOW_ALL = 2131230732;

  public static final int SHOW_PATH = 2131230733;

  public static final int SHOW_PROGRESS = 2131230734;

  public static final int SYM = 2131230735;

  public static final int TOP_END = 2131230736;

  /**
   * TOP_START closes the block of 18 uppercase-initial names at index 17, value 2131230737 =
   * 0x7F080011. These 18 names fill indices 0 to 17 as one block because every uppercase letter
   * has a lower char code than any lowercase letter, so no lowercase name can fall among them.
   */
  public static final int TOP_START = 2131230737;

  /**
   * This is the first lowercase-initial name: index 18, hex 0x12, value 0x7F080012 = 2131230738.
   * All later fields start with a lowercase letter.
   */
  public static final int accelerate = 2131230738;

  public static final int accessibility_action_clickable_span = 2131230739;

  /**
   * accessibility_custom_action_0 through _31 are 32 fields with values 2131230740 to 2131230771.
   * Their numeric suffix is compared as text, not as a number, giving the order _0, _1, _10 … _19,
   * _2, _20 … _29, _3, _30, _31, _4 … _9. Worked example: _10 is 2131230742, two past _0, while _2
   * is 2131230752, twelve past _0. So adding a suffix to _0's value does not give the right field.
   */
  public static final int accessibility_custom_action_0 = 2131230740;

  public static final int accessibility_custom_action_1 = 2131230741;

  public static final int accessibility_custom_action_10 = 2131230742;

  public static final int accessibility_custom_action_11 = 2131230743;

  public static final int accessibility_custom_action_12 = 2131230744;

  public static final int accessibility_custom_action_13 = 2131230745;

  public static final int accessibility_custom_action_14 = 2131230746;

  public static final int accessibility_custom_action_15 = 2131230747;

  public static final int accessibility_custom_action_16 = 2131230748;

  public static final int accessibility_custom_action_17 = 2131230749;

  public static final int accessibility_custom_action_18 = 2131230750;

  public static final int accessibility_custom_action_19 = 2131230751;

  /**
   * _2 lands at index 32 (0x20), value 2131230752. That is one past _19 at 2131230751, because the
   * text "2" sorts after every suffix that begins with "1".
   */
  public static final int accessibility_custom_action_2 = 2131230752;

  public static final int accessibility_custom_action_20 = 2131230753;

  public static final int accessibility_custom_action_21 = 2131230754;

  public static final int accessibility_custom_action_22 = 2131230755;

  public static final int accessibility_custom_action_23 = 2131230756;

  public static final int accessibility_custom_action_24 = 2131230757;

  public static final int accessibility_custom_action_25 = 2131230758;

  public static final int accessibility_custom_action_26 = 2131230759;

  public static final int accessibility_custom_action_27 = 2131230760;

  public static final int accessibility_custom_action_28 = 2131230761;

  public static final int accessibility_custom_action_29 = 2131230762;

  public static final int accessibility_custom_action_3 = 2131230763;

  public static final int accessibility_custom_action_30 = 2131230764;

  /**
   * _31 is at 2131230765 (index 45), just before _4 at 2131230766. Any suffix that begins with 3
   * sorts below one beginning with 4, however long it is.
   */
  public static final int accessibility_custom_action_31 = 2131230765;

  public static final int accessibility_custom_action_4 = 2131230766;

  public static final int accessibility_custom_action_5 = 2131230767;

  public static final int accessibility_custom_action_6 = 2131230768;

  public static final int accessibility_custom_action_7 = 2131230769;

  public static final int accessibility_custom_action_8 = 2131230770;

  /**
   * _9 ends the run at 2131230771 (index 51) because 9 is the highest leading digit. It is the
   * run's largest value even though 9 is far from the largest suffix number.
   */
  public static final int accessibility_custom_action_9 = 2131230771;

  /**
   * action0 (2131230772) comes before action_bar (2131230773) because the digit 0 (48) is lower
   * than the underscore (95). The action_* names then run up to action_text (2131230789), followed
   * by actions (2131230790), since after "action" the underscore (95) is lower than s (115).
   */
  public static final int action0 = 2131230772;

  public static final int action_bar = 2131230773;

  public static final int action_bar_activity_content = 2131230774;

  public static final int action_bar_container = 2131230775;

  public static final int action_bar_root = 2131230776;

  public static final int action_bar_spinner = 2131230777;

  public static final int action_bar_subtitle = 2131230778;

  public static final int action_bar_title = 2131230779;

  public static final int action_container = 2131230780;

  public static final int action_context_bar = 2131230781;

  public static final int action_divider = 2131230782;

  public static final int action_image = 2131230783;

  public static final int action_menu_divider = 2131230784;

  public static final int action_menu_presenter = 2131230785;

  public static final int action_mode_bar = 2131230786;

  public static final int action_mode_bar_stub = 2131230787;

  public static final int action_mode_close_button = 2131230788;

  public static final int action_text = 2131230789;

  public static final int actions = 2131230790;

  /**
   * The five activity_about_* names take 2131230791 to 2131230795. activity_chooser_view_content
   * (2131230796) sits between them and the activity_vip_* names because, after "activity_", a < c
   * < v.
   */
  public static final int activity_about_auth = 2131230791;

  public static final int activity_about_check = 2131230792;

  public static final int activity_about_mac = 2131230793;

  public static final int activity_about_text = 2131230794;

  public static final int activity_about_version = 2131230795;

  public static final int activity_chooser_view_content = 2131230796;

  public static final int activity_vip_avatar = 2131230797;

  public static final int activity_vip_card_delete = 2131230798;

  /**
   * activity_vip_card_delete (2131230798) precedes activity_vip_card_editText (2131230799) on d
   * versus e. The uppercase T inside editText plays no part, because the comparison stops at the
   * first char that differs.
   */
  public static final int activity_vip_card_editText = 2131230799;

  public static final int activity_vip_level = 2131230800;

  public static final int activity_vip_status = 2131230801;

  public static final int activity_vip_user_name = 2131230802;

  /**
   * ad_user_img_0 to _16 are 17 fields, 2131230803 to 2131230819, in text order. For example, _16
   * is 2131230811 and _2 comes right after it at 2131230812, with _9 last at 2131230819. Look up
   * an entry by its field name; arithmetic on _0's value does not find it.
   */
  public static final int ad_user_img_0 = 2131230803;

  public static final int ad_user_img_1 = 2131230804;

  public static final int ad_user_img_10 = 2131230805;

  public static final int ad_user_img_11 = 2131230806;

  public static final int ad_user_img_12 = 2131230807;

  public static final int ad_user_img_13 = 2131230808;

  public static final int ad_user_img_14 = 2131230809;

  public static final int ad_user_img_15 = 2131230810;

  public static final int ad_user_img_16 = 2131230811;

  public static final int ad_user_img_2 = 2131230812;

  public static final int ad_user_img_3 = 2131230813;

  public static final int ad_user_img_4 = 2131230814;

  public static final int ad_user_img_5 = 2131230815;

  public static final int ad_user_img_6 = 2131230816;

  public static final int ad_user_img_7 = 2131230817;

  public static final int ad_user_img_8 = 2131230818;

  public static final int ad_user_img_9 = 2131230819;

  /**
   * add (2131230820) follows ad_user_img_9 because, comparing "ad_" with "add", the underscore
   * (95) is lower than d (100).
   */
  public static final int add = 2131230820;

  /**
   * adjustNothing, adjustPan, adjustResize and adjustUnspecified take 2131230821 to 2131230824 in
   * N, P, R, U order. The shared prefix "adjust" puts them together.
   */
  public static final int adjustNothing = 2131230821;

  public static final int adjustPan = 2131230822;

  public static final int adjustResize = 2131230823;

  public static final int adjustUnspecified = 2131230824;

  public static final int alertTitle = 2131230825;

  public static final int alignBounds = 2131230826;

  public static final int alignMargins = 2131230827;

  public static final int aligned = 2131230828;

  public static final int all = 2131230829;

  public static final int always = 2131230830;

  public static final int analog_clock = 2131230831;

  public static final int animateToEnd = 2131230832;

  public static final int animateToStart = 2131230833;

  /**
   * apkDownloadFlagId0 to apkDownloadFlagId16 are 17 fields, 2131230834 to 2131230850, in the same
   * text order as the other numbered runs. Id16 is 2131230842 and Id2 follows at 2131230843. The
   * suffix range 0 to 16 and the count of 17 match the ad_user_img_*, bar_*, bt_*, fl_home_ad_*,
   * tv_home_ad_* and tvDownloadProgress* runs. Nothing in this class links those runs, and each
   * has its own values.
   */
  public static final int apkDownloadFlagId0 = 2131230834;

  public static final int apkDownloadFlagId1 = 2131230835;

  public static final int apkDownloadFlagId10 = 2131230836;

  public static final int apkDownloadFlagId11 = 2131230837;

  public static final int apkDownloadFlagId12 = 2131230838;

  public static final int apkDownloadFlagId13 = 2131230839;

  public static final int apkDownloadFlagId14 = 2131230840;

  public static final int apkDownloadFlagId15 = 2131230841;

  public static final int apkDownloadFlagId16 = 2131230842;

  public static final int apkDownloadFlagId2 = 2131230843;

  public static final int apkDownloadFlagId3 = 2131230844;

  public static final int apkDownloadFlagId4 = 2131230845;

  public static final int apkDownloadFlagId5 = 2131230846;

  public static final int apkDownloadFlagId6 = 2131230847;

  public static final int apkDownloadFlagId7 = 2131230848;

  public static final int apkDownloadFlagId8 = 2131230849;

  public static final int apkDownloadFlagId9 = 2131230850;

  /**
   * appListRecyclerView (2131230851) precedes app_commands_grid (2131230852) because, after "app",
   * uppercase L (76) is lower than the underscore (95). Both follow every "apk" name, since k is
   * lower than p.
   */
  public static final int appListRecyclerView = 2131230851;

  public static final int app_commands_grid = 2131230852;

  public static final int app_scroll_view = 2131230853;

  public static final int arc = 2131230854;

  public static final int asConfigured = 2131230855;

  public static final int async = 2131230856;

  public static final int auto = 2131230857;

  public static final int autoComplete = 2131230858;

  public static final int autoCompleteToEnd = 2131230859;

  public static final int autoCompleteToStart = 2131230860;

  /**
   * banner (2131230861) precedes bannerContainer, bannerDefaultImage, bannerTitle and
   * bannerViewPager (2131230862 to 2131230865). A name that is a whole prefix of a longer name
   * always sorts first. The longer names then order by C, D, T, V.
   */
  public static final int banner = 2131230861;

  public static final int bannerContainer = 2131230862;

  public static final int bannerDefaultImage = 2131230863;

  public static final int bannerTitle = 2131230864;

  public static final int bannerViewPager = 2131230865;

  /**
   * bar is 2131230866, followed by 17 fields bar_0 to bar_16 at 2131230867 to 2131230883 in text
   * order. For example, bar_2 is 2131230876, after bar_16 at 2131230875.
   */
  public static final int bar = 2131230866;

  public static final int bar_0 = 2131230867;

  public static final int bar_1 = 2131230868;

  public static final int bar_10 = 2131230869;

  public static final int bar_11 = 2131230870;

  public static final int bar_12 = 2131230871;

  public static final int bar_13 = 2131230872;

  public static final int bar_14 = 2131230873;

  public static final int bar_15 = 2131230874;

  public static final int bar_16 = 2131230875;

  public static final int bar_2 = 2131230876;

  public static final int bar_3 = 2131230877;

  public static final int bar_4 = 2131230878;

  public static final int bar_5 = 2131230879;

  public static final int bar_6 = 2131230880;

  public static final int bar_7 = 2131230881;

  public static final int bar_8 = 2131230882;

  public static final int bar_9 = 2131230883;

  /**
   * barrier (2131230884) comes after bar_9 (2131230883) because, after "bar", the underscore (95)
   * is lower than r (114). So the whole bar_* run sits between bar and barrier.
   */
  public static final int barrier = 2131230884;

  public static final int baseline = 2131230885;

  public static final int battery_container = 2131230886;

  public static final int beginOnFirstDraw = 2131230887;

  public static final int beginning = 2131230888;

  public static final int blocking = 2131230889;

  public static final int bluetooth_status_indicator = 2131230890;

  public static final int bottom = 2131230891;

  public static final int bottomLayout = 2131230892;

  public static final int bottomSpacer = 2131230893;

  public static final int bottom_app_bar = 2131230894;

  public static final int bottom_app_layout_grid = 2131230895;

  public static final int bounce = 2131230896;

  /**
   * bt (2131230897) and bt_0 to bt_16 (2131230898 to 2131230914) repeat the bar pattern: bt_16 is
   * 2131230906 and bt_2 is 2131230907. Every btn* name follows bt_9, because the underscore (95)
   * is lower than n (110).
   */
  public static final int bt = 2131230897;

  public static final int bt_0 = 2131230898;

  public static final int bt_1 = 2131230899;

  public static final int bt_10 = 2131230900;

  public static final int bt_11 = 2131230901;

  public static final int bt_12 = 2131230902;

  public static final int bt_13 = 2131230903;

  public static final int bt_14 = 2131230904;

  public static final int bt_15 = 2131230905;

  public static final int bt_16 = 2131230906;

  public static final int bt_2 = 2131230907;

  public static final int bt_3 = 2131230908;

  public static final int bt_4 = 2131230909;

  public static final int bt_5 = 2131230910;

  public static final int bt_6 = 2131230911;

  public static final int bt_7 = 2131230912;

  public static final int bt_8 = 2131230913;

  public static final int bt_9 = 2131230914;

  /**
   * btnBack, btnSearch, btnShare and btnYecaoHelper (2131230915 to 2131230918) come before every
   * btn_* name, because an uppercase letter after "btn" is lower than the underscore. btnBack and
   * btn_back (2131230923) are two separate constants with different values.
   */
  public static final int btnBack = 2131230915;

  public static final int btnSearch = 2131230916;

  public static final int btnShare = 2131230917;

  public static final int btnYecaoHelper = 2131230918;

  public static final int btn_add = 2131230919;

  public static final int btn_add_camera = 2131230920;

  public static final int btn_ai_chat_layout = 2131230921;

  public static final int btn_alarm = 2131230922;

  public static final int btn_back = 2131230923;

  public static final int btn_back_to_storage = 2131230924;

  /**
   * The ten btn_bottom_* names fill 2131230925 to 2131230934. Within them, btn_bottom_size_large,
   * btn_bottom_size_medium and btn_bottom_size_small sit between btn_bottom_jianyue and
   * btn_bottom_win, because s falls between j and w. The same ten middle parts appear as
   * iv_bottom_*_selected at 2131231427 to 2131231436.
   */
  public static final int btn_bottom_apple = 2131230925;

  public static final int btn_bottom_default = 2131230926;

  public static final int btn_bottom_hidden = 2131230927;

  public static final int btn_bottom_huawei = 2131230928;

  public static final int btn_bottom_jianjie = 2131230929;

  public static final int btn_bottom_jianyue = 2131230930;

  public static final int btn_bottom_size_large = 2131230931;

  public static final int btn_bottom_size_medium = 2131230932;

  public static final int btn_bottom_size_small = 2131230933;

  public static final int btn_bottom_win = 2131230934;

  public static final int btn_cancel = 2131230935;

  public static final int btn_clean_layout = 2131230936;

  public static final int btn_close = 2131230937;

  public static final int btn_confirm = 2131230938;

  /**
   * btn_custom_1 to btn_custom_4 are 2131230939 to 2131230942. With single-digit suffixes, text
   * order matches numeric order, so btn_custom_N is 2131230938 + N. The same holds for iv_custom_1
   * to iv_custom_4 (2131231443 to 2131231446) and tv_custom_1 to tv_custom_4 (2131232228 to
   * 2131232231).
   */
  public static final int btn_custom_1 = 2131230939;

  public static final int btn_custom_2 = 2131230940;

  public static final int btn_custom_3 = 2131230941;

  public static final int btn_custom_4 = 2131230942;

  public static final int btn_delete = 2131230943;

  public static final int btn_delete_all = 2131230944;

  /**
   * btn_dialog_negative (2131230945) precedes btn_dialog_positive (2131230946) on n versus p. The
   * pair is contiguous, so one is always the other plus one while no name sorts between them.
   */
  public static final int btn_dialog_negative = 2131230945;

  public static final int btn_dialog_positive = 2131230946;

  public static final int btn_download = 2131230947;

  public static final int btn_fullscreen = 2131230948;

  public static final int btn_fullscreen_back = 2131230949;

  public static final int btn_grid_layout = 2131230950;

  public static final int btn_jiche_layout = 2131230951;

  public static final int btn_launch = 2131230952;

  public static final int btn_my_apps = 2131230953;

  public static final int btn_myapp_grid = 2131230954;

  public static final int btn_myapp_list = 2131230955;

  public static final int btn_myapp_long = 2131230956;

  public static final int btn_paste = 2131230957;

  public static final int btn_play = 2131230958;

  public static final int btn_playback = 2131230959;

  public static final int btn_qrcode = 2131230960;

  public static final int btn_quick_commands = 2131230961;

  public static final int btn_record_hezi = 2131230962;

  public static final int btn_record_jalrezo = 2131230963;

  public static final int btn_recording = 2131230964;

  public static final int btn_refresh_weather = 2131230965;

  public static final int btn_release = 2131230966;

  public static final int btn_save = 2131230967;

  public static final int btn_screenshot = 2131230968;

  public static final int btn_select_mic = 2131230969;

  public static final int btn_send = 2131230970;

  public static final int btn_settings = 2131230971;

  public static final int btn_shop_layout = 2131230972;

  public static final int btn_simple_layout = 2131230973;

  public static final int btn_snapshot = 2131230974;

  /**
   * btn_test_mic is entry index 255, so its value 2131230975 is 0x7F0800FF, the last index that
   * fits in the low byte.
   */
  public static final int btn_test_mic = 2131230975;

  /**
   * btn_timer is index 256, value 2131230976 = 0x7F080100. The entry index simply carries into the
   * next byte. Values are plain int increments, with no boundary or gap at 0xFF.
   */
  public static final int btn_timer = 2131230976;

  public static final int btn_timestamp = 2131230977;

  /**
   * btn_top_default, btn_top_hidden and btn_top_simple take 2131230978 to 2131230980 in d, h, s
   * order. The iv_top_*_selected names at 2131231514 to 2131231516 use the same three middle parts
   * in the same order.
   */
  public static final int btn_top_default = 2131230978;

  public static final int btn_top_hidden = 2131230979;

  public static final int btn_top_simple = 2131230980;

  public static final int btn_view_details = 2131230981;

  public static final int btn_win_layout = 2131230982;

  /**
   * buttonPanel (2131230983) follows btn_win_layout (2131230982) because, after "b", t (116) is
   * lower than u (117). So every bt* and btn* name sorts before every bu* name.
   */
  public static final int buttonPanel = 2131230983;

  public static final int buttons_container = 2131230984;

  public static final int cache_measures = 2131230985;

  public static final int cancel_action = 2131230986;

  public static final int cancel_button = 2131230987;

  /**
   * The 42 card_* fields run from card_ai_settings (2131230988) to card_wifi (2131231029).
   * card_container (2131231001) falls inside that run only because it shares the "card_" prefix.
   * cards_container follows at 2131231030, since the underscore (95) is lower than s (115).
   */
  public static final int card_ai_settings = 2131230988;

  public static final int card_album = 2131230989;

  public static final int card_app_info = 2131230990;

  public static final int card_app_item = 2131230991;

  public static final int card_app_settings = 2131230992;

  public static final int card_apps = 2131230993;

  public static final int card_battery = 2131230994;

  public static final int card_bluetooth = 2131230995;

  public static final int card_bottom_style = 2131230996;

  public static final int card_brightness = 2131230997;

  public static final int card_camera = 2131230998;

  public static final int card_center_layout = 2131230999;

  public static final int card_clean = 2131231000;

  public static final int card_container = 2131231001;

  public static final int card_copyright = 2131231002;

  public static final int card_device_info = 2131231003;

  public static final int card_dns_settings = 2131231004;

  public static final int card_education = 2131231005;

  public static final int card_game = 2131231006;

  public static final int card_live = 2131231007;

  public static final int card_localize = 2131231008;

  public static final int card_music = 2131231009;

  public static final int card_myapp_layout = 2131231010;

  public static final int card_navigation = 2131231011;

  public static final int card_network_connections = 2131231012;

  public static final int card_preview = 2131231013;

  public static final int card_proxy_settings = 2131231014;

  public static final int card_random = 2131231015;

  public static final int card_settings = 2131231016;

  public static final int card_storage = 2131231017;

  public static final int card_system_shortcuts = 2131231018;

  public static final int card_tools = 2131231019;

  public static final int card_top_style = 2131231020;

  public static final int card_uninstall = 2131231021;

  public static final int card_update_feedback = 2131231022;

  public static final int card_user_info = 2131231023;

  public static final int card_vehicle = 2131231024;

  public static final int card_video = 2131231025;

  public static final int card_vip_functions = 2131231026;

  public static final int card_volume = 2131231027;

  public static final int card_wallpaper = 2131231028;

  public static final int card_wifi = 2131231029;

  public static final int cards_container = 2131231030;

  /**
   * cashCoupon (2131231031) follows every card* name because, after "ca", r (114) is lower than s
   * (115).
   */
  public static final int cashCoupon = 2131231031;

  /**
   * center (2131231032) precedes center_crop, center_horizontal, center_inside and center_vertical
   * (2131231033 to 2131231036). The bare name sorts first, and the suffixes then order c, h, i, v.
   */
  public static final int center = 2131231032;

  public static final int center_crop = 2131231033;

  public static final int center_horizontal = 2131231034;

  public static final int center_inside = 2131231035;

  public static final int center_vertical = 2131231036;

  public static final int chain = 2131231037;

  public static final int chains = 2131231038;

  public static final int checkbox = 2131231039;

  public static final int checked = 2131231040;

  /**
   * chip (2131231041) is followed by chip1 to chip3 (2131231042 to 2131231044) and then chip_group
   * (2131231045). The bare name sorts first, digits (48 to 57) come next, and the underscore (95)
   * comes last.
   */
  public static final int chip = 2131231041;

  public static final int chip1 = 2131231042;

  public static final int chip2 = 2131231043;

  public static final int chip3 = 2131231044;

  public static final int chip_group = 2131231045;

  public static final int chronometer = 2131231046;

  public static final int circleIndicator = 2131231047;

  public static final int circle_center = 2131231048;

  public static final int circular_progress = 2131231049;

  public static final int clear_text = 2131231050;

  public static final int clip_horizontal = 2131231051;

  public static final int clip_vertical = 2131231052;

  public static final int clockwise = 2131231053;

  /**
   * This starts the 143 cmd_* fields, from 2131231054 up to cmd_yecao_kouling_icon at 2131231196.
   * The names come in sets sharing a stem, with suffixes _container and _icon and, in some sets,
   * _check. Within a set, the bare stem sorts first, then _check, _container, _icon, because h
   * (104) is lower than o (111), which is lower than i's successor order in "_i".
   */
  public static final int cmd_app_market = 2131231054;

  public static final int cmd_app_market_container = 2131231055;

  public static final int cmd_app_market_icon = 2131231056;

  public static final int cmd_back_desktop = 2131231057;

  public static final int cmd_back_desktop_container = 2131231058;

  public static final int cmd_back_desktop_icon = 2131231059;

  /**
   * The cmd_bottom_* names are five stems, each with a bare name, _check, _container and _icon,
   * giving 20 fields from 2131231060 to 2131231079. For any one stem the four values are
   * consecutive: bare, +1 check, +2 container, +3 icon.
   */
  public static final int cmd_bottom_apple = 2131231060;

  public static final int cmd_bottom_apple_check = 2131231061;

  public static final int cmd_bottom_apple_container = 2131231062;

  public static final int cmd_bottom_apple_icon = 2131231063;

  public static final int cmd_bottom_default = 2131231064;

  public static final int cmd_bottom_default_check = 2131231065;

  public static final int cmd_bottom_default_container = 2131231066;

  public static final int cmd_bottom_default_icon = 2131231067;

  public static final int cmd_bottom_huawei = 2131231068;

  public static final int cmd_bottom_huawei_check = 2131231069;

  public static final int cmd_bottom_huawei_container = 2131231070;

  public static final int cmd_bottom_huawei_icon = 2131231071;

  public static final int cmd_bottom_trapezoid = 2131231072;

  public static final int cmd_bottom_trapezoid_check = 2131231073;

  public static final int cmd_bottom_trapezoid_container = 2131231074;

  public static final int cmd_bottom_trapezoid_icon = 2131231075;

  public static final int cmd_bottom_win = 2131231076;

  public static final int cmd_bottom_win_check = 2131231077;

  public static final int cmd_bottom_win_container = 2131231078;

  public static final int cmd_bottom_win_icon = 2131231079;

  /**
   * cmd_change_wallpaper is a three-field set with no _check (2131231080 to 2131231082), like
   * cmd_app_market and cmd_back_desktop before it. For three-field sets the stem, _container and
   * _icon are consecutive values.
   */
  public static final int cmd_change_wallpaper = 2131231080;

  public static final int cmd_change_wallpaper_container = 2131231081;

  public static final int cmd_change_wallpaper_icon = 2131231082;

  public static final int cmd_clear_chat = 2131231083;

  public static final int cmd_clear_chat_container = 2131231084;

  public static final int cmd_clear_chat_icon = 2131231085;

  public static final int cmd_clear_memory = 2131231086;

  public static final int cmd_clear_memory_container = 2131231087;

  public static final int cmd_clear_memory_icon = 2131231088;

  public static final int cmd_file_manager = 2131231089;

  public static final int cmd_file_manager_container = 2131231090;

  public static final int cmd_file_manager_icon = 2131231091;

  public static final int cmd_help = 2131231092;

  public static final int cmd_help_container = 2131231093;

  public static final int cmd_help_icon = 2131231094;

  /**
   * cmd_layout_bottom, cmd_layout_middle and cmd_layout_top are three three-field sets, making
   * nine fields from 2131231095 to 2131231103, ordered by b, m, t.
   */
  public static final int cmd_layout_bottom = 2131231095;

  public static final int cmd_layout_bottom_container = 2131231096;

  public static final int cmd_layout_bottom_icon = 2131231097;

  public static final int cmd_layout_middle = 2131231098;

  public static final int cmd_layout_middle_container = 2131231099;

  public static final int cmd_layout_middle_icon = 2131231100;

  public static final int cmd_layout_top = 2131231101;

  public static final int cmd_layout_top_container = 2131231102;

  public static final int cmd_layout_top_icon = 2131231103;

  /**
   * The cmd_middle_* names are five four-field sets, 20 fields from 2131231104 to 2131231123. They
   * have the same shape as the cmd_bottom_* sets but a separate value range.
   */
  public static final int cmd_middle_ai = 2131231104;

  public static final int cmd_middle_ai_check = 2131231105;

  public static final int cmd_middle_ai_container = 2131231106;

  public static final int cmd_middle_ai_icon = 2131231107;

  public static final int cmd_middle_grid = 2131231108;

  public static final int cmd_middle_grid_check = 2131231109;

  public static final int cmd_middle_grid_container = 2131231110;

  public static final int cmd_middle_grid_icon = 2131231111;

  public static final int cmd_middle_market = 2131231112;

  public static final int cmd_middle_market_check = 2131231113;

  public static final int cmd_middle_market_container = 2131231114;

  public static final int cmd_middle_market_icon = 2131231115;

  public static final int cmd_middle_weather = 2131231116;

  public static final int cmd_middle_weather_check = 2131231117;

  public static final int cmd_middle_weather_container = 2131231118;

  public static final int cmd_middle_weather_icon = 2131231119;

  public static final int cmd_middle_win = 2131231120;

  public static final int cmd_middle_win_check = 2131231121;

  public static final int cmd_middle_win_container = 2131231122;

  public static final int cmd_middle_win_icon = 2131231123;

  public static final int cmd_my_apps = 2131231124;

  public static final int cmd_my_apps_container = 2131231125;

  public static final int cmd_my_apps_icon = 2131231126;

  public static final int cmd_network = 2131231127;

  public static final int cmd_network_container = 2131231128;

  public static final int cmd_network_icon = 2131231129;

  public static final int cmd_remote_push = 2131231130;

  public static final int cmd_remote_push_container = 2131231131;

  public static final int cmd_remote_push_icon = 2131231132;

  public static final int cmd_settings = 2131231133;

  public static final int cmd_settings_container = 2131231134;

  public static final int cmd_settings_icon = 2131231135;

  public static final int cmd_share_code = 2131231136;

  public static final int cmd_share_code_container = 2131231137;

  public static final int cmd_share_code_icon = 2131231138;

  /**
   * cmd_size_large, cmd_size_medium and cmd_size_small are three four-field sets, twelve fields
   * from 2131231139 to 2131231150. Small comes last because s sorts after l and m.
   */
  public static final int cmd_size_large = 2131231139;

  public static final int cmd_size_large_check = 2131231140;

  public static final int cmd_size_large_container = 2131231141;

  public static final int cmd_size_large_icon = 2131231142;

  public static final int cmd_size_medium = 2131231143;

  public static final int cmd_size_medium_check = 2131231144;

  public static final int cmd_size_medium_container = 2131231145;

  public static final int cmd_size_medium_icon = 2131231146;

  public static final int cmd_size_small = 2131231147;

  public static final int cmd_size_small_check = 2131231148;

  public static final int cmd_size_small_container = 2131231149;

  public static final int cmd_size_small_icon = 2131231150;

  public static final int cmd_startup = 2131231151;

  public static final int cmd_startup_container = 2131231152;

  public static final int cmd_startup_icon = 2131231153;

  public static final int cmd_system_info = 2131231154;

  public static final int cmd_system_info_container = 2131231155;

  public static final int cmd_system_info_icon = 2131231156;

  public static final int cmd_theme = 2131231157;

  public static final int cmd_theme_container = 2131231158;

  public static final int cmd_theme_icon = 2131231159;

  public static final int cmd_time = 2131231160;

  public static final int cmd_time_container = 2131231161;

  public static final int cmd_time_icon = 2131231162;

  /**
   * cmd_time_page and its _container and _icon (2131231163 to 2131231165) follow cmd_time_icon
   * (2131231162). After "cmd_time_", c and i are lower than p, so the cmd_time set ends before the
   * cmd_time_page set begins.
   */
  public static final int cmd_time_page = 2131231163;

  public static final int cmd_time_page_container = 2131231164;

  public static final int cmd_time_page_icon = 2131231165;

  /**
   * cmd_top_default, cmd_top_none and cmd_top_simple are three four-field sets, twelve fields from
   * 2131231166 to 2131231177, ordered d, n, s.
   */
  public static final int cmd_top_default = 2131231166;

  public static final int cmd_top_default_check = 2131231167;

  public static final int cmd_top_default_container = 2131231168;

  public static final int cmd_top_default_icon = 2131231169;

  public static final int cmd_top_none = 2131231170;

  public static final int cmd_top_none_check = 2131231171;

  public static final int cmd_top_none_container = 2131231172;

  public static final int cmd_top_none_icon = 2131231173;

  public static final int cmd_top_simple = 2131231174;

  public static final int cmd_top_simple_check = 2131231175;

  public static final int cmd_top_simple_container = 2131231176;

  public static final int cmd_top_simple_icon = 2131231177;

  /**
   * The cmd_tts_toggle set has four fields but no bare stem: _check, _container, _icon and _label
   * at 2131231178 to 2131231181. _label sorts last because l (108) is higher than i (105).
   */
  public static final int cmd_tts_toggle_check = 2131231178;

  public static final int cmd_tts_toggle_container = 2131231179;

  public static final int cmd_tts_toggle_icon = 2131231180;

  public static final int cmd_tts_toggle_label = 2131231181;

  public static final int cmd_vip_center = 2131231182;

  public static final int cmd_vip_center_container = 2131231183;

  public static final int cmd_vip_center_icon = 2131231184;

  public static final int cmd_volume_down = 2131231185;

  public static final int cmd_volume_down_container = 2131231186;

  public static final int cmd_volume_down_icon = 2131231187;

  public static final int cmd_volume_up = 2131231188;

  public static final int cmd_volume_up_container = 2131231189;

  public static final int cmd_volume_up_icon = 2131231190;

  public static final int cmd_weather = 2131231191;

  public static final int cmd_weather_container = 2131231192;

  public static final int cmd_weather_icon = 2131231193;

  /**
   * cmd_yecao_kouling, its _container and its _icon close the cmd_* run at 2131231194 to
   * 2131231196, since y is the highest first letter among the stems.
   */
  public static final int cmd_yecao_kouling = 2131231194;

  public static final int cmd_yecao_kouling_container = 2131231195;

  public static final int cmd_yecao_kouling_icon = 2131231196;

  /**
   * collapseActionView (2131231197) follows the cmd_* run because, after "c", m (109) is lower
   * than o (111).
   */
  public static final int collapseActionView = 2131231197;

  public static final int confirm_button = 2131231198;

  public static final int container = 2131231199;

  /**
   * container (2131231199) is followed by container_ad_0 to container_ad_4 (2131231200 to
   * 2131231204). The suffixes are single digits, so container_ad_N is 2131231200 + N.
   */
  public static final int container_ad_0 = 2131231200;

  public static final int container_ad_1 = 2131231201;

  public static final int container_ad_2 = 2131231202;

  public static final int container_ad_3 = 2131231203;

  public static final int container_ad_4 = 2131231204;

  /**
   * content (2131231205) is followed by contentLayout (2131231206) and contentPanel (2131231207),
   * and then content_container (2131231208). Uppercase L and P are lower than the underscore, so
   * the camel-case names come before the underscored one.
   */
  public static final int content = 2131231205;

  public static final int contentLayout = 2131231206;

  public static final int contentPanel = 2131231207;

  public static final int content_container = 2131231208;

  public static final int contiguous = 2131231209;

  public static final int coordinator = 2131231210;

  public static final int cos = 2131231211;

  public static final int counterclockwise = 2131231212;

  public static final int custom = 2131231213;

  public static final int customPanel = 2131231214;

  /**
   * The three customactivityoncrash_error_activity_* names take 2131231215 to 2131231217 and come
   * after customPanel (2131231214). After "custom", uppercase P (80) is lower than lowercase a
   * (97).
   */
  public static final int customactivityoncrash_error_activity_image = 2131231215;

  public static final int customactivityoncrash_error_activity_more_info_button = 2131231216;

  public static final int customactivityoncrash_error_activity_restart_button = 2131231217;

  public static final int cut = 2131231218;

  public static final int date_picker_actions = 2131231219;

  public static final int decelerate = 2131231220;

  public static final int decelerateAndComplete = 2131231221;

  public static final int decor_content_parent = 2131231222;

  public static final int default_activity_button = 2131231223;

  public static final int deltaRelative = 2131231224;

  public static final int dependency_ordering = 2131231225;

  public static final int design_bottom_sheet = 2131231226;

  public static final int design_menu_item_action_area = 2131231227;

  public static final int design_menu_item_action_area_stub = 2131231228;

  public static final int design_menu_item_text = 2131231229;

  public static final int design_navigation_view = 2131231230;

  /**
   * The six detail_* names take 2131231231 to 2131231236, ordered app_list, app_management,
   * external_push, internal_push, key_shortcuts, push_info. detail_app_management is index 512, so
   * its value is 0x7F080200.
   */
  public static final int detail_app_list = 2131231231;

  public static final int detail_app_management = 2131231232;

  public static final int detail_external_push = 2131231233;

  public static final int detail_internal_push = 2131231234;

  public static final int detail_key_shortcuts = 2131231235;

  public static final int detail_push_info = 2131231236;

  public static final int dialog_button = 2131231237;

  public static final int dialog_container = 2131231238;

  public static final int dimensions = 2131231239;

  public static final int direct = 2131231240;

  public static final int disableHome = 2131231241;

  public static final int disablePostScroll = 2131231242;

  public static final int disableScroll = 2131231243;

  public static final int disjoint = 2131231244;

  /**
   * dragDown, dragEnd, dragLeft, dragRight, dragStart and dragUp take 2131231245 to 2131231250 by
   * their capital letters D, E, L, R, S, U. So dragEnd is always between dragDown and dragLeft
   * here.
   */
  public static final int dragDown = 2131231245;

  public static final int dragEnd = 2131231246;

  public static final int dragLeft = 2131231247;

  public static final int dragRight = 2131231248;

  public static final int dragStart = 2131231249;

  public static final int dragUp = 2131231250;

  public static final int drawer_close = 2131231251;

  public static final int drawer_overlay = 2131231252;

  public static final int drawer_recyclerview = 2131231253;

  public static final int drawer_title = 2131231254;

  public static final int dropdown_menu = 2131231255;

  public static final int easeIn = 2131231256;

  public static final int easeInOut = 2131231257;

  public static final int easeOut = 2131231258;

  public static final int edit_query = 2131231259;

  public static final int elastic = 2131231260;

  public static final int empty_layout = 2131231261;

  public static final int empty_view = 2131231262;

  public static final int end = 2131231263;

  public static final int endToStart = 2131231264;

  public static final int end_padder = 2131231265;

  public static final int enterAlways = 2131231266;

  public static final int enterAlwaysCollapsed = 2131231267;

  /**
   * etSearch (2131231268) comes before the ten et_* names (et_bind_phone at 2131231269 through
   * et_username at 2131231278), because S (83) is lower than the underscore (95).
   */
  public static final int etSearch = 2131231268;

  public static final int et_bind_phone = 2131231269;

  public static final int et_camera_name = 2131231270;

  public static final int et_camera_url = 2131231271;

  public static final int et_dns_primary = 2131231272;

  public static final int et_dns_secondary = 2131231273;

  public static final int et_input = 2131231274;

  public static final int et_local_path = 2131231275;

  public static final int et_network_path = 2131231276;

  public static final int et_password = 2131231277;

  public static final int et_username = 2131231278;

  public static final int exitUntilCollapsed = 2131231279;

  public static final int expand_activities_button = 2131231280;

  public static final int expanded_menu = 2131231281;

  public static final int fade = 2131231282;

  public static final int file_browser_header = 2131231283;

  public static final int file_drawer = 2131231284;

  public static final int file_list = 2131231285;

  /**
   * fill (2131231286), fill_horizontal (2131231287) and fill_vertical (2131231288) come before
   * filled (2131231289). After "fill", the underscore (95) is lower than e (101).
   */
  public static final int fill = 2131231286;

  public static final int fill_horizontal = 2131231287;

  public static final int fill_vertical = 2131231288;

  public static final int filled = 2131231289;

  public static final int filterRoot = 2131231290;

  public static final int filterValue = 2131231291;

  public static final int fitToContents = 2131231292;

  /**
   * fit_center, fit_end, fit_start and fit_xy take 2131231293 to 2131231296, after fitToContents
   * (2131231292), because T is lower than the underscore.
   */
  public static final int fit_center = 2131231293;

  public static final int fit_end = 2131231294;

  public static final int fit_start = 2131231295;

  public static final int fit_xy = 2131231296;

  public static final int fixed = 2131231297;

  public static final int fl_action_container = 2131231298;

  public static final int fl_card_content = 2131231299;

  /**
   * fl_home_ad_0 to fl_home_ad_16 are 17 fields, 2131231300 to 2131231316, in text order.
   * fl_home_ad_2 is 2131231309, right after fl_home_ad_16 at 2131231308.
   */
  public static final int fl_home_ad_0 = 2131231300;

  public static final int fl_home_ad_1 = 2131231301;

  public static final int fl_home_ad_10 = 2131231302;

  public static final int fl_home_ad_11 = 2131231303;

  public static final int fl_home_ad_12 = 2131231304;

  public static final int fl_home_ad_13 = 2131231305;

  public static final int fl_home_ad_14 = 2131231306;

  public static final int fl_home_ad_15 = 2131231307;

  public static final int fl_home_ad_16 = 2131231308;

  public static final int fl_home_ad_2 = 2131231309;

  public static final int fl_home_ad_3 = 2131231310;

  public static final int fl_home_ad_4 = 2131231311;

  public static final int fl_home_ad_5 = 2131231312;

  public static final int fl_home_ad_6 = 2131231313;

  public static final int fl_home_ad_7 = 2131231314;

  public static final int fl_home_ad_8 = 2131231315;

  public static final int fl_home_ad_9 = 2131231316;

  /**
   * fl_loadSir (2131231317) follows fl_home_ad_9 because h is lower than l. The fl_* names then
   * continue with m, p, u and w stems up to fl_wave_container (2131231321).
   */
  public static final int fl_loadSir = 2131231317;

  public static final int fl_map_container = 2131231318;

  public static final int fl_privacy_image = 2131231319;

  public static final int fl_user_in = 2131231320;

  public static final int fl_wave_container = 2131231321;

  public static final int flip = 2131231322;

  public static final int floating = 2131231323;

  public static final int floating_button = 2131231324;

  public static final int forever = 2131231325;

  public static final int fragment_container_view_tag = 2131231326;

  public static final int ghost_view = 2131231327;

  public static final int ghost_view_holder = 2131231328;

  public static final int glide_custom_view_target_tag = 2131231329;

  public static final int gone = 2131231330;

  /**
   * gongGao_root (2131231331) precedes gonggao (2131231332) because uppercase G (71) is lower than
   * lowercase g (103). The two names differ only in case, and each field has its own value.
   */
  public static final int gongGao_root = 2131231331;

  public static final int gonggao = 2131231332;

  public static final int graph = 2131231333;

  public static final int graph_wrap = 2131231334;

  /**
   * grid_builtin, grid_installed, grid_plugin and grid_system are 2131231335 to 2131231338.
   * tab_builtin, tab_installed, tab_plugin and tab_system reuse those suffixes at 2131232024,
   * 2131232025, 2131232028 and 2131232029. The gap comes from tab_local and tab_official sorting
   * between them.
   */
  public static final int grid_builtin = 2131231335;

  public static final int grid_installed = 2131231336;

  public static final int grid_plugin = 2131231337;

  public static final int grid_system = 2131231338;

  public static final int group_divider = 2131231339;

  public static final int grouping = 2131231340;

  public static final int groups = 2131231341;

  public static final int guide_overlay_root = 2131231342;

  public static final int guideline = 2131231343;

  public static final int header_title = 2131231344;

  public static final int height = 2131231345;

  public static final int help_section = 2131231346;

  public static final int hideable = 2131231347;

  public static final int home = 2131231348;

  public static final int homeAsUp = 2131231349;

  public static final int honorRequest = 2131231350;

  public static final int horizontal = 2131231351;

  public static final int icon = 2131231352;

  public static final int icon_group = 2131231353;

  /**
   * id_tag_autolayout_margin, id_tag_autolayout_padding and id_tag_autolayout_size take 2131231354
   * to 2131231356 in m, p, s order.
   */
  public static final int id_tag_autolayout_margin = 2131231354;

  public static final int id_tag_autolayout_padding = 2131231355;

  public static final int id_tag_autolayout_size = 2131231356;

  public static final int ifRoom = 2131231357;

  public static final int ignore = 2131231358;

  public static final int ignoreRequest = 2131231359;

  public static final int image = 2131231360;

  public static final int imageView = 2131231361;

  public static final int img_desktop = 2131231362;

  public static final int indicatorInside = 2131231363;

  public static final int info = 2131231364;

  public static final int info_commands_grid = 2131231365;

  public static final int input_container = 2131231366;

  public static final int invisible = 2131231367;

  public static final int inward = 2131231368;

  public static final int italic = 2131231369;

  public static final int item_root = 2131231370;

  public static final int item_touch_helper_previous_elevation = 2131231371;

  public static final int itv_exit_msg = 2131231372;

  /**
   * iv (2131231373) is followed by 23 short numbered names, iv1 to iv63, at 2131231374 to
   * 2131231396. They are in text order: iv1, iv10, iv11_key, iv12_key, iv13, iv13_key … iv2,
   * iv20_key, iv23, iv3, iv33, iv40, iv43, iv6, iv61, iv62, iv63. All of them come before
   * ivAppIcon because digits are lower than letters.
   */
  public static final int iv = 2131231373;

  public static final int iv1 = 2131231374;

  public static final int iv10 = 2131231375;

  public static final int iv11_key = 2131231376;

  public static final int iv12_key = 2131231377;

  /**
   * iv13 (2131231378) and iv13_key (2131231379) are separate constants. The shorter name sorts
   * first as a prefix. Among the numbers 11 to 20, only 13 has both a bare form and a _key form.
   */
  public static final int iv13 = 2131231378;

  public static final int iv13_key = 2131231379;

  public static final int iv14_key = 2131231380;

  public static final int iv15_key = 2131231381;

  public static final int iv16_key = 2131231382;

  public static final int iv17_key = 2131231383;

  public static final int iv18_key = 2131231384;

  public static final int iv19_key = 2131231385;

  public static final int iv2 = 2131231386;

  public static final int iv20_key = 2131231387;

  public static final int iv23 = 2131231388;

  public static final int iv3 = 2131231389;

  public static final int iv33 = 2131231390;

  public static final int iv40 = 2131231391;

  public static final int iv43 = 2131231392;

  public static final int iv6 = 2131231393;

  public static final int iv61 = 2131231394;

  public static final int iv62 = 2131231395;

  public static final int iv63 = 2131231396;

  /**
   * ivAppIcon, ivIcon, ivQRCode, ivQrCodeBind, ivQrCodeDownload and ivThumb take 2131231397 to
   * 2131231402. ivQRCode precedes ivQrCodeBind because uppercase R (82) is lower than lowercase r
   * (114). ivIcon and iv_icon (2131231460) are distinct fields.
   */
  public static final int ivAppIcon = 2131231397;

  public static final int ivIcon = 2131231398;

  public static final int ivQRCode = 2131231399;

  public static final int ivQrCodeBind = 2131231400;

  public static final int ivQrCodeDownload = 2131231401;

  public static final int ivThumb = 2131231402;

  /**
   * iv_Cerd, iv_CerdUrl, iv_HuoDong and iv_WeiXi (2131231403 to 2131231406) come before iv_about
   * (2131231407), because an uppercase letter after "iv_" is lower than any lowercase one.
   */
  public static final int iv_Cerd = 2131231403;

  public static final int iv_CerdUrl = 2131231404;

  public static final int iv_HuoDong = 2131231405;

  public static final int iv_WeiXi = 2131231406;

  public static final int iv_about = 2131231407;

  public static final int iv_ai_chat_selected = 2131231408;

  public static final int iv_album_cover = 2131231409;

  public static final int iv_all_apps = 2131231410;

  public static final int iv_apk_management = 2131231411;

  public static final int iv_app_bg = 2131231412;

  public static final int iv_app_cache = 2131231413;

  public static final int iv_app_icon = 2131231414;

  public static final int iv_app_logo = 2131231415;

  public static final int iv_arrow = 2131231416;

  public static final int iv_auxiliary_features = 2131231417;

  public static final int iv_avatar = 2131231418;

  public static final int iv_back = 2131231419;

  public static final int iv_back_icon = 2131231420;

  public static final int iv_banned_icon = 2131231421;

  public static final int iv_battery_icon = 2131231422;

  public static final int iv_battery_icon_panel = 2131231423;

  public static final int iv_bg = 2131231424;

  public static final int iv_bluetooth = 2131231425;

  public static final int iv_bluetooth_icon = 2131231426;

  /**
   * The ten iv_bottom_*_selected names take 2131231427 to 2131231436. They use the same ten middle
   * parts, in the same order, as btn_bottom_* at 2131230925 to 2131230934, so each pair here
   * differs by 502.
   */
  public static final int iv_bottom_apple_selected = 2131231427;

  public static final int iv_bottom_default_selected = 2131231428;

  public static final int iv_bottom_hidden_selected = 2131231429;

  public static final int iv_bottom_huawei_selected = 2131231430;

  public static final int iv_bottom_jianjie_selected = 2131231431;

  public static final int iv_bottom_jianyue_selected = 2131231432;

  public static final int iv_bottom_size_large_selected = 2131231433;

  public static final int iv_bottom_size_medium_selected = 2131231434;

  public static final int iv_bottom_size_small_selected = 2131231435;

  public static final int iv_bottom_win_selected = 2131231436;

  public static final int iv_brightness_icon = 2131231437;

  public static final int iv_brightness_slider_icon = 2131231438;

  public static final int iv_car_image = 2131231439;

  public static final int iv_cast = 2131231440;

  public static final int iv_cast_btn = 2131231441;

  public static final int iv_clean_selected = 2131231442;

  public static final int iv_custom_1 = 2131231443;

  public static final int iv_custom_2 = 2131231444;

  public static final int iv_custom_3 = 2131231445;

  public static final int iv_custom_4 = 2131231446;

  public static final int iv_delete = 2131231447;

  public static final int iv_download_flag = 2131231448;

  public static final int iv_empty_icon = 2131231449;

  public static final int iv_external_qrcode = 2131231450;

  public static final int iv_fan = 2131231451;

  public static final int iv_favorite = 2131231452;

  public static final int iv_file_manager = 2131231453;

  public static final int iv_fullscreen = 2131231454;

  public static final int iv_gongju = 2131231455;

  public static final int iv_grid_selected = 2131231456;

  public static final int iv_guide_tip = 2131231457;

  public static final int iv_help = 2131231458;

  public static final int iv_home = 2131231459;

  public static final int iv_icon = 2131231460;

  public static final int iv_image = 2131231461;

  public static final int iv_internal_qrcode = 2131231462;

  public static final int iv_item_arrow = 2131231463;

  public static final int iv_item_icon = 2131231464;

  public static final int iv_jiaoyu = 2131231465;

  public static final int iv_jiche_selected = 2131231466;

  public static final int iv_live_bg = 2131231467;

  public static final int iv_localize_icon = 2131231468;

  public static final int iv_localized = 2131231469;

  public static final int iv_lock_icon = 2131231470;

  public static final int iv_map_preview = 2131231471;

  public static final int iv_member_center = 2131231472;

  /**
   * iv_menu_local, iv_menu_local_help, iv_menu_local_plugins, iv_menu_official, iv_menu_share and
   * iv_menu_user take 2131231473 to 2131231478. iv_menu_local sorts first as a prefix of the next
   * two. Matching menu_* and tv_menu_* names hold other values.
   */
  public static final int iv_menu_local = 2131231473;

  public static final int iv_menu_local_help = 2131231474;

  public static final int iv_menu_local_plugins = 2131231475;

  public static final int iv_menu_official = 2131231476;

  public static final int iv_menu_share = 2131231477;

  public static final int iv_menu_user = 2131231478;

  public static final int iv_minimize = 2131231479;

  public static final int iv_monitor = 2131231480;

  public static final int iv_movie_poster = 2131231481;

  public static final int iv_my_apps = 2131231482;

  public static final int iv_myapp_grid_selected = 2131231483;

  public static final int iv_myapp_list_selected = 2131231484;

  public static final int iv_myapp_long_selected = 2131231485;

  public static final int iv_network_settings = 2131231486;

  public static final int iv_next = 2131231487;

  /**
   * iv_notification is index 768 = 0x300, so its value 2131231488 is 0x7F080300.
   */
  public static final int iv_notification = 2131231488;

  public static final int iv_password_lock = 2131231489;

  public static final int iv_play_pause = 2131231490;

  public static final int iv_playlist = 2131231491;

  public static final int iv_prev = 2131231492;

  public static final int iv_qita = 2131231493;

  public static final int iv_qrcode = 2131231494;

  public static final int iv_radio = 2131231495;

  public static final int iv_recommended_uninstall = 2131231496;

  public static final int iv_refresh = 2131231497;

  public static final int iv_remote_push = 2131231498;

  public static final int iv_screensaver = 2131231499;

  public static final int iv_screensaver_new = 2131231500;

  public static final int iv_search = 2131231501;

  public static final int iv_selected = 2131231502;

  public static final int iv_settings = 2131231503;

  public static final int iv_settings_icon = 2131231504;

  public static final int iv_share_qrcode = 2131231505;

  public static final int iv_shop_selected = 2131231506;

  public static final int iv_simple_selected = 2131231507;

  public static final int iv_skin_icon = 2131231508;

  public static final int iv_smtv_toast = 2131231509;

  public static final int iv_startup_settings = 2131231510;

  public static final int iv_storage_cleanup = 2131231511;

  public static final int iv_system_apps = 2131231512;

  public static final int iv_system_settings = 2131231513;

  /**
   * iv_top_default_selected, iv_top_hidden_selected and iv_top_simple_selected take 2131231514 to
   * 2131231516, one block of three that sits 536 above btn_top_default, btn_top_hidden and
   * btn_top_simple.
   */
  public static final int iv_top_default_selected = 2131231514;

  public static final int iv_top_hidden_selected = 2131231515;

  public static final int iv_top_simple_selected = 2131231516;

  public static final int iv_tuijianxiezai = 2131231517;

  public static final int iv_update_flag = 2131231518;

  public static final int iv_user_ads_icon = 2131231519;

  public static final int iv_video_bg = 2131231520;

  public static final int iv_volume_icon = 2131231521;

  public static final int iv_volume_slider_icon = 2131231522;

  public static final int iv_wallpaper = 2131231523;

  public static final int iv_wallpaper_icon = 2131231524;

  public static final int iv_wallpaper_preview = 2131231525;

  public static final int iv_wallpaper_settings = 2131231526;

  public static final int iv_weather_icon = 2131231527;

  public static final int iv_web_back = 2131231528;

  public static final int iv_web_forward = 2131231529;

  public static final int iv_wifi = 2131231530;

  public static final int iv_wifi_icon = 2131231531;

  public static final int iv_win_selected = 2131231532;

  public static final int iv_windmill = 2131231533;

  public static final int iv_yingyin = 2131231534;

  public static final int iv_youxi = 2131231535;

  public static final int iv_zhibo = 2131231536;

  public static final int jumpToEnd = 2131231537;

  public static final int jumpToStart = 2131231538;

  /**
   * key0 to key9 are ten fields at 2131231539 to 2131231548. With single digits, keyN is
   * 2131231539 + N; for example, key7 is 2131231546.
   */
  public static final int key0 = 2131231539;

  public static final int key1 = 2131231540;

  public static final int key2 = 2131231541;

  public static final int key3 = 2131231542;

  public static final int key4 = 2131231543;

  public static final int key5 = 2131231544;

  public static final int key6 = 2131231545;

  public static final int key7 = 2131231546;

  public static final int key8 = 2131231547;

  public static final int key9 = 2131231548;

  /**
   * keyBoardRoot (2131231549) follows key9 because 9 (57) is lower than B (66). keyClear,
   * keyClose, keyDelete, keyName and keyOk then take 2131231550 to 2131231554, with keyClear ahead
   * of keyClose on e versus o.
   */
  public static final int keyBoardRoot = 2131231549;

  public static final int keyClear = 2131231550;

  public static final int keyClose = 2131231551;

  public static final int keyDelete = 2131231552;

  public static final int keyName = 2131231553;

  public static final int keyOk = 2131231554;

  public static final int labeled = 2131231555;

  public static final int layout = 2131231556;

  /**
   * layout (2131231556) precedes 18 layout_* names at 2131231557 to 2131231574, from
   * layout_add_card to layout_vip_status, because a bare name sorts before any name it prefixes.
   */
  public static final int layout_add_card = 2131231557;

  public static final int layout_app_shortcut = 2131231558;

  public static final int layout_camera_body = 2131231559;

  public static final int layout_car_info = 2131231560;

  public static final int layout_empty = 2131231561;

  public static final int layout_local_path = 2131231562;

  public static final int layout_local_settings = 2131231563;

  public static final int layout_music = 2131231564;

  public static final int layout_navigation = 2131231565;

  public static final int layout_network_settings = 2131231566;

  public static final int layout_network_storage = 2131231567;

  public static final int layout_offline = 2131231568;

  public static final int layout_push_cards = 2131231569;

  public static final int layout_switch_grid = 2131231570;

  public static final int layout_switch_title = 2131231571;

  public static final int layout_timestamp = 2131231572;

  public static final int layout_user_stats = 2131231573;

  public static final int layout_vip_status = 2131231574;

  /**
   * left (2131231575) is followed by leftNavLayout, leftToRight and then left_container
   * (2131231576 to 2131231578). N and T are lower than the underscore, and N is lower than T.
   */
  public static final int left = 2131231575;

  public static final int leftNavLayout = 2131231576;

  public static final int leftToRight = 2131231577;

  public static final int left_container = 2131231578;

  /**
   * lin (2131231579) and the lin_* names through lin_setPwd (2131231586) come before line1
   * (2131231587) and line3 (2131231588). After "lin", the underscore (95) is lower than e (101).
   * linear (2131231589) follows line3, since digits are lower than a.
   */
  public static final int lin = 2131231579;

  public static final int lin_botton = 2131231580;

  public static final int lin_clear = 2131231581;

  public static final int lin_educate = 2131231582;

  public static final int lin_item = 2131231583;

  public static final int lin_openPwd = 2131231584;

  public static final int lin_revise = 2131231585;

  public static final int lin_setPwd = 2131231586;

  public static final int line1 = 2131231587;

  public static final int line3 = 2131231588;

  public static final int linear = 2131231589;

  public static final int list = 2131231590;

  public static final int listMode = 2131231591;

  public static final int list_item = 2131231592;

  public static final int live_loading_img = 2131231593;

  public static final int live_loading_tv = 2131231594;

  /**
   * ll40 (2131231595) is the first ll name because a digit is lower than any letter. llDTime to
   * llWord follow at 2131231596 to 2131231604, and then ll_Update (2131231605), because uppercase
   * letters are lower than the underscore.
   */
  public static final int ll40 = 2131231595;

  public static final int llDTime = 2131231596;

  public static final int llHistory = 2131231597;

  public static final int llLayout = 2131231598;

  public static final int llRoot = 2131231599;

  public static final int llSearch = 2131231600;

  public static final int llUserEndTime = 2131231601;

  public static final int llUserMac = 2131231602;

  public static final int llUserPrice = 2131231603;

  public static final int llWord = 2131231604;

  /**
   * ll_Update (2131231605) precedes ll_ai_input_box (2131231606) because uppercase U (85) is lower
   * than lowercase a (97). The rest of the ll_* names run to ll_wifi_settings at 2131231670.
   */
  public static final int ll_Update = 2131231605;

  public static final int ll_ai_input_box = 2131231606;

  public static final int ll_app_exit_setting = 2131231607;

  public static final int ll_app_info = 2131231608;

  public static final int ll_auto_play = 2131231609;

  public static final int ll_auto_start_setting = 2131231610;

  public static final int ll_back_to_user = 2131231611;

  public static final int ll_back_to_vip = 2131231612;

  public static final int ll_backup_restore = 2131231613;

  public static final int ll_bluetooth_settings = 2131231614;

  public static final int ll_car_bottom = 2131231615;

  public static final int ll_car_top = 2131231616;

  public static final int ll_card_input = 2131231617;

  public static final int ll_chat_record_mode = 2131231618;

  public static final int ll_check_update = 2131231619;

  public static final int ll_clear_chat_history = 2131231620;

  public static final int ll_controls = 2131231621;

  public static final int ll_device_bind = 2131231622;

  public static final int ll_dialog_buttons = 2131231623;

  public static final int ll_dns_auto = 2131231624;

  public static final int ll_dns_manual = 2131231625;

  public static final int ll_empty_state = 2131231626;

  public static final int ll_ethernet_settings = 2131231627;

  public static final int ll_factory_reset = 2131231628;

  public static final int ll_feedback = 2131231629;

  public static final int ll_floating_button_setting = 2131231630;

  public static final int ll_hotspot_settings = 2131231631;

  public static final int ll_microphone_select = 2131231632;

  public static final int ll_music_controls = 2131231633;

  public static final int ll_music_header = 2131231634;

  public static final int ll_nav_bottom = 2131231635;

  public static final int ll_nav_header = 2131231636;

  public static final int ll_nav_info = 2131231637;

  public static final int ll_nav_search = 2131231638;

  public static final int ll_nav_shortcuts = 2131231639;

  public static final int ll_network_test = 2131231640;

  public static final int ll_ok_tiao = 2131231641;

  public static final int ll_one_click_clean = 2131231642;

  public static final int ll_plugin_toolbar_setting = 2131231643;

  public static final int ll_privacy = 2131231644;

  public static final int ll_progress = 2131231645;

  public static final int ll_proxy_enable = 2131231646;

  public static final int ll_push_port = 2131231647;

  public static final int ll_push_status = 2131231648;

  public static final int ll_redeem_code = 2131231649;

  public static final int ll_set_default_launcher = 2131231650;

  public static final int ll_song_info = 2131231651;

  public static final int ll_status_container = 2131231652;

  public static final int ll_system_settings_entry = 2131231653;

  public static final int ll_time = 2131231654;

  public static final int ll_usage_instruction = 2131231655;

  /**
   * ll_user_Refresh (2131231656) and ll_user_Refresh_text come before ll_user_ads (2131231658),
   * because uppercase R is lower than lowercase a. Next, ll_user_login, ll_user_login2 and
   * ll_user_logins take 2131231659 to 2131231661, since 2 (50) is lower than s (115).
   */
  public static final int ll_user_Refresh = 2131231656;

  public static final int ll_user_Refresh_text = 2131231657;

  public static final int ll_user_ads = 2131231658;

  public static final int ll_user_login = 2131231659;

  public static final int ll_user_login2 = 2131231660;

  public static final int ll_user_logins = 2131231661;

  public static final int ll_user_openVip = 2131231662;

  public static final int ll_user_phone = 2131231663;

  public static final int ll_vehicle_header = 2131231664;

  public static final int ll_vehicle_info = 2131231665;

  public static final int ll_vip_functions = 2131231666;

  public static final int ll_vip_packages = 2131231667;

  public static final int ll_vip_user = 2131231668;

  public static final int ll_voice_tts_switch = 2131231669;

  public static final int ll_wifi_settings = 2131231670;

  /**
   * load_more_load_end_view, load_more_load_fail_view and load_more_loading_view take 2131231671
   * to 2131231673. All three come before every loading_* name, because after "load" the underscore
   * (95) is lower than i (105).
   */
  public static final int load_more_load_end_view = 2131231671;

  public static final int load_more_load_fail_view = 2131231672;

  public static final int load_more_loading_view = 2131231673;

  /**
   * Nine loading_* names take 2131231674 to 2131231682. loading_progress, loading_progress_bar and
   * loading_progress_text are three separate consecutive values (2131231677 to 2131231679), with
   * the bare one first.
   */
  public static final int loading_indicator = 2131231674;

  public static final int loading_layout = 2131231675;

  public static final int loading_overlay = 2131231676;

  public static final int loading_progress = 2131231677;

  public static final int loading_progress_bar = 2131231678;

  public static final int loading_progress_text = 2131231679;

  public static final int loading_spinner = 2131231680;

  public static final int loading_text = 2131231681;

  public static final int loading_view = 2131231682;

  public static final int lock_button_container = 2131231683;

  public static final int lv_audio_files = 2131231684;

  public static final int lv_dialog_list = 2131231685;

  public static final int lv_exit_cancle = 2131231686;

  public static final int lv_exit_ok = 2131231687;

  public static final int lv_time = 2131231688;

  public static final int lv_user_Refresh = 2131231689;

  /**
   * mFilterKv, mGridView, mGridViewHistory, mGridViewWord, mRecyclerView and mViewPager take
   * 2131231690 to 2131231695, ahead of margin. After "m", uppercase letters are lower than a.
   * mGridView sorts before its two longer variants.
   */
  public static final int mFilterKv = 2131231690;

  public static final int mGridView = 2131231691;

  public static final int mGridViewHistory = 2131231692;

  public static final int mGridViewWord = 2131231693;

  public static final int mRecyclerView = 2131231694;

  public static final int mViewPager = 2131231695;

  /**
   * margin (2131231696) is followed by marginBottom, marginLeft, marginRight and marginTop
   * (2131231697 to 2131231700). The padding names use the same shape at 2131231828 to 2131231832,
   * in the same B, L, R, T order.
   */
  public static final int margin = 2131231696;

  public static final int marginBottom = 2131231697;

  public static final int marginLeft = 2131231698;

  public static final int marginRight = 2131231699;

  public static final int marginTop = 2131231700;

  public static final int masked = 2131231701;

  /**
   * The 19 material_* names run from 2131231702 to 2131231720. The last, material_value_index, is
   * entry index 1000 = 0x3E8, so its value is 0x7F0803E8.
   */
  public static final int material_clock_display = 2131231702;

  public static final int material_clock_face = 2131231703;

  public static final int material_clock_hand = 2131231704;

  public static final int material_clock_period_am_button = 2131231705;

  public static final int material_clock_period_pm_button = 2131231706;

  public static final int material_clock_period_toggle = 2131231707;

  public static final int material_hour_text_input = 2131231708;

  public static final int material_hour_tv = 2131231709;

  public static final int material_label = 2131231710;

  public static final int material_minute_text_input = 2131231711;

  public static final int material_minute_tv = 2131231712;

  public static final int material_textinput_timepicker = 2131231713;

  public static final int material_timepicker_cancel_button = 2131231714;

  public static final int material_timepicker_container = 2131231715;

  public static final int material_timepicker_edit_text = 2131231716;

  public static final int material_timepicker_mode_button = 2131231717;

  public static final int material_timepicker_ok_button = 2131231718;

  public static final int material_timepicker_view = 2131231719;

  public static final int material_value_index = 2131231720;

  public static final int matrix = 2131231721;

  public static final int maxHeight = 2131231722;

  public static final int maxWidth = 2131231723;

  public static final int media_actions = 2131231724;

  /**
   * The 37 menu_* names take 2131231725 to 2131231761. menu_delete (2131231734) precedes
   * menu_delete_all (2131231735), and menu_local precedes menu_local_help and menu_local_plugins,
   * each as a prefix.
   */
  public static final int menu_about = 2131231725;

  public static final int menu_all_files = 2131231726;

  public static final int menu_apks = 2131231727;

  public static final int menu_archives = 2131231728;

  public static final int menu_auxiliary_features = 2131231729;

  public static final int menu_cancel = 2131231730;

  public static final int menu_container = 2131231731;

  public static final int menu_copy = 2131231732;

  public static final int menu_cut = 2131231733;

  public static final int menu_delete = 2131231734;

  public static final int menu_delete_all = 2131231735;

  public static final int menu_file_manager = 2131231736;

  public static final int menu_images = 2131231737;

  public static final int menu_install = 2131231738;

  public static final int menu_local = 2131231739;

  public static final int menu_local_help = 2131231740;

  public static final int menu_local_plugins = 2131231741;

  public static final int menu_member_center = 2131231742;

  public static final int menu_monitor = 2131231743;

  /**
   * menu_move_down is index 1024 = 0x400, so its value 2131231744 is 0x7F080400. menu_move_up
   * follows at 2131231745 on d versus u.
   */
  public static final int menu_move_down = 2131231744;

  public static final int menu_move_up = 2131231745;

  public static final int menu_music = 2131231746;

  public static final int menu_network_settings = 2131231747;

  public static final int menu_official = 2131231748;

  public static final int menu_open = 2131231749;

  public static final int menu_paste = 2131231750;

  public static final int menu_pin_top = 2131231751;

  public static final int menu_remote_push = 2131231752;

  public static final int menu_rename = 2131231753;

  public static final int menu_share = 2131231754;

  public static final int menu_startup_settings = 2131231755;

  public static final int menu_sync = 2131231756;

  public static final int menu_system_settings = 2131231757;

  public static final int menu_uninstall = 2131231758;

  public static final int menu_user = 2131231759;

  public static final int menu_videos = 2131231760;

  public static final int menu_wallpaper_settings = 2131231761;

  public static final int message = 2131231762;

  public static final int message_container = 2131231763;

  public static final int middle = 2131231764;

  public static final int minHeight = 2131231765;

  public static final int minWidth = 2131231766;

  public static final int mini = 2131231767;

  public static final int mode_forever = 2131231768;

  public static final int mode_once = 2131231769;

  public static final int month_grid = 2131231770;

  public static final int month_navigation_bar = 2131231771;

  public static final int month_navigation_fragment_toggle = 2131231772;

  public static final int month_navigation_next = 2131231773;

  public static final int month_navigation_previous = 2131231774;

  public static final int month_title = 2131231775;

  public static final int motion_base = 2131231776;

  /**
   * The 23 mtrl_* names take 2131231777 to 2131231799. The mtrl_calendar_* and mtrl_picker_* names
   * each stay together because they share longer prefixes.
   */
  public static final int mtrl_anchor_parent = 2131231777;

  public static final int mtrl_calendar_day_selector_frame = 2131231778;

  public static final int mtrl_calendar_days_of_week = 2131231779;

  public static final int mtrl_calendar_frame = 2131231780;

  public static final int mtrl_calendar_main_pane = 2131231781;

  public static final int mtrl_calendar_months = 2131231782;

  public static final int mtrl_calendar_selection_frame = 2131231783;

  public static final int mtrl_calendar_text_input_frame = 2131231784;

  public static final int mtrl_calendar_year_selector_frame = 2131231785;

  public static final int mtrl_card_checked_layer_id = 2131231786;

  public static final int mtrl_child_content_container = 2131231787;

  public static final int mtrl_internal_children_alpha_tag = 2131231788;

  public static final int mtrl_motion_snapshot_view = 2131231789;

  public static final int mtrl_picker_fullscreen = 2131231790;

  public static final int mtrl_picker_header = 2131231791;

  public static final int mtrl_picker_header_selection_text = 2131231792;

  public static final int mtrl_picker_header_title_and_selection = 2131231793;

  public static final int mtrl_picker_header_toggle = 2131231794;

  public static final int mtrl_picker_text_input_date = 2131231795;

  public static final int mtrl_picker_text_input_range_end = 2131231796;

  public static final int mtrl_picker_text_input_range_start = 2131231797;

  public static final int mtrl_picker_title_text = 2131231798;

  public static final int mtrl_view_tag_bottom_padding = 2131231799;

  public static final int multiply = 2131231800;

  /**
   * myapp (2131231801), myapp_img (2131231802) and myapp_text (2131231803) are consecutive: the
   * bare name comes first, then the suffixes in i, t order.
   */
  public static final int myapp = 2131231801;

  public static final int myapp_img = 2131231802;

  public static final int myapp_text = 2131231803;

  public static final int name = 2131231804;

  public static final int navbar = 2131231805;

  public static final int navbar_layout = 2131231806;

  public static final int navigation_bar_item_icon_view = 2131231807;

  public static final int navigation_bar_item_labels_group = 2131231808;

  public static final int navigation_bar_item_large_label_view = 2131231809;

  public static final int navigation_bar_item_small_label_view = 2131231810;

  public static final int navigation_header_container = 2131231811;

  public static final int never = 2131231812;

  public static final int noScroll = 2131231813;

  public static final int no_gravity = 2131231814;

  public static final int none = 2131231815;

  public static final int normal = 2131231816;

  public static final int notification_background = 2131231817;

  public static final int notification_main_column = 2131231818;

  public static final int notification_main_column_container = 2131231819;

  public static final int numIndicator = 2131231820;

  public static final int numIndicatorInside = 2131231821;

  /**
   * off (2131231822) and on (2131231823) are adjacent because f (102) is lower than n (110). Each
   * is a distinct constant one apart.
   */
  public static final int off = 2131231822;

  public static final int on = 2131231823;

  public static final int outline = 2131231824;

  public static final int outward = 2131231825;

  public static final int overlay_background = 2131231826;

  public static final int packed = 2131231827;

  public static final int padding = 2131231828;

  public static final int paddingBottom = 2131231829;

  public static final int paddingLeft = 2131231830;

  public static final int paddingRight = 2131231831;

  public static final int paddingTop = 2131231832;

  public static final int parallax = 2131231833;

  public static final int parent = 2131231834;

  public static final int parentPanel = 2131231835;

  public static final int parentRelative = 2131231836;

  public static final int parent_matrix = 2131231837;

  public static final int password_toggle = 2131231838;

  public static final int path = 2131231839;

  public static final int pathRelative = 2131231840;

  public static final int peekHeight = 2131231841;

  public static final int percent = 2131231842;

  public static final int pin = 2131231843;

  public static final int pointsMall = 2131231844;

  public static final int position = 2131231845;

  public static final int postLayout = 2131231846;

  /**
   * progressBar (2131231847) and progress_bar (2131231848) are two separate adjacent constants.
   * The uppercase B sorts before the underscore.
   */
  public static final int progressBar = 2131231847;

  public static final int progress_bar = 2131231848;

  public static final int progress_circular = 2131231849;

  public static final int progress_horizontal = 2131231850;

  public static final int progress_loading = 2131231851;

  public static final int progress_localize = 2131231852;

  public static final int pushExternal = 2131231853;

  public static final int pushLocal = 2131231854;

  /**
   * radio (2131231855) precedes seven radio_* names at 2131231856 to 2131231862, from
   * radio_camera_device to radio_storage_type. radio_local comes before radio_local_storage as its
   * prefix.
   */
  public static final int radio = 2131231855;

  public static final int radio_camera_device = 2131231856;

  public static final int radio_camera_type = 2131231857;

  public static final int radio_local = 2131231858;

  public static final int radio_local_storage = 2131231859;

  public static final int radio_network = 2131231860;

  public static final int radio_network_storage = 2131231861;

  public static final int radio_storage_type = 2131231862;

  public static final int ratio = 2131231863;

  public static final int recording_indicator = 2131231864;

  public static final int rectangles = 2131231865;

  public static final int recycler_cameras = 2131231866;

  public static final int recycler_chat = 2131231867;

  public static final int recycler_plugins = 2131231868;

  public static final int recycler_wallpaper_selection = 2131231869;

  public static final int remoteRoot = 2131231870;

  public static final int reverseSawtooth = 2131231871;

  public static final int right = 2131231872;

  public static final int rightToLeft = 2131231873;

  public static final int right_container = 2131231874;

  public static final int right_icon = 2131231875;

  public static final int right_side = 2131231876;

  /**
   * rl1 to rl63 are 23 fields at 2131231877 to 2131231899. They use exactly the same 23 suffixes
   * as iv1 to iv63, in the same order, so each rlX value is the matching ivX value plus 503. For
   * example, rl1 at 2131231877 is iv1 at 2131231374 plus 503.
   */
  public static final int rl1 = 2131231877;

  public static final int rl10 = 2131231878;

  public static final int rl11_key = 2131231879;

  public static final int rl12_key = 2131231880;

  public static final int rl13 = 2131231881;

  public static final int rl13_key = 2131231882;

  public static final int rl14_key = 2131231883;

  public static final int rl15_key = 2131231884;

  public static final int rl16_key = 2131231885;

  public static final int rl17_key = 2131231886;

  public static final int rl18_key = 2131231887;

  public static final int rl19_key = 2131231888;

  public static final int rl2 = 2131231889;

  public static final int rl20_key = 2131231890;

  public static final int rl23 = 2131231891;

  public static final int rl3 = 2131231892;

  public static final int rl33 = 2131231893;

  public static final int rl40 = 2131231894;

  public static final int rl43 = 2131231895;

  public static final int rl6 = 2131231896;

  public static final int rl61 = 2131231897;

  public static final int rl62 = 2131231898;

  public static final int rl63 = 2131231899;

  /**
   * rl_all_apps through rl_zhibo are 13 fields at 2131231900 to 2131231912. Each suffix also
   * appears on an iv_ name, such as iv_all_apps at 2131231410. The values are unrelated beyond
   * sharing the sort order.
   */
  public static final int rl_all_apps = 2131231900;

  public static final int rl_apk_management = 2131231901;

  public static final int rl_app_cache = 2131231902;

  public static final int rl_gongju = 2131231903;

  public static final int rl_jiaoyu = 2131231904;

  public static final int rl_qita = 2131231905;

  public static final int rl_recommended_uninstall = 2131231906;

  public static final int rl_storage_cleanup = 2131231907;

  public static final int rl_system_apps = 2131231908;

  public static final int rl_tuijianxiezai = 2131231909;

  public static final int rl_yingyin = 2131231910;

  public static final int rl_youxi = 2131231911;

  public static final int rl_zhibo = 2131231912;

  /**
   * root (2131231913), root_layout (2131231914) and rounded (2131231915) sort this way because
   * "roo" is lower than "rou" (o is 111, u is 117). The bare root comes before root_layout as its
   * prefix.
   */
  public static final int root = 2131231913;

  public static final int root_layout = 2131231914;

  public static final int rounded = 2131231915;

  public static final int row_index_key = 2131231916;

  /**
   * rv (2131231917) precedes rvAppList and rvCategory (2131231918 and 2131231919) and then the
   * rv_* names. rvAppList and rv_app_list (2131231921) are different constants.
   */
  public static final int rv = 2131231917;

  public static final int rvAppList = 2131231918;

  public static final int rvCategory = 2131231919;

  public static final int rv_app_grid = 2131231920;

  public static final int rv_app_list = 2131231921;

  public static final int rv_apps = 2131231922;

  public static final int rv_search_results = 2131231923;

  public static final int rv_videos = 2131231924;

  public static final int save_non_transition_alpha = 2131231925;

  public static final int save_overlay_view = 2131231926;

  public static final int sawtooth = 2131231927;

  public static final int scale = 2131231928;

  public static final int screen = 2131231929;

  public static final int scroll = 2131231930;

  public static final int scrollIndicatorDown = 2131231931;

  public static final int scrollIndicatorUp = 2131231932;

  public static final int scrollView = 2131231933;

  public static final int scroll_view_content = 2131231934;

  public static final int scrollable = 2131231935;

  /**
   * The ten search_* names take 2131231936 to 2131231945 in s, b, … v order. search_badge,
   * search_bar and search_button order on a, a and u after "search_b", with "badge" before "bar"
   * on d versus r.
   */
  public static final int search_badge = 2131231936;

  public static final int search_bar = 2131231937;

  public static final int search_button = 2131231938;

  public static final int search_close_btn = 2131231939;

  public static final int search_edit_frame = 2131231940;

  public static final int search_go_btn = 2131231941;

  public static final int search_mag_icon = 2131231942;

  public static final int search_plate = 2131231943;

  public static final int search_src_text = 2131231944;

  public static final int search_voice_btn = 2131231945;

  /**
   * seekbar_brightness, seekbar_progress and seekbar_volume take 2131231946 to 2131231948 in b, p,
   * v order.
   */
  public static final int seekbar_brightness = 2131231946;

  public static final int seekbar_progress = 2131231947;

  public static final int seekbar_volume = 2131231948;

  public static final int select_dialog_listview = 2131231949;

  public static final int selected = 2131231950;

  public static final int selection_type = 2131231951;

  public static final int separator_line = 2131231952;

  public static final int settings_button_container = 2131231953;

  public static final int share_help_section = 2131231954;

  public static final int share_view = 2131231955;

  public static final int shop_container = 2131231956;

  public static final int shortcut = 2131231957;

  public static final int showCustom = 2131231958;

  public static final int showHome = 2131231959;

  public static final int showTitle = 2131231960;

  public static final int sidebar_container = 2131231961;

  public static final int sidebar_header = 2131231962;

  public static final int sidebar_menu_container = 2131231963;

  public static final int sidebar_scroll = 2131231964;

  public static final int simple_layout_header = 2131231965;

  public static final int sin = 2131231966;

  public static final int skin_button_container = 2131231967;

  public static final int skipCollapsed = 2131231968;

  public static final int slide = 2131231969;

  public static final int slider_container = 2131231970;

  public static final int snackbar_action = 2131231971;

  public static final int snackbar_text = 2131231972;

  public static final int snap = 2131231973;

  public static final int snapMargins = 2131231974;

  public static final int spacer = 2131231975;

  public static final int special_effects_controller_view_tag = 2131231976;

  public static final int spline = 2131231977;

  public static final int split_action_bar = 2131231978;

  public static final int spread = 2131231979;

  public static final int spread_inside = 2131231980;

  public static final int square = 2131231981;

  public static final int src_atop = 2131231982;

  public static final int src_in = 2131231983;

  public static final int src_over = 2131231984;

  public static final int standard = 2131231985;

  /**
   * star1 to star6 take 2131231986 to 2131231991, so starN is 2131231985 + N. stars_container
   * (2131231992) comes after star6 because 6 (54) is lower than s (115).
   */
  public static final int star1 = 2131231986;

  public static final int star2 = 2131231987;

  public static final int star3 = 2131231988;

  public static final int star4 = 2131231989;

  public static final int star5 = 2131231990;

  public static final int star6 = 2131231991;

  public static final int stars_container = 2131231992;

  /**
   * start (2131231993) precedes startHorizontal, startToEnd and startVertical (2131231994 to
   * 2131231996), which order by H, T, V.
   */
  public static final int start = 2131231993;

  public static final int startHorizontal = 2131231994;

  public static final int startToEnd = 2131231995;

  public static final int startVertical = 2131231996;

  public static final int staticLayout = 2131231997;

  public static final int staticPostLayout = 2131231998;

  public static final int status_bar_latest_event_content = 2131231999;

  /**
   * status_button_container is index 1280 = 0x500, so its value 2131232000 is 0x7F080500.
   */
  public static final int status_button_container = 2131232000;

  public static final int stop = 2131232001;

  public static final int storage_buttons_container = 2131232002;

  public static final int stretch = 2131232003;

  public static final int submenuarrow = 2131232004;

  public static final int submit_area = 2131232005;

  /**
   * The twelve switch_* names take 2131232006 to 2131232017, from switch_app_exit to switch_wifi.
   * switch_auto_play precedes switch_auto_start on p versus s.
   */
  public static final int switch_app_exit = 2131232006;

  public static final int switch_auto_play = 2131232007;

  public static final int switch_auto_start = 2131232008;

  public static final int switch_bluetooth = 2131232009;

  public static final int switch_dns_auto = 2131232010;

  public static final int switch_floating_button = 2131232011;

  public static final int switch_input_box = 2131232012;

  public static final int switch_proxy_enable = 2131232013;

  public static final int switch_pwd = 2131232014;

  public static final int switch_random_wallpaper = 2131232015;

  public static final int switch_tts = 2131232016;

  public static final int switch_wifi = 2131232017;

  public static final int system_commands_grid = 2131232018;

  public static final int system_settings = 2131232019;

  public static final int system_settings_img = 2131232020;

  public static final int system_settings_text = 2131232021;

  public static final int system_tray_container = 2131232022;

  public static final int tabMode = 2131232023;

  /**
   * The seven tab_* names take 2131232024 to 2131232030 in builtin, installed, local, official,
   * plugin, system, user order.
   */
  public static final int tab_builtin = 2131232024;

  public static final int tab_installed = 2131232025;

  public static final int tab_local = 2131232026;

  public static final int tab_official = 2131232027;

  public static final int tab_plugin = 2131232028;

  public static final int tab_system = 2131232029;

  public static final int tab_user = 2131232030;

  /**
   * The 14 tag_* names take 2131232031 to 2131232044. The four tag_accessibility_* names stay
   * together at the start because of their shared longer prefix.
   */
  public static final int tag_accessibility_actions = 2131232031;

  public static final int tag_accessibility_clickable_spans = 2131232032;

  public static final int tag_accessibility_heading = 2131232033;

  public static final int tag_accessibility_pane_title = 2131232034;

  public static final int tag_layout_helper_bg = 2131232035;

  public static final int tag_on_apply_window_listener = 2131232036;

  public static final int tag_on_receive_content_listener = 2131232037;

  public static final int tag_on_receive_content_mime_types = 2131232038;

  public static final int tag_screen_reader_focusable = 2131232039;

  public static final int tag_state_description = 2131232040;

  public static final int tag_transition_group = 2131232041;

  public static final int tag_unhandled_key_event_manager = 2131232042;

  public static final int tag_unhandled_key_listeners = 2131232043;

  public static final int tag_window_insets_animation_callback = 2131232044;

  public static final int test_checkbox_android_button_tint = 2131232045;

  public static final int test_checkbox_app_button_tint = 2131232046;

  public static final int test_radiobutton_android_button_tint = 2131232047;

  public static final int test_radiobutton_app_button_tint = 2131232048;

  /**
   * text (2131232049) is followed by text2, then the camel-case names textEnd to textTop, then
   * text_input_* (2131232057 to 2131232059). Order within that group is digit, then uppercase,
   * then underscore.
   */
  public static final int text = 2131232049;

  public static final int text2 = 2131232050;

  public static final int textEnd = 2131232051;

  public static final int textSize = 2131232052;

  public static final int textSpacerNoButtons = 2131232053;

  public static final int textSpacerNoTitle = 2131232054;

  public static final int textStart = 2131232055;

  public static final int textTop = 2131232056;

  public static final int text_input_end_icon = 2131232057;

  public static final int text_input_error_icon = 2131232058;

  public static final int text_input_start_icon = 2131232059;

  /**
   * The six textinput_* names take 2131232060 to 2131232065 and come after text_input_*, because
   * after "text" the underscore (95) is lower than i (105).
   */
  public static final int textinput_counter = 2131232060;

  public static final int textinput_error = 2131232061;

  public static final int textinput_helper_text = 2131232062;

  public static final int textinput_placeholder = 2131232063;

  public static final int textinput_prefix_text = 2131232064;

  public static final int textinput_suffix_text = 2131232065;

  public static final int texture_view = 2131232066;

  public static final int theme_center = 2131232067;

  public static final int theme_center_img = 2131232068;

  public static final int theme_center_text = 2131232069;

  public static final int tianqi_main_container = 2131232070;

  public static final int time = 2131232071;

  /**
   * title (2131232072) precedes titleDividerNoCustom, titleView, title_container and
   * title_template. D and V come before the underscore, and _c comes before _t.
   */
  public static final int title = 2131232072;

  public static final int titleDividerNoCustom = 2131232073;

  public static final int titleView = 2131232074;

  public static final int title_container = 2131232075;

  public static final int title_template = 2131232076;

  public static final int toast_layout_root = 2131232077;

  public static final int toggle = 2131232078;

  public static final int top = 2131232079;

  public static final int topLayout = 2131232080;

  public static final int topPanel = 2131232081;

  public static final int touch_outside = 2131232082;

  /**
   * transitionToEnd and transitionToStart (2131232083 and 2131232084) precede the transition_*
   * names, since uppercase T is lower than the underscore.
   */
  public static final int transitionToEnd = 2131232083;

  public static final int transitionToStart = 2131232084;

  public static final int transition_current_scene = 2131232085;

  public static final int transition_layout_save = 2131232086;

  public static final int transition_position = 2131232087;

  public static final int transition_scene_layoutid_cache = 2131232088;

  public static final int transition_transform = 2131232089;

  public static final int triangle = 2131232090;

  /**
   * tv (2131232091) is followed by 18 numbered names, tv0 to tv9, at 2131232092 to 2131232109, in
   * text order: tv0, tv1, tv13, tv2, tv23, tv3, tv33, tv4, tv40, tv43, tv5, tv6, tv61, tv62, tv63,
   * tv7, tv8, tv9. This suffix set differs from iv1 to iv63: it includes 0, 4, 5, 7, 8 and 9, and
   * has no _key forms.
   */
  public static final int tv = 2131232091;

  public static final int tv0 = 2131232092;

  public static final int tv1 = 2131232093;

  public static final int tv13 = 2131232094;

  public static final int tv2 = 2131232095;

  public static final int tv23 = 2131232096;

  public static final int tv3 = 2131232097;

  public static final int tv33 = 2131232098;

  public static final int tv4 = 2131232099;

  public static final int tv40 = 2131232100;

  public static final int tv43 = 2131232101;

  public static final int tv5 = 2131232102;

  public static final int tv6 = 2131232103;

  public static final int tv61 = 2131232104;

  public static final int tv62 = 2131232105;

  public static final int tv63 = 2131232106;

  public static final int tv7 = 2131232107;

  public static final int tv8 = 2131232108;

  public static final int tv9 = 2131232109;

  public static final int tvActor = 2131232110;

  public static final int tvAddress = 2131232111;

  public static final int tvAppName = 2131232112;

  public static final int tvArea = 2131232113;

  public static final int tvClear = 2131232114;

  public static final int tvDescription = 2131232115;

  /**
   * tvDownloadProgress0 to tvDownloadProgress16 are 17 fields at 2131232116 to 2131232132.
   * tvDownloadProgress2 is 2131232125, right after tvDownloadProgress16.
   */
  public static final int tvDownloadProgress0 = 2131232116;

  public static final int tvDownloadProgress1 = 2131232117;

  public static final int tvDownloadProgress10 = 2131232118;

  public static final int tvDownloadProgress11 = 2131232119;

  public static final int tvDownloadProgress12 = 2131232120;

  public static final int tvDownloadProgress13 = 2131232121;

  public static final int tvDownloadProgress14 = 2131232122;

  public static final int tvDownloadProgress15 = 2131232123;

  public static final int tvDownloadProgress16 = 2131232124;

  public static final int tvDownloadProgress2 = 2131232125;

  public static final int tvDownloadProgress3 = 2131232126;

  public static final int tvDownloadProgress4 = 2131232127;

  public static final int tvDownloadProgress5 = 2131232128;

  public static final int tvDownloadProgress6 = 2131232129;

  public static final int tvDownloadProgress7 = 2131232130;

  public static final int tvDownloadProgress8 = 2131232131;

  public static final int tvDownloadProgress9 = 2131232132;

  public static final int tvFilter = 2131232133;

  public static final int tvLang = 2131232134;

  public static final int tvName = 2131232135;

  public static final int tvNote = 2131232136;

  /**
   * tvPassword1 to tvPassword5 take 2131232137 to 2131232141, so tvPasswordN is 2131232136 + N.
   */
  public static final int tvPassword1 = 2131232137;

  public static final int tvPassword2 = 2131232138;

  public static final int tvPassword3 = 2131232139;

  public static final int tvPassword4 = 2131232140;

  public static final int tvPassword5 = 2131232141;

  public static final int tvRate = 2131232142;

  public static final int tvRecommend = 2131232143;

  public static final int tvSearch = 2131232144;

  public static final int tvSearchTitle = 2131232145;

  public static final int tvSearchWord = 2131232146;

  public static final int tvShareCode = 2131232147;

  public static final int tvSite = 2131232148;

  public static final int tvStar = 2131232149;

  public static final int tvSubtitle = 2131232150;

  public static final int tvTitle = 2131232151;

  public static final int tvUpdateTime = 2131232152;

  public static final int tvVersion = 2131232153;

  public static final int tvWeather = 2131232154;

  public static final int tvYear = 2131232155;

  /**
   * This starts the 297 tv_* names, which run from 2131232156 to tv_win_label at 2131232452. They
   * all come after the tv camel-case names, because the underscore is higher than any uppercase
   * letter.
   */
  public static final int tv_activation_code_label = 2131232156;

  public static final int tv_add_app = 2131232157;

  public static final int tv_ai_chat_label = 2131232158;

  public static final int tv_ai_settings_title = 2131232159;

  public static final int tv_air_quality = 2131232160;

  public static final int tv_app_action = 2131232161;

  public static final int tv_app_count = 2131232162;

  public static final int tv_app_desc = 2131232163;

  public static final int tv_app_info = 2131232164;

  public static final int tv_app_info_label = 2131232165;

  public static final int tv_app_list_message = 2131232166;

  public static final int tv_app_list_time = 2131232167;

  public static final int tv_app_name = 2131232168;

  public static final int tv_app_package = 2131232169;

  public static final int tv_app_settings_title = 2131232170;

  public static final int tv_app_size = 2131232171;

  public static final int tv_app_title = 2131232172;

  public static final int tv_app_version = 2131232173;

  public static final int tv_arrival_time = 2131232174;

  public static final int tv_artist = 2131232175;

  public static final int tv_auth_label = 2131232176;

  public static final int tv_author = 2131232177;

  public static final int tv_backup_label = 2131232178;

  public static final int tv_ban_expire_time = 2131232179;

  public static final int tv_ban_reason = 2131232180;

  public static final int tv_banned_title = 2131232181;

  public static final int tv_battery = 2131232182;

  public static final int tv_battery_label = 2131232183;

  public static final int tv_battery_percent = 2131232184;

  public static final int tv_battery_status = 2131232185;

  public static final int tv_bind_phone_label = 2131232186;

  public static final int tv_bluetooth_label = 2131232187;

  public static final int tv_bluetooth_name = 2131232188;

  public static final int tv_bluetooth_status = 2131232189;

  public static final int tv_bottom_apple_label = 2131232190;

  public static final int tv_bottom_default_label = 2131232191;

  public static final int tv_bottom_hidden_label = 2131232192;

  public static final int tv_bottom_huawei_label = 2131232193;

  public static final int tv_bottom_jianjie_label = 2131232194;

  public static final int tv_bottom_jianyue_label = 2131232195;

  public static final int tv_bottom_style_title = 2131232196;

  public static final int tv_bottom_win_label = 2131232197;

  public static final int tv_brand_name = 2131232198;

  public static final int tv_brightness_status = 2131232199;

  public static final int tv_brightness_value = 2131232200;

  public static final int tv_camera_device_label = 2131232201;

  public static final int tv_camera_name = 2131232202;

  public static final int tv_camera_type = 2131232203;

  public static final int tv_category = 2131232204;

  public static final int tv_category_count = 2131232205;

  public static final int tv_category_icon = 2131232206;

  public static final int tv_category_name = 2131232207;

  public static final int tv_center_layout_title = 2131232208;

  public static final int tv_chat_count = 2131232209;

  public static final int tv_chat_mode_label = 2131232210;

  public static final int tv_chat_record_mode = 2131232211;

  public static final int tv_check_update_label = 2131232212;

  public static final int tv_city = 2131232213;

  public static final int tv_clean_label = 2131232214;

  public static final int tv_clean_result = 2131232215;

  public static final int tv_clean_status = 2131232216;

  public static final int tv_clear_chat_label = 2131232217;

  public static final int tv_clear_pwd_label = 2131232218;

  public static final int tv_contact_info = 2131232219;

  public static final int tv_content = 2131232220;

  public static final int tv_copyright_text = 2131232221;

  public static final int tv_copyright_title = 2131232222;

  public static final int tv_countdown = 2131232223;

  public static final int tv_current_location = 2131232224;

  public static final int tv_current_path = 2131232225;

  public static final int tv_current_temp = 2131232226;

  public static final int tv_current_time = 2131232227;

  public static final int tv_custom_1 = 2131232228;

  public static final int tv_custom_2 = 2131232229;

  public static final int tv_custom_3 = 2131232230;

  public static final int tv_custom_4 = 2131232231;

  public static final int tv_date = 2131232232;

  public static final int tv_description = 2131232233;

  public static final int tv_device_bind_label = 2131232234;

  public static final int tv_device_id_label = 2131232235;

  public static final int tv_device_info_title = 2131232236;

  public static final int tv_dialog_message = 2131232237;

  public static final int tv_dialog_title = 2131232238;

  public static final int tv_dns_auto_label = 2131232239;

  public static final int tv_dns_title = 2131232240;

  public static final int tv_emoji_icon = 2131232241;

  public static final int tv_empty = 2131232242;

  public static final int tv_empty_hint = 2131232243;

  public static final int tv_empty_msg = 2131232244;

  public static final int tv_empty_subtitle = 2131232245;

  public static final int tv_empty_title = 2131232246;

  public static final int tv_eta = 2131232247;

  public static final int tv_ethernet_label = 2131232248;

  public static final int tv_ethernet_status = 2131232249;

  public static final int tv_exit_cancle = 2131232250;

  public static final int tv_exit_confirm = 2131232251;

  public static final int tv_exit_label = 2131232252;

  public static final int tv_exit_msg = 2131232253;

  public static final int tv_exit_msg_titile = 2131232254;

  public static final int tv_external_url = 2131232255;

  /**
   * tv_feedback_label is index 1536 = 0x600, so its value 2131232256 is 0x7F080600.
   */
  public static final int tv_feedback_label = 2131232256;

  public static final int tv_file_info = 2131232257;

  public static final int tv_file_name = 2131232258;

  public static final int tv_first_letter = 2131232259;

  public static final int tv_floating_label = 2131232260;

  public static final int tv_fxm_status = 2131232261;

  public static final int tv_grid_label = 2131232262;

  /**
   * tv_home_ad_0 to tv_home_ad_16 are 17 fields at 2131232263 to 2131232279. They have the same
   * suffixes and order as fl_home_ad_*, so each tv_home_ad_N is the matching fl_home_ad_N plus
   * 963. For example, 2131231300 plus 963 gives 2131232263.
   */
  public static final int tv_home_ad_0 = 2131232263;

  public static final int tv_home_ad_1 = 2131232264;

  public static final int tv_home_ad_10 = 2131232265;

  public static final int tv_home_ad_11 = 2131232266;

  public static final int tv_home_ad_12 = 2131232267;

  public static final int tv_home_ad_13 = 2131232268;

  public static final int tv_home_ad_14 = 2131232269;

  public static final int tv_home_ad_15 = 2131232270;

  public static final int tv_home_ad_16 = 2131232271;

  public static final int tv_home_ad_2 = 2131232272;

  public static final int tv_home_ad_3 = 2131232273;

  public static final int tv_home_ad_4 = 2131232274;

  public static final int tv_home_ad_5 = 2131232275;

  public static final int tv_home_ad_6 = 2131232276;

  public static final int tv_home_ad_7 = 2131232277;

  public static final int tv_home_ad_8 = 2131232278;

  public static final int tv_home_ad_9 = 2131232279;

  public static final int tv_hotspot_label = 2131232280;

  public static final int tv_hotspot_status = 2131232281;

  public static final int tv_humidity = 2131232282;

  public static final int tv_input_box_label = 2131232283;

  public static final int tv_internal_url = 2131232284;

  public static final int tv_item_subtitle = 2131232285;

  public static final int tv_item_title = 2131232286;

  public static final int tv_jiche_label = 2131232287;

  public static final int tv_large_time = 2131232288;

  public static final int tv_list_desc = 2131232289;

  public static final int tv_list_title = 2131232290;

  public static final int tv_loading_text = 2131232291;

  public static final int tv_local_path_label = 2131232292;

  public static final int tv_local_tag = 2131232293;

  public static final int tv_localize_status = 2131232294;

  public static final int tv_lock_text = 2131232295;

  public static final int tv_login_prompt = 2131232296;

  public static final int tv_memory_label = 2131232297;

  public static final int tv_memory_percent = 2131232298;

  /**
   * The 20 tv_menu_* names take 2131232299 to 2131232318. tv_menu_local, tv_menu_local_help and
   * tv_menu_local_plugins stay in prefix order, as they do in the menu_* and iv_menu_* groups.
   */
  public static final int tv_menu_all_files = 2131232299;

  public static final int tv_menu_apks = 2131232300;

  public static final int tv_menu_archives = 2131232301;

  public static final int tv_menu_gongju = 2131232302;

  public static final int tv_menu_images = 2131232303;

  public static final int tv_menu_jiaoyu = 2131232304;

  public static final int tv_menu_local = 2131232305;

  public static final int tv_menu_local_help = 2131232306;

  public static final int tv_menu_local_plugins = 2131232307;

  public static final int tv_menu_music = 2131232308;

  public static final int tv_menu_official = 2131232309;

  public static final int tv_menu_qita = 2131232310;

  public static final int tv_menu_share = 2131232311;

  public static final int tv_menu_sync = 2131232312;

  public static final int tv_menu_tuijianxiezai = 2131232313;

  public static final int tv_menu_user = 2131232314;

  public static final int tv_menu_videos = 2131232315;

  public static final int tv_menu_yingyin = 2131232316;

  public static final int tv_menu_youxi = 2131232317;

  public static final int tv_menu_zhibo = 2131232318;

  public static final int tv_message = 2131232319;

  public static final int tv_microphone_label = 2131232320;

  public static final int tv_microphone_status = 2131232321;

  public static final int tv_movie_name = 2131232322;

  public static final int tv_movie_note = 2131232323;

  public static final int tv_movie_source = 2131232324;

  public static final int tv_music_source = 2131232325;

  public static final int tv_my_apps = 2131232326;

  public static final int tv_myapp_grid_label = 2131232327;

  public static final int tv_myapp_layout_title = 2131232328;

  public static final int tv_myapp_list_label = 2131232329;

  public static final int tv_myapp_long_label = 2131232330;

  public static final int tv_name = 2131232331;

  public static final int tv_nav_app = 2131232332;

  public static final int tv_nav_hint = 2131232333;

  public static final int tv_nav_home = 2131232334;

  public static final int tv_nav_time = 2131232335;

  public static final int tv_nav_work = 2131232336;

  public static final int tv_network_path_label = 2131232337;

  public static final int tv_network_title = 2131232338;

  public static final int tv_number = 2131232339;

  public static final int tv_one_click_clean_label = 2131232340;

  public static final int tv_open_pwd_label = 2131232341;

  public static final int tv_open_vip_label = 2131232342;

  public static final int tv_option = 2131232343;

  public static final int tv_password_title = 2131232344;

  public static final int tv_plugin_badge = 2131232345;

  public static final int tv_plugin_count = 2131232346;

  public static final int tv_plugin_toolbar_label = 2131232347;

  public static final int tv_plugin_toolbar_status = 2131232348;

  public static final int tv_prommm = 2131232349;

  public static final int tv_prompt = 2131232350;

  public static final int tv_proxy_label = 2131232351;

  public static final int tv_proxy_title = 2131232352;

  public static final int tv_push_port = 2131232353;

  public static final int tv_push_service_status = 2131232354;

  public static final int tv_push_status = 2131232355;

  /**
   * tv_range (2131232356) precedes tv_range_label, tv_range_left and tv_range_right. Among those
   * three, la sorts before le on a versus e.
   */
  public static final int tv_range = 2131232356;

  public static final int tv_range_label = 2131232357;

  public static final int tv_range_left = 2131232358;

  public static final int tv_range_right = 2131232359;

  public static final int tv_record_hint = 2131232360;

  public static final int tv_record_status = 2131232361;

  public static final int tv_refresh_label = 2131232362;

  public static final int tv_revise_pwd_label = 2131232363;

  public static final int tv_score_label = 2131232364;

  public static final int tv_search_hint = 2131232365;

  public static final int tv_search_message = 2131232366;

  public static final int tv_search_time = 2131232367;

  public static final int tv_selected_mark = 2131232368;

  public static final int tv_setPwd = 2131232369;

  public static final int tv_set_default_launcher_label = 2131232370;

  public static final int tv_set_pwd_label = 2131232371;

  public static final int tv_settings = 2131232372;

  public static final int tv_settings_text = 2131232373;

  public static final int tv_share_hint = 2131232374;

  public static final int tv_share_note = 2131232375;

  public static final int tv_share_title = 2131232376;

  public static final int tv_share_url = 2131232377;

  public static final int tv_shop_label = 2131232378;

  public static final int tv_simple_hint = 2131232379;

  public static final int tv_simple_label = 2131232380;

  public static final int tv_simple_title = 2131232381;

  public static final int tv_size_large_label = 2131232382;

  public static final int tv_size_medium_label = 2131232383;

  public static final int tv_size_small_label = 2131232384;

  public static final int tv_skin_text = 2131232385;

  public static final int tv_skip = 2131232386;

  public static final int tv_smtv_toast = 2131232387;

  public static final int tv_song_name = 2131232388;

  public static final int tv_source_tag = 2131232389;

  public static final int tv_speed = 2131232390;

  public static final int tv_start = 2131232391;

  public static final int tv_startup_message = 2131232392;

  public static final int tv_status = 2131232393;

  public static final int tv_storage_count = 2131232394;

  public static final int tv_storage_label = 2131232395;

  public static final int tv_storage_title = 2131232396;

  public static final int tv_storage_vip_status = 2131232397;

  public static final int tv_subtitle = 2131232398;

  public static final int tv_system_settings_label = 2131232399;

  public static final int tv_system_shortcuts_title = 2131232400;

  /**
   * tv_temp (2131232401) and four tv_temp_* names take 2131232401 to 2131232405. tv_temperature
   * comes after them at 2131232406, because the underscore (95) is lower than e (101).
   */
  public static final int tv_temp = 2131232401;

  public static final int tv_temp_label = 2131232402;

  public static final int tv_temp_left = 2131232403;

  public static final int tv_temp_range = 2131232404;

  public static final int tv_temp_right = 2131232405;

  public static final int tv_temperature = 2131232406;

  public static final int tv_text = 2131232407;

  public static final int tv_time = 2131232408;

  public static final int tv_timestamp = 2131232409;

  /**
   * tv_tire_fl, tv_tire_fr, tv_tire_rl and tv_tire_rr take 2131232410 to 2131232413, ordered first
   * by f versus r and then by l versus r.
   */
  public static final int tv_tire_fl = 2131232410;

  public static final int tv_tire_fr = 2131232411;

  public static final int tv_tire_rl = 2131232412;

  public static final int tv_tire_rr = 2131232413;

  /**
   * tv_title (2131232414) is a different field from tvTitle (2131232151). Their values are 263
   * apart because all the tv_* names from a to t lie between them.
   */
  public static final int tv_title = 2131232414;

  public static final int tv_top_default_label = 2131232415;

  public static final int tv_top_hidden_label = 2131232416;

  public static final int tv_top_simple_label = 2131232417;

  public static final int tv_top_style_title = 2131232418;

  public static final int tv_total_range = 2131232419;

  public static final int tv_total_time = 2131232420;

  public static final int tv_tts_label = 2131232421;

  public static final int tv_update_feedback_title = 2131232422;

  public static final int tv_update_label = 2131232423;

  public static final int tv_url = 2131232424;

  public static final int tv_user_id = 2131232425;

  public static final int tv_user_name = 2131232426;

  public static final int tv_user_phone_number = 2131232427;

  public static final int tv_user_tag = 2131232428;

  public static final int tv_userid_label = 2131232429;

  public static final int tv_version = 2131232430;

  public static final int tv_video_info = 2131232431;

  public static final int tv_video_name = 2131232432;

  public static final int tv_video_title = 2131232433;

  public static final int tv_vip_functions_title = 2131232434;

  public static final int tv_vip_label = 2131232435;

  public static final int tv_vip_status = 2131232436;

  public static final int tv_volume_status = 2131232437;

  public static final int tv_volume_value = 2131232438;

  public static final int tv_wake_word = 2131232439;

  public static final int tv_wallpaper_hint = 2131232440;

  public static final int tv_wallpaper_text = 2131232441;

  public static final int tv_wallpaper_title = 2131232442;

  public static final int tv_weather = 2131232443;

  public static final int tv_weather_desc = 2131232444;

  public static final int tv_weather_location = 2131232445;

  public static final int tv_weather_temp = 2131232446;

  public static final int tv_wechat_service_label = 2131232447;

  public static final int tv_week = 2131232448;

  public static final int tv_wifi_label = 2131232449;

  public static final int tv_wifi_name = 2131232450;

  public static final int tv_wifi_status = 2131232451;

  public static final int tv_win_label = 2131232452;

  /**
   * txt_date (2131232453) and txt_size (2131232454) follow tv_win_label because, after "t", v
   * (118) is lower than x (120).
   */
  public static final int txt_date = 2131232453;

  public static final int txt_size = 2131232454;

  public static final int unchecked = 2131232455;

  public static final int uniform = 2131232456;

  public static final int unlabeled = 2131232457;

  public static final int up = 2131232458;

  public static final int useLogo = 2131232459;

  public static final int user_activity_pic = 2131232460;

  public static final int user_activity_pic_logged = 2131232461;

  public static final int user_fan_kui = 2131232462;

  /**
   * user_fragment_Logout (2131232463) and user_fragment_Logout_text (2131232464) are consecutive.
   * The shorter name is a prefix of the longer one and sorts first.
   */
  public static final int user_fragment_Logout = 2131232463;

  public static final int user_fragment_Logout_text = 2131232464;

  public static final int user_history_all = 2131232465;

  public static final int user_name_et = 2131232466;

  public static final int user_pass_et = 2131232467;

  /**
   * utvBottomIconView, utvLeftIconView, utvRightIconView and utvTopIconView take 2131232468 to
   * 2131232471 in B, L, R, T order.
   */
  public static final int utvBottomIconView = 2131232468;

  public static final int utvLeftIconView = 2131232469;

  public static final int utvRightIconView = 2131232470;

  public static final int utvTopIconView = 2131232471;

  public static final int vertical = 2131232472;

  public static final int video_container = 2131232473;

  /**
   * The 16 view_* names take 2131232474 to 2131232489. The three view_tree_* names are
   * consecutive, at 2131232484 to 2131232486.
   */
  public static final int view_bottom_focus_line = 2131232474;

  public static final int view_download_mask = 2131232475;

  public static final int view_education_focus = 2131232476;

  public static final int view_flipper = 2131232477;

  public static final int view_focus_border = 2131232478;

  public static final int view_game_focus = 2131232479;

  public static final int view_live_focus = 2131232480;

  public static final int view_offset_helper = 2131232481;

  public static final int view_status_dot = 2131232482;

  public static final int view_tools_focus = 2131232483;

  public static final int view_tree_lifecycle_owner = 2131232484;

  public static final int view_tree_saved_state_registry_owner = 2131232485;

  public static final int view_tree_view_model_store_owner = 2131232486;

  public static final int view_uninstall_focus = 2131232487;

  public static final int view_video_focus = 2131232488;

  public static final int view_wave = 2131232489;

  /**
   * The six vip_* names take 2131232490 to 2131232495. vip_goods_des (2131232491) precedes
   * vip_goods_des_coen (2131232492), and vip_goods_price precedes vip_goods_price_company, each as
   * a prefix.
   */
  public static final int vip_card_confirm = 2131232490;

  public static final int vip_goods_des = 2131232491;

  public static final int vip_goods_des_coen = 2131232492;

  public static final int vip_goods_list = 2131232493;

  public static final int vip_goods_price = 2131232494;

  public static final int vip_goods_price_company = 2131232495;

  public static final int visible = 2131232496;

  public static final int visible_removing_fragment_view_tag = 2131232497;

  public static final int voice_record_progress = 2131232498;

  public static final int voice_record_time = 2131232499;

  public static final int voice_wave_view = 2131232500;

  public static final int wallpaper_button_container = 2131232501;

  public static final int wallpaper_container = 2131232502;

  public static final int wallpaper_overlay = 2131232503;

  public static final int weather_button_container = 2131232504;

  public static final int weather_container = 2131232505;

  public static final int width = 2131232506;

  /**
   * wifi_dialog_bt1, wifi_dialog_bt2 and wifi_dialog_btns_ll take 2131232507 to 2131232509, with
   * digits ahead of n. wifi_dialog_content and wifi_dialog_title follow on c and t.
   */
  public static final int wifi_dialog_bt1 = 2131232507;

  public static final int wifi_dialog_bt2 = 2131232508;

  public static final int wifi_dialog_btns_ll = 2131232509;

  public static final int wifi_dialog_content = 2131232510;

  public static final int wifi_dialog_title = 2131232511;

  /**
   * wifi_status_indicator is index 1792 = 0x700, so its value 2131232512 is 0x7F080700.
   */
  public static final int wifi_status_indicator = 2131232512;

  public static final int withText = 2131232513;

  public static final int withinBounds = 2131232514;

  /**
   * wrap (2131232515) and wrap_content (2131232516) are adjacent: the bare name sorts first as a
   * prefix.
   */
  public static final int wrap = 2131232515;

  public static final int wrap_content = 2131232516;

  public static final int wv = 2131232517;

  /**
   * This is the last field, entry index 1798 = 0x706, value 0x7F080706 = 2131232518. It comes last
   * because z is the highest first letter. Since the top byte is 0x7F, the int sign bit is clear,
   * so this and every other value here is positive.
   */
  public static final int zero_corner_chip = 2131232518;
}
