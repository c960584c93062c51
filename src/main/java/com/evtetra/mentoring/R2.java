package com.evtetra.mentoring;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Every field in this class is a static final int set from a constant expression, so javac copies
 * the literal value into each class that reads it. A changed value reaches other classes only when
 * they are recompiled; until then they keep the old number. The same rule lets these fields serve
 * as switch case labels and annotation arguments, which a non-constant field could not.
 */
public final class R2 {

    /**
     * This class holds seventy-two ID resources, from account_linking = 2131492865 through bg_name
     * = 2131492936. Each value is one higher than the one before it in name order, so a repeated
     * or out-of-step value stands out.
     */
    public static final class id_2 {
        /**
         * All values in this class differ, so any of them can share one switch as case labels. Two
         * constants with the same value would make such a switch fail to compile, and a lookup by
         * that value could then return either item.
         */
        @IdRes
      public static final int account_linking = 2131492865;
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
        @IdRes
        public static final int adjust_height = 2131492900;
        @IdRes
        public static final int adjust_width = 2131492901;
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
        @IdRes
        public static final int back = 2131492918;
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
        @IdRes
        public static final int beginning = 2131492935;
        @IdRes
        public static final int bg_name = 2131492936;
    }

    /**
     * Each field here is the ID of an integer resource, not the integer itself. The configured
     * number has to be read with Resources.getInteger(id). These twelve IDs run from 2131558401 to
     * 2131558412, one apart in name order. That range lies above every value in id_2 and below
     * every value in string, so an integer ID never equals one of those.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        /**
         * This is the ID under which the button limit is stored, not the limit. Looping up to this
         * constant would run 2131558403 times rather than the configured count.
         */
        @IntegerRes
        public static final int abc_max_action_buttons = 2131558403;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558404;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131558405;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558406;
        @IntegerRes
        public static final int cast_libraries_material_featurehighlight_pulse_base_alpha = 2131558407;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558408;
        /**
         * This holds the ID of the resource, not a version number. Comparing this constant against
         * an installed version would compare against 2131558409 itself; the number to compare is
         * the one Resources.getInteger returns for this ID.
         */
        @IntegerRes
        public static final int google_play_services_version = 2131558409;
        /**
         * This is a resource ID, not a length of time. If 2131558410 were used directly as a delay
         * in milliseconds, it would wait about 2,131,558 seconds, roughly 24.7 days. The real
         * duration comes from Resources.getInteger with this ID; show_password_duration below
         * works the same way.
         */
        @IntegerRes
        public static final int hide_password_duration = 2131558410;
        @IntegerRes
        public static final int show_password_duration = 2131558411;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558412;
    }

    /**
     * This class holds 231 string IDs, from 2132083298 through 2132083528, one apart in name
     * order. Each is a handle to pass to Context.getString or Resources.getString. Joining one
     * into text gives its digits, not the words: "Hi " + welcome yields "Hi 2132083521". If an ID
     * has no matching entry in the app's resources, getString throws Resources.NotFoundException.
     */
    public static final class string {
        /**
         * Every value in R2 is positive and below Integer.MAX_VALUE (2147483647). A check such as
         * id > 0 therefore holds for each, and none equals 0, which Resources.ID_NULL uses to mean
         * no resource.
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
        /**
         * As with every field here, this is the ID of a string resource. What gets shown comes
         * from getString with this ID, so the constant's value never appears as a count.
         */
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
        @StringRes
        public static final int sign_up_activity_qwerty_alphabet = 2132083395;
        @StringRes
        public static final int sign_up_activity_set_date_of_birth = 2132083396;
        @StringRes
        public static final int sign_up_activity_sign_up = 2132083397;
        /**
         * sign_up_date and sign_up_activity_date are separate constants with separate values,
         * 2132083398 and 2132083375. Many other sign_up_ and sign_up_activity_ names pair up the
         * same way, so choosing between them picks a different resource entry.
         */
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
         * time_zero and video_calling_fragment_time_zero are separate IDs, 2132083431 and
         * 2132083516. Swapping one for the other changes which entry is read even if the two texts
         * happen to match.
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
        @StringRes
        public static final int top_up_with_coupon_activity_wrong_password = 2132083457;
        @StringRes
        public static final int top_up_with_coupon_activity_your_current_balance = 2132083458;
        @StringRes
        public static final int topup = 2132083459;
        /**
         * The topup_with_coupon_ and top_up_with_coupon_activity_ names form two separate sets of
         * IDs. For example, topup_with_coupon_coupon_not_found is 2132083460 and
         * top_up_with_coupon_activity_coupon_not_found is 2132083448; editing the text behind one
         * does not change the other.
         */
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
         * This is the ID of the string resource, not the text. Any placeholders in that text are
         * filled by the formatting overload, getString(id, args...), not by this constant.
         */
        @StringRes
        public static final int transaction_view_holder_minus_s = 2132083497;
        @StringRes
        public static final int type = 2132083498;
        @StringRes
        public static final int unavailable = 2132083499;
        @StringRes
        public static final int under_construction = 2132083500;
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
        @StringRes
        public static final int your_location = 2132083528;
    }
}
