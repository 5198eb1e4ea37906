package com.melnofen.android.pushnotificationsetting;

public final class R {
	public static final class color {
		public static int push_notification_setting_bg_grey = 2131100770;
		public static int push_notification_setting_header_title = 2131100771;
	}

	public static final class dimen {
		public static int push_notification_info_horizontal = 2131167757;
		public static int push_notification_setting_bottom_container_min_height = 2131167758;
		public static int push_notification_setting_check_mark_size = 2131167759;
		public static int push_notification_setting_empty_image_padding_top = 2131167760;
		public static int push_notification_setting_header_font_size = 2131167761;
		public static int push_notification_setting_header_min_height = 2131167762;
		public static int push_notification_setting_item_min_height = 2131167763;
		public static int push_notification_setting_padding_horizontal = 2131167764;
		public static int push_notification_setting_padding_vertical = 2131167765;
		public static int push_notification_setting_remind_in_advance_edit_text_width = 2131167766;
		public static int push_notification_setting_remind_in_advance_margin_top = 2131167767;
		public static int push_notification_setting_remind_in_advance_padding_vertical = 2131167768;
		public static int push_notification_setting_switch_min_height = 2131167769;
	}

	public static final class drawable {
		public static int push_notification_setting_checkmark_tick = 2131232329;
		public static int push_notification_setting_disabled_empty_view_image = 2131232330;
		public static int push_notification_setting_divider = 2131232331;
	}

	public static final class id {
		public static int push_discussion_response_iv = 2131363721;
		public static int push_due_response_iv = 2131363722;
		public static int push_notification_empty_page_container = 2131363723;
		public static int push_notification_empty_page_view = 2131363724;
		public static int push_notification_go_to_settings_btn = 2131363725;
		public static int push_notification_remind_interval_error_message = 2131363726;
		public static int push_notification_setting_additional_due_reminder_switch = 2131363727;
		public static int push_notification_setting_additional_reminder = 2131363728;
		public static int push_notification_setting_btn_go_to_settings = 2131363729;
		public static int push_notification_setting_content_container = 2131363730;
		public static int push_notification_setting_course_messages_switch = 2131363731;
		public static int push_notification_setting_for_everyone = 2131363732;
		public static int push_notification_setting_for_instructor_only = 2131363733;
		public static int push_notification_setting_layout = 2131363734;
		public static int push_notification_setting_new_content_and_discussion_switch = 2131363735;
		public static int push_notification_setting_new_discussion_options = 2131363736;
		public static int push_notification_setting_new_discussion_response = 2131363737;
		public static int push_notification_setting_new_discussion_response_switch = 2131363738;
		public static int push_notification_setting_new_grades_and_feedback_switch = 2131363739;
		public static int push_notification_setting_remind_in_advance_content_layout = 2131363740;
		public static int push_notification_setting_remind_in_advance_edit_text = 2131363741;
		public static int push_notification_setting_root = 2131363742;
		public static int push_remind_interval_error_message = 2131363743;
		public static int push_setting_bottom_go_to_settings_btn = 2131363744;
		public static int push_setting_discussion_everyone = 2131363745;
		public static int push_setting_discussion_instructor_only = 2131363746;
		public static int push_setting_discussion_main_tv = 2131363747;
		public static int push_setting_discussion_sub_tv = 2131363748;
		public static int push_setting_discussion_switch = 2131363749;
		public static int push_setting_due_date_container_lnr = 2131363750;
		public static int push_setting_due_date_container_ryl = 2131363751;
		public static int push_setting_due_main_tv = 2131363752;
		public static int push_setting_due_reminder_switch = 2131363753;
		public static int push_setting_due_sub_tv = 2131363754;
		public static int push_setting_empty_page_container = 2131363755;
		public static int push_setting_go_to_settings_btn = 2131363756;
		public static int push_setting_grade_feedback_switch = 2131363757;
		public static int push_setting_layout = 2131363758;
		public static int push_setting_new_discussion_container_lnr = 2131363759;
		public static int push_setting_new_discussion_container_ryl = 2131363760;
		public static int push_setting_new_discussion_response_switch = 2131363761;
		public static int push_setting_new_messages_switch = 2131363762;
		public static int push_setting_remind_in_advance_container_lnr = 2131363763;
		public static int push_setting_remind_in_advance_edit_text = 2131363764;
	}

