/*
 * Base for discover list item views: a full-width, wrap-height LinearLayout that inflates its
 * content once. With data present, it shows itself and lets the subclass fill its views; with no
 * data, it hides itself. updateView swaps in new data and repeats that step.
 */
package com.melnofen.android.bbplanner.discover.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.android.bbplanner.discover.data.DiscoverBaseData;

public abstract class DiscoverItemViewBase extends LinearLayout {

    protected Context mContext;
    protected ViewGroup mContentView;

    protected DiscoverBaseData mData;

    public abstract void inflateView();

    public abstract void setViewImpl();

    public <T extends DiscoverBaseData> T getData() {
        return (T) mData;
    }

    public void setData(DiscoverBaseData data) {
        this.mData = data;
    }

    public DiscoverItemViewBase(Context context) {
        super(context);
        mContext = context;

        // This calls the subclass's inflateView from inside the super constructor, before subclass
        // field initializers run. A field that a subclass assigns in inflateView must therefore
        // have no initializer, or the initializer will overwrite it.
        setupLayout();
    }

    public DiscoverItemViewBase(Context context, DiscoverBaseData data) {
        super(context);

        this.mContext = context;
        this.mData = data;

        setupLayout();
    }

    private void setupLayout() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        setView();
    }

    protected final void setView() {
        if (mContentView == null) {
            inflateView();
        }

        if (getData() != null) {
            setVisibility(VISIBLE);
            setViewImpl();
        } else {
            setVisibility(GONE);
        }
    }

    public void updateView(DiscoverBaseData data) {
        mData = data;
        setView();
    }

}
