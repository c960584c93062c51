/*
 * Holds int constants that name the Android resources of one application package, one nested class
 * per resource kind: view IDs, integers, strings, drawables, theme attributes, booleans, colours
 * and arrays. Nothing here runs. Code reads a field such as R2.string.yes and passes the number to
 * a platform look-up such as getString, findViewById or obtainStyledAttributes, which resolves it
 * against the packaged resource table. Every value uses the platform's 0xPPTTEEEE layout: package
 * byte 0x7f, one type byte shared by all fields of a nested class, and a 16-bit entry index, so
 * fields in different nested classes never share a number.
 */
package com.evtetra.mentoring;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Acts only as a namespace. Every member is a nested static class of public static final int
 * fields initialised with int literals, so callers need no instance and each field is a
 * compile-time constant. Javac copies such constants into any class that reads them, which lets
 * these fields appear in switch case labels and annotation arguments. The cost is that changing a
 * value here leaves already compiled callers holding the old number until they are rebuilt.
 */
public final class R2 {

    /**
     * View identifiers, type byte 0x0c: 72 fields running from 0x7f0c0001 to 0x7f0c0048 with no
     * gap. They are passed to findViewById or compared with View.getId(). findViewById returns
     * null rather than throwing when no view in the searched hierarchy carries the number, so a
     * stale or mistyped ID first shows up as a NullPointerException where the view is used. Call
     * sites write R2.id_2.name, with the nested class name exactly as declared.
     */
    public static final class id_2 {
        /**
         * 2131492865 minus the package base 0x7f000000 (2130706432) leaves 786433, which is
         * 0xC0001, so this number is 0x7f0c0001: type byte 0x0c, entry index 1. No field in this
         * class uses entry 0, and each later field adds one, which gives a quick check on any
         * number edited by hand.
         */
        @IdRes
      public static final int account_linking = 2131492865;
        /**
         * 2131492866, one more than account_linking, is 0x7f0c0002. Because the two differ, a
         * switch over View.getId() can list both as separate case labels. Two fields in this class
         * sharing a number would stop such a switch from compiling, with a duplicate case label
         * error.
         */
        @IdRes
        public static final int action0 = 2131492866;
        @IdRes
        public static final int action_bar = 2131492867;
        @IdRes
        public static final int action_bar_activity_content = 2131492868;
        @IdRes
        public static final int action_bar_container = 2131492869;
        @IdRes
        public static final int action_bar_root = 2131492870;
        @IdRes
        public static final int action_bar_spinner = 2131492871;
        @IdRes
        public static final int action_bar_subtitle = 2131492872;
        @IdRes
        public static final int action_bar_title = 2131492873;
        /**
         * Entry 0x0a, that is 0x7f0c000a: 2131492874 minus 2131492865 is 9, and adding the first
         * index 1 gives 10. The decimal form hides the type byte, so converting to hex is the
         * fastest way to confirm a number belongs to this class and not to color (0x06) or string
         * (0x15).
         */
        @IdRes
        public static final int action_choose_manually = 2131492874;
        @IdRes
        public static final int action_container = 2131492875;
        @IdRes
        public static final int action_context_bar = 2131492876;
        @IdRes
        public static final int action_copy = 2131492877;
        @IdRes
        public static final int action_divider = 2131492878;
        @IdRes
        public static final int action_image = 2131492879;
        @IdRes
        public static final int action_menu_divider = 2131492880;
        @IdRes
        public static final int action_menu_presenter = 2131492881;
        @IdRes
        public static final int action_mode_bar = 2131492882;
        /**
         * 0x7f0c0013, entry 19. An ID number only means something inside one view tree. The same
         * 0x7f0c0013 can be set on views in several layouts, and findViewById returns the first
         * match in the tree it is called on, so which view comes back depends on the root the
         * lookup starts from.
         */
        @IdRes
        public static final int action_mode_bar_stub = 2131492883;
        @IdRes
        public static final int action_mode_close_button = 2131492884;
        @IdRes
        public static final int action_reply = 2131492885;
        @IdRes
        public static final int action_share = 2131492886;
        @IdRes
        public static final int action_text = 2131492887;
        @IdRes
        public static final int actions = 2131492888;
        @IdRes
        public static final int activity_chooser_view_content = 2131492889;
        /**
         * 0x7f0c001a, entry 26 (2131492890 minus 2131492865 is 25, plus 1). An ID field carries no
         * view type. Casting the view found for this number to the wrong class fails only at run
         * time, with a ClassCastException, so each call site's cast must match the view the layout
         * actually declares.
         */
        @IdRes
        public static final int ad_container = 2131492890;
        @IdRes
        public static final int ad_image_view = 2131492891;
        @IdRes
        public static final int ad_in_progress_label = 2131492892;
        @IdRes
        public static final int ad_label = 2131492893;
        @IdRes
        public static final int add = 2131492894;
        @IdRes
        public static final int add_audio = 2131492895;
        @IdRes
        public static final int add_file = 2131492896;
        @IdRes
        public static final int add_image = 2131492897;
        @IdRes
        public static final int add_panel = 2131492898;
        @IdRes
        public static final int add_panel_costum = 2131492899;
        /**
         * 0x7f0c0024, entry 36, with adjust_width right after at 0x7f0c0025. Neighbours by name
         * here are also neighbours by number, but the pairing is only by position. Renumbering
         * either field would change which view older compiled callers look up without any compile
         * error.
         */
        @IdRes
        public static final int adjust_height = 2131492900;
        @IdRes
        public static final int adjust_width = 2131492901;
        /**
         * 0x7f0c0026, entry 38. The field name is only a Java label for the number. Renaming it
         * changes nothing at run time beyond forcing every reference to be updated; changing the
         * number changes which view is found.
         */
        @IdRes
        public static final int alertTitle = 2131492902;
        @IdRes
        public static final int all = 2131492903;
        @IdRes
        public static final int always = 2131492904;
        @IdRes
        public static final int android_pay = 2131492905;
        @IdRes
        public static final int android_pay_dark = 2131492906;
        @IdRes
        public static final int android_pay_light = 2131492907;
        @IdRes
        public static final int android_pay_light_with_border = 2131492908;
        @IdRes
        public static final int app_bar_layout = 2131492909;
        @IdRes
        public static final int apps_name = 2131492910;
        @IdRes
        public static final int archived_text = 2131492911;
        @IdRes
        public static final int audio_empty_message = 2131492912;
        @IdRes
        public static final int audio_list_view = 2131492913;
        @IdRes
        public static final int auto = 2131492914;
        @IdRes
        public static final int automatic = 2131492915;
        @IdRes
        public static final int available_switch = 2131492916;
        @IdRes
        public static final int avatar = 2131492917;
        /**
         * 0x7f0c0036, entry 54. Short names such as back, add, all, always and auto share one flat
         * namespace with every other ID. A search for usages should match R2.id_2.back and not the
         * bare word, which also hits unrelated code.
         */
        @IdRes
        public static final int back = 2131492918;
        /**
         * 0x7f0c0037. R2.color.background further down is 0x7f06001e: same simple name, different
         * nested class and type byte, so the two never compare equal. Handing the colour number to
         * findViewById finds no view and returns null.
         */
        @IdRes
        public static final int background = 2131492919;
        @IdRes
        public static final int background_image_view = 2131492920;
        @IdRes
        public static final int background_place_holder_image_view = 2131492921;
        @IdRes
        public static final int bar = 2131492922;
        @IdRes
        public static final int bar_consultation = 2131492923;
        @IdRes
        public static final int bar_find_lawyer = 2131492924;
        @IdRes
        public static final int bar_setting = 2131492925;
        /**
         * Starts the nine bb_ IDs, 0x7f0c003e to 0x7f0c0046 (entries 62 to 70). They are
         * contiguous only because their names sort together. A range test such as id >= 0x7f0c003e
         * && id <= 0x7f0c0046 depends on this exact ordering and would break if any field in
         * between were renumbered.
         */
        @IdRes
        public static final int bb_bottom_bar_background_overlay = 2131492926;
        @IdRes
        public static final int bb_bottom_bar_background_view = 2131492927;
        @IdRes
        public static final int bb_bottom_bar_icon = 2131492928;
        @IdRes
        public static final int bb_bottom_bar_item_container = 2131492929;
        @IdRes
        public static final int bb_bottom_bar_outer_container = 2131492930;
        @IdRes
        public static final int bb_bottom_bar_shadow = 2131492931;
        @IdRes
        public static final int bb_bottom_bar_title = 2131492932;
        @IdRes
        public static final int bb_tablet_right_border = 2131492933;
        @IdRes
        public static final int bb_user_content_container = 2131492934;
        /**
         * 0x7f0c0047, entry 71: 2131492935 minus 2131492865 is 70, plus the first index 1.
         */
        @IdRes
        public static final int beginning = 2131492935;
        /**
         * 0x7f0c0048 (2131492936), entry 72 and the highest ID in this class. The upper 16 bits
         * are 0x7f0c for all 72 fields, so (id >>> 16) == 0x7f0c is a cheap test that an int came
         * from this class, and (id & 0xffff) gives the entry index, here 0x48.
         */
        @IdRes
        public static final int bg_name = 2131492936;
    }

