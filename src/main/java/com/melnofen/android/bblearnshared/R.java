package com.melnofen.android.bblearnshared;

/**
 * Application resources.
 */
public final class R {

	/**
	 * Drawable resources
	 */
	public static final class drawable {
		public static int shared_bb_dialog_button_divider = 2131232338;

		public static int shared_bb_dialog_button_selector = 2131232339;

		public static int shared_bb_marquee_gradient = 2131232340;

		public static int shared_bb_marquee_gradient_reverse = 2131232341;

		public static int shared_course_object_collab_session = 2131232363;

		public static int shared_course_object_collab_session_press = 2131232364;

		public static int shared_course_object_collab_session_selector = 2131232365;

		public static int shared_course_object_collab_session_warning = 2131232366;

		public static int shared_course_object_collab_session_warning_selector = 2131232367;

		public static int shared_course_object_text_book = 2131232424;

		public static int shared_course_object_text_book_press = 2131232425;

		public static int shared_course_object_text_book_selector = 2131232426;

		public static int shared_course_object_text_document = 2131232427;

		public static int shared_course_object_text_document_press = 2131232428;

		public static int shared_course_object_text_document_selector = 2131232429;

		public static int shared_left_transparent_background = 2131232437;

		public static int shared_right_transparent_background = 2131232442;
        public static int collab_action_notification_hand_raised = 2131231806;
        public static int collab_action_notification_record = 2131231807;
        public static int collab_action_notification_warn = 2131231808;
        public static int collab_badge_shape = 2131231809;
        public static int collab_dashboard_special_action_background_selector = 2131231830;
        public static int collab_noavatar = 2131231831;
        public static int collab_notification_icon_small = 2131231832;
        public static int collab_request_whiteboard_selector = 2131231833;
        public static int collab_settings_feedback_selector = 2131231834;
        public static int collab_settings_help_selector = 2131231933;
        public static int collab_shared_file_item_background_selector = 2131231935;
        public static int collab_shared_file_item_delete = 2131231936;
        public static int collab_shared_file_item_selected = 2131231937;
        public static int collab_shared_file_item_selector = 2131231938;
        public static int collab_shared_file_selector = 2131231939;
        public static int collab_shared_file_upload_item_background_selector = 2131231940;
        public static int collab_start_recording_selector = 2131231941;
        public static int collab_status_icon_away = 2131231985;
        public static int collab_status_icon_present = 2131231986;
        public static int collab_stop_recording_selector = 2131232054;
        public static int collab_talking = 2131232055;
	}
	
	/**
	 * Layout resources.
	 */
	public static final class layout {
		public static int shared_arrow_layout = 2131559051;	
		public static int shared_bb_dialog_layout = 2131559052;
		public static int shared_bb_marquee_text = 2131559053;
		public static int shared_layer_animation_header = 2131559054;
		
		public static int shared_layer_header = 2131559055;
		public static int shared_list_view_pager = 2131559056;	
		public static int shared_loading_and_error_view = 2131559057;
		
