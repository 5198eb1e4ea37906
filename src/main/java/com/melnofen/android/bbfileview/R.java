package com.melnofen.android.bbfileview;

public final class R {

    public static final class color {
        public static int file_view_spinner_dropdown_text_selector = 2131100043;
        public static int file_view_spinner_text_selector = 2131100044;
        public static int file_view_transparent = 2131100045;
    }

    public static final class drawable {
        public static int file_view_action_default = 2131231959;
        public static int file_view_action_pressed = 2131231960;
        public static int file_view_add_participants = 2131231961;
        public static int file_view_content_not_supported = 2131231962;
        public static int file_view_content_object_audio = 2131231963;
        public static int file_view_dropdown_arrow_default = 2131231964;
        public static int file_view_dropdown_arrow_pressed = 2131231965;
        public static int file_view_dropdown_arrow_selector = 2131231966;
        public static int file_view_dropdown_background_selector = 2131231967;
        public static int file_view_more_add = 2131231968;
        public static int file_view_more_delete = 2131231969;
        public static int file_view_more_download = 2131231970;
        public static int file_view_more_next = 2131231971;
        public static int file_view_more_offline_content = 2131231972;
        public static int file_view_more_participant = 2131231973;
        public static int file_view_more_previous = 2131231974;
        public static int file_view_more_print = 2131231975;
        public static int file_view_more_refresh = 2131231976;
        public static int file_view_more_search = 2131231977;
        public static int file_view_more_settings = 2131231978;
        public static int file_view_more_upload = 2131231979;
        public static int file_view_multi_attach_dropdown_bg = 2131231980;
        public static int file_view_overflow_selector = 2131231981;
        public static int file_view_popup_menu_item_background_selector = 2131231982;
        public static int file_view_share_selector = 2131231983;
        public static int file_view_suggest_url = 2131231984;
        public static int information = 2131232186;
    }

    public static final class dimen {
        public static int file_view_common_padding = 2131166935;
        public static int file_view_content_margin_bottom = 2131166936;
        public static int file_view_content_margin_end = 2131166937;
        public static int file_view_content_margin_start = 2131166938;
        public static int file_view_content_margin_top = 2131166939;
        public static int file_view_content_padding_top = 2131166940;
        public static int file_view_document_data_container_horizontal_padding = 2131166941;
        public static int file_view_document_data_container_padding = 2131166942;
        public static int file_view_document_empty_container_padding = 2131166943;
        public static int file_view_document_empty_icon_margin_bottom = 2131166944;
        public static int file_view_document_empty_icon_margin_top = 2131166945;
        public static int file_view_document_empty_text_space = 2131166946;
        public static int file_view_document_empty_text_width = 2131166947;
        public static int file_view_dropdown_indicator_width = 2131166948;
        public static int file_view_dropdown_width = 2131166949;
        public static int file_view_footer_btn_min_height = 2131166950;
        public static int file_view_header_height = 2131166951;
        public static int file_view_header_icon_padding = 2131166952;
        public static int file_view_header_icon_padding_half = 2131166953;
        public static int file_view_root_margin = 2131166954;
        public static int file_view_root_margin_top = 2131166955;
        public static int multi_attach_file_view_spinner_height = 2131167669;
        public static int web_view_progress_bar_large_width = 2131167850;
    }

