/*
 * ListView meant to scroll inside an outer scroller. Each touch goes first to a
 * BbInnerScrollHelper, and only the touches the helper does not consume reach normal list
 * scrolling. The helper is bound to this view at construction, and the outer scroller is supplied
 * later through setOuterScroller.
 */
package com.melnofen.android.bbstudentshared.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class BbInnerListView extends ListView implements BbInnerScrollHelper.InnerScroller {

    private BbInnerScrollHelper scrollHelper;

    public BbInnerListView(Context context) {
        super(context);
        initScrollHelper();
    }

    public BbInnerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollHelper();
    }

    public BbInnerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollHelper();
    }

    private void initScrollHelper() {
        // The guard keeps a single helper, since every constructor calls this method.
        if (scrollHelper == null) {
            scrollHelper = new BbInnerScrollHelper();
            scrollHelper.setInnerScroller(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the helper returns true, the list's own scrolling never sees the event.
        boolean result = scrollHelper.handleTouchEvent(event);
        if(!result) {
            result = super.onTouchEvent(event);
        }
        return result;
    }

    public BbInnerScrollHelper.OuterScroller getOutScroller() {
        return scrollHelper.getOutScroller();
    }

    public void setOuterScroller(BbInnerScrollHelper.OuterScroller outerScroller) {
        scrollHelper.setOuterScroller(outerScroller);
    }

    @Override
    public void stopScroll() {
        // smoothScrollBy(0, 0) halts a running fling where it is
        smoothScrollBy(0, 0);
    }
}