		public static int shared_sibling_header = 2131559058;
		public static int shared_sticky_header_invisible_decoration = 2131559059;
        public static int collab_breakout_room_notification_layout = 2131559179;
        public static int collab_change_avatar_container_fragment_layout = 2131559180;
        public static int collab_chat_fragment_layout = 2131559181;
        public static int collab_chat_item_layout = 2131559182;
        public static int collab_dashboard_breakout_room_header_layout = 2131559185;
        public static int collab_dashboard_item_header_layout = 2131559187;
        public static int collab_dashboard_item_layout = 2131559188;
        public static int collab_dashboard_special_action_layout = 2131559190;
        public static int collab_detail_list_button_layout = 2131559191;
        public static int collab_dialog_exit_layout = 2131559192;
        public static int collab_launcher_activity_layout = 2131559195;
        public static int collab_session_fragment_layout = 2131559199;
        public static int collab_settings_fragment_layout = 2131559200;
        public static int collab_shared_file_empty_layout = 2131559201;
        public static int collab_shared_file_item_layout = 2131559202;
        public static int collab_shared_file_upload_item_layout = 2131559203;
        public static int collab_status_away_dialog_fragment_layout = 2131559204;
        public static int collab_video_view_title_overlay = 2131559205;
        public static int collab_view = 2131559206;
        public static int fragment_native_login = 2131559260;
        public static int layout_login_credential_input = 2131559267;
        public static int layout_login_force_to_web = 2131559268;
        public static int layout_login_institution_search = 2131559269;
        public static int profile_set_photo_layout = 2131559352;
        public static int qa_panel_server_list_item_layout = 2131559354;
        public static int qa_panel_setting_fragment_container = 2131559355;
        public static int qa_panel_setting_main_layout = 2131559356;
        public static int qa_panel_setting_server_list_layout = 2131559357;
        public static int shared_content_browser_activity_layout = 2131559373;
        public static int shared_content_link_controls_view = 2131559374;
        public static int shared_content_link_fragment_layout = 2131559375;
        public static int shared_content_link_header_layout = 2131559376;
        public static int shared_feedback_layout = 2131559385;
        public static int shared_ftue_slideshow_page_indicator = 2131559387;
        public static int shared_ftue_slideshow_presentation_layout = 2131559388;
        public static int shared_ftue_slideshow_slide_layout = 2131559389;
        public static int shared_ftue_video_layout = 2131559390;
        public static int shared_login_error_view = 2131559395;
        public static int shared_login_force_to_web_layout = 2131559396;
        public static int shared_login_fragment_container = 2131559397;
        public static int shared_login_guest_login = 2131559398;
        public static int shared_login_link_layout = 2131559401;
        public static int shared_login_native_fragment = 2131559402;
        public static int shared_navigation_layout = 2131559403;
        public static int shared_navigation_log_out_dialog = 2131559404;
        public static int shared_navigation_menu_item = 2131559406;
        public static int shared_navigation_menu_layout = 2131559407;
        public static int shared_school_spinner_dropdown = 2131559409;
        public static int shared_sibling_list_view = 2131559413;
        public static int shared_sibling_recycler_view = 2131559414;
        public static int shared_sibling_section_header_divider = 2131559415;
        public static int collab_non_learn_user_fragment_layout = 2131559210;
	}
	
	/**
	 * Fraction resources.
	 */
	public static final class fraction {
		public static int arrow_center_x = 2131296256;
	}
	
	/**
	 * String resources.
	 */
	public static final class string {
		public static int cancel = 2131954187;
		public static int ok = 2131954404;
		public static int ax_main_menu = 2131951717;
		
