/*
 * Video view whose clip, looping and playback are all driven by the assigned viewType, drawn on a
 * white background and paused when it leaves the window.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;

import com.melnofen.mobile.android.bbkit.R;

public final class CompoundVideoView extends BbKitVideoView {

    /**
     * Must be set before getVideoResId, videoLoops or play is called, because those read it
     * without a null check.
     */
    public BbKitCompoundView.VideoViewType viewType;

    public CompoundVideoView(Context context) {
        super(context);
    }

    @Override
    public final int getVideoResId() {
        return viewType.getVideoRes();
    }

    @Override
    public final int getBackgroundColorResId() {
        return R.color.bbkit_white;
    }

    @Override
    public final boolean videoLoops() {
        return viewType.isLoop();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Pausing before the superclass detach means playback stops as soon as the view leaves the
        // window.
        onPause();
        super.onDetachedFromWindow();
    }

    @Override
    public final void play() {
        // NONE means there is no clip, so play is skipped.
        if (viewType != BbKitCompoundView.VideoViewType.NONE) {
            super.play();
        }
    }
}
