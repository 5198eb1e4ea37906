package com.melnofen.android.bbdebugsetting;

public final class R {
    public static final class color {
        public static int bbdebugsetting_button_text_selector = 2131099767;
    }

    public static final class drawable {
        public static int bbdebugsetting_predefined_list_item_indicator = 2131231160;
    }

    public static final class id {
        public static int bbdebugsetting_application_info_title = 2131362156;
        public static int bbdebugsetting_button_list_item = 2131362157;
        public static int bbdebugsetting_fragment_container = 2131362158;
        public static int bbdebugsetting_group_item_title = 2131362159;
        public static int bbdebugsetting_input_list_item = 2131362160;
        public static int bbdebugsetting_list_item_custom_layout_container = 2131362161;
        public static int bbdebugsetting_list_item_sub_title = 2131362162;
        public static int bbdebugsetting_main_container = 2131362163;
        public static int bbdebugsetting_predefined_server_list_container = 2131362164;
        public static int bbdebugsetting_read_only_list_item = 2131362165;
        public static int bbdebugsetting_server_list_item = 2131362166;
        public static int bbdebugsetting_single_selector_list_item = 2131362167;
        public static int bbdebugsetting_switcher_list_item = 2131362168;
        public static int bbdebugsetting_title_container = 2131362169;
        public static int btn_ok = 2131362392;
        public static int pb_progress = 2131363465;
        public static int server_setting_fragment_container = 2131363892;
        public static int tv_message = 2131364269;
        public static int tv_title = 2131364329;
    }

    public static final class layout {
        public static int bbdebugsetting_button_list_item_layout = 2131558703;
        public static int bbdebugsetting_dialog_fragment = 2131558704;
        public static int bbdebugsetting_fragment_container = 2131558705;
        public static int bbdebugsetting_group_item_layout = 2131558706;
        public static int bbdebugsetting_input_list_item_layout = 2131558707;
        public static int bbdebugsetting_list_item_base_layout = 2131558708;
        public static int bbdebugsetting_main_layout = 2131558709;
        public static int bbdebugsetting_read_only_list_item_layout = 2131558710;
        public static int bbdebugsetting_server_list_item_layout = 2131558711;
        public static int bbdebugsetting_server_list_layout = 2131558712;
        public static int bbdebugsetting_single_selector_list_item_layout = 2131558713;
        public static int bbdebugsetting_switcher_list_item_layout = 2131558714;
    }

    public static final class string {
        public static int debugsetting_component_title = 2131954224;
    }

    public static final class style {
        public static int bbdebugsetting_button_list_item_style = 2132018572;
        public static int bbdebugsetting_text_view_list_item_style = 2132018573;
    }
}