    /**
     * Integer resources, type byte 0x0d: twelve fields, 0x7f0d0001 (2131558401) to 0x7f0d000c
     * (2131558412). Each field holds the resource ID, not the integer itself; the stored value
     * comes from Resources.getInteger(id). Using a field directly as a count or duration would
     * give a number above two billion.
     */
    public static final class integer {
        /**
         * 2131558401 minus 2130706432 is 851969, which is 0xD0001, so this is 0x7f0d0001: type
         * 0x0d, entry 1. Resources.getInteger throws Resources.NotFoundException when the packaged
         * table has no such entry, so a number that drifts out of step fails loudly rather than
         * returning zero.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @IntegerRes
        public static final int abc_max_action_buttons = 2131558403;
        /**
         * 0x7f0d0004, entry 4. A duration read through getInteger is a plain int in whatever unit
         * the resource author chose; the ID says nothing about the unit. An animator's setDuration
         * expects milliseconds, so a caller passing the value there relies on the resource being
         * in that unit.
         */
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558404;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131558405;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558406;
        @IntegerRes
        public static final int cast_libraries_material_featurehighlight_pulse_base_alpha = 2131558407;
        /**
         * 0x7f0d0008, entry 8 (2131558408 minus 2131558401 is 7, plus 1). The field type sets no
         * range on the value behind it, so a caller passing it to setMaxLines takes whatever the
         * resource holds, including zero.
         */
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558408;
        @IntegerRes
        public static final int google_play_services_version = 2131558409;
        @IntegerRes
        public static final int hide_password_duration = 2131558410;
        /**
         * 0x7f0d000b; its neighbour hide_password_duration is 0x7f0d000a. They are two separate
         * entries, so reading both takes two getInteger calls and the two results may differ.
         */
        @IntegerRes
        public static final int show_password_duration = 2131558411;
        /**
         * 0x7f0d000c (2131558412), entry 12 and the last in this class. Twelve fields cover
         * entries 1 to 12 with no gap, so 0x7f0d000d is not named by any field here.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558412;
    }

    /**
     * String resources, type byte 0x15: 231 fields from 0x7f150262 to 0x7f150348. Entry indices
     * start at 0x262 (610), so string IDs cannot be assumed to have a small low half. Text is read
     * with Context.getString or Resources.getString. TextView.setText with one of these ints picks
     * the int overload, which also treats it as a resource ID, while concatenating the int into a
     * String prints the raw number.
     */
    public static final class string {
        /**
         * 2132083298 minus 2132082688 (0x7f150000) is 610, which is 0x262, so this is 0x7f150262.
         * Each later field adds one, so a field k places further down is 0x7f150262 + k. For
         * example rate, 37 fields on, is 0x7f150287 (2132083335).
         */
        @StringRes
        public static final int qiscus_last_seen = 2132083298;
        @StringRes
        public static final int qiscus_left_room = 2132083299;
        @StringRes
        public static final int qiscus_link_preview_default_description = 2132083300;
        @StringRes
        public static final int qiscus_link_preview_default_title = 2132083301;
        @StringRes
        public static final int qiscus_microphone_in_use = 2132083302;
        @StringRes
        public static final int qiscus_new_message = 2132083303;
        @StringRes
        public static final int qiscus_no_file_manager = 2132083304;
        @StringRes
        public static final int qiscus_no_files_found = 2132083305;
        @StringRes
        public static final int qiscus_notif_count = 2132083306;
        @StringRes
        public static final int qiscus_ok = 2132083307;
        @StringRes
        public static final int qiscus_online = 2132083308;
        @StringRes
        public static final int qiscus_permission_message = 2132083309;
        @StringRes
        public static final int qiscus_permission_request_title = 2132083310;
        @StringRes
        public static final int qiscus_photo_viewer_title = 2132083311;
        @StringRes
        public static final int qiscus_record = 2132083312;
        @StringRes
        public static final int qiscus_removed = 2132083313;
        @StringRes
        public static final int qiscus_reply = 2132083314;
        @StringRes
        public static final int qiscus_reply_to = 2132083315;
        @StringRes
        public static final int qiscus_resend = 2132083316;
        @StringRes
        public static final int qiscus_select_file = 2132083317;
        @StringRes
        public static final int qiscus_select_media = 2132083318;
        @StringRes
        public static final int qiscus_selected_comment = 2132083319;
        @StringRes
        public static final int qiscus_send = 2132083320;
        @StringRes
        public static final int qiscus_send_attachment = 2132083321;
        @StringRes
        public static final int qiscus_sending_failed = 2132083322;
        @StringRes
        public static final int qiscus_share = 2132083323;
        @StringRes
        public static final int qiscus_share_comments_title = 2132083324;
        @StringRes
        public static final int qiscus_share_image_title = 2132083325;
        @StringRes
        public static final int qiscus_success_linking_account = 2132083326;
        @StringRes
        public static final int qiscus_today = 2132083327;
        @StringRes
        public static final int qiscus_typing = 2132083328;
        @StringRes
        public static final int qiscus_unknown_type = 2132083329;
        @StringRes
        public static final int qiscus_videos = 2132083330;
        @StringRes
        public static final int qiscus_voice_message = 2132083331;
        @StringRes
        public static final int qiscus_welcome = 2132083332;
        @StringRes
        public static final int qiscus_you = 2132083333;
        /**
         * 0x7f150286, entry 646. String IDs are not scoped by screen: any activity or fragment may
         * use any field here. A string whose name looks tied to one screen can still be used
         * elsewhere, so search the whole project before removing or changing one.
         */
        @StringRes
        public static final int qualification_and_certification = 2132083334;
        @StringRes
        public static final int rate = 2132083335;
        @StringRes
        public static final int rating_stars = 2132083336;
        @StringRes
        public static final int report = 2132083337;
        @StringRes
        public static final int report_transaction_dialog_briefly_explain_what_happened = 2132083338;
        @StringRes
        public static final int report_transaction_dialog_cancel = 2132083339;
        /**
         * 0x7f15028c (2132083340). A string ID read only on an error path is only looked up when
         * that path runs, so a bad number there stays hidden through normal use. Running the
         * failure case is how to confirm it resolves.
         */
        @StringRes
        public static final int report_transaction_dialog_message_can_not_be_empty = 2132083340;
        @StringRes
        public static final int report_transaction_dialog_submit = 2132083341;
        @StringRes
        public static final int report_transaction_dialog_what_happened = 2132083342;
        @StringRes
        public static final int resend = 2132083343;
        @StringRes
        public static final int reset = 2132083344;
        @StringRes
        public static final int save = 2132083345;
        @StringRes
        public static final int search_Mentors = 2132083346;
        @StringRes
        public static final int search_layout_search = 2132083347;
        @StringRes
        public static final int search_menu_title = 2132083348;
        @StringRes
        public static final int security_matters = 2132083349;
        @StringRes
        public static final int send = 2132083350;
        @StringRes
        public static final int sending_failed = 2132083351;
        /**
         * 0x7f150298; session_ended_dialog_title and session_ended_dialog_yes follow at 0x7f150299
         * and 0x7f15029a. That is three IDs and three look-ups. If any entry is absent,
         * Resources.NotFoundException is thrown when that look-up runs, not when this class loads.
         */
        @StringRes
        public static final int session_ended_dialog_description = 2132083352;
        @StringRes
        public static final int session_ended_dialog_title = 2132083353;
        @StringRes
        public static final int session_ended_dialog_yes = 2132083354;
        @StringRes
        public static final int setting = 2132083355;
        @StringRes
        public static final int setting_account_information_activity_account_balance = 2132083356;
        @StringRes
        public static final int setting_account_information_activity_account_information = 2132083357;
        @StringRes
        public static final int setting_account_information_activity_top_up_balance = 2132083358;
        @StringRes
        public static final int setting_account_information_activity_transaction_history = 2132083359;
        @StringRes
        public static final int setting_fragment_account_information = 2132083360;
        @StringRes
        public static final int setting_fragment_general_setting = 2132083361;
        @StringRes
        public static final int setting_fragment_my_profile = 2132083362;
        @StringRes
        public static final int setting_fragment_security_matters = 2132083363;
        @StringRes
        public static final int setting_fragment_setting = 2132083364;
        @StringRes
        public static final int setting_fragment_unavailable = 2132083365;
        @StringRes
        public static final int setting_general = 2132083366;
        @StringRes
        public static final int setting_general_activity_about = 2132083367;
        @StringRes
        public static final int setting_general_activity_general_setting = 2132083368;
        @StringRes
        public static final int setting_general_activity_logout = 2132083369;
        @StringRes
        public static final int setting_general_activity_please_wait = 2132083370;
        @StringRes
        public static final int setting_general_please_wait = 2132083371;
        @StringRes
        public static final int sign_up = 2132083372;
        /**
         * 0x7f1502ad: 2132083373 minus 2132083298 is 75, and 610 plus 75 is 685, which is 0x2ad.
         * The field's value comes only from the literal on the next line; the digits in its name
         * play no part in the number.
         */
        @StringRes
        public static final int sign_up_activity_62 = 2132083373;
        @StringRes
        public static final int sign_up_activity_choose_code = 2132083374;
        @StringRes
        public static final int sign_up_activity_date = 2132083375;
        @StringRes
        public static final int sign_up_activity_date_of_birth = 2132083376;
        @StringRes
        public static final int sign_up_activity_email = 2132083377;
        @StringRes
        public static final int sign_up_activity_female = 2132083378;
        @StringRes
        public static final int sign_up_activity_female_lower_case = 2132083379;
        @StringRes
        public static final int sign_up_activity_gender = 2132083380;
        @StringRes
        public static final int sign_up_activity_get_account = 2132083381;
        @StringRes
        public static final int sign_up_activity_location = 2132083382;
        @StringRes
        public static final int sign_up_activity_male = 2132083383;
        @StringRes
        public static final int sign_up_activity_male_lower_case = 2132083384;
        @StringRes
        public static final int sign_up_activity_name = 2132083385;
        @StringRes
        public static final int sign_up_activity_password = 2132083386;
        @StringRes
        public static final int sign_up_activity_password_minimum_characters = 2132083387;
        @StringRes
        public static final int sign_up_activity_phone_number = 2132083388;
        @StringRes
        public static final int sign_up_activity_please_insert_a_valid_email = 2132083389;
        @StringRes
        public static final int sign_up_activity_please_insert_a_valid_phone_number = 2132083390;
        @StringRes
        public static final int sign_up_activity_please_insert_your_date_of_birth = 2132083391;
        @StringRes
        public static final int sign_up_activity_please_insert_your_full_name = 2132083392;
        @StringRes
        public static final int sign_up_activity_please_set_your_location = 2132083393;
        @StringRes
        public static final int sign_up_activity_please_wait = 2132083394;
        /**
         * 0x7f1502c3, entry 707. getString returns the variant of an entry for the current locale
         * and configuration, while the ID stays the same for all of them. Code that parses or
         * compares the returned text, rather than just showing it, depends on every variant
         * agreeing.
         */
        @StringRes
        public static final int sign_up_activity_qwerty_alphabet = 2132083395;
        @StringRes
        public static final int sign_up_activity_set_date_of_birth = 2132083396;
        @StringRes
        public static final int sign_up_activity_sign_up = 2132083397;
        @StringRes
        public static final int sign_up_date = 2132083398;
        @StringRes
        public static final int sign_up_error_insert_dob = 2132083399;
        @StringRes
        public static final int sign_up_error_insert_full_name = 2132083400;
        @StringRes
        public static final int sign_up_error_insert_valid_email = 2132083401;
        @StringRes
        public static final int sign_up_error_insert_valid_phone_number = 2132083402;
        @StringRes
        public static final int sign_up_error_password_minimum_chars = 2132083403;
        @StringRes
        public static final int sign_up_error_set_location = 2132083404;
        @StringRes
        public static final int sign_up_female = 2132083405;
        @StringRes
        public static final int sign_up_male = 2132083406;
        @StringRes
        public static final int sign_up_please_wait = 2132083407;
        @StringRes
        public static final int sign_up_set_dob = 2132083408;
        /**
         * 0x7f1502d1, with simple_dialog_yes at 0x7f1502d2. The stand-alone yes field near the end
         * is a different entry, 0x7f150346, so changing the text behind one leaves the other as it
         * was.
         */
        @StringRes
        public static final int simple_dialog_cancel = 2132083409;
        @StringRes
        public static final int simple_dialog_yes = 2132083410;
        @StringRes
        public static final int specialis = 2132083411;
        @StringRes
        public static final int specialties = 2132083412;
        @StringRes
        public static final int spent = 2132083413;
        @StringRes
        public static final int splash_activity_powered_by = 2132083414;
        @StringRes
        public static final int staging = 2132083415;
        @StringRes
        public static final int status = 2132083416;
        /**
         * 0x7f1502d9, entry 729. The integer class holds status_bar_notification_info_maxnum at
         * 0x7f0d000c. The shared name prefix does not link the two numbers: they have different
         * type bytes and are read with getString and getInteger respectively.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 2132083417;
        @StringRes
        public static final int store_picture_message = 2132083418;
        @StringRes
        public static final int store_picture_title = 2132083419;
        @StringRes
        public static final int studyguroos_admin = 2132083420;
        @StringRes
        public static final int submit = 2132083421;
        @StringRes
        public static final int submit_rate = 2132083422;
        @StringRes
        public static final int success = 2132083423;
        @StringRes
        public static final int success_top_up_activity_congrats_for_successful_top_up = 2132083424;
        @StringRes
        public static final int success_top_up_activity_done = 2132083425;
        @StringRes
        public static final int success_top_up_activity_success = 2132083426;
        @StringRes
        public static final int tagmanager_preview_dialog_button = 2132083427;
        @StringRes
        public static final int tagmanager_preview_dialog_message = 2132083428;
        @StringRes
        public static final int tagmanager_preview_dialog_title = 2132083429;
        @StringRes
        public static final int testimony = 2132083430;
        /**
         * 0x7f1502e7 (2132083431); video_calling_fragment_time_zero further down is 0x7f15033c.
         * These are two IDs and two entries. A screen that shows one and compares text against the
         * other only matches while the two texts happen to agree.
         */
        @StringRes
        public static final int time_zero = 2132083431;
        @StringRes
        public static final int title_empty_consultation_current = 2132083432;
        @StringRes
        public static final int title_empty_consultation_missed = 2132083433;
        @StringRes
        public static final int title_empty_consultation_pending = 2132083434;
        @StringRes
        public static final int title_empty_transaction = 2132083435;
        @StringRes
        public static final int title_evaluate_call = 2132083436;
        @StringRes
        public static final int top_up_activity_top_up_balance = 2132083437;
        @StringRes
        public static final int top_up_activity_topup = 2132083438;
        @StringRes
        public static final int top_up_activity_use_coupon = 2132083439;
        @StringRes
        public static final int top_up_activity_your_current_balance = 2132083440;
        @StringRes
        public static final int top_up_balance = 2132083441;
        @StringRes
        public static final int top_up_needed_dialog_later = 2132083442;
        @StringRes
        public static final int top_up_needed_dialog_not_enough_money = 2132083443;
        @StringRes
        public static final int top_up_needed_dialog_top_up_now = 2132083444;
        @StringRes
        public static final int top_up_needed_dialog_your_money_is_not_enough = 2132083445;
        @StringRes
        public static final int top_up_now = 2132083446;
        @StringRes
        public static final int top_up_with_coupon_activity_coupon_code = 2132083447;
        @StringRes
        public static final int top_up_with_coupon_activity_coupon_not_found = 2132083448;
        @StringRes
        public static final int top_up_with_coupon_activity_invalid_email_password_or_authentication_token = 2132083449;
        @StringRes
        public static final int top_up_with_coupon_activity_next = 2132083450;
        @StringRes
        public static final int top_up_with_coupon_activity_not_found = 2132083451;
        @StringRes
        public static final int top_up_with_coupon_activity_password = 2132083452;
        @StringRes
        public static final int top_up_with_coupon_activity_please_insert_your_coupon_code = 2132083453;
        @StringRes
        public static final int top_up_with_coupon_activity_please_insert_your_password = 2132083454;
        @StringRes
        public static final int top_up_with_coupon_activity_please_wait = 2132083455;
        @StringRes
        public static final int top_up_with_coupon_activity_use_coupon = 2132083456;
        /**
         * 0x7f150301 (2132083457). Similar names map to separate entries:
         * topup_with_coupon_error_wrong_password is 0x7f150308 and wrong_password is 0x7f150343.
         * Each call site shows the entry it names, and the three texts can differ.
         */
        @StringRes
        public static final int top_up_with_coupon_activity_wrong_password = 2132083457;
        @StringRes
        public static final int top_up_with_coupon_activity_your_current_balance = 2132083458;
        @StringRes
        public static final int topup = 2132083459;
        @StringRes
        public static final int topup_with_coupon_coupon_not_found = 2132083460;
        @StringRes
        public static final int topup_with_coupon_current_balance_message = 2132083461;
        @StringRes
        public static final int topup_with_coupon_error_insert_coupon_code = 2132083462;
        @StringRes
        public static final int topup_with_coupon_error_insert_password = 2132083463;
        @StringRes
        public static final int topup_with_coupon_error_wrong_password = 2132083464;
        @StringRes
        public static final int topup_with_coupon_please_wait = 2132083465;
        @StringRes
        public static final int total_expense = 2132083466;
        @StringRes
        public static final int total_spent = 2132083467;
        @StringRes
        public static final int transaction = 2132083468;
        @StringRes
        public static final int transaction_activity_empty_transaction_history = 2132083469;
        @StringRes
        public static final int transaction_activity_not_done_any_transaction_yet = 2132083470;
        @StringRes
        public static final int transaction_activity_transaction = 2132083471;
        @StringRes
        public static final int transaction_expense_call_date = 2132083472;
        @StringRes
        public static final int transaction_expense_duration = 2132083473;
        @StringRes
        public static final int transaction_expense_lesson = 2132083474;
        @StringRes
        public static final int transaction_expense_name = 2132083475;
        @StringRes
        public static final int transaction_expense_rate = 2132083476;
        @StringRes
        public static final int transaction_expense_spent = 2132083477;
        @StringRes
        public static final int transaction_expense_type = 2132083478;
        @StringRes
        public static final int transaction_history = 2132083479;
        @StringRes
        public static final int transaction_prechat_chat = 2132083480;
        @StringRes
        public static final int transaction_prechat_chat_date = 2132083481;
        @StringRes
        public static final int transaction_prechat_name = 2132083482;
        @StringRes
        public static final int transaction_prechat_spent = 2132083483;
        @StringRes
        public static final int transaction_prechat_type = 2132083484;
        /**
         * 0x7f15031d, entry 797. A one-character string is still a full resource entry. Each
         * getString call looks it up again unless the caller keeps the result, and in a list item
         * that happens once per bound row.
         */
        @StringRes
        public static final int transaction_summary_layout_colon = 2132083485;
        @StringRes
        public static final int transaction_summary_layout_current_balance = 2132083486;
        @StringRes
        public static final int transaction_summary_layout_last_top_up = 2132083487;
        @StringRes
        public static final int transaction_summary_layout_minus = 2132083488;
        @StringRes
        public static final int transaction_summary_layout_total_spent = 2132083489;
        @StringRes
        public static final int transaction_topup = 2132083490;
        @StringRes
        public static final int transaction_topup_coupon_number = 2132083491;
        @StringRes
        public static final int transaction_topup_date = 2132083492;
        @StringRes
        public static final int transaction_topup_name = 2132083493;
        @StringRes
        public static final int transaction_topup_nominal = 2132083494;
        @StringRes
        public static final int transaction_topup_type = 2132083495;
        @StringRes
        public static final int transaction_view_holder_consultation = 2132083496;
        /**
         * 0x7f150329 (2132083497). If the text behind an ID contains format specifiers, it must be
         * read with getString(id, args), and the count and types of args must match. The ID does
         * not show whether the entry takes arguments, so check the resource before changing a
         * call.
         */
        @StringRes
        public static final int transaction_view_holder_minus_s = 2132083497;
        @StringRes
        public static final int type = 2132083498;
        @StringRes
        public static final int unavailable = 2132083499;
        @StringRes
        public static final int under_construction = 2132083500;
        /**
         * 0x7f15032d, entry 813. Every caller uses the field name exactly as spelled. Java binds
         * by name, so renaming means updating each reference, while only the number reaches the
         * resource table.
         */
        @StringRes
        public static final int unkown_type = 2132083501;
        @StringRes
        public static final int use_coupon = 2132083502;
        @StringRes
        public static final int verification_code = 2132083503;
        @StringRes
        public static final int verify = 2132083504;
        @StringRes
        public static final int verify_phone_activity_login_with_different_account = 2132083505;
        @StringRes
        public static final int verify_phone_activity_please_insert_verification_code = 2132083506;
        @StringRes
        public static final int verify_phone_activity_please_wait = 2132083507;
        @StringRes
        public static final int verify_phone_activity_resend = 2132083508;
        @StringRes
        public static final int verify_phone_activity_verification_code = 2132083509;
        @StringRes
        public static final int verify_phone_activity_verification_code_sent = 2132083510;
        @StringRes
        public static final int verify_phone_activity_verify = 2132083511;
        @StringRes
        public static final int verify_phone_activity_we_will_send_verification_code = 2132083512;
        @StringRes
        public static final int verify_phone_activity_wrong_phone_number = 2132083513;
        @StringRes
        public static final int video_calling_fragment_expense = 2132083514;
        @StringRes
        public static final int video_calling_fragment_incoming_calling = 2132083515;
        @StringRes
        public static final int video_calling_fragment_time_zero = 2132083516;
        @StringRes
        public static final int voice_call_fragment_expense = 2132083517;
        @StringRes
        public static final int voice_calling_fragment_incoming_calling = 2132083518;
        @StringRes
        public static final int voucher = 2132083519;
        @StringRes
        public static final int wallet_buy_button_place_holder = 2132083520;
        @StringRes
        public static final int welcome = 2132083521;
        @StringRes
        public static final int what_happened = 2132083522;
        @StringRes
        public static final int wrong_password = 2132083523;
        @StringRes
        public static final int wrong_phone_number = 2132083524;
        @StringRes
        public static final int years_of_teaching_experience = 2132083525;
        @StringRes
        public static final int yes = 2132083526;
        @StringRes
        public static final int your_consultations = 2132083527;
        /**
         * 0x7f150348 (2132083528), the highest string ID in this class. 610 + 230 = 840 = 0x348,
         * so the 231 fields cover entries 0x262 through 0x348 with no gap.
         */
        @StringRes
        public static final int your_location = 2132083528;
    }

