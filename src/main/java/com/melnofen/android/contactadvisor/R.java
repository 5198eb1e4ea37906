package com.melnofen.android.contactadvisor;

public final class R {

    public static final class color {
        public static int item_font_selector = 2131100054;
    }

    public static final class dimen {
        public static int bbcontact_advisor_horizontal_padding = 2131165766;
        public static int bbcontact_advisor_illustration_size = 2131165767;
        public static int bbcontact_advisor_major_divider_height = 2131165768;
        public static int bbcontact_advisor_root_horizontal_landscape_padding = 2131165769;
        public static int bbcontact_advisor_root_horizontal_portrait_padding = 2131165770;
    }

    public static final class drawable {
        public static int connect_screen_illustration_image = 2131231714;
        public static int connect_screen_image_message = 2131231715;
        public static int connect_screen_image_message_pressed = 2131231716;
        public static int connect_screen_image_phone = 2131231717;
        public static int connect_screen_image_phone_pressed = 2131231718;
        public static int divider_selector = 2131231954;
        public static int item_background_selector = 2131232188;
        public static int message_image_selector = 2131232219;
        public static int phone_image_selector = 2131232280;
    }

    public static final class id {
        public static int contact_upper_divider = 2131362507;
        public static int contact_upper_major_divider = 2131362508;
        public static int content_view = 2131362530;
        public static int image_view_message = 2131363003;
        public static int image_view_phone = 2131363004;
        public static int layout_image_view_message = 2131363172;
        public static int layout_image_view_phone = 2131363173;
        public static int text_view_email_address = 2131364115;
        public static int text_view_phone_number = 2131364116;
    }

    public static final class layout {
        public static int bbplanner_contact_advisor_connect_screen_fragment_layout = 2131558819;
        public static int bbplanner_contact_advisor_connect_screen_illustration_layout = 2131558820;
    }

    public static final class string {
        public static int bbcontact_advisor_service_support_header = 2131952141;
        public static int bbcontact_advisor_service_support_helper = 2131952142;
        public static int bbcontact_advisor_service_support_mail_default_content = 2131952143;
        public static int bbcontact_advisor_service_support_title = 2131952144;
    }

    public static final class style {
        public static int BbContactAdvisorAppTheme = 2132017511;
        public static int BbPopupMenu = 2132017628;
    }
}