    public static final class id {
        public static int animation_password = 2131361919;
        public static int bb_toolbar = 2131362124;
        public static int content_document_audio_icon = 2131362516;
        public static int content_document_media_container = 2131362517;
        public static int content_document_video = 2131362518;
        public static int content_photo_data = 2131362525;
        public static int content_text_data = 2131362528;
        public static int content_text_scroll_container = 2131362529;
        public static int document_holder = 2131362691;
        public static int export_button = 2131362785;
        public static int ffwd = 2131362821;
        public static int file_holder = 2131362822;
        public static int file_view_dropdown_indicator = 2131362823;
        public static int file_view_dropdown_indicator_img = 2131362824;
        public static int file_view_dropdown_item_divider = 2131362825;
        public static int file_view_dropdown_item_icon = 2131362826;
        public static int file_view_dropdown_item_text = 2131362827;
        public static int file_view_dropdown_ll = 2131362828;
        public static int file_view_dropdown_tv = 2131362829;
        public static int file_view_multi_attach_ll = 2131362830;
        public static int file_view_offline_bar_fl = 2131362831;
        public static int file_view_offline_bar_shadow = 2131362832;
        public static int file_view_toolbar_ll = 2131362833;
        public static int fileview_feedback_banner = 2131362834;
        public static int fragment_pdf = 2131362870;
        public static int fragment_web_component_content_wv = 2131362871;
        public static int fragment_web_component_content_wv_container = 2131362872;
        public static int fragment_web_component_overlay = 2131362873;
        public static int fragment_web_progress = 2131362874;
        public static int fragment_web_view_controller_layout = 2131362875;
        public static int gap_view = 2131362890;
        public static int list_view = 2131363218;
        public static int mediacontroller_progress = 2131363323;
        public static int menu_ally = 2131363324;
        public static int menu_open_with = 2131363326;
        public static int menu_print = 2131363327;
        public static int menu_settings = 2131363329;
        public static int menu_share = 2131363330;
        public static int multi_attach_file_view_root = 2131363376;
        public static int next = 2131363391;
        public static int password = 2131363459;
        public static int password_container = 2131363460;
        public static int pause = 2131363464;
        public static int pdfView = 2131363466;
        public static int prev = 2131363477;
        public static int rew = 2131363787;
        public static int root_feedback_snackbar = 2131363814;
        public static int rwd_web_view_pb = 2131363854;
        public static int rwd_web_view_pb_overlay = 2131363855;
        public static int spinner_files = 2131363981;
        public static int time = 2131364129;
        public static int time_current = 2131364130;
        public static int title = 2131364137;
        public static int view_gap = 2131364376;
        public static int wv_content = 2131364431;
        public static int wv_content_ally = 2131364432;
        public static int wv_content_gif = 2131364434;
    }

    public static final class layout {
        public static int file_view_activity_layout = 2131558896;
        public static int file_view_component_layout = 2131558897;
        public static int file_view_component_webview = 2131558898;
        public static int file_view_content_ally_layout = 2131558899;
        public static int file_view_content_empty_layout = 2131558900;
        public static int file_view_content_footer_layout = 2131558901;
        public static int file_view_content_pdf_layout = 2131558902;
        public static int file_view_content_photo_layout = 2131558903;
        public static int file_view_content_text_layout = 2131558904;
        public static int file_view_content_video_layout = 2131558905;
        public static int file_view_content_web_layout = 2131558906;
        public static int file_view_media_controller = 2131558907;
        public static int multi_attachment_file_view_activity_layout = 2131558971;
        public static int multi_attachment_file_view_bottom_sheet_layout = 2131558972;
        public static int multi_attachment_file_view_component_layout = 2131558973;
        public static int multi_attachment_file_view_component_webview = 2131558974;
        public static int multi_attachment_file_view_spinner_dropdown_item = 2131558975;
        public static int multi_attachment_file_view_spinner_item = 2131558976;
        public static int pdf_dialog = 2131558991;
        public static int pdf_layout = 2131558992;
    }

    public static final class menu {
        public static int file_view_popup_menu = 2131689480;
    }

    public static final class string {
        public static int bbfeedback_snackbar_error_message = 2131953009;
        public static int bbfileview_alternative_formats_title = 2131953017;
        public static int bbfileview_btn_cancel = 2131953018;
        public static int bbfileview_btn_export = 2131953019;
        public static int bbfileview_btn_share = 2131953020;
        public static int bbfileview_document_action_ax = 2131953021;
        public static int bbfileview_document_print_error = 2131953022;
        public static int bbfileview_document_unable_print_message = 2131953023;
        public static int bbfileview_document_unable_print_title = 2131953024;
        public static int bbfileview_download_failure = 2131953025;
        public static int bbfileview_file_not_supported = 2131953026;
        public static int bbfileview_file_not_supported_title = 2131953027;
        public static int bbfileview_noapp_for_doc_message = 2131953028;
        public static int bbfileview_noapp_for_doc_title = 2131953029;
        public static int bbfileview_offline_mode_last_updated = 2131953030;
        public static int bbfileview_open_with_title = 2131953031;
        public static int bbfileview_permission_denied = 2131953032;
        public static int bbfileview_print_title = 2131953033;
        public static int bbfileview_scorm_attempt_title = 2131953034;
        public static int bbfileview_settings_title = 2131953035;
    }

    public static final class style {
        public static int BbExportButton = 2132017548;
        public static int FileViewAppTheme = 2132017657;
        public static int FileViewListViewStyle = 2132017658;
        public static int FileViewPopupMenu = 2132017659;
        public static int FileViewTextAppearance = 2132017660;
        public static int FileView_PopupOverlay = 2132017656;
    }
}
