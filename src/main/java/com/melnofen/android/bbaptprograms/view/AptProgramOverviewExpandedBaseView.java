package com.melnofen.android.bbaptprograms.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataBase;

/**
 * Provides bb style rounded corner view wrapper for a degree item.
 */
public abstract class AptProgramOverviewExpandedBaseView extends LinearLayout {
    protected ViewGroup mRootView;
    protected ViewGroup mContentView;
    protected Context mContext;
    protected AptOverviewItemDataBase mData;
    /**
     * A value of -1 means no item type was supplied. Subclasses compare it against their own type
     * values.
     */
    protected int mItemType = -1;
    public AptProgramOverviewExpandedBaseView(Context context, AptOverviewItemDataBase data) {
        this(context, data, -1);
    }

    public AptProgramOverviewExpandedBaseView(Context context, AptOverviewItemDataBase data, int type) {
        super(context);
        mContext = context;
        mData = data;
        mItemType = type;
        // This runs the subclass inflateView and setViewImpl from the base constructor, before
        // subclass field initializers run. Fields those methods assign must not have initializers,
        // or they are reset afterward.
        inflateRootView();
    }

    @SuppressWarnings("unchecked")
    protected <T extends AptOverviewItemDataBase> T getData(){
        return (T) mData;
    }

    /**
     * Inflate a rounded corner layout as root view, which contains all the views displayed for this data item.
     */
    private void inflateRootView() {
        // The layout is inflated without attaching so that it takes layout params from this view.
        // It is then added explicitly.
        mRootView = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.apt_program_overview_expanded_item_base_view, this, false);
        addView(mRootView);
        setView();
    }

    protected final void setView() {
        // Inflation happens only once. Later updateView calls only rebind the data.
        if (mContentView == null) {
            inflateView();
        }
        setViewImpl();
    }


    @Override
    public ViewGroup getRootView() {
        return mRootView;
    }

    public void updateView(AptOverviewItemDataBase data) {
        mData = data;
        setView();
    }

    /**
     * Sets the UI content according to the data.
     */
    public abstract void setViewImpl();

    /**
     * Inflates the view of this data item type.
     */
    public abstract void inflateView();
}
