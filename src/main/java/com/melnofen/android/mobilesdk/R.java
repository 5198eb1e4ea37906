package com.melnofen.android.mobilesdk;

public final class R {
    public static final class string {
        public static int app_name = 2131951645;
        public static int student_sdk_version = 2131954514;
    }
}
