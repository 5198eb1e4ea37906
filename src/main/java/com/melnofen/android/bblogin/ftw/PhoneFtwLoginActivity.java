package com.melnofen.android.bblogin.ftw;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * The web (FTW) login screen on phones, which stay in portrait; tablets use
 * {@link FtwLoginActivity} itself.
 */
public class PhoneFtwLoginActivity extends FtwLoginActivity {

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }
}
