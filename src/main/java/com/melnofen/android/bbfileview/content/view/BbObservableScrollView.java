/*
 * ScrollView that passes each new vertical scroll offset to an optional IVerticalScrollListener,
 * set or cleared through setScrollListener.
 */
package com.melnofen.android.bbfileview.content.view;

import com.melnofen.android.bbstudentshared.content.view.IVerticalScrollListener;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class BbObservableScrollView extends ScrollView {

    public IVerticalScrollListener verticalScrollListener;

    public BbObservableScrollView(Context context) {
        super(context);
    }

    public BbObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calls super first so the ScrollView's own handling finishes before the callback runs. Only
     * t, the new top offset, is forwarded, and nothing is reported while no listener is set.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (verticalScrollListener != null) {
            verticalScrollListener.onVerticalScrollChangedTo(t);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setScrollListener(IVerticalScrollListener listener) {
        this.verticalScrollListener = listener;
    }
}
