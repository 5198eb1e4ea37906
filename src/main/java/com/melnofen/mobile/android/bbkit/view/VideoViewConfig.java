/*
 * Plain mutable holder for a video view's type, width, height and delay.
 */
package com.melnofen.mobile.android.bbkit.view;

public final class VideoViewConfig {
    public BbKitCompoundView.VideoViewType viewType;
    public int width;
    public int height;
    public int delay;
}