	public static final class layout {
		public static int push_notification_setting_additional_due_reminder_layout = 2131559036;
		public static int push_notification_setting_additional_fragment = 2131559037;
		public static int push_notification_setting_check_mark = 2131559038;
		public static int push_notification_setting_discussion_response_layout = 2131559039;
		public static int push_notification_setting_fragment = 2131559040;
		public static int push_notification_setting_layout = 2131559041;
		public static int push_notification_setting_new_discussion_options_layout = 2131559042;
		public static int push_notification_setting_new_layout = 2131559043;
	}

	public static final class plurals {
		public static int bbpush_notification_setting_days_in_advance = 2131820609;
	}

	public static final class string {
		public static int bbpush_notification_due_date_info = 2131953953;
		public static int bbpush_notification_new_upcoming_due_dates = 2131953954;
		public static int bbpush_notification_setting_activities = 2131953955;
		public static int bbpush_notification_setting_additional_due_date_reminders = 2131953956;
		public static int bbpush_notification_setting_additional_due_date_reminders_title = 2131953957;
		public static int bbpush_notification_setting_days = 2131953958;
		public static int bbpush_notification_setting_empty_field = 2131953959;
		public static int bbpush_notification_setting_empty_view_desc = 2131953960;
		public static int bbpush_notification_setting_empty_view_title = 2131953961;
		public static int bbpush_notification_setting_from_everyone = 2131953962;
		public static int bbpush_notification_setting_from_instructor_only = 2131953963;
		public static int bbpush_notification_setting_go_to_device_settings = 2131953964;
		public static int bbpush_notification_setting_go_to_setting = 2131953965;
		public static int bbpush_notification_setting_go_to_setting_button = 2131953966;
		public static int bbpush_notification_setting_info = 2131953967;
		public static int bbpush_notification_setting_must_be_a_number = 2131953968;
		public static int bbpush_notification_setting_must_be_greater_than_zero = 2131953969;
		public static int bbpush_notification_setting_new_content_and_discussion = 2131953970;
		public static int bbpush_notification_setting_new_course_messages = 2131953971;
		public static int bbpush_notification_setting_new_discussion_responses = 2131953972;
		public static int bbpush_notification_setting_new_discussion_responses_title = 2131953973;
		public static int bbpush_notification_setting_new_grades_and_feedback = 2131953974;
		public static int bbpush_notification_setting_notification_for_due_dates_desc = 2131953975;
		public static int bbpush_notification_setting_off = 2131953976;
		public static int bbpush_notification_setting_remind_me_due_dates_in_advance = 2131953977;
		public static int bbpush_notification_setting_title = 2131953978;
		public static int bbpush_notification_setting_to_disable_all_notifications = 2131953979;
	}

	public static final class style {
		public static int PushDescription = 2132017712;
		public static int PushGotoSettingBottom = 2132017713;
		public static int PushNotificationSetting = 2132017714;
		public static int PushNotificationSettingButton = 2132017717;
		public static int PushNotificationSettingCheckMarkTick = 2132017718;
		public static int PushNotificationSettingDisableAllNotificationLabel = 2132017719;
		public static int PushNotificationSettingDueDateDesc = 2132017720;
		public static int PushNotificationSettingEmptyPage = 2132017721;
		public static int PushNotificationSettingRemindInAdvanceLayout = 2132017722;
		public static int PushNotificationSettingSwitch = 2132017723;
		public static int PushNotificationSetting_GoToSettings = 2132017715;
		public static int PushNotificationSetting_Header = 2132017716;
		public static int PushSettingEnableText = 2132017724;
	}
}
