package com.melnofen.mobile.android.bbkit.view.refreshview.extra;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbkit.view.refreshview.SmoothRefreshLayout;
import com.melnofen.mobile.android.bbkit.view.refreshview.indicator.IIndicator;

/**
 * A header shown above the content of a SmoothRefreshLayout while it is pulled and refreshing;
 * the layout tells it each step of a pull and refresh.
 */
public interface IRefreshView<T extends IIndicator> {

    int TYPE_HEADER = 0;

    int STYLE_DEFAULT = 0;

    /** {@link #TYPE_HEADER}. */
    int getType();

    /** How the header is laid out; {@link #STYLE_DEFAULT} slides it in above the content. */
    int getStyle();

    /** The header's height in pixels, which is also how far a pull must go for a refresh. */
    int getCustomHeight();

    @NonNull
    View getView();

    /** The finger left the screen during a pull. */
    void onFingerUp(SmoothRefreshLayout layout, T indicator);

    /** The pull or refresh is over and the content is back at its start position. */
    void onReset(SmoothRefreshLayout layout);

    /** A pull started. */
    void onRefreshPrepare(SmoothRefreshLayout layout);

    /** A refresh started. */
    void onRefreshBegin(SmoothRefreshLayout layout, T indicator);

    /** The refresh finished. */
    void onRefreshComplete(SmoothRefreshLayout layout, boolean isSuccessful);

    /** The content moved during a pull or a refresh. */
    void onRefreshPositionChanged(SmoothRefreshLayout layout, byte status, T indicator);

    /** The content moved while no pull or refresh was under way. */
    void onPureScrollPositionChanged(SmoothRefreshLayout layout, byte status, T indicator);
}