		public static int network_failed_loading_error = 2131954381;
		public static int server_failed_loading_error = 2131954419;
		public static int server_error_school_unavailable = 2131954418;
        public static int bbfilepicker_choose_file = 2131954210;
        public static int bbpager_sibling_section_tag_key_current_index = 2131954240;
        public static int collab_action_notification_cancelable_bandwidth_down_audio_only = 2131954645;
        public static int collab_action_notification_cancelable_bandwidth_down_single_stream = 2131954646;
        public static int collab_action_notification_cancelable_bandwidth_up_low = 2131954647;
        public static int collab_action_notification_cancelable_bandwidth_up_no_camera = 2131954648;
        public static int collab_action_notification_chat = 2131954649;
        public static int collab_action_notification_hand_raised = 2131954650;
        public static int collab_action_notification_recording_ended = 2131954651;
        public static int collab_action_notification_recording_started = 2131954652;
        public static int collab_action_notification_user_joined = 2131954653;
        public static int collab_action_notification_user_joined_room = 2131954654;
        public static int collab_action_notification_user_left = 2131954655;
        public static int collab_action_notification_user_left_room = 2131954656;
        public static int collab_action_start_recording = 2131954657;
        public static int collab_action_stop_recording = 2131954658;
        public static int collab_bouncer_message_full = 2131954659;
        public static int collab_bouncer_message_kicked = 2131954660;
        public static int collab_breakout_groups_dashboard_subtitle_main_room = 2131954661;
        public static int collab_breakout_groups_subtitle_ending = 2131954662;
        public static int collab_breakout_groups_subtitle_starting = 2131954663;
        public static int collab_breakout_groups_subtitle_starting_main_room = 2131954664;
        public static int collab_breakout_groups_subtitle_switching = 2131954665;
        public static int collab_breakout_groups_title_ending = 2131954666;
        public static int collab_breakout_groups_title_starting = 2131954667;
        public static int collab_breakout_groups_title_switching = 2131954668;
        public static int collab_breakout_groups_title_switching_main_room = 2131954669;
        public static int collab_call_header_title = 2131954670;
        public static int collab_call_retry_button_disconnected = 2131954671;
        public static int collab_call_retry_button_failed = 2131954672;
        public static int collab_call_status_connected = 2131954673;
        public static int collab_call_status_connecting = 2131954674;
        public static int collab_call_status_detail_failed = 2131954675;
        public static int collab_call_status_detail_lost_network = 2131954676;
        public static int collab_call_status_detail_terminated_mcu = 2131954677;
        public static int collab_call_status_detail_undefined = 2131954678;
        public static int collab_call_status_failed = 2131954679;
        public static int collab_call_status_lost = 2131954680;
        public static int collab_call_status_terminated = 2131954681;
        public static int collab_change_avatar_title = 2131954682;
        public static int collab_chat_class_conversation_title = 2131954683;
        public static int collab_chat_input_hint = 2131954684;
        public static int collab_chat_input_hint_disabled = 2131954685;
        public static int collab_chat_you = 2131954686;
        public static int collab_connecting_message = 2131954687;
        public static int collab_connecting_message_error = 2131954688;
        public static int collab_dashboard_offline_participant_header_title = 2131954689;
        public static int collab_dashboard_special_action_shared_files = 2131954690;
        public static int collab_dashboard_special_action_whiteboard = 2131954691;
        public static int collab_dashboard_special_action_whiteboard_active = 2131954692;
        public static int collab_detail_list_share_file_button = 2131954693;
        public static int collab_detail_list_shared_files_title = 2131954694;
        public static int collab_fragment_settings_title = 2131954695;
        public static int collab_help_button = 2131954696;
        public static int collab_help_dialog_message = 2131954697;
        public static int collab_help_dialog_title = 2131954698;
        public static int collab_library_item_upload_canceled = 2131954699;
        public static int collab_library_item_upload_failed = 2131954700;
        public static int collab_notification_content_text = 2131954701;
        public static int collab_settings_avatar_dialog_add = 2131954702;
        public static int collab_settings_status_away = 2131954703;
        public static int collab_settings_status_dialog_set_away = 2131954704;
        public static int collab_settings_status_dialog_set_present = 2131954705;
        public static int collab_settings_status_present = 2131954706;
        public static int collab_share_file_picker_general_error = 2131954707;
        public static int collab_share_file_picker_result_error = 2131954708;
        public static int collab_video_overlay_role_moderator = 2131954709;
        public static int collab_video_overlay_role_presenter = 2131954710;
        public static int feedback_detail_message = 2131954792;
        public static int feedback_email_title = 2131954793;
        public static int feedback_sent = 2131954794;
        public static int feedback_sent_failed_network_error = 2131954795;
        public static int feedback_sent_failed_server_error = 2131954796;
        public static int login_error = 2131954847;
        public static int login_error_role_check_error = 2131954848;
        public static int login_main_login_text = 2131954850;
        public static int login_school_input_hint_text = 2131954851;
        public static int login_school_input_sub_text = 2131954852;
        public static int navigation_loading_completed = 2131954964;
        public static int navigation_log_out = 2131954965;
        public static int no_institutions_matched = 2131954978;
        public static int profile_school_set_photo_avatar_uploading = 2131955015;
        public static int profile_school_set_photo_upload_failed = 2131955016;
        public static int profile_school_set_photo_upload_successful = 2131955017;
        public static int search_school_institution_not_support = 2131955027;
        public static int search_school_view_pos_final = 2131955028;
        public static int shared_ftue_finish = 2131955034;
        public static int shared_ftue_next = 2131955035;
        public static int shared_login_ftw_title = 2131955039;
        public static int student_planner_prospective_student_login_error_subtitle = 2131955507;
        public static int student_planner_prospective_student_login_error_title = 2131955508;
        public static int student_planner_prospective_student_login_loading = 2131955509;
        public static int student_planner_prospective_student_login_success = 2131955510;
	}
	
