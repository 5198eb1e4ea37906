package com.melnofen.android.bbtouchid;

public final class R {

    public static final class color {
        public static int touch_id_bg_grey = 2131100813;
        public static int touch_id_header_title = 2131100814;
    }

    public static final class dimen {
        public static int touch_id_item_min_height = 2131167833;
        public static int touch_id_margin_bottom_go_to_settings = 2131167834;
        public static int touch_id_padding_bottom_toggle_button = 2131167835;
        public static int touch_id_padding_horizontal = 2131167836;
        public static int touch_id_padding_toggle_button = 2131167837;
        public static int touch_id_padding_toggle_button_25dp = 2131167838;
        public static int touch_id_padding_vertical = 2131167839;
    }

    public static final class drawable {
        public static int touch_id_divider = 2131232484;
    }

    public static final class id {
        public static int enable_touch_id = 2131362741;
        public static int push_notification_setting_layout = 2131363734;
        public static int touch_id_btn_go_to_settings = 2131364154;
        public static int touch_id_failure_status = 2131364155;
        public static int touch_id_go_to_setting_container = 2131364156;
    }

    public static final class layout {
        public static int touch_id_fragment = 2131559080;
        public static int touch_id_layout = 2131559081;
    }

    public static final class string {
        public static int bbtouch_id_biometric_info_message = 2131954160;
        public static int bbtouch_id_biometric_title = 2131954161;
        public static int bbtouch_id_enable_biometric_login = 2131954162;
        public static int bbtouch_id_enable_face_id = 2131954163;
        public static int bbtouch_id_enable_touch_id = 2131954164;
        public static int bbtouch_id_face_id_title = 2131954165;
        public static int bbtouch_id_face_id_turned_off = 2131954166;
        public static int bbtouch_id_go_to_device_settings = 2131954167;
        public static int bbtouch_id_info_message = 2131954168;
        public static int bbtouch_id_log_in_with_your_facial_recognition = 2131954169;
        public static int bbtouch_id_log_in_with_your_fingerprint = 2131954170;
        public static int bbtouch_id_login_locked = 2131954171;
        public static int bbtouch_id_title = 2131954172;
        public static int bbtouch_id_turned_off = 2131954173;
    }

    public static final class style {
        public static int TouchIDDesc = 2132018170;
        public static int TouchIDFingerPrintEnabledDesc = 2132018171;
        public static int TouchIDGoToSettings = 2132018172;
        public static int TouchIDSwitch = 2132018173;
        public static int TouchIdTheme = 2132018174;
    }
}