    /**
     * Drawable resources, type byte 0x09, written in hex: 279 fields from 0x7f090447 to 0x7f09055d
     * with no gap. They go to ContextCompat.getDrawable, Resources.getDrawable or
     * ImageView.setImageResource. Each call resolves the entry for the current density and
     * configuration, so one fixed ID can yield different bitmaps on different devices.
     */
    public static final class drawable {
        /**
         * 0x7f090447 is 2131297351 in decimal: 0x7f090000 is 2131296256, and 0x447 is 1095. This
         * class starts at entry 0x447, so drawable IDs here cannot be assumed to begin near 1.
         */
        @DrawableRes
        public static final int emoji_one_1f47c_1f3fc = 0x7f090447;

        @DrawableRes
        public static final int emoji_one_1f47c_1f3fd = 0x7f090448;

        @DrawableRes
        public static final int emoji_one_1f47c_1f3fe = 0x7f090449;

        @DrawableRes
        public static final int emoji_one_1f47c_1f3ff = 0x7f09044a;

        /**
         * 0x7f09044b. Fields whose names share a stem, with extra suffixes or without them, are
         * still independent entries with one number each. Nothing derives one ID from another, so
         * code needing a particular field must name it directly rather than add an offset to a
         * base field.
         */
        @DrawableRes
        public static final int emoji_one_1f47d = 0x7f09044b;

