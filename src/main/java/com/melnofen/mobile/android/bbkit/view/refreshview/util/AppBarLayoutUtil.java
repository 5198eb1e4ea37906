/*
 * Tracks whether an AppBarLayout header sits at its top or bottom edge, and answers the refresh
 * layout's header and footer edge checks from that state. The constructor registers an offset
 * listener only when the header is an AppBarLayout. The flags headerAtTop and footerAtBottom are
 * read by both callbacks, but nothing in this class writes them. Call detach to unregister the
 * listener.
 */
package com.melnofen.mobile.android.bbkit.view.refreshview.util;

import android.view.View;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbkit.view.refreshview.SmoothRefreshLayout;
import com.melnofen.mobile.android.bbkit.view.refreshview.extra.IRefreshView;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.AppBarOffsetListener;

/**
 * 用于在刷新场景下与{@link AppBarLayout}进行交互
 */
public class AppBarLayoutUtil implements SmoothRefreshLayout.OnHeaderEdgeDetectCallBack, SmoothRefreshLayout.OnFooterEdgeDetectCallBack
{
    public AppBarLayout appBarLayout;
    /**
     * The same listener instance is handed to add and remove, so detach can unregister exactly
     * what the constructor registered.
     */
    public final AppBarOffsetListener offsetListener = new AppBarOffsetListener(this);
    /**
     * Both flags start false, so until they are set, vertical checks report the content as not yet
     * at its edge.
     */
    public boolean headerAtTop;
    public boolean footerAtBottom;

    public AppBarLayoutUtil(View header)
    {
        // Any other header type leaves appBarLayout null, registers nothing, and makes detach a
        // no-op.
        if (header instanceof AppBarLayout)
        {
            appBarLayout = (AppBarLayout) header;
            appBarLayout.addOnOffsetChangedListener(offsetListener);
        }
    }

    public void detach()
    {
        if (appBarLayout != null)
        {
            appBarLayout.removeOnOffsetChangedListener(offsetListener);
            // Clearing the reference makes a second detach call do nothing.
            appBarLayout = null;
        }
    }

    @Override
    public boolean isNotYetInEdgeCannotMoveFooter(SmoothRefreshLayout frame, @Nullable View content, @Nullable IRefreshView footer)
    {
        if (null == content)
        {
            // With no content view, a horizontal layout always answers true and a vertical one
            // depends only on the flag.
            return frame.isVerticalOrientation() ? !footerAtBottom : true;
        }
        else
        {
            // Vertically, the footer may move only once footerAtBottom is set and the content
            // cannot scroll further down (direction 1); horizontally the flag is ignored.
            return frame.isVerticalOrientation() ? !footerAtBottom || content.canScrollVertically(1) : content.canScrollHorizontally(1);
        }
    }

    @Override
    public boolean isNotYetInEdgeCannotMoveHeader(SmoothRefreshLayout frame, @Nullable View content, @Nullable IRefreshView header)
    {
        if (null == content)
        {
            return frame.isVerticalOrientation() ? !headerAtTop : true;
        }
        else
        {
            // This mirrors the footer check using direction -1, so the header may move only when
            // headerAtTop is set and the content cannot scroll further up.
            return frame.isVerticalOrientation() ? !headerAtTop || content.canScrollVertically(-1) : content.canScrollHorizontally(-1);
        }
    }
}
