package com.melnofen.android.bblogout;

public final class R {
    public static final class color {
        public static int logout_translucent_bg = 2131100067;
    }
    public static final class string {
        public static int bblogout_dialog_cancel = 2131953771;
        public static int bblogout_dialog_logout = 2131953772;
        public static int bblogout_dialog_message = 2131953773;
        public static int bblogout_dialog_title = 2131953774;
    }
    public static final class style {
        public static int LogoutActivityTheme = 2132017666;
    }
}