        @DrawableRes
        public static final int emoji_one_1f47e = 0x7f09044c;

        @DrawableRes
        public static final int emoji_one_1f47f = 0x7f09044d;

        @DrawableRes
        public static final int emoji_one_1f480 = 0x7f09044e;

        @DrawableRes
        public static final int emoji_one_1f481 = 0x7f09044f;

        @DrawableRes
        public static final int emoji_one_1f481_1f3fb = 0x7f090450;

        @DrawableRes
        public static final int emoji_one_1f481_1f3fc = 0x7f090451;

        @DrawableRes
        public static final int emoji_one_1f481_1f3fd = 0x7f090452;

        @DrawableRes
        public static final int emoji_one_1f481_1f3fe = 0x7f090453;

        @DrawableRes
        public static final int emoji_one_1f481_1f3ff = 0x7f090454;

        @DrawableRes
        public static final int emoji_one_1f482 = 0x7f090455;

        @DrawableRes
        public static final int emoji_one_1f482_1f3fb = 0x7f090456;

        @DrawableRes
        public static final int emoji_one_1f482_1f3fc = 0x7f090457;

        @DrawableRes
        public static final int emoji_one_1f482_1f3fd = 0x7f090458;

        @DrawableRes
        public static final int emoji_one_1f482_1f3fe = 0x7f090459;

        @DrawableRes
        public static final int emoji_one_1f482_1f3ff = 0x7f09045a;

        @DrawableRes
        public static final int emoji_one_1f483 = 0x7f09045b;

        @DrawableRes
        public static final int emoji_one_1f483_1f3fb = 0x7f09045c;

        @DrawableRes
        public static final int emoji_one_1f483_1f3fc = 0x7f09045d;

        @DrawableRes
        public static final int emoji_one_1f483_1f3fd = 0x7f09045e;

        @DrawableRes
        public static final int emoji_one_1f483_1f3fe = 0x7f09045f;

        @DrawableRes
        public static final int emoji_one_1f483_1f3ff = 0x7f090460;

        @DrawableRes
        public static final int emoji_one_1f484 = 0x7f090461;

        @DrawableRes
        public static final int emoji_one_1f485 = 0x7f090462;

        @DrawableRes
        public static final int emoji_one_1f485_1f3fb = 0x7f090463;

        @DrawableRes
        public static final int emoji_one_1f485_1f3fc = 0x7f090464;

        @DrawableRes
        public static final int emoji_one_1f485_1f3fd = 0x7f090465;

        @DrawableRes
        public static final int emoji_one_1f485_1f3fe = 0x7f090466;

        @DrawableRes
        public static final int emoji_one_1f485_1f3ff = 0x7f090467;

        @DrawableRes
        public static final int emoji_one_1f486 = 0x7f090468;

        @DrawableRes
        public static final int emoji_one_1f486_1f3fb = 0x7f090469;

        @DrawableRes
        public static final int emoji_one_1f486_1f3fc = 0x7f09046a;

        @DrawableRes
        public static final int emoji_one_1f486_1f3fd = 0x7f09046b;

        @DrawableRes
        public static final int emoji_one_1f486_1f3fe = 0x7f09046c;

        @DrawableRes
        public static final int emoji_one_1f486_1f3ff = 0x7f09046d;

        @DrawableRes
        public static final int emoji_one_1f487 = 0x7f09046e;

        @DrawableRes
        public static final int emoji_one_1f487_1f3fb = 0x7f09046f;

        @DrawableRes
        public static final int emoji_one_1f487_1f3fc = 0x7f090470;

        @DrawableRes
        public static final int emoji_one_1f487_1f3fd = 0x7f090471;

        @DrawableRes
        public static final int emoji_one_1f487_1f3fe = 0x7f090472;

        @DrawableRes
        public static final int emoji_one_1f487_1f3ff = 0x7f090473;

        @DrawableRes
        public static final int emoji_one_1f488 = 0x7f090474;

        @DrawableRes
        public static final int emoji_one_1f489 = 0x7f090475;

        @DrawableRes
        public static final int emoji_one_1f48a = 0x7f090476;

        @DrawableRes
        public static final int emoji_one_1f48b = 0x7f090477;

        @DrawableRes
        public static final int emoji_one_1f48c = 0x7f090478;

        @DrawableRes
        public static final int emoji_one_1f48d = 0x7f090479;

        @DrawableRes
        public static final int emoji_one_1f48e = 0x7f09047a;

        @DrawableRes
        public static final int emoji_one_1f48f = 0x7f09047b;

        @DrawableRes
        public static final int emoji_one_1f490 = 0x7f09047c;

        @DrawableRes
        public static final int emoji_one_1f491 = 0x7f09047d;

        @DrawableRes
        public static final int emoji_one_1f492 = 0x7f09047e;

        @DrawableRes
        public static final int emoji_one_1f493 = 0x7f09047f;

        @DrawableRes
        public static final int emoji_one_1f494 = 0x7f090480;

        @DrawableRes
        public static final int emoji_one_1f495 = 0x7f090481;

        @DrawableRes
        public static final int emoji_one_1f496 = 0x7f090482;

        @DrawableRes
        public static final int emoji_one_1f497 = 0x7f090483;

        @DrawableRes
        public static final int emoji_one_1f498 = 0x7f090484;

