/*
 * FrameLayout that hosts an ExploreByTouchHelper, so virtual views drawn inside it can be reached
 * by accessibility services. Hover and key events go to the helper first. They fall back to normal
 * FrameLayout handling when no helper is set or the helper does not consume them. Focus changes
 * are passed on after the default handling, and setExploreByTouchHelper installs the helper as the
 * view's accessibility delegate.
 */
package com.melnofen.android.base.adapter.stickyheader;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ExploreByTouchHelper;

public class StickyHeaderAccessibilityVirtualView extends FrameLayout
{
    public ExploreByTouchHelper exploreByTouchHelper;

    public StickyHeaderAccessibilityVirtualView(Context context)
    {
        super(context);
    }

    public StickyHeaderAccessibilityVirtualView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public StickyHeaderAccessibilityVirtualView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchDragEvent(DragEvent event)
    {
        return super.dispatchDragEvent(event);
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event)
    {
        // && binds tighter than ||, so super runs only when the helper is null or returns false.
        return exploreByTouchHelper != null && exploreByTouchHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        return exploreByTouchHelper != null && exploreByTouchHelper.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event)
    {
        return super.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect)
    {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (exploreByTouchHelper != null)
        {
            // Forwarded so the helper can keep its virtual keyboard focus in step with the host's
            // focus.
            exploreByTouchHelper.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        }
    }

    public void setExploreByTouchHelper(ExploreByTouchHelper exploreByTouchHelper)
    {
        // Only a non-null helper is installed as delegate; null just stops event forwarding.
        this.exploreByTouchHelper = exploreByTouchHelper;
        if (this.exploreByTouchHelper != null)
        {
            ViewCompat.setAccessibilityDelegate(this, this.exploreByTouchHelper);
        }
    }
}