	/**
	 * Style resources.
	 */
	public static final class style {
		public static int BbAlertDialogStyle = 2132017470;
		public static int LayerHeaderSubTitleStyle = 2132017664;
		public static int LayerHeaderTitleStyle = 2132017665;
		public static int Widget_Support_CoordinatorLayout = 2132018559;
	}

	/**
	 * Id resources.
	 */
	public static final class id {
		public static int bb_dialog_title = 2131362080;
		public static int bb_dialog_content_container = 2131362079;
		public static int bb_dialog_body = 2131362078;
		public static int bb_marquee_left_shadow_view = 2131362102;
		public static int bb_marquee_right_dummy_view = 2131362103;
		public static int bb_marquee_right_shadow_view = 2131362104;
		public static int bottom_error = 2131362358;
		public static int bottom_error_shadow = 2131362359;
		public static int buttonPanel = 2131362398;
		public static int cancel_button = 2131362415;
		public static int failed_page = 2131362791;
		
		public static int header_text = 2131362950;
		public static int layer_animation_header = 2131363150;
		public static int layer_header = 2131363151;
		public static int layer_header_content = 2131363152;
		public static int layer_header_icon_left = 2131363153;
		public static int layer_header_icon_right = 2131363154;
		public static int layer_header_layout = 2131363155;
		public static int layer_header_navigation = 2131363156;
		public static int layer_header_options = 2131363157;
		public static int layer_header_subtitle_left = 2131363158;
		public static int layer_header_subtitle_right = 2131363159;
		public static int layer_header_title = 2131363160;
		public static int left_sibling_animation_view = 2131363190;
		public static int loading_view = 2131363287;
		public static int ok_button = 2131363413;
		public static int pager = 2131363450;
		public static int right_sibling_animation_view = 2131363791;
		public static int shared_arrow_container = 2131363914;
		public static int shared_arrow_left = 2131363915;
		public static int shared_arrow_right = 2131363916;
		public static int shared_transparent_left = 2131363917;
		public static int shared_transparent_right = 2131363918;
		public static int sibling_header = 2131363929;
        public static int animation_username = 2131362120;
        public static int appShare = 2131362123;
        public static int auto_complete_edit_text = 2131362973;
        public static int button_non_learn_user = 2131363785;
        public static int circular_container = 2131363882;
        public static int collab_badge_mod = 2131363898;
        public static int collab_bottom_message_textview = 2131363899;
        public static int collab_breakout_room_view = 2131363902;
        public static int collab_change_avatar_content = 2131363903;
        public static int collab_chat_bottom_border = 2131363904;
        public static int collab_chat_input_send_btn = 2131363906;
        public static int collab_chat_input_view = 2131363912;
        public static int collab_chat_item_message_age = 2131363913;
        public static int collab_chat_item_message_text = 2131363919;
        public static int collab_chat_item_participant_icon = 2131363920;
        public static int collab_chat_item_participant_name = 2131363921;
        public static int collab_chat_item_professor_icon = 2131363922;
        public static int collab_chat_item_separator = 2131363930;
        public static int collab_connecting_layout = 2131363946;
        public static int collab_connecting_top_title = 2131363947;
        public static int collab_content_header_recording_progress = 2131363950;
        public static int collab_content_header_subtitle = 2131363951;
        public static int collab_content_header_title = 2131363952;
        public static int collab_dashboard_badge_mod = 2131363961;
        public static int collab_dashboard_breakout_room_name = 2131363984;
        public static int collab_dashboard_item_connectivity_issue = 2131363985;
        public static int collab_dashboard_item_header_text = 2131363986;
        public static int collab_dashboard_item_participant_hand_raised_badge = 2131363988;
        public static int collab_dashboard_item_participant_hand_raised_icon = 2131363989;
        public static int collab_dashboard_item_participant_icon = 2131363990;
        public static int collab_dashboard_item_participant_name = 2131363991;
        public static int collab_dashboard_item_separator = 2131363992;
        public static int collab_dashboard_item_status_away_icon = 2131363993;
        public static int collab_dashboard_item_talking = 2131363994;
        public static int collab_dashboard_special_action_animated_layout = 2131363995;
        public static int collab_dashboard_special_action_badge = 2131363996;
        public static int collab_dashboard_special_action_icon = 2131363997;
        public static int collab_dashboard_special_action_separator = 2131363998;
        public static int collab_dashboard_special_action_title = 2131363999;
        public static int collab_dashboard_special_action_toggle = 2131364002;
        public static int collab_detail_bottom_button = 2131364003;
        public static int collab_detail_list_recycler = 2131364004;
        public static int collab_error_content_bouncer = 2131364027;
        public static int collab_error_content_loading = 2131364028;
        public static int collab_fragment_container = 2131364029;
        public static int collab_header_button_hangup = 2131364030;
        public static int collab_header_button_right_menu = 2131364031;
        public static int collab_profile_avatar = 2131364058;
        public static int collab_profile_name = 2131364061;
        public static int collab_session_dashboard = 2131364065;
        public static int collab_session_header = 2131364075;
        public static int collab_session_menu_header_button_menu_container = 2131364080;
        public static int collab_session_menu_header_button_share_file = 2131364081;
        public static int collab_session_menu_header_stop_sharing_container = 2131364082;
        public static int collab_session_top_menu_bar = 2131364083;
        public static int collab_session_video_feed_container = 2131364084;
        public static int collab_session_video_feed_container_minimized = 2131364085;
        public static int collab_session_video_feed_holder = 2131364086;
        public static int collab_settings_item_feedback = 2131364087;
        public static int collab_settings_item_help = 2131364088;
        public static int collab_settings_modal_overlay = 2131364089;
        public static int collab_settings_status_container = 2131364090;
        public static int collab_settings_status_icon = 2131364091;
        public static int collab_settings_status_name = 2131364092;
        public static int collab_shared_file_item_description = 2131364093;
        public static int collab_shared_file_item_icon = 2131364094;
        public static int collab_shared_file_item_separator = 2131364100;
        public static int collab_shared_file_item_stop_sharing_container = 2131364101;
        public static int collab_shared_file_item_title = 2131364102;
        public static int collab_shared_files_page_indicator = 2131364103;
        public static int collab_status_away_dialog_button = 2131364104;
        public static int collab_tray_layout = 2131364105;
        public static int collab_video_view_overlay_container = 2131364106;
        public static int collab_video_view_overlay_role = 2131364108;
        public static int collab_video_view_overlay_title = 2131364109;
        public static int container_school = 2131364162;
        public static int content_browser_fragment_container = 2131364165;
        public static int content_download_state = 2131364167;
        public static int content_link_button_copy_link = 2131364259;
        public static int content_link_button_open_in_browser = 2131364335;
        public static int content_link_control_container = 2131364348;
        public static int content_link_dimming_view = 2131364349;
        public static int content_link_header_button_close = 2131364350;
        public static int content_link_header_button_discussion = 2131364351;
        public static int content_link_header_layout = 2131364352;
        public static int content_link_header_title_text = 2131364363;
        public static int content_link_menu_container = 2131364366;
        public static int content_link_option_back = 2131364378;
        public static int content_link_option_forward = 2131364383;
        public static int content_link_option_menu = 2131364384;
        public static int content_link_option_refresh = 2131364385;
        public static int content_link_webview = 2131364386;
        public static int content_support_button = 2131364392;
        public static int content_support_message = 2131364418;
        public static int empty_session_container = 2131364552;
        public static int feedback_button = 2131364571;
        public static int feedback_content_scroll_container = 2131364572;
        public static int feedback_edit_area = 2131364573;
        public static int feedback_email_edit_text = 2131364574;
        public static int feedback_help = 2131364575;
        public static int feedback_progress_indicator_view = 2131364576;
        public static int feedback_progress_view = 2131364577;
        public static int fragment_native_login_credential_layout = 2131364613;
        public static int fragment_native_login_ftw_layout = 2131364614;
        public static int fragment_native_login_input_container_layout = 2131364615;
        public static int fragment_native_login_input_wrap_layout = 2131364616;
        public static int fragment_native_login_need_help_tv = 2131364617;
        public static int fragment_native_login_search_institution_layout = 2131364618;
        public static int fragment_native_login_setting_btn = 2131364619;
        public static int fragment_native_login_skip_login_tv = 2131364620;
        public static int fragment_native_login_splash_video = 2131364621;
        public static int ftue_slide_cursor = 2131364624;
        public static int ftue_slide_image_container = 2131364626;
        public static int ftue_slide_title = 2131364627;
        public static int got_it_btn = 2131364632;
        public static int img_avatar = 2131364670;
        public static int input_custom_server_host_name = 2131364675;
        public static int input_custom_server_mbaas_name = 2131364676;
        public static int layout_login_credential_input_keep_me_logged_in_chk = 2131364722;
        public static int layout_login_credential_input_login_btn = 2131364723;
        public static int layout_login_credential_input_password_bendy_line = 2131364724;
        public static int layout_login_credential_input_password_et = 2131364725;
        public static int layout_login_credential_input_password_loading_view = 2131364726;
        public static int layout_login_credential_input_skip_tv = 2131364727;
        public static int layout_login_credential_input_username_bendy_line = 2131364728;
        public static int layout_login_credential_input_username_et = 2131364729;
        public static int layout_login_credential_input_username_loading_view = 2131364730;
        public static int layout_login_credential_input_visitor_login_tv = 2131364731;
        public static int layout_login_force_to_web_login_btn = 2131364732;
        public static int layout_login_force_to_web_skip_login_tv = 2131364733;
        public static int layout_login_institution_search_actv = 2131364734;
        public static int layout_login_institution_search_container = 2131364735;
        public static int layout_login_institution_search_logo_iv = 2131364736;
        public static int ll_guest_login = 2131364762;
        public static int loading_cancel = 2131364772;
        public static int loading_general_dismiss = 2131364773;
        public static int loading_indicator = 2131364774;
        public static int login_bottom_error = 2131364777;
        public static int login_button = 2131364778;
        public static int login_container = 2131364780;
        public static int login_details_container = 2131364781;
        public static int login_error_view_root = 2131364782;
        public static int login_fragment_container = 2131364783;
        public static int login_ftw_container = 2131364784;
        public static int login_keep_me_login_checkbox = 2131364785;
        public static int login_link_web_view = 2131364786;
        public static int login_native_container = 2131364787;
        public static int login_native_layout_logo = 2131364788;
        public static int logout_button = 2131364789;
        public static int menu_container = 2131364822;
        public static int menu_item_avatar = 2131364823;
        public static int menu_item_icon = 2131364824;
        public static int menu_item_normal_icon = 2131364825;
        public static int menu_item_title = 2131364826;
        public static int navigation_container = 2131364869;
        public static int navigation_content_layout_logo = 2131364870;
        public static int navigation_dot_active = 2131364871;
        public static int navigation_layers = 2131364873;
        public static int navigation_menu_fragment_layout = 2131364875;
        public static int navigation_overlay_container = 2131364877;
        public static int negative_button = 2131364878;
        public static int notification_view = 2131364904;
        public static int pager_indicators = 2131364942;
        public static int password_bendy_line = 2131364948;
        public static int positive_button = 2131364974;
        public static int profile_avatar_picker_view = 2131364980;
        public static int profile_change_avatar_loading_view = 2131364982;
        public static int profile_set_photo_confirm_cancel = 2131364993;
        public static int profile_set_photo_confirm_save = 2131364994;
        public static int progress = 2131364998;
        public static int progress_container = 2131365000;
        public static int progress_indicator = 2131365002;
        public static int prospective_login_layout = 2131365004;
        public static int qa_panel_application_build_info = 2131365005;
        public static int qa_panel_product_settings_container = 2131365006;
        public static int qa_panel_setting_select_predefined_server = 2131365007;
        public static int root = 2131365040;
        public static int server_list_item = 2131365088;
        public static int setting = 2131365089;
        public static int share_file_arrow_left = 2131365108;
        public static int share_file_arrow_right = 2131365109;
        public static int share_file_download_message = 2131365110;
        public static int shared_ftue_video_animator = 2131365118;
        public static int shared_ftue_video_button = 2131365119;
        public static int shared_ftue_video_release_description = 2131365120;
        public static int shared_ftue_video_release_title = 2131365121;
        public static int shared_server_setting_list_view = 2131365123;
        public static int slide_ftue_presentation_view_pager = 2131365136;
        public static int sliding_dialog = 2131365141;
        public static int sliding_dialog_button_lower = 2131365142;
        public static int sliding_dialog_button_upper = 2131365143;
        public static int subtitle_1 = 2131365193;
        public static int subtitle_2 = 2131365194;
        public static int text_help = 2131365235;
        public static int text_school = 2131365239;
        public static int text_view = 2131365241;
        public static int transparent_view = 2131365282;
        public static int unread_count_view = 2131365311;
        public static int username = 2131365315;
        public static int username_bendy_line = 2131365316;
        public static int video_local = 2131365319;
        public static int video_main_talker = 2131365320;
        public static int video_secondary_talker = 2131365321;
        public static int video_splash = 2131365322;
        public static int whiteboard = 2131365348;
        public static int whiteboard_container = 2131365349;
        public static int activity_component_color_bar = 2131361893;
        public static int activity_component_offline_bar_fl = 2131361895;
        public static int activity_component_shadow_bar = 2131361896;
        public static int bb_toolbar = 2131362124;
        public static int collab_non_learn_enter_btn = 2131364124;
        public static int collab_non_learn_help_text = 2131364125;
        public static int collab_non_learn_login_to_learn = 2131364126;
        public static int collab_non_learn_username = 2131364128;
	}
	
