/*
 * A RecyclerView that installs its own scroll listener when built and holds one optional
 * IVerticalScrollListener set by callers. Each constructor runs initScrollListener after super,
 * passing this view into a BbRecyclerScrollListener. The static getter exposes the stored
 * listener, which stays null until setVerticalScrollListener is called.
 */
package com.melnofen.android.bbstudentshared.content.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import unnamed.BbRecyclerScrollListener;

/**
 * A custom RecyclerView which could possibly notify registered listeners
 * on vertical scroll offset changes.
 */
public class BbObservableRecyclerView extends RecyclerView {

    /**
     * A listener to listen to vertical scroll changes.
     */
    private IVerticalScrollListener verticalScrollListener;

    /**
     * Static accessor that reads the private field of the given view, so code outside the class
     * can reach the current listener; it returns null before one is set.
     */
    public static IVerticalScrollListener getVerticalScrollListener(BbObservableRecyclerView view) {
        return view.verticalScrollListener;
    }

    public BbObservableRecyclerView(Context context) {
        super(context);
        initScrollListener();
    }

    public BbObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public BbObservableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollListener();
    }

    private void initScrollListener()
    {
        // setOnScrollListener holds a single listener, so a later call on this view replaces this
        // one.
        setOnScrollListener(new BbRecyclerScrollListener(this, null));
    }

    public void setVerticalScrollListener(IVerticalScrollListener verticalScrollListener) {
        this.verticalScrollListener = verticalScrollListener;
    }
}