        @DrawableRes
        public static final int emoji_one_1f499 = 0x7f090485;

        @DrawableRes
        public static final int emoji_one_1f49a = 0x7f090486;

        @DrawableRes
        public static final int emoji_one_1f49b = 0x7f090487;

        @DrawableRes
        public static final int emoji_one_1f49c = 0x7f090488;

        @DrawableRes
        public static final int emoji_one_1f49d = 0x7f090489;

        @DrawableRes
        public static final int emoji_one_1f49e = 0x7f09048a;

        @DrawableRes
        public static final int emoji_one_1f49f = 0x7f09048b;

        @DrawableRes
        public static final int emoji_one_1f4a0 = 0x7f09048c;

        @DrawableRes
        public static final int emoji_one_1f4a1 = 0x7f09048d;

        @DrawableRes
        public static final int emoji_one_1f4a2 = 0x7f09048e;

        @DrawableRes
        public static final int emoji_one_1f4a3 = 0x7f09048f;

        @DrawableRes
        public static final int emoji_one_1f4a4 = 0x7f090490;

        @DrawableRes
        public static final int emoji_one_1f4a5 = 0x7f090491;

        @DrawableRes
        public static final int emoji_one_1f4a6 = 0x7f090492;

        @DrawableRes
        public static final int emoji_one_1f4a7 = 0x7f090493;

        @DrawableRes
        public static final int emoji_one_1f4a8 = 0x7f090494;

        @DrawableRes
        public static final int emoji_one_1f4a9 = 0x7f090495;

        @DrawableRes
        public static final int emoji_one_1f4aa = 0x7f090496;

        @DrawableRes
        public static final int emoji_one_1f4aa_1f3fb = 0x7f090497;

        @DrawableRes
        public static final int emoji_one_1f4aa_1f3fc = 0x7f090498;

        @DrawableRes
        public static final int emoji_one_1f4aa_1f3fd = 0x7f090499;

        @DrawableRes
        public static final int emoji_one_1f4aa_1f3fe = 0x7f09049a;

        @DrawableRes
        public static final int emoji_one_1f4aa_1f3ff = 0x7f09049b;

        @DrawableRes
        public static final int emoji_one_1f4ab = 0x7f09049c;

        @DrawableRes
        public static final int emoji_one_1f4ac = 0x7f09049d;

        @DrawableRes
        public static final int emoji_one_1f4ad = 0x7f09049e;

        @DrawableRes
        public static final int emoji_one_1f4ae = 0x7f09049f;

        @DrawableRes
        public static final int emoji_one_1f4af = 0x7f0904a0;

        @DrawableRes
        public static final int emoji_one_1f4b0 = 0x7f0904a1;

        @DrawableRes
        public static final int emoji_one_1f4b1 = 0x7f0904a2;

        @DrawableRes
        public static final int emoji_one_1f4b2 = 0x7f0904a3;

        @DrawableRes
        public static final int emoji_one_1f4b3 = 0x7f0904a4;

        @DrawableRes
        public static final int emoji_one_1f4b4 = 0x7f0904a5;

        @DrawableRes
        public static final int emoji_one_1f4b5 = 0x7f0904a6;

        @DrawableRes
        public static final int emoji_one_1f4b6 = 0x7f0904a7;

        @DrawableRes
        public static final int emoji_one_1f4b7 = 0x7f0904a8;

        @DrawableRes
        public static final int emoji_one_1f4b8 = 0x7f0904a9;

        @DrawableRes
        public static final int emoji_one_1f4b9 = 0x7f0904aa;

        @DrawableRes
        public static final int emoji_one_1f4ba = 0x7f0904ab;

        @DrawableRes
        public static final int emoji_one_1f4bb = 0x7f0904ac;

        @DrawableRes
        public static final int emoji_one_1f4bc = 0x7f0904ad;

        @DrawableRes
        public static final int emoji_one_1f4bd = 0x7f0904ae;

        @DrawableRes
        public static final int emoji_one_1f4be = 0x7f0904af;

        @DrawableRes
        public static final int emoji_one_1f4bf = 0x7f0904b0;

        @DrawableRes
        public static final int emoji_one_1f4c0 = 0x7f0904b1;

        @DrawableRes
        public static final int emoji_one_1f4c1 = 0x7f0904b2;

        @DrawableRes
        public static final int emoji_one_1f4c2 = 0x7f0904b3;

        @DrawableRes
        public static final int emoji_one_1f4c3 = 0x7f0904b4;

        @DrawableRes
        public static final int emoji_one_1f4c4 = 0x7f0904b5;

        @DrawableRes
        public static final int emoji_one_1f4c5 = 0x7f0904b6;

        @DrawableRes
        public static final int emoji_one_1f4c6 = 0x7f0904b7;

        @DrawableRes
        public static final int emoji_one_1f4c7 = 0x7f0904b8;

        @DrawableRes
        public static final int emoji_one_1f4c8 = 0x7f0904b9;

        @DrawableRes
        public static final int emoji_one_1f4c9 = 0x7f0904ba;

        @DrawableRes
        public static final int emoji_one_1f4ca = 0x7f0904bb;

        @DrawableRes
        public static final int emoji_one_1f4cb = 0x7f0904bc;

        @DrawableRes
        public static final int emoji_one_1f4cc = 0x7f0904bd;

        @DrawableRes
        public static final int emoji_one_1f4cd = 0x7f0904be;

        @DrawableRes
        public static final int emoji_one_1f4ce = 0x7f0904bf;

        @DrawableRes
        public static final int emoji_one_1f4cf = 0x7f0904c0;

        @DrawableRes
        public static final int emoji_one_1f4d0 = 0x7f0904c1;

        @DrawableRes
        public static final int emoji_one_1f4d1 = 0x7f0904c2;

        @DrawableRes
        public static final int emoji_one_1f4d2 = 0x7f0904c3;

        @DrawableRes
        public static final int emoji_one_1f4d3 = 0x7f0904c4;

        @DrawableRes
        public static final int emoji_one_1f4d4 = 0x7f0904c5;

        @DrawableRes
        public static final int emoji_one_1f4d5 = 0x7f0904c6;

        @DrawableRes
        public static final int emoji_one_1f4d6 = 0x7f0904c7;

        @DrawableRes
        public static final int emoji_one_1f4d7 = 0x7f0904c8;

        @DrawableRes
        public static final int emoji_one_1f4d8 = 0x7f0904c9;

        @DrawableRes
        public static final int emoji_one_1f4d9 = 0x7f0904ca;

        @DrawableRes
        public static final int emoji_one_1f4da = 0x7f0904cb;

        @DrawableRes
        public static final int emoji_one_1f4db = 0x7f0904cc;

        @DrawableRes
        public static final int emoji_one_1f4dc = 0x7f0904cd;

        @DrawableRes
        public static final int emoji_one_1f4dd = 0x7f0904ce;

        @DrawableRes
        public static final int emoji_one_1f4de = 0x7f0904cf;

        @DrawableRes
        public static final int emoji_one_1f4df = 0x7f0904d0;

        @DrawableRes
        public static final int emoji_one_1f4e0 = 0x7f0904d1;

        @DrawableRes
        public static final int emoji_one_1f4e1 = 0x7f0904d2;

        @DrawableRes
        public static final int emoji_one_1f4e2 = 0x7f0904d3;

        @DrawableRes
        public static final int emoji_one_1f4e3 = 0x7f0904d4;

        @DrawableRes
        public static final int emoji_one_1f4e4 = 0x7f0904d5;

        @DrawableRes
        public static final int emoji_one_1f4e5 = 0x7f0904d6;

        @DrawableRes
        public static final int emoji_one_1f4e6 = 0x7f0904d7;

        @DrawableRes
        public static final int emoji_one_1f4e7 = 0x7f0904d8;

        @DrawableRes
        public static final int emoji_one_1f4e8 = 0x7f0904d9;

        @DrawableRes
        public static final int emoji_one_1f4e9 = 0x7f0904da;

        @DrawableRes
        public static final int emoji_one_1f4ea = 0x7f0904db;

        @DrawableRes
        public static final int emoji_one_1f4eb = 0x7f0904dc;

        @DrawableRes
        public static final int emoji_one_1f4ec = 0x7f0904dd;

        @DrawableRes
        public static final int emoji_one_1f4ed = 0x7f0904de;

        @DrawableRes
        public static final int emoji_one_1f4ee = 0x7f0904df;

        @DrawableRes
        public static final int emoji_one_1f4ef = 0x7f0904e0;

        @DrawableRes
        public static final int emoji_one_1f4f0 = 0x7f0904e1;

        @DrawableRes
        public static final int emoji_one_1f4f1 = 0x7f0904e2;

        @DrawableRes
        public static final int emoji_one_1f4f2 = 0x7f0904e3;

        @DrawableRes
        public static final int emoji_one_1f4f3 = 0x7f0904e4;

        @DrawableRes
        public static final int emoji_one_1f4f4 = 0x7f0904e5;

        @DrawableRes
        public static final int emoji_one_1f4f5 = 0x7f0904e6;

        @DrawableRes
        public static final int emoji_one_1f4f6 = 0x7f0904e7;

        @DrawableRes
        public static final int emoji_one_1f4f7 = 0x7f0904e8;

        @DrawableRes
        public static final int emoji_one_1f4f8 = 0x7f0904e9;

        @DrawableRes
        public static final int emoji_one_1f4f9 = 0x7f0904ea;

        @DrawableRes
        public static final int emoji_one_1f4fa = 0x7f0904eb;

        @DrawableRes
        public static final int emoji_one_1f4fb = 0x7f0904ec;

        @DrawableRes
        public static final int emoji_one_1f4fc = 0x7f0904ed;

