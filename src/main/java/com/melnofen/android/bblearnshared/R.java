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
	}
}
