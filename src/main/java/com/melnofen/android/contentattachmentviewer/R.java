package com.melnofen.android.contentattachmentviewer;

public final class R {
    public static final class color {
        public static int attachment_spinner_dropdown_text_selector = 2131099693;
        public static int attachment_spinner_text_selector = 2131099694;
        public static int attachment_view_transparent = 2131099695;
        public static int bbcontent_attachment_viewer_background = 2131099736;
    }

    public static final class dimen {
        public static int bbcontent_attachment_viewer_attachment_divider_height = 2131165771;
        public static int bbcontent_attachment_viewer_attachment_text_size = 2131165772;
        public static int bbcontent_attachment_viewer_item_padding_horizontal = 2131165773;
        public static int bbcontent_attachment_viewer_item_padding_vertical = 2131165774;
        public static int bbcontent_attachment_viewer_title_margin_top = 2131165775;
        public static int bbcontent_attachment_viewer_title_min_height = 2131165776;
        public static int bbcontent_attachment_viewer_title_text_size = 2131165777;
    }

    public static final class drawable {
        public static int attachment_action_default = 2131230972;
        public static int attachment_action_pressed = 2131230973;
        public static int attachment_icon = 2131230974;
        public static int attachment_icon_press = 2131230975;
        public static int attachment_icon_selector = 2131230976;
        public static int attachment_overflow_selector = 2131230977;
        public static int attachment_popup_menu_item_background_selector = 2131230978;
    }

    public static final class id {
        public static int bbcontent_attachment_viewer_container = 2131362138;
        public static int bbcontent_attachment_viewer_item_attachment = 2131362139;
        public static int bbcontent_attachment_viewer_item_desc = 2131362140;
        public static int bbcontent_attachment_viewer_item_desc_container = 2131362141;
        public static int bbcontent_attachment_viewer_recycler_view = 2131362142;
        public static int menu_attachment = 2131363325;
        public static int menu_settings = 2131363329;
    }

    public static final class layout {
        public static int bbcontent_attachment_viewer_fragment = 2131558627;
        public static int bbcontent_attachment_viewer_item_attachment = 2131558628;
    }

    public static final class menu {
        public static int attachment_popup_menu = 2131689476;
    }

    public static final class string {
        public static int bbcontent_attachment_viewer_attachment_list_ax = 2131952145;
        public static int bbcontent_attachment_viewer_ax_comma_connection = 2131952146;
        public static int bbcontent_attachment_viewer_ax_tap_action_hint = 2131952147;
        public static int bbcontent_attachment_viewer_ax_tap_action_hint_ios = 2131952148;
        public static int bbcontent_attachment_viewer_ax_title_unknown = 2131952149;
        public static int bbcontent_attachment_viewer_description_ax = 2131952150;
        public static int bbcontent_attachment_viewer_items_section_header = 2131952151;
        public static int bbcontent_attachment_viewer_modified = 2131952152;
        public static int bbcontent_attachment_viewer_offline_mode_last_updated = 2131952153;
        public static int bbcontent_attachment_viewer_title = 2131952154;
        public static int bbcontentattachmentviewer_action_ax = 2131952159;
        public static int bbcontentattachmentviewer_attachment_title = 2131952160;
        public static int bbcontentattachmentviewer_attachments_title = 2131952161;
        public static int bbcontentattachmentviewer_settings_title = 2131952162;
    }

    public static final class style {
        public static int AttachmentViewAppTheme = 2132017174;
        public static int AttachmentViewListViewStyle = 2132017175;
        public static int AttachmentViewPopupMenu = 2132017176;
        public static int AttachmentViewTextAppearance = 2132017177;
    }
}
