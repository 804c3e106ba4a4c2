/*
 * Holds a flat table of int constants in a final class whose only constructor is private, so the
 * class is never instantiated or subclassed and is read only through static fields. No method here
 * reads, changes or groups the values. Each field is a compile-time constant, so the Java compiler
 * copies its literal into every class that refers to it. A changed value therefore reaches a
 * caller only after that caller is recompiled. The values rise strictly from top to bottom and
 * none repeats, but they run in six contiguous blocks separated by gaps.
 */
package com.seltefen.futureslib;

/**
 * Being final with only static members means the field list is the whole contract: nothing can
 * add, shadow or override an entry at run time, and every use is a plain static read.
 */
public final class R$drawable {
   /**
    * Lowest value in the class and start of the first block; within a block each entry is one more
    * than the one above, so _xpopup_shadow is 2131230838 + 2 = 2131230840.
    */
   public static final int _xpopup_round3_bg = 2131230838;
   public static final int _xpopup_round3_dark_bg = 2131230839;
   public static final int _xpopup_shadow = 2131230840;
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230841;
   /**
    * Every value is distinct from every other in this class, so comparing two of these ints with
    * == tells the entries apart without ambiguity.
    */
   public static final int abc_action_bar_item_background_material = 2131230842;
   public static final int abc_btn_borderless_material = 2131230843;
   public static final int abc_btn_check_material = 2131230844;
   public static final int abc_btn_check_material_anim = 2131230845;
   /**
    * Entries that share a stem and differ only in a numeric suffix, like this one and the next,
    * are separate constants one apart (2131230846 and 2131230847); nothing here links them, so
    * code that steps between them must name each field rather than add an offset.
    */
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230846;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230847;
   public static final int abc_btn_colored_material = 2131230848;
   public static final int abc_btn_default_mtrl_shape = 2131230849;
   public static final int abc_btn_radio_material = 2131230850;
   public static final int abc_btn_radio_material_anim = 2131230851;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230852;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230853;
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230854;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230855;
   public static final int abc_cab_background_internal_bg = 2131230856;
   public static final int abc_cab_background_top_material = 2131230857;
   public static final int abc_cab_background_top_mtrl_alpha = 2131230858;
   public static final int abc_control_background_material = 2131230859;
   public static final int abc_dialog_material_background = 2131230860;
   public static final int abc_edit_text_material = 2131230861;
   public static final int abc_ic_ab_back_material = 2131230862;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230863;
   public static final int abc_ic_clear_material = 2131230864;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230865;
   public static final int abc_ic_go_search_api_material = 2131230866;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230867;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230868;
   public static final int abc_ic_menu_overflow_material = 2131230869;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230870;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230871;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131230872;
   public static final int abc_ic_search_api_material = 2131230873;
   public static final int abc_ic_star_black_16dp = 2131230874;
   public static final int abc_ic_star_black_36dp = 2131230875;
   public static final int abc_ic_star_black_48dp = 2131230876;
   public static final int abc_ic_star_half_black_16dp = 2131230877;
   public static final int abc_ic_star_half_black_36dp = 2131230878;
   public static final int abc_ic_star_half_black_48dp = 2131230879;
   public static final int abc_ic_voice_search_api_material = 2131230880;
   public static final int abc_item_background_holo_dark = 2131230881;
   public static final int abc_item_background_holo_light = 2131230882;
   public static final int abc_list_divider_material = 2131230883;
   public static final int abc_list_divider_mtrl_alpha = 2131230884;
   public static final int abc_list_focused_holo = 2131230885;
   public static final int abc_list_longpressed_holo = 2131230886;
   public static final int abc_list_pressed_holo_dark = 2131230887;
   public static final int abc_list_pressed_holo_light = 2131230888;
   /**
    * Long names carry no extra meaning in code; like every field here this is just one int,
    * 2131230889, in the same ascending run.
    */
   public static final int abc_list_selector_background_transition_holo_dark = 2131230889;
   public static final int abc_list_selector_background_transition_holo_light = 2131230890;
   public static final int abc_list_selector_disabled_holo_dark = 2131230891;
   public static final int abc_list_selector_disabled_holo_light = 2131230892;
   public static final int abc_list_selector_holo_dark = 2131230893;
   public static final int abc_list_selector_holo_light = 2131230894;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230895;
   public static final int abc_popup_background_mtrl_mult = 2131230896;
   public static final int abc_ratingbar_indicator_material = 2131230897;
   public static final int abc_ratingbar_material = 2131230898;
   public static final int abc_ratingbar_small_material = 2131230899;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230900;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230901;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230902;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131230903;
   public static final int abc_scrubber_track_mtrl_alpha = 2131230904;
   public static final int abc_seekbar_thumb_material = 2131230905;
   public static final int abc_seekbar_tick_mark_material = 2131230906;
   public static final int abc_seekbar_track_material = 2131230907;
   public static final int abc_spinner_mtrl_am_alpha = 2131230908;
   public static final int abc_spinner_textfield_background_material = 2131230909;
   public static final int abc_switch_thumb_material = 2131230910;
   public static final int abc_switch_track_mtrl_alpha = 2131230911;
   public static final int abc_tab_indicator_material = 2131230912;
   public static final int abc_tab_indicator_mtrl_alpha = 2131230913;
   public static final int abc_text_cursor_material = 2131230914;
   public static final int abc_text_select_handle_left_mtrl_dark = 2131230915;
   public static final int abc_text_select_handle_left_mtrl_light = 2131230916;
   public static final int abc_text_select_handle_middle_mtrl_dark = 2131230917;
   public static final int abc_text_select_handle_middle_mtrl_light = 2131230918;
   public static final int abc_text_select_handle_right_mtrl_dark = 2131230919;
   public static final int abc_text_select_handle_right_mtrl_light = 2131230920;
   public static final int abc_textfield_activated_mtrl_alpha = 2131230921;
   public static final int abc_textfield_default_mtrl_alpha = 2131230922;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230923;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131230924;
   public static final int abc_textfield_search_material = 2131230925;
   /**
    * Last value of the first block, which runs from 2131230838 to 2131230926 and holds 89 entries;
    * the next field jumps by 119.
    */
   public static final int abc_vector_test = 2131230926;
   /**
    * Starts a new block at 2131231045 instead of continuing from 2131230927, so no loop or range
    * check may treat the table as gap-free between its lowest and highest values.
    */
   public static final int avd_hide_password = 2131231045;
   public static final int avd_show_password = 2131231046;
   public static final int btn_checkbox_checked_mtrl = 2131231047;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231048;
   public static final int btn_checkbox_unchecked_mtrl = 2131231049;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231050;
   public static final int btn_radio_off_mtrl = 2131231051;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131231052;
   public static final int btn_radio_on_mtrl = 2131231053;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131231054;
   /**
    * A jump of 23, from 2131231054 to 2131231077, opens a six-entry block that ends at 2131231082.
    */
   public static final int design_bottom_navigation_item_background = 2131231077;
   public static final int design_fab_background = 2131231078;
   public static final int design_ic_visibility = 2131231079;
   public static final int design_ic_visibility_off = 2131231080;
   public static final int design_password_eye = 2131231081;
   public static final int design_snackbar_background = 2131231082;
   /**
    * Block from 2131231151 to 2131231161 (11 entries), reached after a gap of 69 from the entry
    * above.
    */
   public static final int ic_calendar_black_24dp = 2131231151;
   public static final int ic_clear_black_24dp = 2131231152;
   public static final int ic_edit_black_24dp = 2131231153;
   public static final int ic_keyboard_arrow_left_black_24dp = 2131231154;
   public static final int ic_keyboard_arrow_right_black_24dp = 2131231155;
   public static final int ic_menu_arrow_down_black_24dp = 2131231156;
   public static final int ic_menu_arrow_up_black_24dp = 2131231157;
   public static final int ic_mtrl_checked_circle = 2131231158;
   public static final int ic_mtrl_chip_checked_black = 2131231159;
   public static final int ic_mtrl_chip_checked_circle = 2131231160;
   public static final int ic_mtrl_chip_close_circle = 2131231161;
   /**
    * Opens the block of 29 contiguous values, 2131231180 through 2131231208, the longest run after
    * the first.
    */
   public static final int mdtp_done_background_color = 2131231180;
   public static final int mdtp_done_background_color_dark = 2131231181;
   public static final int mdtp_ic_chevron_left_black_24dp = 2131231182;
   public static final int mdtp_ic_chevron_right_black_24dp = 2131231183;
   public static final int mdtp_material_button_background = 2131231184;
   public static final int mdtp_material_button_selected = 2131231185;
   public static final int mdtp_month_arrow_background = 2131231186;
   public static final int mtrl_dialog_background = 2131231187;
   public static final int mtrl_dropdown_arrow = 2131231188;
   public static final int mtrl_ic_arrow_drop_down = 2131231189;
   public static final int mtrl_ic_arrow_drop_up = 2131231190;
   public static final int mtrl_ic_cancel = 2131231191;
   public static final int mtrl_ic_error = 2131231192;
   public static final int mtrl_popupmenu_background = 2131231193;
   public static final int mtrl_popupmenu_background_dark = 2131231194;
   public static final int mtrl_tabs_default_indicator = 2131231195;
   /**
    * Still inside the same run: counting on from mdtp_done_background_color, this is 2131231180 +
    * 16 = 2131231196.
    */
   public static final int navigation_empty_icon = 2131231196;
   public static final int notification_action_background = 2131231197;
   public static final int notification_bg = 2131231198;
   public static final int notification_bg_low = 2131231199;
   public static final int notification_bg_low_normal = 2131231200;
   public static final int notification_bg_low_pressed = 2131231201;
   public static final int notification_bg_normal = 2131231202;
   public static final int notification_bg_normal_pressed = 2131231203;
   public static final int notification_icon_background = 2131231204;
   public static final int notification_template_icon_bg = 2131231205;
   public static final int notification_template_icon_low_bg = 2131231206;
   public static final int notification_tile_bg = 2131231207;
   public static final int notify_panel_notification_icon_bg = 2131231208;
   /**
    * Last block, three values from 2131231256 to 2131231258, after a gap of 48; a new entry placed
    * below must take a higher value to keep the whole list sorted by value.
    */
   public static final int test_custom_background = 2131231256;
   public static final int tooltip_frame_dark = 2131231257;
   /**
    * Highest value in the class; with every constant inlined into its callers, renumbering this or
    * any other entry has no effect on code compiled against the old value.
    */
   public static final int tooltip_frame_light = 2131231258;

   /**
    * Empty and private, so no code outside can create an instance; the constants need no
    * constructor, since their values are fixed at compile time.
    */
   private R$drawable() {
   }
}