	/**
	 * Color resources.
	 */
	public static final class color {
		public static int dark_grey = 2131099992;
		public static int layer_header_background = 2131100060;
		public static int layer_header_background_mask_transparent = 2131100061;
		public static int layer_header_background_opaque = 2131100062;
		public static int layer_header_background_transparent = 2131100063;
		public static int magenta = 2131100503;
		public static int section_title = 2131100779;
		public static int unreadcount_background = 2131100817;
        public static int checkbox_border_color = 2131100020;
        public static int checkbox_text_color = 2131100021;
        public static int collab_animated_text_color_selector = 2131100022;
        public static int collab_animated_text_light_color_selector = 2131100023;
        public static int login_error_background_color = 2131100138;
        public static int login_error_icon_color = 2131100139;
	}
	
	/**
	 * Dimen resources.
	 */
	public static final class dimen {
		public static int bb_custom_dialog_body_padding_bottom = 2131165532;
		public static int bb_custom_dialog_body_padding_top = 2131165533;
		public static int bb_custom_dialog_body_text_size = 2131165534;
		public static int bb_custom_dialog_button_panel_min_height = 2131165535;
		public static int bb_custom_dialog_button_text_size = 2131165536;
		public static int bb_custom_dialog_divide_dimen = 2131165537;
		public static int bb_custom_dialog_padding_left = 2131165538;
		public static int bb_custom_dialog_padding_right = 2131165539;
		public static int bb_custom_dialog_title_padding_top = 2131165540;
		public static int bb_custom_dialog_title_text_size = 2131165541;
		public static int custom_dialog_max_width = 2131166854;
		public static int layer_header_height = 2131167014;
		public static int layer_header_option_icon_height = 2131167016;
		public static int layer_header_option_icon_width = 2131167017;
		public static int layer_header_option_padding = 2131167018;
		public static int layer_header_text = 2131167019;
		public static int layer_header_text_reduced = 2131167020;
		public static int shared_sibling_header_height = 2131167777;
		public static int sibling_header_text_view_large_margin = 2131167779;
		public static int sibling_header_text_view_tiny_margin = 2131167780;	
		public static int sibling_section_margin = 2131167781;
        public static int bendy_line_bend_factor = 2131166876;
        public static int bendy_line_bounce_factor = 2131166877;
        public static int bendy_line_overshoot_factor = 2131166878;
        public static int collab_animated_header_arc_bounce_height = 2131166885;
        public static int collab_badge_min_width = 2131166886;
        public static int collab_dashboard_item_avatar_icon_size = 2131166887;
        public static int collab_session_avatar_image_height = 2131166889;
        public static int collab_session_avatar_image_width = 2131166890;
        public static int collab_session_small_video_padding = 2131166892;
        public static int collab_settings_bottom_dialog_height = 2131166894;
        public static int collab_small_video_default_width = 2131166895;
        public static int collab_small_video_views_inner_margin = 2131166896;
        public static int fragment_native_login_input_container_translation_y_final = 2131167081;
        public static int fragment_native_login_input_container_translation_y_initial = 2131167082;
        public static int layout_login_institution_search_logo_translation_y_offset_after = 2131167094;
        public static int layout_login_institution_search_logo_translation_y_offset_down = 2131167095;
        public static int layout_login_institution_search_logo_translation_y_offset_up = 2131167096;
        public static int login_field_trans_y_factor = 2131167097;
        public static int navigation_loading_subtitle_completed = 2131168100;
        public static int school_picker_bendy_line_bend_factor = 2131168128;
        public static int school_picker_bendy_line_overshoot_factor = 2131168129;
        public static int shared_bb_logo_bounce_offset = 2131168130;
        public static int shared_bb_logo_translation_y_final = 2131168131;
        public static int shared_bb_logo_translation_y_middle = 2131168132;
        public static int shared_ftue_description_text_padding = 2131168136;
        public static int shared_login_error_bendy_factor = 2131168141;
        public static int shared_login_non_learn_pos_final = 2131168142;
        public static int shared_school_picker_pos_final = 2131168143;
        public static int shared_school_picker_pos_initial = 2131168144;
        public static int shared_tablet_log_out_modal_width = 2131168148;
	}