        @DrawableRes
        public static final int emoji_one_1f4fd = 0x7f0904ee;

        /**
         * 0x7f0904ef, one more than 0x7f0904ee on the field before, even though the hex in the
         * names moves from 4fd to 4ff. Entry indices follow the order of the fields, not the text
         * of the names, so the hex inside a field name cannot be used to compute its resource ID.
         */
        @DrawableRes
        public static final int emoji_one_1f4ff = 0x7f0904ef;

        @DrawableRes
        public static final int emoji_one_1f500 = 0x7f0904f0;

        @DrawableRes
        public static final int emoji_one_1f501 = 0x7f0904f1;

        @DrawableRes
        public static final int emoji_one_1f502 = 0x7f0904f2;

        @DrawableRes
        public static final int emoji_one_1f503 = 0x7f0904f3;

        @DrawableRes
        public static final int emoji_one_1f504 = 0x7f0904f4;

        @DrawableRes
        public static final int emoji_one_1f505 = 0x7f0904f5;

        @DrawableRes
        public static final int emoji_one_1f506 = 0x7f0904f6;

        @DrawableRes
        public static final int emoji_one_1f507 = 0x7f0904f7;

        @DrawableRes
        public static final int emoji_one_1f508 = 0x7f0904f8;

        @DrawableRes
        public static final int emoji_one_1f509 = 0x7f0904f9;

        @DrawableRes
        public static final int emoji_one_1f50a = 0x7f0904fa;

        @DrawableRes
        public static final int emoji_one_1f50b = 0x7f0904fb;

        @DrawableRes
        public static final int emoji_one_1f50c = 0x7f0904fc;

        @DrawableRes
        public static final int emoji_one_1f50d = 0x7f0904fd;

        @DrawableRes
        public static final int emoji_one_1f50e = 0x7f0904fe;

        @DrawableRes
        public static final int emoji_one_1f50f = 0x7f0904ff;

        @DrawableRes
        public static final int emoji_one_1f510 = 0x7f090500;

        @DrawableRes
        public static final int emoji_one_1f511 = 0x7f090501;

        @DrawableRes
        public static final int emoji_one_1f512 = 0x7f090502;

        @DrawableRes
        public static final int emoji_one_1f513 = 0x7f090503;

        @DrawableRes
        public static final int emoji_one_1f514 = 0x7f090504;

        @DrawableRes
        public static final int emoji_one_1f515 = 0x7f090505;

        @DrawableRes
        public static final int emoji_one_1f516 = 0x7f090506;

        @DrawableRes
        public static final int emoji_one_1f517 = 0x7f090507;

        @DrawableRes
        public static final int emoji_one_1f518 = 0x7f090508;

        @DrawableRes
        public static final int emoji_one_1f519 = 0x7f090509;

        @DrawableRes
        public static final int emoji_one_1f51a = 0x7f09050a;

        @DrawableRes
        public static final int emoji_one_1f51b = 0x7f09050b;

        @DrawableRes
        public static final int emoji_one_1f51c = 0x7f09050c;

        @DrawableRes
        public static final int emoji_one_1f51d = 0x7f09050d;

        @DrawableRes
        public static final int emoji_one_1f51e = 0x7f09050e;

        @DrawableRes
        public static final int emoji_one_1f51f = 0x7f09050f;

        @DrawableRes
        public static final int emoji_one_1f520 = 0x7f090510;

        @DrawableRes
        public static final int emoji_one_1f521 = 0x7f090511;

        @DrawableRes
        public static final int emoji_one_1f522 = 0x7f090512;

        @DrawableRes
        public static final int emoji_one_1f523 = 0x7f090513;

        @DrawableRes
        public static final int emoji_one_1f524 = 0x7f090514;

        @DrawableRes
        public static final int emoji_one_1f525 = 0x7f090515;

        @DrawableRes
        public static final int emoji_one_1f526 = 0x7f090516;

        @DrawableRes
        public static final int emoji_one_1f527 = 0x7f090517;

        @DrawableRes
        public static final int emoji_one_1f528 = 0x7f090518;

        @DrawableRes
        public static final int emoji_one_1f529 = 0x7f090519;

        @DrawableRes
        public static final int emoji_one_1f52a = 0x7f09051a;

        @DrawableRes
        public static final int emoji_one_1f52b = 0x7f09051b;

        @DrawableRes
        public static final int emoji_one_1f52c = 0x7f09051c;

        @DrawableRes
        public static final int emoji_one_1f52d = 0x7f09051d;

        @DrawableRes
        public static final int emoji_one_1f52e = 0x7f09051e;

        @DrawableRes
        public static final int emoji_one_1f52f = 0x7f09051f;

        @DrawableRes
        public static final int emoji_one_1f530 = 0x7f090520;

        @DrawableRes
        public static final int emoji_one_1f531 = 0x7f090521;

        @DrawableRes
        public static final int emoji_one_1f532 = 0x7f090522;

        @DrawableRes
        public static final int emoji_one_1f533 = 0x7f090523;

        @DrawableRes
        public static final int emoji_one_1f534 = 0x7f090524;

        @DrawableRes
        public static final int emoji_one_1f535 = 0x7f090525;

        @DrawableRes
        public static final int emoji_one_1f536 = 0x7f090526;

        @DrawableRes
        public static final int emoji_one_1f537 = 0x7f090527;

        @DrawableRes
        public static final int emoji_one_1f538 = 0x7f090528;

        @DrawableRes
        public static final int emoji_one_1f539 = 0x7f090529;

        @DrawableRes
        public static final int emoji_one_1f53a = 0x7f09052a;

        @DrawableRes
        public static final int emoji_one_1f53b = 0x7f09052b;

        @DrawableRes
        public static final int emoji_one_1f53c = 0x7f09052c;

        @DrawableRes
        public static final int emoji_one_1f53d = 0x7f09052d;

        /**
         * 0x7f09052e follows 0x7f09052d on the field before, while the names jump from 53d to 549.
         * The ID again rises by exactly one whatever the name says.
         */
        @DrawableRes
        public static final int emoji_one_1f549 = 0x7f09052e;

        @DrawableRes
        public static final int emoji_one_1f54a = 0x7f09052f;

        @DrawableRes
        public static final int emoji_one_1f54b = 0x7f090530;

        @DrawableRes
        public static final int emoji_one_1f54c = 0x7f090531;

        @DrawableRes
        public static final int emoji_one_1f54d = 0x7f090532;

        @DrawableRes
        public static final int emoji_one_1f54e = 0x7f090533;

        @DrawableRes
        public static final int emoji_one_1f550 = 0x7f090534;

        @DrawableRes
        public static final int emoji_one_1f551 = 0x7f090535;

        @DrawableRes
        public static final int emoji_one_1f552 = 0x7f090536;

        @DrawableRes
        public static final int emoji_one_1f553 = 0x7f090537;

        @DrawableRes
        public static final int emoji_one_1f554 = 0x7f090538;

        @DrawableRes
        public static final int emoji_one_1f555 = 0x7f090539;

        @DrawableRes
        public static final int emoji_one_1f556 = 0x7f09053a;

        @DrawableRes
        public static final int emoji_one_1f557 = 0x7f09053b;

        @DrawableRes
        public static final int emoji_one_1f558 = 0x7f09053c;

        @DrawableRes
        public static final int emoji_one_1f559 = 0x7f09053d;

        @DrawableRes
        public static final int emoji_one_1f55a = 0x7f09053e;

        @DrawableRes
        public static final int emoji_one_1f55b = 0x7f09053f;

        @DrawableRes
        public static final int emoji_one_1f55c = 0x7f090540;

        @DrawableRes
        public static final int emoji_one_1f55d = 0x7f090541;

        @DrawableRes
        public static final int emoji_one_1f55e = 0x7f090542;

        @DrawableRes
        public static final int emoji_one_1f55f = 0x7f090543;

        @DrawableRes
        public static final int emoji_one_1f560 = 0x7f090544;

        @DrawableRes
        public static final int emoji_one_1f561 = 0x7f090545;

        @DrawableRes
        public static final int emoji_one_1f562 = 0x7f090546;

        @DrawableRes
        public static final int emoji_one_1f563 = 0x7f090547;

        @DrawableRes
        public static final int emoji_one_1f564 = 0x7f090548;

        @DrawableRes
        public static final int emoji_one_1f565 = 0x7f090549;

        @DrawableRes
        public static final int emoji_one_1f566 = 0x7f09054a;

        @DrawableRes
        public static final int emoji_one_1f567 = 0x7f09054b;

        /**
         * 0x7f09054c, one above 0x7f09054b on the field before, while the name suffix moves from
         * 567 to 56f. Any lookup keyed on the name text must map names explicitly and never add
         * the suffix difference to an ID.
         */
        @DrawableRes
        public static final int emoji_one_1f56f = 0x7f09054c;

        @DrawableRes
        public static final int emoji_one_1f570 = 0x7f09054d;

        @DrawableRes
        public static final int emoji_one_1f573 = 0x7f09054e;

        @DrawableRes
        public static final int emoji_one_1f574 = 0x7f09054f;

        @DrawableRes
        public static final int emoji_one_1f575 = 0x7f090550;

        @DrawableRes
        public static final int emoji_one_1f575_1f3fb = 0x7f090551;

        @DrawableRes
        public static final int emoji_one_1f575_1f3fc = 0x7f090552;

        @DrawableRes
        public static final int emoji_one_1f575_1f3fd = 0x7f090553;

        @DrawableRes
        public static final int emoji_one_1f575_1f3fe = 0x7f090554;

        @DrawableRes
        public static final int emoji_one_1f575_1f3ff = 0x7f090555;

        @DrawableRes
        public static final int emoji_one_1f576 = 0x7f090556;

