/*
 * The fully qualified class name built from this package and R$color is how other code must refer
 * to these constants, so moving the file to another package would break every reference to it.
 */
package com.seltefen.futures;

/**
 * A final class that only holds 491 static int constants, one per line, with no methods; together
 * with the private constructor at the end, it serves only as a namespace for the values. Each
 * value is an Android resource ID, and each field name is the resource name that the ID stands
 * for.
 */
public final class R$color {
  /**
   * Android resource IDs have the form 0xPPTTEEEE: a package byte, a type byte and a 16-bit entry
   * index. For 0x7f060000 that gives package 0x7f, type 0x06 and entry 0. Every field in this
   * class shares the 0x7f06 prefix, so only the low 16 bits tell the fields apart. The index is 0
   * here because '_' (0x5F) sorts before every lowercase letter, so the three names starting with
   * an underscore come first in the order the indices follow.
   */
  public static final int _xpopup_content_color = 0x7f060000;
  /**
   * Each entry index is exactly one more than the one on the line above, with no gaps or repeats.
   * Because of this, the field's position in the alphabetical list and its low 16 bits always
   * agree: this is position 1 and its value is 0x0001.
   */
  public static final int _xpopup_list_divider = 0x7f060001;
  public static final int _xpopup_title_color = 0x7f060002;
  /**
   * The abc_ names start at index 0x0003 and run to 0x001a (abc_tint_switch_track), which is 24
   * entries. Inside this run, names that differ only in a _dark or _light suffix sit next to each
   * other, with _dark first, because 'd' sorts before 'l'.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060003;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f060004;
  public static final int abc_btn_colored_borderless_text_material = 0x7f060005;
  public static final int abc_btn_colored_text_material = 0x7f060006;
  public static final int abc_color_highlight_material = 0x7f060007;
  /**
   * The same pairing shows up here: the _dark name has index 0x0008 and its _light twin has
   * 0x0009. In general, the IDs of a dark/light pair differ by one only when no other name sorts
   * between them.
   */
  public static final int abc_hint_foreground_material_dark = 0x7f060008;
  public static final int abc_hint_foreground_material_light = 0x7f060009;
  public static final int abc_input_method_navigation_guard = 0x7f06000a;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000b;
  public static final int abc_primary_text_disable_only_material_light = 0x7f06000c;
  public static final int abc_primary_text_material_dark = 0x7f06000d;
  public static final int abc_primary_text_material_light = 0x7f06000e;
  /**
   * abc_search_url_text sorts before abc_search_url_text_normal because a name that is a prefix of
   * another name comes first. That is why the shorter name takes 0x000f and the three longer names
   * follow at 0x0010 to 0x0012.
   */
  public static final int abc_search_url_text = 0x7f06000f;
  public static final int abc_search_url_text_normal = 0x7f060010;
  public static final int abc_search_url_text_pressed = 0x7f060011;
  public static final int abc_search_url_text_selected = 0x7f060012;
  public static final int abc_secondary_text_material_dark = 0x7f060013;
  public static final int abc_secondary_text_material_light = 0x7f060014;
  public static final int abc_tint_btn_checkable = 0x7f060015;
  public static final int abc_tint_default = 0x7f060016;
  public static final int abc_tint_edittext = 0x7f060017;
  public static final int abc_tint_seek_thumb = 0x7f060018;
  public static final int abc_tint_spinner = 0x7f060019;
  public static final int abc_tint_switch_track = 0x7f06001a;
  /**
   * about_ sorts after every abc_ name because 'o' (the second letter) is greater than 'b'. Its
   * first entry therefore takes the next free index, 0x001b (27), straight after
   * abc_tint_switch_track at 0x001a.
   */
  public static final int about_activity_app_check = 0x7f06001b;
  public static final int about_activity_app_name = 0x7f06001c;
  public static final int about_activity_app_version = 0x7f06001d;
  public static final int about_activity_copyright = 0x7f06001e;
  /**
   * The _zn suffix is used as it stands. This entry is 0x001f, one past about_activity_copyright,
   * because the longer name sorts after its own prefix.
   */
  public static final int about_activity_copyright_zn = 0x7f06001f;
  public static final int about_activity_divider = 0x7f060020;
  public static final int accent_material_dark = 0x7f060021;
  public static final int accent_material_light = 0x7f060022;
  /**
   * The account_ names fill 0x0023 through 0x0037, which is 21 consecutive entries (indices 35 to
   * 55). Adding or removing any name that sorts among them would shift every later index if the
   * alphabetical numbering were kept.
   */
  public static final int account_activity_dash_divider = 0x7f060023;
  public static final int account_activity_divider = 0x7f060024;
  /**
   * These int fields are static final and set from literals, so they are compile-time constants.
   * Java compilers copy such values straight into any class that reads them. If a value changes
   * here, every class that reads it must be recompiled, or it keeps the old number.
   */
  public static final int account_fragment_account_detail_content = 0x7f060025;
  public static final int account_fragment_account_detail_title = 0x7f060026;
  public static final int account_fragment_account_text = 0x7f060027;
  public static final int account_fragment_active = 0x7f060028;
  public static final int account_fragment_button_text = 0x7f060029;
  public static final int account_fragment_divider = 0x7f06002a;
  public static final int account_fragment_item_account_detail = 0x7f06002b;
  public static final int account_fragment_item_switch_trade = 0x7f06002c;
  public static final int account_fragment_rv_item_background = 0x7f06002d;
  public static final int account_fragment_rv_item_background_selected = 0x7f06002e;
  public static final int account_fragment_sort = 0x7f06002f;
  /**
   * The five account_fragment_table_ names from 0x0030 to 0x0034, and the profit and risk names
   * after them, keep alphabetical order. For example, _balance (0x0031) comes before _broker_name
   * (0x0032) because 'a' is less than 'r' at the second letter after the prefix.
   */
  public static final int account_fragment_table_account_id = 0x7f060030;
  public static final int account_fragment_table_balance = 0x7f060031;
  public static final int account_fragment_table_broker_name = 0x7f060032;
  public static final int account_fragment_table_header_text = 0x7f060033;
  public static final int account_fragment_table_margin = 0x7f060034;
  public static final int account_fragment_table_profit_green = 0x7f060035;
  public static final int account_fragment_table_profit_red = 0x7f060036;
  public static final int account_fragment_table_risk = 0x7f060037;
  /**
   * activity_add_edit_account_ sorts after every account_ name because the comparison "cco" versus
   * "cti" is settled at the third letter, where 'c' is less than 't'. So this name takes 0x0038,
   * straight after account_fragment_table_risk at 0x0037.
   */
  public static final int activity_add_edit_account_button_disable = 0x7f060038;
  public static final int activity_add_edit_account_button_enable = 0x7f060039;
  public static final int add_account_popup_view_check = 0x7f06003a;
  public static final int add_account_popup_view_info = 0x7f06003b;
  public static final int add_favorite_activity_divider = 0x7f06003c;
  public static final int add_favorite_activity_ins_id = 0x7f06003d;
  public static final int add_favorite_activity_recommend = 0x7f06003e;
  public static final int add_favorite_activity_title = 0x7f06003f;
  /**
   * The four background_ names use 0x0040 to 0x0043. Here the low byte crosses from 0x3f to 0x40
   * with no change to the 0x7f06 prefix, because the index is a plain 16-bit count.
   */
  public static final int background_floating_material_dark = 0x7f060040;
  public static final int background_floating_material_light = 0x7f060041;
  public static final int background_material_dark = 0x7f060042;
  public static final int background_material_light = 0x7f060043;
  public static final int biometric_error_color = 0x7f060044;
  public static final int bright_foreground_disabled_material_dark = 0x7f060045;
  public static final int bright_foreground_disabled_material_light = 0x7f060046;
  public static final int bright_foreground_inverse_material_dark = 0x7f060047;
  public static final int bright_foreground_inverse_material_light = 0x7f060048;
  public static final int bright_foreground_material_dark = 0x7f060049;
  public static final int bright_foreground_material_light = 0x7f06004a;
  /**
   * The broker_activity_ entries run from 0x004b to 0x0050, six IDs. _child_ entries come before
   * _divider and _group_ because of the first letter after the shared prefix.
   */
  public static final int broker_activity_child_background = 0x7f06004b;
  public static final int broker_activity_child_text = 0x7f06004c;
  public static final int broker_activity_divider = 0x7f06004d;
  public static final int broker_activity_group_background = 0x7f06004e;
  public static final int broker_activity_group_text = 0x7f06004f;
  public static final int broker_activity_select_item_background = 0x7f060050;
  public static final int button_material_dark = 0x7f060051;
  public static final int button_material_light = 0x7f060052;
  /**
   * The four cardview_ names take 0x0053 to 0x0056, inside the run of names starting with 'c' that
   * continues to 0x0082.
   */
  public static final int cardview_dark_background = 0x7f060053;
  public static final int cardview_light_background = 0x7f060054;
  public static final int cardview_shadow_end_color = 0x7f060055;
  public static final int cardview_shadow_start_color = 0x7f060056;
  public static final int change_password_popup_view_account_info = 0x7f060057;
  public static final int change_password_popup_view_background = 0x7f060058;
  public static final int change_password_popup_view_confirm_wrong = 0x7f060059;
  public static final int change_password_popup_view_title = 0x7f06005a;
  /**
   * The five chart_activity_ names take 0x005b to 0x005f. The three white variants sort as _white,
   * _white_less, _white_real, so the bare name is 0x005d and the suffixed ones follow.
   */
  public static final int chart_activity_green = 0x7f06005b;
  public static final int chart_activity_red = 0x7f06005c;
  public static final int chart_activity_white = 0x7f06005d;
  public static final int chart_activity_white_less = 0x7f06005e;
  public static final int chart_activity_white_real = 0x7f06005f;
  public static final int checkbox_themeable_attribute_color = 0x7f060060;
  /**
   * The common_google_signin_btn_ names span 0x0061 to 0x006b, 11 entries. The _text_dark name
   * (0x0061) comes before its _default, _disabled, _focused and _pressed variants because it is a
   * prefix of each of them.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f060061;
  public static final int common_google_signin_btn_text_dark_default = 0x7f060062;
  public static final int common_google_signin_btn_text_dark_disabled = 0x7f060063;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f060064;
  public static final int common_google_signin_btn_text_dark_pressed = 0x7f060065;
  public static final int common_google_signin_btn_text_light = 0x7f060066;
  public static final int common_google_signin_btn_text_light_default = 0x7f060067;
  public static final int common_google_signin_btn_text_light_disabled = 0x7f060068;
  public static final int common_google_signin_btn_text_light_focused = 0x7f060069;
  public static final int common_google_signin_btn_text_light_pressed = 0x7f06006a;
  public static final int common_google_signin_btn_tint = 0x7f06006b;
  /**
   * The condition_ names span 0x006c to 0x007f, 20 entries. The condition_activity_ names come
   * first, then condition_order_, then condition_save and condition_spinner, following character
   * order after "condition_".
   */
  public static final int condition_activity_badge_background = 0x7f06006c;
  public static final int condition_activity_button_background = 0x7f06006d;
  public static final int condition_activity_button_text = 0x7f06006e;
  public static final int condition_activity_divider = 0x7f06006f;
  public static final int condition_activity_hint = 0x7f060070;
  public static final int condition_activity_item_text = 0x7f060071;
  public static final int condition_activity_item_title = 0x7f060072;
  public static final int condition_activity_spinner_background = 0x7f060073;
  public static final int condition_activity_spinner_drop_background = 0x7f060074;
  public static final int condition_activity_terms = 0x7f060075;
  public static final int condition_activity_text_yellow = 0x7f060076;
  public static final int condition_order_exhibit_ins = 0x7f060077;
  public static final int condition_order_exhibit_name = 0x7f060078;
  public static final int condition_order_exhibit_responsibility = 0x7f060079;
  public static final int condition_order_exhibit_responsibility_read = 0x7f06007a;
  public static final int condition_order_item_text = 0x7f06007b;
  public static final int condition_order_item_title = 0x7f06007c;
  public static final int condition_save = 0x7f06007d;
  public static final int condition_spinner = 0x7f06007e;
  public static final int condition_spinner_drop_background = 0x7f06007f;
  /**
   * Three confirm_password_popup_view_ names take 0x0080 to 0x0082. This is where the entry index
   * first needs the high bit of its low byte, but the 0x7f06 prefix still stays the same.
   */
  public static final int confirm_password_popup_view_background = 0x7f060080;
  public static final int confirm_password_popup_view_password = 0x7f060081;
  public static final int confirm_password_popup_view_password_hint = 0x7f060082;
  /**
   * The design_ names span 0x0083 to 0x00a8, which is 38 entries, the biggest run so far.
   * design_dark_default_ sorts before design_default_ because "dar" is less than "def" at the
   * third letter.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f060083;
  public static final int design_box_stroke_color = 0x7f060084;
  public static final int design_dark_default_color_background = 0x7f060085;
  public static final int design_dark_default_color_error = 0x7f060086;
  public static final int design_dark_default_color_on_background = 0x7f060087;
  public static final int design_dark_default_color_on_error = 0x7f060088;
  public static final int design_dark_default_color_on_primary = 0x7f060089;
  public static final int design_dark_default_color_on_secondary = 0x7f06008a;
  public static final int design_dark_default_color_on_surface = 0x7f06008b;
  public static final int design_dark_default_color_primary = 0x7f06008c;
  public static final int design_dark_default_color_primary_dark = 0x7f06008d;
  public static final int design_dark_default_color_primary_variant = 0x7f06008e;
  public static final int design_dark_default_color_secondary = 0x7f06008f;
  public static final int design_dark_default_color_secondary_variant = 0x7f060090;
  public static final int design_dark_default_color_surface = 0x7f060091;
  /**
   * design_default_color_background is 0x0092, 15 entries after
   * design_dark_default_color_background at 0x0083. The dark run has one member for each default
   * member from background to surface, so the matching names in the two runs are always 15 apart.
   */
  public static final int design_default_color_background = 0x7f060092;
  public static final int design_default_color_error = 0x7f060093;
  public static final int design_default_color_on_background = 0x7f060094;
  public static final int design_default_color_on_error = 0x7f060095;
  public static final int design_default_color_on_primary = 0x7f060096;
  public static final int design_default_color_on_secondary = 0x7f060097;
  public static final int design_default_color_on_surface = 0x7f060098;
  public static final int design_default_color_primary = 0x7f060099;
  public static final int design_default_color_primary_dark = 0x7f06009a;
  public static final int design_default_color_primary_variant = 0x7f06009b;
  public static final int design_default_color_secondary = 0x7f06009c;
  public static final int design_default_color_secondary_variant = 0x7f06009d;
  public static final int design_default_color_surface = 0x7f06009e;
  /**
   * design_error (0x009f) sorts between design_default_ and design_fab_ because 'e' falls between
   * 'd' and 'f'.
   */
  public static final int design_error = 0x7f06009f;
  public static final int design_fab_shadow_end_color = 0x7f0600a0;
  public static final int design_fab_shadow_mid_color = 0x7f0600a1;
  public static final int design_fab_shadow_start_color = 0x7f0600a2;
  public static final int design_fab_stroke_end_inner_color = 0x7f0600a3;
  public static final int design_fab_stroke_end_outer_color = 0x7f0600a4;
  public static final int design_fab_stroke_top_inner_color = 0x7f0600a5;
  public static final int design_fab_stroke_top_outer_color = 0x7f0600a6;
  public static final int design_icon_tint = 0x7f0600a7;
  public static final int design_snackbar_background_color = 0x7f0600a8;
  /**
   * The dim_foreground_ names take 0x00a9 to 0x00ac. They follow design_snackbar_background_color
   * at 0x00a8 because "di" is greater than "de".
   */
  public static final int dim_foreground_disabled_material_dark = 0x7f0600a9;
  public static final int dim_foreground_disabled_material_light = 0x7f0600aa;
  public static final int dim_foreground_material_dark = 0x7f0600ab;
  public static final int dim_foreground_material_light = 0x7f0600ac;
  public static final int error_color_material_dark = 0x7f0600ad;
  public static final int error_color_material_light = 0x7f0600ae;
  public static final int favorite_fragment_background = 0x7f0600af;
  public static final int foreground_material_dark = 0x7f0600b0;
  public static final int foreground_material_light = 0x7f0600b1;
  /**
   * The future_info_fragment_ names fill 0x00b2 to 0x00c3, 18 entries. Both _divider and
   * _divider_bold are here, and the shorter name comes first.
   */
  public static final int future_info_fragment_divider = 0x7f0600b2;
  public static final int future_info_fragment_divider_bold = 0x7f0600b3;
  public static final int future_info_fragment_duration_text = 0x7f0600b4;
  public static final int future_info_fragment_duration_text_selected = 0x7f0600b5;
  public static final int future_info_fragment_green = 0x7f0600b6;
  public static final int future_info_fragment_ins_name = 0x7f0600b7;
  public static final int future_info_fragment_kline_background = 0x7f0600b8;
  public static final int future_info_fragment_kline_mark_view_x = 0x7f0600b9;
  public static final int future_info_fragment_kline_mark_view_y = 0x7f0600ba;
  public static final int future_info_fragment_red = 0x7f0600bb;
  public static final int future_info_fragment_trade_divider = 0x7f0600bc;
  public static final int future_info_fragment_trade_header_text = 0x7f0600bd;
  public static final int future_info_fragment_trade_item_button_text = 0x7f0600be;
  public static final int future_info_fragment_trade_item_text = 0x7f0600bf;
  public static final int future_info_fragment_trade_tab_indicator = 0x7f0600c0;
  public static final int future_info_fragment_trade_tab_text = 0x7f0600c1;
  public static final int future_info_fragment_trade_tab_text_selected = 0x7f0600c2;
  public static final int future_info_fragment_white = 0x7f0600c3;
  public static final int guide_activity_jump_text = 0x7f0600c4;
  public static final int highlighted_text_material_dark = 0x7f0600c5;
  public static final int highlighted_text_material_light = 0x7f0600c6;
  /**
   * The three keyboard_dialog_ names take 0x00c7 to 0x00c9, straight before the kline_ names,
   * because "ke" sorts before "kl".
   */
  public static final int keyboard_dialog_background = 0x7f0600c7;
  public static final int keyboard_dialog_divider = 0x7f0600c8;
  public static final int keyboard_dialog_text = 0x7f0600c9;
  /**
   * The kline_ names span 0x00ca to 0x00ec, 35 entries (indices 202 to 236). The
   * kline_add_duration_activity_ names come first because 'a' is the lowest possible letter after
   * "kline_".
   */
  public static final int kline_add_duration_activity_divider = 0x7f0600ca;
  public static final int kline_add_duration_activity_item_background = 0x7f0600cb;
  public static final int kline_add_duration_activity_item_selected_background = 0x7f0600cc;
  public static final int kline_axis = 0x7f0600cd;
  public static final int kline_axis_x = 0x7f0600ce;
  public static final int kline_background = 0x7f0600cf;
  public static final int kline_buy = 0x7f0600d0;
  public static final int kline_dea = 0x7f0600d1;
  public static final int kline_diff = 0x7f0600d2;
  public static final int kline_duration_activity_divider = 0x7f0600d3;
  public static final int kline_duration_activity_footer = 0x7f0600d4;
  public static final int kline_duration_activity_text = 0x7f0600d5;
  public static final int kline_green = 0x7f0600d6;
  public static final int kline_grid = 0x7f0600d7;
  public static final int kline_grid_x = 0x7f0600d8;
  public static final int kline_grid_y = 0x7f0600d9;
  public static final int kline_highlight = 0x7f0600da;
  public static final int kline_last = 0x7f0600db;
  /**
   * kline_ma1 to kline_ma6 take 0x00dc to 0x00e1. Their digit suffixes sort in numeric order only
   * because each is a single digit. A hypothetical kline_ma10 would sort between kline_ma1 and
   * kline_ma2.
   */
  public static final int kline_ma1 = 0x7f0600dc;
  public static final int kline_ma2 = 0x7f0600dd;
  public static final int kline_ma3 = 0x7f0600de;
  public static final int kline_ma4 = 0x7f0600df;
  public static final int kline_ma5 = 0x7f0600e0;
  public static final int kline_ma6 = 0x7f0600e1;
  public static final int kline_oi = 0x7f0600e2;
  public static final int kline_one_minute = 0x7f0600e3;
  public static final int kline_one_minute_average = 0x7f0600e4;
  public static final int kline_parameter_activity_divider = 0x7f0600e5;
  public static final int kline_parameter_activity_item_text = 0x7f0600e6;
  public static final int kline_parameter_activity_reset_background = 0x7f0600e7;
  public static final int kline_parameter_activity_save_background = 0x7f0600e8;
  public static final int kline_parameter_activity_text_para = 0x7f0600e9;
  /**
   * kline_red is 0x00ea (234). It sorts after all the kline_parameter_activity_ names (0x00e5 to
   * 0x00e9) because 'r' is greater than 'p', and before kline_sell at 0x00eb.
   */
  public static final int kline_red = 0x7f0600ea;
  public static final int kline_sell = 0x7f0600eb;
  public static final int kline_text = 0x7f0600ec;
  /**
   * The five login_activity_ names take 0x00ed to 0x00f1. The _ctp and _sim suffixes are used as
   * they stand.
   */
  public static final int login_activity_ctp = 0x7f0600ed;
  public static final int login_activity_divider = 0x7f0600ee;
  public static final int login_activity_send_code = 0x7f0600ef;
  public static final int login_activity_sim = 0x7f0600f0;
  public static final int login_activity_text = 0x7f0600f1;
  /**
   * The main_activity_ names take 0x00f2 to 0x00f9, eight IDs. The two bottom_navigation_icon_
   * names sort _gray (0x00f6) before _white (0x00f7).
   */
  public static final int main_activity_background = 0x7f0600f2;
  public static final int main_activity_badge_background = 0x7f0600f3;
  public static final int main_activity_badge_text = 0x7f0600f4;
  public static final int main_activity_bottom_navigation_background = 0x7f0600f5;
  public static final int main_activity_bottom_navigation_icon_gray = 0x7f0600f6;
  public static final int main_activity_bottom_navigation_icon_white = 0x7f0600f7;
  public static final int main_activity_menu_text = 0x7f0600f8;
  public static final int main_activity_toolbar = 0x7f0600f9;
  /**
   * The market_ names take 0x00fa to 0x00fe. market_pager_fragment_ sorts before market_popup_
   * because 'a' is less than 'o' at the second letter of the second word.
   */
  public static final int market_pager_fragment_divider = 0x7f0600fa;
  public static final int market_pager_fragment_tab_indicator = 0x7f0600fb;
  public static final int market_popup_divider = 0x7f0600fc;
  public static final int market_popup_footer_item_text = 0x7f0600fd;
  public static final int market_popup_footer_view_text = 0x7f0600fe;
  /**
   * material_blue_grey_800 is 0x00ff (255), the largest index that fits in one byte. The next
   * field, 0x0100, carries into the upper byte of the 16-bit entry index, while the package and
   * type bytes stay 0x7f and 0x06.
   */
  public static final int material_blue_grey_800 = 0x7f0600ff;
  public static final int material_blue_grey_900 = 0x7f060100;
  public static final int material_blue_grey_950 = 0x7f060101;
  public static final int material_deep_teal_200 = 0x7f060102;
  public static final int material_deep_teal_500 = 0x7f060103;
  /**
   * The material_grey_ suffixes sort as text, not as numbers. So 100 (0x0104) and 300 (0x0105)
   * come before 50 (0x0106), because the character '5' is greater than '3', and 600, 800, 850 and
   * 900 follow.
   */
  public static final int material_grey_100 = 0x7f060104;
  public static final int material_grey_300 = 0x7f060105;
  public static final int material_grey_50 = 0x7f060106;
  public static final int material_grey_600 = 0x7f060107;
  public static final int material_grey_800 = 0x7f060108;
  public static final int material_grey_850 = 0x7f060109;
  public static final int material_grey_900 = 0x7f06010a;
  /**
   * The material_on_ names take 0x010b to 0x0113. Each of background, primary and surface has a
   * _disabled, an _emphasis_high_type and an _emphasis_medium entry, in that order.
   */
  public static final int material_on_background_disabled = 0x7f06010b;
  public static final int material_on_background_emphasis_high_type = 0x7f06010c;
  public static final int material_on_background_emphasis_medium = 0x7f06010d;
  public static final int material_on_primary_disabled = 0x7f06010e;
  public static final int material_on_primary_emphasis_high_type = 0x7f06010f;
  public static final int material_on_primary_emphasis_medium = 0x7f060110;
  public static final int material_on_surface_disabled = 0x7f060111;
  public static final int material_on_surface_emphasis_high_type = 0x7f060112;
  public static final int material_on_surface_emphasis_medium = 0x7f060113;
  /**
   * The mdtp_ names span 0x0114 to 0x013c, 41 entries (indices 276 to 316). The _dark_theme
   * variants always come straight after their base names, for example mdtp_circle_background
   * (0x011d) and mdtp_circle_background_dark_theme (0x011e).
   */
  public static final int mdtp_accent_color = 0x7f060114;
  public static final int mdtp_accent_color_dark = 0x7f060115;
  public static final int mdtp_accent_color_focused = 0x7f060116;
  public static final int mdtp_ampm_text_color = 0x7f060117;
  public static final int mdtp_background_color = 0x7f060118;
  public static final int mdtp_button_color = 0x7f060119;
  public static final int mdtp_button_selected = 0x7f06011a;
  public static final int mdtp_calendar_header = 0x7f06011b;
  public static final int mdtp_calendar_selected_date_text = 0x7f06011c;
  public static final int mdtp_circle_background = 0x7f06011d;
  public static final int mdtp_circle_background_dark_theme = 0x7f06011e;
  public static final int mdtp_circle_color = 0x7f06011f;
  public static final int mdtp_dark_gray = 0x7f060120;
  public static final int mdtp_date_picker_month_day = 0x7f060121;
  public static final int mdtp_date_picker_month_day_dark_theme = 0x7f060122;
  public static final int mdtp_date_picker_selector = 0x7f060123;
  public static final int mdtp_date_picker_text_disabled = 0x7f060124;
  public static final int mdtp_date_picker_text_disabled_dark_theme = 0x7f060125;
  public static final int mdtp_date_picker_text_highlighted = 0x7f060126;
  public static final int mdtp_date_picker_text_highlighted_dark_theme = 0x7f060127;
  public static final int mdtp_date_picker_text_normal = 0x7f060128;
  public static final int mdtp_date_picker_text_normal_dark_theme = 0x7f060129;
  public static final int mdtp_date_picker_view_animator = 0x7f06012a;
  public static final int mdtp_date_picker_view_animator_dark_theme = 0x7f06012b;
  public static final int mdtp_date_picker_year_selector = 0x7f06012c;
  /**
   * mdtp_done_disabled_dark (0x012d) sorts before the mdtp_done_text_color_ group because 'd' is
   * less than 't' after "mdtp_done_".
   */
  public static final int mdtp_done_disabled_dark = 0x7f06012d;
  public static final int mdtp_done_text_color = 0x7f06012e;
  public static final int mdtp_done_text_color_dark = 0x7f06012f;
  public static final int mdtp_done_text_color_dark_disabled = 0x7f060130;
  public static final int mdtp_done_text_color_dark_normal = 0x7f060131;
  public static final int mdtp_done_text_color_disabled = 0x7f060132;
  public static final int mdtp_done_text_color_normal = 0x7f060133;
  public static final int mdtp_light_gray = 0x7f060134;
  public static final int mdtp_line_background = 0x7f060135;
  public static final int mdtp_line_dark = 0x7f060136;
  public static final int mdtp_neutral_pressed = 0x7f060137;
  public static final int mdtp_numbers_text_color = 0x7f060138;
  public static final int mdtp_red = 0x7f060139;
  public static final int mdtp_red_focused = 0x7f06013a;
  public static final int mdtp_transparent_black = 0x7f06013b;
  public static final int mdtp_white = 0x7f06013c;
  /**
   * The mtrl_ names span 0x013d to 0x0170, 52 entries (indices 317 to 368), the biggest prefix run
   * in the class.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f06013d;
  public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f06013e;
  public static final int mtrl_bottom_nav_item_tint = 0x7f06013f;
  public static final int mtrl_bottom_nav_ripple_color = 0x7f060140;
  public static final int mtrl_btn_bg_color_selector = 0x7f060141;
  public static final int mtrl_btn_ripple_color = 0x7f060142;
  public static final int mtrl_btn_stroke_color_selector = 0x7f060143;
  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060144;
  public static final int mtrl_btn_text_btn_ripple_color = 0x7f060145;
  public static final int mtrl_btn_text_color_disabled = 0x7f060146;
  public static final int mtrl_btn_text_color_selector = 0x7f060147;
  public static final int mtrl_btn_transparent_bg_color = 0x7f060148;
  public static final int mtrl_calendar_item_stroke_color = 0x7f060149;
  public static final int mtrl_calendar_selected_range = 0x7f06014a;
  public static final int mtrl_card_view_foreground = 0x7f06014b;
  public static final int mtrl_card_view_ripple = 0x7f06014c;
  public static final int mtrl_chip_background_color = 0x7f06014d;
  public static final int mtrl_chip_close_icon_tint = 0x7f06014e;
  public static final int mtrl_chip_ripple_color = 0x7f06014f;
  public static final int mtrl_chip_surface_color = 0x7f060150;
  public static final int mtrl_chip_text_color = 0x7f060151;
  public static final int mtrl_choice_chip_background_color = 0x7f060152;
  public static final int mtrl_choice_chip_ripple_color = 0x7f060153;
  public static final int mtrl_choice_chip_text_color = 0x7f060154;
  public static final int mtrl_error = 0x7f060155;
  public static final int mtrl_extended_fab_bg_color_selector = 0x7f060156;
  public static final int mtrl_extended_fab_ripple_color = 0x7f060157;
  public static final int mtrl_extended_fab_text_color_selector = 0x7f060158;
  public static final int mtrl_fab_ripple_color = 0x7f060159;
  public static final int mtrl_filled_background_color = 0x7f06015a;
  public static final int mtrl_filled_icon_tint = 0x7f06015b;
  public static final int mtrl_filled_stroke_color = 0x7f06015c;
  public static final int mtrl_indicator_text_color = 0x7f06015d;
  public static final int mtrl_navigation_item_background_color = 0x7f06015e;
  public static final int mtrl_navigation_item_icon_tint = 0x7f06015f;
  public static final int mtrl_navigation_item_text_color = 0x7f060160;
  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060161;
  public static final int mtrl_outlined_icon_tint = 0x7f060162;
  public static final int mtrl_outlined_stroke_color = 0x7f060163;
  public static final int mtrl_popupmenu_overlay_color = 0x7f060164;
  public static final int mtrl_scrim_color = 0x7f060165;
  public static final int mtrl_tabs_colored_ripple_color = 0x7f060166;
  /**
   * mtrl_tabs_icon_color_selector (0x0167) is followed by its _colored variant (0x0168), because
   * the longer name starts with the shorter one.
   */
  public static final int mtrl_tabs_icon_color_selector = 0x7f060167;
  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060168;
  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060169;
  public static final int mtrl_tabs_ripple_color = 0x7f06016a;
  public static final int mtrl_text_btn_text_color_selector = 0x7f06016b;
  public static final int mtrl_textinput_default_box_stroke_color = 0x7f06016c;
  public static final int mtrl_textinput_disabled_color = 0x7f06016d;
  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06016e;
  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06016f;
  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060170;
  /**
   * The notification_ names take 0x0171 to 0x0173, between the mtrl_ run and the option_fragment_
   * run.
   */
  public static final int notification_action_color_filter = 0x7f060171;
  public static final int notification_icon_bg_color = 0x7f060172;
  public static final int notification_material_background_media_default_color = 0x7f060173;
  /**
   * The option_fragment_ names span 0x0174 to 0x017f, 12 entries. The _button_ names come first,
   * then _divider, _info_title, _quote_text and the _rv_item_ colors.
   */
  public static final int option_fragment_button_background = 0x7f060174;
  public static final int option_fragment_button_selected_background = 0x7f060175;
  public static final int option_fragment_button_text_background = 0x7f060176;
  public static final int option_fragment_button_text_selected_background = 0x7f060177;
  public static final int option_fragment_divider = 0x7f060178;
  public static final int option_fragment_divider_bold = 0x7f060179;
  public static final int option_fragment_info_title = 0x7f06017a;
  public static final int option_fragment_quote_text = 0x7f06017b;
  public static final int option_fragment_rv_item_green = 0x7f06017c;
  public static final int option_fragment_rv_item_red = 0x7f06017d;
  public static final int option_fragment_rv_item_title = 0x7f06017e;
  public static final int option_fragment_rv_item_white = 0x7f06017f;
  /**
   * The four order_fragment_ names take 0x0180 to 0x0183. The two _cancel_order names come before
   * the two _item_ names.
   */
  public static final int order_fragment_cancel_order = 0x7f060180;
  public static final int order_fragment_cancel_order_all = 0x7f060181;
  public static final int order_fragment_item_background = 0x7f060182;
  public static final int order_fragment_item_select_background = 0x7f060183;
  /**
   * The phone_login_activity_ names take 0x0184 to 0x0189. Each _background variant comes straight
   * after its base name, at 0x0185 and 0x0187.
   */
  public static final int phone_login_activity_edit_text = 0x7f060184;
  public static final int phone_login_activity_edit_text_background = 0x7f060185;
  public static final int phone_login_activity_login = 0x7f060186;
  public static final int phone_login_activity_login_background = 0x7f060187;
  public static final int phone_login_activity_user = 0x7f060188;
  public static final int phone_login_activity_verify = 0x7f060189;
  /**
   * position_fragment_ (0x018a, 0x018b) sorts before price_volume_ (0x018c) because "po" is less
   * than "pr".
   */
  public static final int position_fragment_close_position = 0x7f06018a;
  public static final int position_fragment_condition = 0x7f06018b;
  public static final int price_volume_expand_popup_view_divider = 0x7f06018c;
  public static final int price_volume_expand_popup_view_text_green = 0x7f06018d;
  public static final int price_volume_expand_popup_view_text_red = 0x7f06018e;
  public static final int price_volume_expand_popup_view_text_white = 0x7f06018f;
  /**
   * The primary_ names take 0x0190 to 0x0197 and keep the same _dark/_light pairing used by the
   * other paired names.
   */
  public static final int primary_dark_material_dark = 0x7f060190;
  public static final int primary_dark_material_light = 0x7f060191;
  public static final int primary_material_dark = 0x7f060192;
  public static final int primary_material_light = 0x7f060193;
  public static final int primary_text_default_material_dark = 0x7f060194;
  public static final int primary_text_default_material_light = 0x7f060195;
  public static final int primary_text_disabled_material_dark = 0x7f060196;
  public static final int primary_text_disabled_material_light = 0x7f060197;
  /**
   * The quote_ names span 0x0198 to 0x01ae, 23 entries. They run from quote_background through
   * quote_dialog_, quote_filter_popup_view_ and quote_fragment_ to quote_highlight and
   * quote_recommend_background.
   */
  public static final int quote_background = 0x7f060198;
  public static final int quote_dialog_divider = 0x7f060199;
  public static final int quote_dialog_text = 0x7f06019a;
  public static final int quote_dialog_text_selected = 0x7f06019b;
  public static final int quote_filter_popup_view_button = 0x7f06019c;
  public static final int quote_filter_popup_view_button_label = 0x7f06019d;
  public static final int quote_filter_popup_view_button_label_selected = 0x7f06019e;
  public static final int quote_filter_popup_view_button_ok = 0x7f06019f;
  public static final int quote_filter_popup_view_divider = 0x7f0601a0;
  public static final int quote_filter_popup_view_title = 0x7f0601a1;
  public static final int quote_fragment_divider = 0x7f0601a2;
  public static final int quote_fragment_header_text = 0x7f0601a3;
  public static final int quote_fragment_item_divider = 0x7f0601a4;
  /**
   * The quote_fragment_item_last_ names sort _background (0x01a5), _black (0x01a6) and _white
   * (0x01a7), because "bac" is less than "bla", and both are less than "w".
   */
  public static final int quote_fragment_item_last_background = 0x7f0601a5;
  public static final int quote_fragment_item_last_black = 0x7f0601a6;
  public static final int quote_fragment_item_last_white = 0x7f0601a7;
  public static final int quote_fragment_item_name = 0x7f0601a8;
  public static final int quote_fragment_item_text_green = 0x7f0601a9;
  public static final int quote_fragment_item_text_red = 0x7f0601aa;
  public static final int quote_fragment_item_text_white = 0x7f0601ab;
  public static final int quote_fragment_press_background = 0x7f0601ac;
  public static final int quote_highlight = 0x7f0601ad;
  public static final int quote_recommend_background = 0x7f0601ae;
  public static final int ripple_material_dark = 0x7f0601af;
  public static final int ripple_material_light = 0x7f0601b0;
  /**
   * The six search_activity_ names take 0x01b1 to 0x01b6. search_activity_search (0x01b5) comes
   * before search_activity_search_hint (0x01b6) because it is a prefix of it.
   */
  public static final int search_activity_cancel = 0x7f0601b1;
  public static final int search_activity_item_divider = 0x7f0601b2;
  public static final int search_activity_item_id = 0x7f0601b3;
  public static final int search_activity_item_name = 0x7f0601b4;
  public static final int search_activity_search = 0x7f0601b5;
  public static final int search_activity_search_hint = 0x7f0601b6;
  public static final int secondary_text_default_material_dark = 0x7f0601b7;
  public static final int secondary_text_default_material_light = 0x7f0601b8;
  public static final int secondary_text_disabled_material_dark = 0x7f0601b9;
  public static final int secondary_text_disabled_material_light = 0x7f0601ba;
  /**
   * The setting_activity_ names take 0x01bb to 0x01bd. settlement_border (0x01be) follows them
   * because "settl" sorts after "setti".
   */
  public static final int setting_activity_insert_hint_text = 0x7f0601bb;
  public static final int setting_activity_item_divider = 0x7f0601bc;
  public static final int setting_activity_item_text = 0x7f0601bd;
  public static final int settlement_border = 0x7f0601be;
  public static final int splash_activity_app_name = 0x7f0601bf;
  public static final int splash_activity_hint = 0x7f0601c0;
  /**
   * The switch_account_popup_view_item_ names (0x01c1 to 0x01c4) sort before the switch_thumb_
   * names (0x01c5 to 0x01ca) because 'a' is less than 't'.
   */
  public static final int switch_account_popup_view_item_background = 0x7f0601c1;
  public static final int switch_account_popup_view_item_selected_background = 0x7f0601c2;
  public static final int switch_account_popup_view_item_selected_text = 0x7f0601c3;
  public static final int switch_account_popup_view_item_text = 0x7f0601c4;
  public static final int switch_thumb_disabled_material_dark = 0x7f0601c5;
  public static final int switch_thumb_disabled_material_light = 0x7f0601c6;
  public static final int switch_thumb_material_dark = 0x7f0601c7;
  public static final int switch_thumb_material_light = 0x7f0601c8;
  public static final int switch_thumb_normal_material_dark = 0x7f0601c9;
  public static final int switch_thumb_normal_material_light = 0x7f0601ca;
  /**
   * The two test_mtrl_calendar_ names take 0x01cb and 0x01cc. They still get IDs in the same
   * order-based run as every other name.
   */
  public static final int test_mtrl_calendar_day = 0x7f0601cb;
  public static final int test_mtrl_calendar_day_selected = 0x7f0601cc;
  public static final int tooltip_background_dark = 0x7f0601cd;
  public static final int tooltip_background_light = 0x7f0601ce;
  /**
   * The trade_ names take 0x01cf to 0x01d7. trade_confirm_popup_view_ sorts before trade_pager_
   * because 'c' is less than 'p'.
   */
  public static final int trade_confirm_popup_view_hint = 0x7f0601cf;
  public static final int trade_confirm_popup_view_ins = 0x7f0601d0;
  public static final int trade_confirm_popup_view_title = 0x7f0601d1;
  public static final int trade_pager_account_view_background = 0x7f0601d2;
  public static final int trade_pager_fragment_green = 0x7f0601d3;
  public static final int trade_pager_fragment_red = 0x7f0601d4;
  public static final int trade_pager_fragment_white = 0x7f0601d5;
  public static final int trade_pager_static_title = 0x7f0601d6;
  public static final int trade_pager_tab_unselected = 0x7f0601d7;
  /**
   * The transaction_fragment_ names take 0x01d8 to 0x01e0, nine entries, and sort before the
   * transfer_activity_ names because "transa" is less than "transf".
   */
  public static final int transaction_fragment_button_condition = 0x7f0601d8;
  public static final int transaction_fragment_button_text = 0x7f0601d9;
  public static final int transaction_fragment_divider = 0x7f0601da;
  public static final int transaction_fragment_divider_bold = 0x7f0601db;
  public static final int transaction_fragment_edit_background = 0x7f0601dc;
  public static final int transaction_fragment_info_ask = 0x7f0601dd;
  public static final int transaction_fragment_info_bid = 0x7f0601de;
  public static final int transaction_fragment_info_title = 0x7f0601df;
  public static final int transaction_fragment_info_value = 0x7f0601e0;
  /**
   * The transfer_activity_ names take 0x01e1 to 0x01e9. _rv_item_fail (0x01e5) sorts before
   * _rv_item_success (0x01e6).
   */
  public static final int transfer_activity_button = 0x7f0601e1;
  public static final int transfer_activity_divider = 0x7f0601e2;
  public static final int transfer_activity_divider_bold = 0x7f0601e3;
  public static final int transfer_activity_rv_header = 0x7f0601e4;
  public static final int transfer_activity_rv_item_fail = 0x7f0601e5;
  public static final int transfer_activity_rv_item_success = 0x7f0601e6;
  public static final int transfer_activity_text_hint = 0x7f0601e7;
  public static final int transfer_activity_text_title = 0x7f0601e8;
  public static final int transfer_activity_text_value = 0x7f0601e9;
  /**
   * view_rv_footer_text is the last entry, at 0x01ea (490). So the fields use every index from 0
   * to 490, 491 in all, and the smallest unused index in this type is 0x01eb. Any added field
   * needs a value that no other field here uses, because two names sharing one ID could not be
   * told apart.
   */
  public static final int view_rv_footer_text = 0x7f0601ea;

  /**
   * A private constructor stops other classes from creating instances. Since every member is
   * static, an instance would hold no state anyway.
   */
  private R$color() {}
}
