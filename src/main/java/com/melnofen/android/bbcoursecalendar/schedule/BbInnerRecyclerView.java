/*
 * Adapts a RecyclerView so that a BbInnerScrollHelper sees each of its touch events before normal
 * list scrolling does, which lets vertical drags be passed to an outer scroller. Each constructor
 * creates one helper bound to this view. The InnerScroller methods stopScroll, canScrollVertically
 * and getLocationInWindow are met by the inherited RecyclerView and View methods. The outer
 * scroller must be attached with setOuterScroller before the helper will move anything.
 */
package com.melnofen.android.bbcoursecalendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class BbInnerRecyclerView extends RecyclerView implements BbInnerScrollHelper.InnerScroller {
    public BbInnerScrollHelper scrollHelper;
    public boolean interceptTouchEvent = false;

    public BbInnerRecyclerView(Context context) {
        super(context);
        if (scrollHelper == null) {
            scrollHelper = new BbInnerScrollHelper();
            scrollHelper.setInnerScroller(this);
        }
    }

    public BbInnerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (scrollHelper == null) {
            scrollHelper = new BbInnerScrollHelper();
            scrollHelper.setInnerScroller(this);
        }
    }

    public BbInnerScrollHelper.OuterScroller getOutScroller() {
        return this.scrollHelper.getOutScroller();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouchEvent) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the helper consumes a move, the RecyclerView never sees it, so the list itself
        // stays still while the outer view is dragged.
        boolean intercept = this.scrollHelper.handleTouchEvent(event);
        if (intercept) {
            return intercept;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setOuterScroller(BbInnerScrollHelper.OuterScroller outerScroller) {
        this.scrollHelper.setOuterScroller(outerScroller);
    }

    public void setInterceptTouchEvent(boolean interceptTouchEvent) {
        this.interceptTouchEvent = interceptTouchEvent;
    }


}