    public static final class anim {
        public static int shared_fade_out_fast = 2130772037;
        public static int shared_popup_window_slide_out = 2130772038;

        public anim() {
        }
    }

    public static final class animator {
        public static int bendy_line_dismiss_anim = 2130837512;
        public static int edit_text_dismiss_anim = 2130837518;
        public static int login_button_alpha_anim = 2130837535;
        public static int login_button_dismiss_anim = 2130837536;
        public static int login_field_display_anim = 2130837537;
        public static int shared_login_ftwtransition_ftw_in = 2130837567;
        public static int shared_login_ftwtransition_ftw_out = 2130837568;
        public static int shared_login_ftwtransition_native_in = 2130837569;
        public static int shared_login_ftwtransition_native_out = 2130837570;
        public static int shared_nested_fragment_visible_anim = 2130837571;

        public animator() {
        }
    }

    public static final class integer {
        public static int layout_login_institution_search_anim_bendy_duration = 2131427348;
        public static int layout_login_institution_search_anim_single_frame_duration = 2131427349;
        public static int login_button_display_anim_duration = 2131427350;
        public static int login_field_bounce_anim_duration = 2131427351;
        public static int logo_school_picker_bend_anim_duration = 2131427352;
        public static int school_picker_trans_anim_duration = 2131427418;
        public static int shared_splash_animation_duration = 2131427419;

        public integer() {
        }
    }

    public static final class plurals {
        public static int collab_plurals_action_notification_chat = 2131820632;
        public static int collab_plurals_action_notification_hand_raised = 2131820633;
        public static int collab_plurals_action_notification_user_joined = 2131820634;
        public static int collab_plurals_action_notification_user_joined_room = 2131820635;
        public static int collab_plurals_action_notification_user_left = 2131820636;
        public static int collab_plurals_action_notification_user_left_room = 2131820637;
        public static int pluralRule_collab_dashboard_active_participant_header_title = 2131820647;

        public plurals() {
        }
    }

    public static final class styleable {
        public static int[] CollabBadgeView = {2130968821, 2130968822, 2130968823};
        public static int CollabBadgeView_badge_border_color = 0;
        public static int CollabBadgeView_badge_border_width = 1;
        public static int CollabBadgeView_badge_color = 2;
        public static int[] CollabListHeader = {16842901, 16842904, 16843087};
        public static int CollabListHeader_android_textSize = 0;
        public static int CollabListHeader_android_textColor = 1;
        public static int CollabListHeader_android_text = 2;

        public styleable() {
        }
    }

    public static final class raw {
        public static int shared_splash_video = 2131886087;

        public raw() {
        }
    }
}
