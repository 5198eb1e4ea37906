package com.melnofen.android.bblearnshared.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.android.BbKit.view.BbVideoView;
import com.melnofen.android.bblearnshared.R;

/**
 * The splash video of the login screen. It plays once, over a dark background; its listener
 * hears when it ends or fails, and the login goes on to the school search either way.
 */
public class BbSplashVideoView extends BbVideoView {

    public BbSplashVideoView(Context context) {
        super(context);
    }

    public BbSplashVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getBackgroundColorResId() {
        return R.color.dark_grey;
    }

    @Override
    public int getVideoResId() {
        return R.raw.shared_splash_video;
    }

    @Override
    public boolean videoLoops() {
        return false;
    }
}
