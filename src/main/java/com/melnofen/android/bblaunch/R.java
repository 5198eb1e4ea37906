package com.melnofen.android.bblaunch;

public final class R {
    /**
     * Launch library string resources.
     */
    public static final class string {
        /**
         * Title of the dialog for requesting permission
         */
        public static int bblaunch_permission_hint_dialog_title = 2131953699;
        /**
         * Message of the dialog for requesting storage permission
         */
        public static int bblaunch_permission_hint_storage_msg = 2131953700;
    }

    public static final class style {
        /**
         * Theme of the activity that handles external URIs
         */
        public static int BbLaunchExternalUriHandlerTheme = 2132017612;
        /**
         * Theme of BbKit Launch
         */
        public static int BbLaunchTheme = 2132017613;
    }
}
