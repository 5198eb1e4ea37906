package com.melnofen.android.bblogin.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * The login screen on phones, which stay in portrait; tablets use {@link LoginActivity} itself.
 */
public class PhoneLoginActivity extends LoginActivity {

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }
}
