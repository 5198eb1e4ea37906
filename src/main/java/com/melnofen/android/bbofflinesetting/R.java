package com.melnofen.android.bbofflinesetting;

public final class R {
    public static final class color {
        public static int offline_setting_bg = 2131100735;
        public static int offline_setting_desc = 2131100736;
        public static int offline_setting_header_title = 2131100737;
        public static int offline_setting_summary_content_foreground = 2131100738;
    }

    public static final class dimen {
        public static int bboffline_setting_header_font_size = 2131166418;
        public static int bboffline_setting_header_min_height = 2131166419;
        public static int offline_setting_downloaded_size_min_width = 2131167698;
        public static int offline_setting_downloaded_space_height = 2131167699;
        public static int offline_setting_item_min_height = 2131167700;
        public static int offline_setting_padding_horizontal = 2131167701;
        public static int offline_setting_padding_vertical = 2131167702;
        public static int offline_setting_switch_height = 2131167703;
        public static int offline_setting_switch_width = 2131167704;
    }

    public static final class drawable {
        public static int offline_setting_divider = 2131232279;
    }

    public static final class id {
        public static int offline_setting_available_space_tv = 2131363406;
        public static int offline_setting_content = 2131363407;
        public static int offline_setting_content_container = 2131363408;
        public static int offline_setting_downloaded_space_tv = 2131363409;
        public static int offline_setting_summary_content_ryl = 2131363410;
        public static int offline_setting_sync_auto_sync_switch = 2131363411;
        public static int offline_setting_sync_wifi_only_switch = 2131363412;
    }

    public static final class layout {
        public static int offline_setting_fragment = 2131558987;
        public static int offline_setting_layout = 2131558988;
        public static int offline_setting_text_view = 2131558989;
    }

    public static final class string {
        public static int bboffline_setting_clear_dialog_msg = 2131953775;
        public static int bboffline_setting_clear_dialog_negative_btn_title = 2131953776;
        public static int bboffline_setting_clear_dialog_positive_btn_title = 2131953777;
        public static int bboffline_setting_clear_dialog_title = 2131953778;
        public static int bboffline_setting_clear_dialog_title_dialog_success = 2131953779;
        public static int bboffline_setting_downloaded_size_zero = 2131953780;
        public static int bboffline_setting_offline_content = 2131953781;
        public static int bboffline_setting_space_on_the_device = 2131953782;
        public static int bboffline_setting_summary_available_title = 2131953783;
        public static int bboffline_setting_summary_downloaded_title = 2131953784;
        public static int bboffline_setting_summary_header_title = 2131953785;
        public static int bboffline_setting_sync_auto_sync_desc = 2131953786;
        public static int bboffline_setting_sync_auto_sync_switch_title = 2131953787;
        public static int bboffline_setting_sync_header_title = 2131953788;
        public static int bboffline_setting_sync_wifi_only_switch_title = 2131953789;
        public static int bboffline_setting_title = 2131953790;
    }

    public static final class style {
        public static int OfflineSetting = 2132017689;
        public static int OfflineSettingSwitch = 2132017694;
        public static int OfflineSetting_Item = 2132017690;
        public static int OfflineSetting_Item_Desc = 2132017691;
        public static int OfflineSetting_Item_Header = 2132017692;
        public static int OfflineSetting_SummaryDownloadedSize = 2132017693;
    }
}
