package com.melnofen.android.bbhelp;

public final class R {

    public static final class string {
        public static int bbhelp_title = 2131953093;
    }

}
