package com.evtetra.mentoring;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Holds resource IDs as static final int fields, so each value is a compile-time constant. That
 * lets a value appear in annotation arguments and switch case labels. It also means javac copies
 * the number into every class that reads it, so callers compiled against an old value keep it
 * until they are recompiled. Renaming a field changes only the Java symbol; the resource is
 * reached through the int value. Each value must equal the ID in the packaged resource table, or a
 * lookup returns a different resource or throws Resources.NotFoundException.
 */
public final class R2 {
    /**
     * Attribute resource IDs, used as keys when reading styled attributes from a theme or an
     * AttributeSet. They are not style or value IDs. Values run from 2130968577 to 2130968624 with
     * a step of one, so the 48 entries cover that range with no gaps and no duplicates. A new
     * entry must not reuse any number in this block or in the bool and color blocks.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 2130968577;
        @AttrRes
        public static final int actionBarItemBackground = 2130968578;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968579;
        @AttrRes
        public static final int actionBarSize = 2130968580;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968581;
        @AttrRes
        public static final int actionBarStyle = 2130968582;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968585;
        @AttrRes
        public static final int actionBarTheme = 2130968586;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968587;
        @AttrRes
        public static final int actionButtonStyle = 2130968588;
        @AttrRes
        public static final int actionDropDownStyle = 2130968589;
        @AttrRes
        public static final int actionLayout = 2130968590;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968591;
        @AttrRes
        public static final int actionMenuTextColor = 2130968592;
        @AttrRes
        public static final int actionModeBackground = 2130968593;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968594;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968595;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968596;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968597;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968598;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968599;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968600;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968601;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968602;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968603;
        @AttrRes
        public static final int actionModeStyle = 2130968604;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968605;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968606;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968607;
        @AttrRes
        public static final int actionProviderClass = 2130968608;
        @AttrRes
        public static final int actionViewClass = 2130968609;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968610;
        /**
         * adSize and adSizes are separate attributes with distinct IDs (2130968611 and
         * 2130968612). Swapping them reads the other attribute without any compile error, because
         * both are plain ints.
         */
        @AttrRes
        public static final int adSize = 2130968611;
        @AttrRes
        public static final int adSizes = 2130968612;
        @AttrRes
        public static final int adUnitId = 2130968613;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968614;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968615;
        @AttrRes
        public static final int alertDialogStyle = 2130968616;
        @AttrRes
        public static final int alertDialogTheme = 2130968617;
        @AttrRes
        public static final int allowShortcuts = 2130968618;
        @AttrRes
        public static final int allowStacking = 2130968619;
        /**
         * Despite the name, this is an attribute ID, not an opacity. Passing it to an alpha setter
         * applies a huge number instead of a value between 0 and 1 or 0 and 255.
         */
        @AttrRes
        public static final int alpha = 2130968620;
        @AttrRes
        public static final int ambientEnabled = 2130968621;
        @AttrRes
        public static final int appTheme = 2130968622;
        @AttrRes
        public static final int arcProgressStyle = 2130968623;
        @AttrRes
        public static final int arc_angle = 2130968624;
    }

    /**
     * Boolean resource IDs. The int is a key, never the true/false value, so it must not be tested
     * directly in a condition. Read the value through Resources.getBoolean. The block holds 9
     * entries, from 2131034113 to 2131034121, exactly 65536 above the start of the attr block
     * (2131034113 - 2130968577 = 65536).
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131034114;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131034115;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034116;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034117;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131034118;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034119;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;
        /**
         * The flag this names comes from Resources.getBoolean(bb_bottom_bar_is_tablet_mode).
         * Comparing the constant itself against anything gives a meaningless result.
         */
        @BoolRes
        public static final int bb_bottom_bar_is_tablet_mode = 2131034121;
    }

    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099651;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099652;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099653;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099654;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099655;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099656;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099657;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099658;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099659;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099660;
        @ColorRes
        public static final int abc_search_url_text = 2131099661;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099663;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099664;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099665;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099666;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099667;
        @ColorRes
        public static final int abc_tint_default = 2131099668;
        @ColorRes
        public static final int abc_tint_edittext = 2131099669;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099670;
        @ColorRes
        public static final int abc_tint_spinner = 2131099671;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099672;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099673;
        @ColorRes
        public static final int accent = 2131099674;
        @ColorRes
        public static final int accent_light = 2131099675;
        @ColorRes
        public static final int accent_material_dark = 2131099676;
        @ColorRes
        public static final int accent_material_light = 2131099677;
        @ColorRes
        public static final int background = 2131099678;
        @ColorRes
        public static final int background_floating_material_dark = 2131099679;
        @ColorRes
        public static final int background_floating_material_light = 2131099680;
        @ColorRes
        public static final int background_material_dark = 2131099681;
        @ColorRes
        public static final int background_material_light = 2131099682;
        @ColorRes
        public static final int bb_darkBackgroundColor = 2131099683;
        @ColorRes
        public static final int bb_inActiveBottomBarItemColor = 2131099684;
        @ColorRes
        public static final int bb_tabletRightBorderDark = 2131099685;
        /**
         * Like every field in this class, this is an ID to resolve, not the opaque black color
         * value. The same holds for white, red, green, gray and the other plain color names below.
         */
        @ColorRes
        public static final int black = 2131099686;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099687;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099688;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099689;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099690;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099691;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099692;
        @ColorRes
        public static final int button_material_dark = 2131099693;
        @ColorRes
        public static final int button_material_light = 2131099694;
        @ColorRes
        public static final int cardview_dark_background = 2131099695;
        @ColorRes
        public static final int cardview_light_background = 2131099696;
        @ColorRes
        public static final int cardview_shadow_end_color = 2131099697;
        @ColorRes
        public static final int cardview_shadow_start_color = 2131099698;
        @ColorRes
        public static final int cast_expanded_controller_ad_container_white_stripe_color = 2131099699;
        @ColorRes
        public static final int cast_expanded_controller_ad_label_background_color = 2131099700;
        @ColorRes
        public static final int cast_expanded_controller_background_color = 2131099701;
        @ColorRes
        public static final int cast_expanded_controller_progress_text_color = 2131099702;
        @ColorRes
        public static final int cast_expanded_controller_seek_bar_progress_background_tint_color = 2131099703;
        @ColorRes
        public static final int cast_expanded_controller_text_color = 2131099704;
        @ColorRes
        public static final int cast_intro_overlay_background_color = 2131099705;
        @ColorRes
        public static final int cast_intro_overlay_button_background_color = 2131099706;
        @ColorRes
        public static final int cast_libraries_material_featurehighlight_outer_highlight_default_color = 2131099707;
        @ColorRes
        public static final int cast_libraries_material_featurehighlight_text_body_color = 2131099708;
        @ColorRes
        public static final int cast_libraries_material_featurehighlight_text_header_color = 2131099709;
        @ColorRes
        public static final int clear_btn_color = 2131099710;
        @ColorRes
        public static final int colorAccent1 = 2131099711;
        @ColorRes
        public static final int colorGreenDark1 = 2131099712;
        @ColorRes
        public static final int colorPrimary1 = 2131099713;
        @ColorRes
        public static final int colorPrimaryDark1 = 2131099714;
        @ColorRes
        public static final int com_facebook_blue = 2131099715;
        @ColorRes
        public static final int com_facebook_button_background_color = 2131099716;
        @ColorRes
        public static final int com_facebook_button_background_color_disabled = 2131099717;
        @ColorRes
        public static final int com_facebook_button_background_color_focused = 2131099718;
        @ColorRes
        public static final int com_facebook_button_background_color_focused_disabled = 2131099719;
        @ColorRes
        public static final int com_facebook_button_background_color_pressed = 2131099720;
        @ColorRes
        public static final int com_facebook_button_background_color_selected = 2131099721;
        @ColorRes
        public static final int com_facebook_button_border_color_focused = 2131099722;
        @ColorRes
        public static final int com_facebook_button_login_silver_background_color = 2131099723;
        @ColorRes
        public static final int com_facebook_button_login_silver_background_color_pressed = 2131099724;
        @ColorRes
        public static final int com_facebook_button_send_background_color = 2131099725;
        @ColorRes
        public static final int com_facebook_button_send_background_color_pressed = 2131099726;
        @ColorRes
        public static final int com_facebook_button_text_color = 2131099727;
        @ColorRes
        public static final int com_facebook_device_auth_text = 2131099728;
        @ColorRes
        public static final int com_facebook_likeboxcountview_border_color = 2131099729;
        @ColorRes
        public static final int com_facebook_likeboxcountview_text_color = 2131099730;
        @ColorRes
        public static final int com_facebook_likeview_text_color = 2131099731;
        @ColorRes
        public static final int com_facebook_messenger_blue = 2131099732;
        @ColorRes
        public static final int com_facebook_send_button_text_color = 2131099733;
        @ColorRes
        public static final int com_facebook_share_button_text_color = 2131099734;
        @ColorRes
        public static final int common_google_signin_btn_text_dark = 2131099735;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_default = 2131099736;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_disabled = 2131099737;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_focused = 2131099738;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_pressed = 2131099739;
        @ColorRes
        public static final int common_google_signin_btn_text_light = 2131099740;
        @ColorRes
        public static final int common_google_signin_btn_text_light_default = 2131099741;
        @ColorRes
        public static final int common_google_signin_btn_text_light_disabled = 2131099742;
        @ColorRes
        public static final int common_google_signin_btn_text_light_focused = 2131099743;
        @ColorRes
        public static final int common_google_signin_btn_text_light_pressed = 2131099744;
        @ColorRes
        public static final int common_google_signin_btn_tint = 2131099745;
        @ColorRes
        public static final int dark_gray = 2131099746;
        @ColorRes
        public static final int dark_white = 2131099747;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099748;
        @ColorRes
        public static final int design_error = 2131099749;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131099750;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131099751;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131099752;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099753;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099754;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099755;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099756;
        @ColorRes
        public static final int design_snackbar_background_color = 2131099757;
        @ColorRes
        public static final int design_textinput_error_color_dark = 2131099758;
        @ColorRes
        public static final int design_textinput_error_color_light = 2131099759;
        @ColorRes
        public static final int design_tint_password_toggle = 2131099760;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099761;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099762;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099763;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099764;
        @ColorRes
        public static final int divider = 2131099765;
        @ColorRes
        public static final int divider_color = 2131099766;
        @ColorRes
        public static final int emoji_background = 2131099767;
        @ColorRes
        public static final int emoji_divider = 2131099768;
        @ColorRes
        public static final int emoji_icons = 2131099769;
        @ColorRes
        public static final int facebook_primary = 2131099770;
        @ColorRes
        public static final int foreground_material_dark = 2131099771;
        @ColorRes
        public static final int foreground_material_light = 2131099772;
        @ColorRes
        public static final int gray = 2131099773;
        @ColorRes
        public static final int gray_active_icon = 2131099774;
        @ColorRes
        public static final int green = 2131099775;
        /**
         * The name is used as written, since callers refer to the field by this exact spelling.
         * Correcting it here breaks every reference to the old name.
         */
        @ColorRes
        public static final int greenPrumary = 2131099776;
        @ColorRes
        public static final int grey_background = 2131099777;
        @ColorRes
        public static final int grey_bubble1 = 2131099778;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099779;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099780;
        @ColorRes
        public static final int hint_color = 2131099781;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131099782;
        @ColorRes
        public static final int hint_foreground_material_light = 2131099783;
        @ColorRes
        public static final int inactive_white = 2131099784;
        @ColorRes
        public static final int left_action_icon = 2131099785;
        @ColorRes
        public static final int light_gray = 2131099786;
        @ColorRes
        public static final int light_gray_inactive_icon = 2131099787;
        @ColorRes
        public static final int light_grey = 2131099788;
        @ColorRes
        public static final int material_blue_grey_800 = 2131099789;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099790;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099791;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099792;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099793;
        @ColorRes
        public static final int material_grey_100 = 2131099794;
        @ColorRes
        public static final int material_grey_300 = 2131099795;
        @ColorRes
        public static final int material_grey_50 = 2131099796;
        @ColorRes
        public static final int material_grey_600 = 2131099797;
        @ColorRes
        public static final int material_grey_800 = 2131099798;
        @ColorRes
        public static final int material_grey_850 = 2131099799;
        @ColorRes
        public static final int material_grey_900 = 2131099800;
        @ColorRes
        public static final int menu_icon_color = 2131099801;
        @ColorRes
        public static final int negative = 2131099802;
        @ColorRes
        public static final int notification_action_color_filter = 2131099803;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099804;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099805;
        @ColorRes
        public static final int overflow_icon_color = 2131099806;
        @ColorRes
        public static final int place_autocomplete_prediction_primary_text = 2131099807;
        @ColorRes
        public static final int place_autocomplete_prediction_primary_text_highlight = 2131099808;
        @ColorRes
        public static final int place_autocomplete_prediction_secondary_text = 2131099809;
        @ColorRes
        public static final int place_autocomplete_search_hint = 2131099810;
        @ColorRes
        public static final int place_autocomplete_search_text = 2131099811;
        @ColorRes
        public static final int place_autocomplete_separator = 2131099812;
        @ColorRes
        public static final int positive = 2131099813;
        @ColorRes
        public static final int pressed_color = 2131099814;
        @ColorRes
        public static final int primary = 2131099815;
        @ColorRes
        public static final int primary_dark = 2131099816;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099817;
        @ColorRes
        public static final int primary_dark_material_light = 2131099818;
        @ColorRes
        public static final int primary_light = 2131099819;
        @ColorRes
        public static final int primary_material_dark = 2131099820;
        @ColorRes
        public static final int primary_material_light = 2131099821;
        @ColorRes
        public static final int primary_text = 2131099822;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099823;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099824;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099825;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099826;
        @ColorRes
        public static final int primary_text_gray = 2131099827;
        /**
         * The qiscus_ entries are ordinary color IDs in the same sequence. Any insertion here
         * shifts nothing in Java, but the values must still match the packaged resources one for
         * one.
         */
        @ColorRes
        public static final int qiscus_accent = 2131099828;
        @ColorRes
        public static final int qiscus_accent_light = 2131099829;
        @ColorRes
        public static final int qiscus_account_linking_background = 2131099830;
        @ColorRes
        public static final int qiscus_bg_gray = 2131099831;
        @ColorRes
        public static final int qiscus_camera_background = 2131099832;
        @ColorRes
        public static final int qiscus_dark_white = 2131099833;
        @ColorRes
        public static final int qiscus_divider = 2131099834;
        @ColorRes
        public static final int qiscus_file_background = 2131099835;
        @ColorRes
        public static final int qiscus_gallery_background = 2131099836;
        @ColorRes
        public static final int qiscus_keyboard_background = 2131099837;
        @ColorRes
        public static final int qiscus_left_bubble = 2131099838;
        @ColorRes
        public static final int qiscus_light_grey = 2131099839;
        @ColorRes
        public static final int qiscus_primary = 2131099840;
        @ColorRes
        public static final int qiscus_primary_dark = 2131099841;
        @ColorRes
        public static final int qiscus_primary_light = 2131099842;
        @ColorRes
        public static final int qiscus_primary_text = 2131099843;
        @ColorRes
        public static final int qiscus_record_background = 2131099844;
        @ColorRes
        public static final int qiscus_red = 2131099845;
        @ColorRes
        public static final int qiscus_secondary_text = 2131099846;
        @ColorRes
        public static final int qiscus_transparent_black = 2131099847;
        @ColorRes
        public static final int qiscus_white = 2131099848;
        @ColorRes
        public static final int red = 2131099849;
        @ColorRes
        public static final int ripple_material_dark = 2131099850;
        @ColorRes
        public static final int ripple_material_light = 2131099851;
        @ColorRes
        public static final int search_input_background_color = 2131099852;
        @ColorRes
        public static final int secondary_text = 2131099853;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099854;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099855;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099856;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099857;
        @ColorRes
        public static final int semi_transparent = 2131099858;
        @ColorRes
        public static final int suggestion_item_pressed_color = 2131099859;
        @ColorRes
        public static final int suggestion_item_regular_color = 2131099860;
        @ColorRes
        public static final int suggestion_list_color = 2131099861;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099862;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099863;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099864;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099865;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099866;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099867;
        /**
         * Still a resource ID, so it is nonzero. It is not a fully transparent color int, and
         * using it directly as a color gives a visible color, not transparency.
         */
        @ColorRes
        public static final int transparent = 2131099868;
        @ColorRes
        public static final int wallet_bright_foreground_disabled_holo_light = 2131099869;
        @ColorRes
        public static final int wallet_bright_foreground_holo_dark = 2131099870;
        @ColorRes
        public static final int wallet_bright_foreground_holo_light = 2131099871;
        @ColorRes
        public static final int wallet_dim_foreground_disabled_holo_dark = 2131099872;
        @ColorRes
        public static final int wallet_dim_foreground_holo_dark = 2131099873;
        @ColorRes
        public static final int wallet_highlighted_text_holo_dark = 2131099874;
        @ColorRes
        public static final int wallet_highlighted_text_holo_light = 2131099875;
        @ColorRes
        public static final int wallet_hint_foreground_holo_dark = 2131099876;
        /**
         * The wallet, cast, place_autocomplete, com_facebook and common_google_signin entries
         * share this ID range with app-defined colors. All of them must keep matching the resource
         * table after any library resource changes.
         */
        @ColorRes
        public static final int wallet_hint_foreground_holo_light = 2131099877;
        @ColorRes
        public static final int wallet_holo_blue_light = 2131099878;
        @ColorRes
        public static final int wallet_link_text_light = 2131099879;
        @ColorRes
        public static final int wallet_primary_text_holo_light = 2131099880;
        @ColorRes
        public static final int wallet_secondary_text_holo_dark = 2131099881;
        @ColorRes
        public static final int white = 2131099882;
        @ColorRes
        public static final int white_hint = 2131099883;
        @ColorRes
        public static final int white_secondary = 2131099884;
        @ColorRes
        public static final int yellow = 2131099885;
    }
}
