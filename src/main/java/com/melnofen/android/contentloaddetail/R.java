package com.melnofen.android.contentloaddetail;

public final class R {
    public static final class string {
        public static int bbcontent_load_detail_item_dialog_content_button_ok = 2131952155;
        public static int bbcontent_load_detail_item_dialog_content_deleted = 2131952156;
        public static int bbcontent_load_detail_item_dialog_content_disabled = 2131952157;
        public static int bbcontent_load_detail_item_dialog_title = 2131952158;
    }

    public static final class style {
        public static int ContentLoadDetailActivityTheme = 2132017638;
    }

    public static final class color {
        public static int content_load_detail_translucent_bg = 2131099934;
    }
}