        @DrawableRes
        public static final int emoji_one_1f577 = 0x7f090557;

        @DrawableRes
        public static final int emoji_one_1f578 = 0x7f090558;

        @DrawableRes
        public static final int emoji_one_1f579 = 0x7f090559;

        @DrawableRes
        public static final int emoji_one_1f57a = 0x7f09055a;

        @DrawableRes
        public static final int emoji_one_1f57a_1f3fb = 0x7f09055b;

        @DrawableRes
        public static final int emoji_one_1f57a_1f3fc = 0x7f09055c;

        /**
         * 0x7f09055d (2131297629), the last drawable here. 0x55d minus 0x447 is 0x116, or 278, so
         * there are 279 fields. (id - 0x7f090447) gives a 0-based position from 0 to 278 for any
         * field of this class, usable as an array index only while the run has no gap.
         */
        @DrawableRes
        public static final int emoji_one_1f57a_1f3fd = 0x7f09055d;
    }

    /**
     * Theme and style attribute IDs, type byte 0x04. An attribute ID names a slot, not a value. It
     * is resolved against a theme with Theme.resolveAttribute or read from a TypedArray after
     * obtainStyledAttributes, and the result depends on the theme in force. The first run,
     * 0x7f040001 to 0x7f040030, is written in decimal; the second, 0x7f040168 to 0x7f040224, in
     * hex. The numbers jump between the runs, but each run is contiguous.
     */
    public static final class attr {
        /**
         * 2130968577 minus 2130706432 is 262145, which is 0x40001, so this is 0x7f040001: type
         * 0x04, entry 1. A TypedArray getter takes the position in the int array passed to
         * obtainStyledAttributes, not this number. Passing the attribute ID as that index gives an
         * index far out of range.
         */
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
         * 0x7f040023, entry 35 (2130968611 minus 2130968577 is 34, plus 1); adSizes follows at
         * 0x7f040024. They are two distinct attributes, and a layout can set one and leave the
         * other unset, so code reading both must rely on the TypedArray default argument for the
         * absent one.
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
         * 0x7f04002c, entry 44. This attribute is a different number from the framework's
         * android:attr/alpha, whose IDs carry package byte 0x01 instead of 0x7f. A TypedArray read
         * with one number does not see a value set through the other.
         */
        @AttrRes
        public static final int alpha = 2130968620;
        @AttrRes
        public static final int ambientEnabled = 2130968621;
        @AttrRes
        public static final int appTheme = 2130968622;
        @AttrRes
        public static final int arcProgressStyle = 2130968623;
        /**
         * 0x7f040030 (2130968624), entry 48 and the end of the decimal run; the next field starts
         * at 0x7f040168.
         */
        @AttrRes
        public static final int arc_angle = 2130968624;


        /**
         * 0x7f040168 is 2130968936 in decimal: 0x7f040000 is 2130968576, plus 0x168, which is 360.
         * Hex and decimal literals give identical int constants, so the switch of notation affects
         * only readability. Comparisons across the two runs still work; for example, arc_angle
         * (0x7f040030) is smaller than this field.
         */
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f040168;
        @AttrRes
        public static final int maxButtonHeight = 0x7f040169;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f04016a;
        @AttrRes
        public static final int menu = 0x7f04016b;
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f04016c;
        @AttrRes
        public static final int navigationContentDescription = 0x7f04016d;
        @AttrRes
        public static final int navigationIcon = 0x7f04016e;
        @AttrRes
        public static final int navigationMode = 0x7f04016f;
        @AttrRes
        public static final int noIndex = 0x7f040170;
        @AttrRes
        public static final int overlapAnchor = 0x7f040171;
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f040172;
        @AttrRes
        public static final int paddingEnd = 0x7f040173;
        @AttrRes
        public static final int paddingStart = 0x7f040174;
        @AttrRes
        public static final int paddingTopNoTitle = 0x7f040175;
        @AttrRes
        public static final int panelBackground = 0x7f040176;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f040177;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f040178;
        @AttrRes
        public static final int paramName = 0x7f040179;
        @AttrRes
        public static final int paramValue = 0x7f04017a;
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f04017b;
        @AttrRes
        public static final int passwordToggleDrawable = 0x7f04017c;
        @AttrRes
        public static final int passwordToggleEnabled = 0x7f04017d;
        @AttrRes
        public static final int passwordToggleTint = 0x7f04017e;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f04017f;
        @AttrRes
        public static final int perAccountTemplate = 0x7f040180;
        @AttrRes
        public static final int popupMenuStyle = 0x7f040181;
        @AttrRes
        public static final int popupTheme = 0x7f040182;
        @AttrRes
        public static final int popupWindowStyle = 0x7f040183;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f040184;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f040185;
        @AttrRes
        public static final int progressBarPadding = 0x7f040186;
        @AttrRes
        public static final int progressBarStyle = 0x7f040187;
        /**
         * 0x7f040188, entry 392; the qcircle_ fields run on to 0x7f04018f. An attribute field
         * holds only the attribute ID. The colour itself comes from TypedArray.getColor at that
         * attribute's index, with a default used when the layout leaves the attribute out.
         */
        @AttrRes
        public static final int qcircle_finished_color = 0x7f040188;
        @AttrRes
        public static final int qcircle_max = 0x7f040189;
        @AttrRes
        public static final int qcircle_prefix_text = 0x7f04018a;
        @AttrRes
        public static final int qcircle_progress = 0x7f04018b;
        @AttrRes
        public static final int qcircle_suffix_text = 0x7f04018c;
        @AttrRes
        public static final int qcircle_text_color = 0x7f04018d;
        @AttrRes
        public static final int qcircle_text_size = 0x7f04018e;
        @AttrRes
        public static final int qcircle_unfinished_color = 0x7f04018f;
        @AttrRes
        public static final int qciv_border_color = 0x7f040190;
        @AttrRes
        public static final int qciv_border_overlay = 0x7f040191;
        @AttrRes
        public static final int qciv_border_width = 0x7f040192;
        @AttrRes
        public static final int qciv_fill_color = 0x7f040193;
        @AttrRes
        public static final int qpreview_descColor = 0x7f040194;
        @AttrRes
        public static final int qpreview_titleColor = 0x7f040195;
        @AttrRes
        public static final int qrecord_cancelSrc = 0x7f040196;
        @AttrRes
        public static final int qrecord_stopSrc = 0x7f040197;
        @AttrRes
        public static final int queryBackground = 0x7f040198;
        @AttrRes
        public static final int queryHint = 0x7f040199;
        @AttrRes
        public static final int radioButtonStyle = 0x7f04019a;
        @AttrRes
        public static final int ratingBarStyle = 0x7f04019b;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f04019c;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f04019d;
        /**
         * 0x7f04019e, entry 414. A true/false attribute is read with TypedArray.getBoolean(index,
         * default). When the layout does not set it, the default passed by the caller is returned,
         * so that default decides behaviour for every layout that omits the attribute.
         */
        @AttrRes
        public static final int reverseLayout = 0x7f04019e;
        @AttrRes
        public static final int rippleColor = 0x7f04019f;
        @AttrRes
        public static final int schemaOrgProperty = 0x7f0401a0;
        @AttrRes
        public static final int schemaOrgType = 0x7f0401a1;
        @AttrRes
        public static final int scopeUris = 0x7f0401a2;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f0401a3;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f0401a4;
        @AttrRes
        public static final int searchEnabled = 0x7f0401a5;
        @AttrRes
        public static final int searchHintIcon = 0x7f0401a6;
        @AttrRes
        public static final int searchIcon = 0x7f0401a7;
        @AttrRes
        public static final int searchLabel = 0x7f0401a8;
        @AttrRes
        public static final int searchViewStyle = 0x7f0401a9;
        @AttrRes
        public static final int sectionContent = 0x7f0401aa;
        @AttrRes
        public static final int sectionFormat = 0x7f0401ab;
        @AttrRes
        public static final int sectionId = 0x7f0401ac;
        @AttrRes
        public static final int sectionType = 0x7f0401ad;
        @AttrRes
        public static final int sectionWeight = 0x7f0401ae;
        @AttrRes
        public static final int seekBarStyle = 0x7f0401af;
        @AttrRes
        public static final int selectableItemBackground = 0x7f0401b0;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f0401b1;
        @AttrRes
        public static final int semanticallySearchable = 0x7f0401b2;
        @AttrRes
        public static final int settingsDescription = 0x7f0401b3;
        @AttrRes
        public static final int showAsAction = 0x7f0401b4;
        @AttrRes
        public static final int showDividers = 0x7f0401b5;
        @AttrRes
        public static final int showText = 0x7f0401b6;
        @AttrRes
        public static final int showTitle = 0x7f0401b7;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f0401b8;
        @AttrRes
        public static final int sourceClass = 0x7f0401b9;
        @AttrRes
        public static final int spanCount = 0x7f0401ba;
        @AttrRes
        public static final int spinBars = 0x7f0401bb;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f0401bc;
        @AttrRes
        public static final int spinnerStyle = 0x7f0401bd;
        @AttrRes
        public static final int splitTrack = 0x7f0401be;
        @AttrRes
        public static final int srcCompat = 0x7f0401bf;
        @AttrRes
        public static final int stackFromEnd = 0x7f0401c0;
        @AttrRes
        public static final int state_above_anchor = 0x7f0401c1;
        @AttrRes
        public static final int state_collapsed = 0x7f0401c2;
        @AttrRes
        public static final int state_collapsible = 0x7f0401c3;
        @AttrRes
        public static final int statusBarBackground = 0x7f0401c4;
        @AttrRes
        public static final int statusBarScrim = 0x7f0401c5;
        /**
         * 0x7f0401c6 (0x1c6 is 454). A dimension read for this slot with TypedArray.getDimension
         * comes back in pixels for the current display. The same attribute therefore gives
         * different numbers on devices of different density while the ID stays fixed.
         */
        @AttrRes
        public static final int stroke_width = 0x7f0401c6;
        @AttrRes
        public static final int subMenuArrow = 0x7f0401c7;
        @AttrRes
        public static final int submitBackground = 0x7f0401c8;
        @AttrRes
        public static final int subsectionSeparator = 0x7f0401c9;
        @AttrRes
        public static final int subtitle = 0x7f0401ca;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f0401cb;
        @AttrRes
        public static final int subtitleTextColor = 0x7f0401cc;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f0401cd;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f0401ce;
        @AttrRes
        public static final int switchMinWidth = 0x7f0401cf;
        @AttrRes
        public static final int switchPadding = 0x7f0401d0;
        @AttrRes
        public static final int switchStyle = 0x7f0401d1;
        @AttrRes
        public static final int switchTextAppearance = 0x7f0401d2;
        @AttrRes
        public static final int tabBackground = 0x7f0401d3;
        @AttrRes
        public static final int tabContentStart = 0x7f0401d4;
        @AttrRes
        public static final int tabGravity = 0x7f0401d5;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f0401d6;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f0401d7;
        @AttrRes
        public static final int tabMaxWidth = 0x7f0401d8;
        @AttrRes
        public static final int tabMinWidth = 0x7f0401d9;
        @AttrRes
        public static final int tabMode = 0x7f0401da;
        @AttrRes
        public static final int tabPadding = 0x7f0401db;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f0401dc;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f0401dd;
        @AttrRes
        public static final int tabPaddingStart = 0x7f0401de;
        @AttrRes
        public static final int tabPaddingTop = 0x7f0401df;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f0401e0;
        @AttrRes
        public static final int tabTextAppearance = 0x7f0401e1;
        @AttrRes
        public static final int tabTextColor = 0x7f0401e2;
        @AttrRes
        public static final int textAllCaps = 0x7f0401e3;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f0401e4;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f0401e5;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f0401e6;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f0401e7;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f0401e8;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f0401e9;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f0401ea;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f0401eb;
        @AttrRes
        public static final int textColorError = 0x7f0401ec;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f0401ed;
        @AttrRes
        public static final int textFieldStyle = 0x7f0401ee;
        @AttrRes
        public static final int theme = 0x7f0401ef;
        @AttrRes
        public static final int thickness = 0x7f0401f0;
        @AttrRes
        public static final int thumbTextPadding = 0x7f0401f1;
        @AttrRes
        public static final int thumbTint = 0x7f0401f2;
        @AttrRes
        public static final int thumbTintMode = 0x7f0401f3;
        @AttrRes
        public static final int tickMark = 0x7f0401f4;
        @AttrRes
        public static final int tickMarkTint = 0x7f0401f5;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f0401f6;
        /**
         * 0x7f0401f7, eight entries after theme (0x7f0401ef). titleEnabled through titleTextStyle
         * follow at 0x7f0401f8 to 0x7f040201, so the title-prefixed fields span eleven consecutive
         * numbers.
         */
        @AttrRes
        public static final int title = 0x7f0401f7;
        @AttrRes
        public static final int titleEnabled = 0x7f0401f8;
        @AttrRes
        public static final int titleMargin = 0x7f0401f9;
        @AttrRes
        public static final int titleMarginBottom = 0x7f0401fa;
        @AttrRes
        public static final int titleMarginEnd = 0x7f0401fb;
        @AttrRes
        public static final int titleMarginStart = 0x7f0401fc;
        @AttrRes
        public static final int titleMarginTop = 0x7f0401fd;
        @AttrRes
        public static final int titleMargins = 0x7f0401fe;
        @AttrRes
        public static final int titleTextAppearance = 0x7f0401ff;
        @AttrRes
        public static final int titleTextColor = 0x7f040200;
        @AttrRes
        public static final int titleTextStyle = 0x7f040201;
        @AttrRes
        public static final int toAddressesSection = 0x7f040202;
        @AttrRes
        public static final int toolbarId = 0x7f040203;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f040204;
        @AttrRes
        public static final int toolbarStyle = 0x7f040205;
        @AttrRes
        public static final int toolbarTextColorStyle = 0x7f040206;
        @AttrRes
        public static final int track = 0x7f040207;
        @AttrRes
        public static final int trackTint = 0x7f040208;
        @AttrRes
        public static final int trackTintMode = 0x7f040209;
        @AttrRes
        public static final int trimmable = 0x7f04020a;
        @AttrRes
        public static final int uiCompass = 0x7f04020b;
        @AttrRes
        public static final int uiMapToolbar = 0x7f04020c;
        @AttrRes
        public static final int uiRotateGestures = 0x7f04020d;
        @AttrRes
        public static final int uiScrollGestures = 0x7f04020e;
        @AttrRes
        public static final int uiTiltGestures = 0x7f04020f;
        @AttrRes
        public static final int uiZoomControls = 0x7f040210;
        @AttrRes
        public static final int uiZoomGestures = 0x7f040211;
        @AttrRes
        public static final int useCompatPadding = 0x7f040212;
        @AttrRes
        public static final int useViewLifecycle = 0x7f040213;
        @AttrRes
        public static final int userInputSection = 0x7f040214;
        @AttrRes
        public static final int userInputTag = 0x7f040215;
        @AttrRes
        public static final int userInputValue = 0x7f040216;
        @AttrRes
        public static final int voiceIcon = 0x7f040217;
        @AttrRes
        public static final int weightDefault = 0x7f040218;
        @AttrRes
        public static final int windowActionBar = 0x7f040219;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f04021a;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f04021b;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f04021c;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f04021d;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f04021e;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f04021f;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f040220;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f040221;
        @AttrRes
        public static final int windowNoTitle = 0x7f040222;
        @AttrRes
        public static final int windowTransitionStyle = 0x7f040223;
        /**
         * 0x7f040224 (2130969124), the last attribute. 0x224 minus 0x168 is 0xbc, or 188, so the
         * hex run holds 189 fields; with the 48 decimal ones the class has 237.
         */
        @AttrRes
        public static final int zOrderOnTop = 0x7f040224;
    }

