/*
 * A ScrollView that passes the new top offset of each scroll change to one optional
 * IVerticalScrollListener. Only onVerticalScrollChangedTo is called, and nothing is sent while no
 * listener has been set.
 */
package com.melnofen.android.bbstudentshared.content.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * An observable ScrollView. It would possibly notify a registered
 * listener.
 */
public class BbObservableScrollView extends ScrollView {

    private IVerticalScrollListener scrollListener;

    public BbObservableScrollView(Context context) {
        super(context);
    }

    public BbObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the superclass has handled the change; the horizontal values l and oldl and
        // the old top oldt are not passed on.
        if (scrollListener!=null)
            scrollListener.onVerticalScrollChangedTo(t);
    }

    public void setScrollListener(IVerticalScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
