/*
 * Gathers a table of named int constants, one public static final field per name, all held in a
 * final class that cannot be instantiated, so the class acts only as a namespace. Every value
 * shares the high bytes 0x7f07 and the values rise strictly from the first field to the last, so
 * no two names share a value. Callers read the fields directly by name; there is no state, no
 * method and no order of calls to keep. Because each field is a compile-time constant, the Java
 * compiler copies its value into any class that reads it.
 */
package com.cyvitec.ipchange;

/**
 * Reading any of these fields does not run class initialization, because Java treats a static
 * final primitive with a constant initializer as a constant variable and resolves it at compile
 * time. The same rule means a value changed here reaches a calling class only after that class is
 * recompiled; an already compiled caller keeps the old number. The fields can also serve as case
 * labels in a switch, since they are constant expressions.
 */
public final class R$dimen {
    /**
     * This run of entries is contiguous: it starts at 0x7f070009 (decimal 2131165193) and climbs
     * by exactly 1 per line through abc_text_size_title_material_toolbar at 0x7f070056, which is
     * 78 values for 78 names. That spacing is not kept later in the table, so code must never find
     * a neighbour by adding or subtracting 1.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070009;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f07000a;
    public static final int abc_action_bar_default_height_material = 0x7f07000b;
    public static final int abc_action_bar_default_padding_end_material = 0x7f07000c;
    public static final int abc_action_bar_default_padding_start_material = 0x7f07000d;
    public static final int abc_action_bar_elevation_material = 0x7f07000e;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000f;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070010;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070011;
    public static final int abc_action_bar_stacked_max_height = 0x7f070012;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070013;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070014;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070015;
    public static final int abc_action_button_min_height_material = 0x7f070016;
    public static final int abc_action_button_min_width_material = 0x7f070017;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070018;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070019;
    public static final int abc_alert_dialog_button_dimen = 0x7f07001a;
    public static final int abc_button_inset_horizontal_material = 0x7f07001b;
    public static final int abc_button_inset_vertical_material = 0x7f07001c;
    public static final int abc_button_padding_horizontal_material = 0x7f07001d;
    public static final int abc_button_padding_vertical_material = 0x7f07001e;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f07001f;
    /**
     * Field names are case-sensitive and must be spelled exactly as declared, including the
     * mixed-case tail prefDialogWidth; a reference written in all lower case will not compile.
     */
    public static final int abc_config_prefDialogWidth = 0x7f070020;
    public static final int abc_control_corner_material = 0x7f070021;
    public static final int abc_control_inset_material = 0x7f070022;
    public static final int abc_control_padding_material = 0x7f070023;
    public static final int abc_dialog_corner_radius_material = 0x7f070024;
    public static final int abc_dialog_fixed_height_major = 0x7f070025;
    public static final int abc_dialog_fixed_height_minor = 0x7f070026;
    public static final int abc_dialog_fixed_width_major = 0x7f070027;
    public static final int abc_dialog_fixed_width_minor = 0x7f070028;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070029;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f07002a;
    public static final int abc_dialog_min_width_major = 0x7f07002b;
    public static final int abc_dialog_min_width_minor = 0x7f07002c;
    public static final int abc_dialog_padding_material = 0x7f07002d;
    public static final int abc_dialog_padding_top_material = 0x7f07002e;
    public static final int abc_dialog_title_divider_material = 0x7f07002f;
    /**
     * This value, 0x7f070030, is distinct from disabled_alpha_material_dark further down at
     * 0x7f07009a, even though the names differ only by the abc_ prefix. The two are not
     * interchangeable and a lookup by one will not return whatever is stored under the other. The
     * same holds for the light pair, 0x7f070031 against 0x7f07009b.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f070030;
    public static final int abc_disabled_alpha_material_light = 0x7f070031;
    public static final int abc_dropdownitem_icon_width = 0x7f070032;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070033;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070034;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070035;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070036;
    public static final int abc_edit_text_inset_top_material = 0x7f070037;
    public static final int abc_floating_window_z = 0x7f070038;
    public static final int abc_list_item_height_large_material = 0x7f070039;
    public static final int abc_list_item_height_material = 0x7f07003a;
    public static final int abc_list_item_height_small_material = 0x7f07003b;
    public static final int abc_list_item_padding_horizontal_material = 0x7f07003c;
    public static final int abc_panel_menu_list_width = 0x7f07003d;
    public static final int abc_progress_bar_height_material = 0x7f07003e;
    public static final int abc_search_view_preferred_height = 0x7f07003f;
    public static final int abc_search_view_preferred_width = 0x7f070040;
    public static final int abc_seekbar_track_background_height_material = 0x7f070041;
    public static final int abc_seekbar_track_progress_height_material = 0x7f070042;
    public static final int abc_select_dialog_padding_start_material = 0x7f070043;
    public static final int abc_switch_padding = 0x7f070044;
    public static final int abc_text_size_body_1_material = 0x7f070045;
    public static final int abc_text_size_body_2_material = 0x7f070046;
    public static final int abc_text_size_button_material = 0x7f070047;
    public static final int abc_text_size_caption_material = 0x7f070048;
    public static final int abc_text_size_display_1_material = 0x7f070049;
    public static final int abc_text_size_display_2_material = 0x7f07004a;
    public static final int abc_text_size_display_3_material = 0x7f07004b;
    public static final int abc_text_size_display_4_material = 0x7f07004c;
    public static final int abc_text_size_headline_material = 0x7f07004d;
    public static final int abc_text_size_large_material = 0x7f07004e;
    public static final int abc_text_size_medium_material = 0x7f07004f;
    public static final int abc_text_size_menu_header_material = 0x7f070050;
    public static final int abc_text_size_menu_material = 0x7f070051;
    public static final int abc_text_size_small_material = 0x7f070052;
    public static final int abc_text_size_subhead_material = 0x7f070053;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070054;
    public static final int abc_text_size_title_material = 0x7f070055;
    public static final int abc_text_size_title_material_toolbar = 0x7f070056;
    /**
     * Worked example of the numbering: 0x7f070057 is 0x7f070000 (2131165184) plus 0x57 (87), which
     * is 2131165271 in decimal, the form in which such an int usually shows up when printed. The
     * next constant listed, appcompat_dialog_background_inset, is 0x7f07005a rather than
     * 0x7f070058, so the table is not dense here.
     */
    public static final int action_bar_size = 0x7f070057;
    public static final int appcompat_dialog_background_inset = 0x7f07005a;
    public static final int cardview_compat_inset_shadow = 0x7f07005e;
    public static final int cardview_default_elevation = 0x7f07005f;
    public static final int cardview_default_radius = 0x7f070060;
    /**
     * These compat_button_ fields carry their own values, 0x7f070063 to 0x7f070066, and are
     * separate from the abc_button_ fields at 0x7f07001b to 0x7f07001e; swapping one prefix for
     * the other changes which entry is addressed.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070063;
    public static final int compat_button_inset_vertical_material = 0x7f070064;
    public static final int compat_button_padding_horizontal_material = 0x7f070065;
    public static final int compat_button_padding_vertical_material = 0x7f070066;
    public static final int compat_control_corner_material = 0x7f070067;
    public static final int compat_notification_large_icon_max_height = 0x7f070068;
    public static final int compat_notification_large_icon_max_width = 0x7f070069;
    /**
     * Despite its name this is an ordinary entry like the others. Nothing in this class
     * substitutes it when another name is absent, and any fallback must be coded by the caller.
     */
    public static final int default_dimension = 0x7f07006b;
    public static final int design_appbar_elevation = 0x7f07006c;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f07006d;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f07006e;
    public static final int design_bottom_navigation_active_text_size = 0x7f07006f;
    public static final int design_bottom_navigation_elevation = 0x7f070070;
    public static final int design_bottom_navigation_height = 0x7f070071;
    public static final int design_bottom_navigation_icon_size = 0x7f070072;
    public static final int design_bottom_navigation_item_max_width = 0x7f070073;
    public static final int design_bottom_navigation_item_min_width = 0x7f070074;
    public static final int design_bottom_navigation_margin = 0x7f070075;
    public static final int design_bottom_navigation_shadow_height = 0x7f070076;
    public static final int design_bottom_navigation_text_size = 0x7f070077;
    public static final int design_bottom_sheet_elevation = 0x7f070078;
    public static final int design_bottom_sheet_modal_elevation = 0x7f070079;
    public static final int design_bottom_sheet_peek_height_min = 0x7f07007a;
    public static final int design_fab_border_width = 0x7f07007b;
    public static final int design_fab_elevation = 0x7f07007c;
    public static final int design_fab_image_size = 0x7f07007d;
    public static final int design_fab_size_mini = 0x7f07007e;
    public static final int design_fab_size_normal = 0x7f07007f;
    /**
     * Not the same entry as mtrl_fab_translation_z_pressed, which holds 0x7f07012b; this one is
     * 0x7f070081. Likewise design_fab_elevation (0x7f07007c) and mtrl_fab_elevation (0x7f070128)
     * are two separate values.
     */
    public static final int design_fab_translation_z_hovered_focused = 0x7f070080;
    public static final int design_fab_translation_z_pressed = 0x7f070081;
    public static final int design_navigation_elevation = 0x7f070082;
    public static final int design_navigation_icon_padding = 0x7f070083;
    public static final int design_navigation_icon_size = 0x7f070084;
    public static final int design_navigation_item_horizontal_padding = 0x7f070085;
    public static final int design_navigation_item_icon_padding = 0x7f070086;
    public static final int design_navigation_max_width = 0x7f070087;
    public static final int design_navigation_padding_bottom = 0x7f070088;
    public static final int design_navigation_separator_vertical_padding = 0x7f070089;
    public static final int design_snackbar_action_inline_max_width = 0x7f07008a;
    /**
     * Kept apart from mtrl_snackbar_action_text_color_alpha at 0x7f07013f, and
     * design_snackbar_background_corner_radius (0x7f07008c) is kept apart from
     * mtrl_snackbar_background_corner_radius (0x7f070140); each name maps to exactly one value.
     */
    public static final int design_snackbar_action_text_color_alpha = 0x7f07008b;
    public static final int design_snackbar_background_corner_radius = 0x7f07008c;
    public static final int design_snackbar_elevation = 0x7f07008d;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f07008e;
    public static final int design_snackbar_max_width = 0x7f07008f;
    public static final int design_snackbar_min_width = 0x7f070090;
    public static final int design_snackbar_padding_horizontal = 0x7f070091;
    public static final int design_snackbar_padding_vertical = 0x7f070092;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f070093;
    public static final int design_snackbar_text_size = 0x7f070094;
    public static final int design_tab_max_width = 0x7f070095;
    public static final int design_tab_scrollable_min_width = 0x7f070096;
    public static final int design_tab_text_size = 0x7f070097;
    public static final int design_tab_text_size_2line = 0x7f070098;
    public static final int design_textinput_caption_translate_y = 0x7f070099;
    public static final int disabled_alpha_material_dark = 0x7f07009a;
    public static final int disabled_alpha_material_light = 0x7f07009b;
    /**
     * The value steps from 0x7f07009b on the line before to 0x7f07009f here, another break in the
     * sequence, so the position of a name in this list says nothing exact about its number.
     */
    public static final int fastscroll_default_thickness = 0x7f07009f;
    public static final int fastscroll_margin = 0x7f0700a0;
    public static final int fastscroll_minimum_range = 0x7f0700a1;
    public static final int highlight_alpha_material_colored = 0x7f0700a2;
    public static final int highlight_alpha_material_dark = 0x7f0700a3;
    public static final int highlight_alpha_material_light = 0x7f0700a4;
    public static final int hint_alpha_material_dark = 0x7f0700a5;
    public static final int hint_alpha_material_light = 0x7f0700a6;
    public static final int hint_pressed_alpha_material_dark = 0x7f0700a7;
    public static final int hint_pressed_alpha_material_light = 0x7f0700a8;
    /**
     * Another break: the hint_pressed_alpha_material_light value ends at 0x7f0700a8 and this one
     * starts at 0x7f0700ac. The three item_touch_helper_ entries that follow are contiguous among
     * themselves.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700ac;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700ad;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700ae;
    public static final int material_emphasis_disabled = 0x7f0700b5;
    public static final int material_emphasis_high_type = 0x7f0700b6;
    public static final int material_emphasis_medium = 0x7f0700b7;
    /**
     * The plain name and its _override variant sit on adjacent values, 0x7f0700b8 and 0x7f0700b9,
     * and are two separate entries; choosing one does not also select the other.
     */
    public static final int material_text_view_test_line_height = 0x7f0700b8;
    public static final int material_text_view_test_line_height_override = 0x7f0700b9;
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0700bc;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f0700bd;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f0700be;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f0700bf;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0700c0;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f0700c1;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0700c2;
    public static final int mtrl_badge_radius = 0x7f0700c3;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0700c4;
    public static final int mtrl_badge_text_size = 0x7f0700c5;
    public static final int mtrl_badge_with_text_radius = 0x7f0700c6;
    /**
     * Another mixed-case name, fabOffsetEndMode, that must be written exactly as declared. It sits
     * on 0x7f0700c7, between mtrl_badge_with_text_radius at 0x7f0700c6 and the fab_bottom_margin
     * entry at 0x7f0700c8.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0700c7;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0700c8;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0700c9;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0700ca;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0700cb;
    public static final int mtrl_bottomappbar_height = 0x7f0700cc;
    public static final int mtrl_btn_corner_radius = 0x7f0700cd;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0700ce;
    public static final int mtrl_btn_disabled_elevation = 0x7f0700cf;
    public static final int mtrl_btn_disabled_z = 0x7f0700d0;
    public static final int mtrl_btn_elevation = 0x7f0700d1;
    public static final int mtrl_btn_focused_z = 0x7f0700d2;
    public static final int mtrl_btn_hovered_z = 0x7f0700d3;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0700d4;
    public static final int mtrl_btn_icon_padding = 0x7f0700d5;
    public static final int mtrl_btn_inset = 0x7f0700d6;
    public static final int mtrl_btn_letter_spacing = 0x7f0700d7;
    public static final int mtrl_btn_padding_bottom = 0x7f0700d8;
    public static final int mtrl_btn_padding_left = 0x7f0700d9;
    public static final int mtrl_btn_padding_right = 0x7f0700da;
    public static final int mtrl_btn_padding_top = 0x7f0700db;
    public static final int mtrl_btn_pressed_z = 0x7f0700dc;
    public static final int mtrl_btn_stroke_size = 0x7f0700dd;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f0700de;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f0700df;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f0700e0;
    public static final int mtrl_btn_text_size = 0x7f0700e1;
    public static final int mtrl_btn_z = 0x7f0700e2;
    public static final int mtrl_calendar_action_height = 0x7f0700e3;
    public static final int mtrl_calendar_action_padding = 0x7f0700e4;
    public static final int mtrl_calendar_bottom_padding = 0x7f0700e5;
    public static final int mtrl_calendar_content_padding = 0x7f0700e6;
    public static final int mtrl_calendar_day_corner = 0x7f0700e7;
    public static final int mtrl_calendar_day_height = 0x7f0700e8;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f0700e9;
    public static final int mtrl_calendar_day_today_stroke = 0x7f0700ea;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f0700eb;
    public static final int mtrl_calendar_day_width = 0x7f0700ec;
    public static final int mtrl_calendar_days_of_week_height = 0x7f0700ed;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f0700ee;
    public static final int mtrl_calendar_header_content_padding = 0x7f0700ef;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0700f0;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f0700f1;
    public static final int mtrl_calendar_header_height = 0x7f0700f2;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f0700f3;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f0700f4;
    public static final int mtrl_calendar_header_text_padding = 0x7f0700f5;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0700f6;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0700f7;
    public static final int mtrl_calendar_landscape_header_width = 0x7f0700f8;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0700f9;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f0700fa;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f0700fb;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0700fc;
    public static final int mtrl_calendar_navigation_height = 0x7f0700fd;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f0700fe;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0700ff;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f070100;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f070101;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070102;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f070103;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f070104;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f070105;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070106;
    public static final int mtrl_calendar_year_corner = 0x7f070107;
    public static final int mtrl_calendar_year_height = 0x7f070108;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f070109;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f07010a;
    public static final int mtrl_calendar_year_width = 0x7f07010b;
    public static final int mtrl_card_checked_icon_margin = 0x7f07010c;
    public static final int mtrl_card_checked_icon_size = 0x7f07010d;
    public static final int mtrl_card_corner_radius = 0x7f07010e;
    public static final int mtrl_card_dragged_z = 0x7f07010f;
    public static final int mtrl_card_elevation = 0x7f070110;
    public static final int mtrl_card_spacing = 0x7f070111;
    public static final int mtrl_chip_pressed_translation_z = 0x7f070112;
    public static final int mtrl_chip_text_size = 0x7f070113;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070114;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070115;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070116;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f070117;
    public static final int mtrl_extended_fab_corner_radius = 0x7f070118;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f070119;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f07011a;
    public static final int mtrl_extended_fab_elevation = 0x7f07011b;
    public static final int mtrl_extended_fab_end_padding = 0x7f07011c;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f07011d;
    public static final int mtrl_extended_fab_icon_size = 0x7f07011e;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f07011f;
    public static final int mtrl_extended_fab_min_height = 0x7f070120;
    public static final int mtrl_extended_fab_min_width = 0x7f070121;
    public static final int mtrl_extended_fab_start_padding = 0x7f070122;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f070123;
    public static final int mtrl_extended_fab_top_padding = 0x7f070124;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f070125;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f070126;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f070127;
    public static final int mtrl_fab_elevation = 0x7f070128;
    public static final int mtrl_fab_min_touch_target = 0x7f070129;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f07012a;
    public static final int mtrl_fab_translation_z_pressed = 0x7f07012b;
    /**
     * The high_ and low_ ripple groups each hold four names, default, focused, hovered and
     * pressed, on values 0x7f07012c to 0x7f07012f and 0x7f070131 to 0x7f070134; the single value
     * between them, 0x7f070130, belongs to mtrl_large_touch_target, so the two groups are not one
     * unbroken block of eight.
     */
    public static final int mtrl_high_ripple_default_alpha = 0x7f07012c;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f07012d;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f07012e;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f07012f;
    public static final int mtrl_large_touch_target = 0x7f070130;
    public static final int mtrl_low_ripple_default_alpha = 0x7f070131;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f070132;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f070133;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f070134;
    public static final int mtrl_min_touch_target_size = 0x7f070135;
    public static final int mtrl_navigation_elevation = 0x7f070136;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f070137;
    public static final int mtrl_navigation_item_icon_padding = 0x7f070138;
    public static final int mtrl_navigation_item_icon_size = 0x7f070139;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f07013a;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f07013b;
    public static final int mtrl_shape_corner_size_large_component = 0x7f07013c;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f07013d;
    public static final int mtrl_shape_corner_size_small_component = 0x7f07013e;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f07013f;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f070140;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070141;
    public static final int mtrl_snackbar_margin = 0x7f070142;
    public static final int mtrl_switch_thumb_elevation = 0x7f070143;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070144;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f070145;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070146;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f070147;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070148;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f070149;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f07014a;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f07014b;
    public static final int mtrl_toolbar_default_height = 0x7f07014c;
    /**
     * The notification_ block runs from 0x7f07014e to 0x7f07015c without a break, fifteen values
     * for fifteen names, after skipping 0x7f07014d that follows mtrl_toolbar_default_height.
     */
    public static final int notification_action_icon_size = 0x7f07014e;
    public static final int notification_action_text_size = 0x7f07014f;
    public static final int notification_big_circle_margin = 0x7f070150;
    public static final int notification_content_margin_start = 0x7f070151;
    public static final int notification_large_icon_height = 0x7f070152;
    public static final int notification_large_icon_width = 0x7f070153;
    public static final int notification_main_column_padding_top = 0x7f070154;
    public static final int notification_media_narrow_margin = 0x7f070155;
    public static final int notification_right_icon_size = 0x7f070156;
    public static final int notification_right_side_padding_top = 0x7f070157;
    public static final int notification_small_icon_background_padding = 0x7f070158;
    public static final int notification_small_icon_size_as_large = 0x7f070159;
    public static final int notification_subtext_size = 0x7f07015a;
    public static final int notification_top_pad = 0x7f07015b;
    public static final int notification_top_pad_large_text = 0x7f07015c;
    /**
     * The largest jump in the table comes here, from 0x7f07015c on the line before to 0x7f0701aa.
     * The test_ prefix gives this field no special handling in the class; it is public, static and
     * final like every other entry, and its mixed-case tail cornerSize must be spelled exactly.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f0701aa;
    public static final int tooltip_corner_radius = 0x7f0701ac;
    public static final int tooltip_horizontal_padding = 0x7f0701ad;
    public static final int tooltip_margin = 0x7f0701ae;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f0701af;
    public static final int tooltip_precise_anchor_threshold = 0x7f0701b0;
    public static final int tooltip_vertical_padding = 0x7f0701b1;
    public static final int tooltip_y_offset_non_touch = 0x7f0701b2;
    /**
     * This is the highest value in the table, 0x7f0701b3, which is 2131165184 plus 435, or
     * 2131165619. Every field here therefore lies between 2131165193 and 2131165619, and all are
     * positive ints because the top byte 0x7f is below 0x80, so no value can be mistaken for a
     * negative sentinel.
     */
    public static final int tooltip_y_offset_touch = 0x7f0701b3;

    /**
     * The private constructor, together with the final modifier on the class, blocks both
     * instantiation and subclassing from outside, so the only way to use the class is through its
     * static fields.
     */
    private R$dimen() {
    }
}