    /**
     * Boolean resources, type byte 0x05: nine fields, 0x7f050001 to 0x7f050009. They are read with
     * Resources.getBoolean, and an entry can differ by configuration such as screen size or
     * orientation. A result read once and kept can be out of date after a configuration change.
     */
    public static final class bool {
        /**
         * 2131034113 minus 2130706432 is 327681, which is 0x50001, so this is 0x7f050001. Java
         * rejects using the int directly as a boolean, so the ID cannot silently stand in for the
         * value as an int resource ID could.
         */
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
         * 0x7f050009 (2131034121), entry 9 and the last in this class. View IDs 0x7f0c003e to
         * 0x7f0c0046 share the bb_ prefix, but only the type byte decides which look-up accepts
         * the number.
         */
        @BoolRes
        public static final int bb_bottom_bar_is_tablet_mode = 2131034121;
    }

    /**
     * Colour resources, type byte 0x06: 237 fields from 0x7f060001 to 0x7f0600ed. Each field is an
     * ID, not an ARGB value. It must go through ContextCompat.getColor or Resources.getColor, or
     * to a method that takes IDs such as setBackgroundResource. Passing the field itself to
     * setBackgroundColor or Paint.setColor draws the number as a colour. An entry that is a state
     * list needs getColorStateList instead.
     */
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
         * 0x7f060026 (2131099686), entry 38. getColor yields whatever the resource defines, and
         * nothing checks the name against the value, so confirm the colour actually drawn from the
         * resource, not from this field's name.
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
        /**
         * 0x7f06003f, entry 63 (2131099711 minus 2131099649 is 62, plus 1); colorGreenDark1,
         * colorPrimary1 and colorPrimaryDark1 follow at low bytes 0x40 to 0x42. accent
         * (0x7f06001a) and primary (0x7f0600a7) are different numbers, so switching a call between
         * the two names switches entries.
         */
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
        /**
         * 0x7f060076, directly after divider at 0x7f060075. These are two entries that can hold
         * two different values, so views coloured from each can differ.
         */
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
         * 0x7f0600dc (2131099868), entry 220. Passing this ID itself to setBackgroundColor would
         * not give transparency, because the int's top byte 0x7f would be read as alpha, about
         * half opaque. Fetch the colour first.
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
        /**
         * 0x7f0600ed (2131099885), entry 237 and the highest colour ID: 2131099885 minus
         * 2131099649 is 236, plus the first index 1.
         */
        @ColorRes
        public static final int yellow = 2131099885;
    }


    /**
     * Array resources, type byte 0x03: three entries, 0x7f030001 to 0x7f030003. The field does not
     * record whether an entry holds strings or ints. getStringArray and getIntArray both take an
     * int, so the compiler cannot tell which is right, and the caller must pick the getter that
     * matches the resource.
     */
    public static final class array {

        /**
         * 0x7f030001 is 2130903041 in decimal (0x7f030000 is 2130903040); the next field is one
         * above, 0x7f030002.
         */
        @ArrayRes
        public static final int cast_expanded_controller_default_control_buttons = 0x7f030001;
        @ArrayRes
        public static final int cast_mini_controller_default_control_buttons = 0x7f030002;
        /**
         * 0x7f030003, entry 3 and the last array here. An array read with getStringArray comes
         * back sized to the resource entry. Callers indexing into it should check its length
         * rather than assume a count, since the count is set by the resource and not by this
         * class.
         */
        @ArrayRes
        public static final int codes = 0x7f030003;
    }
}
