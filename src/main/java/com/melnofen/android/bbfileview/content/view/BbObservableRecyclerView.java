/*
 * RecyclerView whose constructors each attach an ObservableScrollListener that is given this view.
 * The public verticalScrollListener field holds the callback that listener can reach through the
 * view.
 */
package com.melnofen.android.bbfileview.content.view;

import com.melnofen.android.bbstudentshared.content.view.IVerticalScrollListener;
import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ObservableScrollListener;

/**
 * RecyclerView with the ability to listen to scroll events.
 */

public class BbObservableRecyclerView extends RecyclerView {

    public BbObservableRecyclerView(Context context) {
        super(context);
        setOnScrollListener(new ObservableScrollListener(this));
    }

    public BbObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new ObservableScrollListener(this));
    }

    public BbObservableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(new ObservableScrollListener(this));
    }

    /**
     * Null until setVerticalScrollListener is called; each call replaces the previous callback.
     */
    public IVerticalScrollListener verticalScrollListener;

    public void setVerticalScrollListener(IVerticalScrollListener listener) {
        this.verticalScrollListener = listener;
    }
}
