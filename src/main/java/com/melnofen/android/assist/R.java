package com.melnofen.android.assist;

public final class R {
    public static final class id {
        public static int wv_content_assist = 2131364433;
    }

    public static final class layout {
        public static int assist_view_layout = 2131558498;
    }

    public static final class string {
        public static int bbassist_title = 2131952140;
    }
}
