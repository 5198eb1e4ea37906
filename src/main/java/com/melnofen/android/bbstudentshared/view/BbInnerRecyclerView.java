/*
 * Makes a RecyclerView that sends each touch event through a BbInnerScrollHelper before doing its
 * own scrolling, so an outer scroller set with setOuterScroller can move first. The helper gets
 * this view as its inner scroller, and the location, scroll checks and stopScroll it needs come
 * from RecyclerView itself.
 */
package com.melnofen.android.bbstudentshared.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class BbInnerRecyclerView extends RecyclerView implements BbInnerScrollHelper.InnerScroller {

    public BbInnerScrollHelper innerScrollHelper;
    public boolean interceptTouchEvent;

    public BbInnerRecyclerView(Context context) {
        super(context);
        if(innerScrollHelper == null) {
            innerScrollHelper = new BbInnerScrollHelper();
            innerScrollHelper.setInnerScroller(this);
        }
    }

    public BbInnerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(innerScrollHelper == null) {
            innerScrollHelper = new BbInnerScrollHelper();
            innerScrollHelper.setInnerScroller(this);
        }
    }

    public BbInnerScrollHelper.OuterScroller getOutScroller() {
        return innerScrollHelper.getOutScroller();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // When the flag is set, this view claims every event here, so child items get no touches
        // and this view's onTouchEvent, and with it the helper, sees the whole gesture.
        if(interceptTouchEvent)
            return true;
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A true result means the outer scroller moved for this event, so RecyclerView's own
        // scrolling is skipped for it.
        if(innerScrollHelper.handleTouchEvent(ev)) {
            return true;
        } else
            return super.onTouchEvent(ev);
    }

    public void setOuterScroller(BbInnerScrollHelper.OuterScroller scroller) {
        innerScrollHelper.setOuterScroller(scroller);
    }

    public void setInterceptTouchEvent(boolean isIntercept) {
        interceptTouchEvent = isIntercept;
    }
}
