/*
 * Abstract LinearLayout row for the jobs and industries screen that holds one data object and
 * binds it in two steps. Construction and updateView both go through setView, which inflates once
 * through inflateView and then calls setViewImpl only while data is present.
 */
package com.melnofen.android.bbaptprograms.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataBase;

public abstract class AptJobsAndIndustriesBaseView extends LinearLayout {

    protected AptJobsAndIndustriesDataBase mData;
    protected ViewGroup mContentView;
    protected Context mContext;

    public AptJobsAndIndustriesBaseView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public AptJobsAndIndustriesBaseView(Context context, AptJobsAndIndustriesDataBase data) {
        super(context);
        mContext = context;
        mData = data;
        init();
    }

    private void init() {
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setView();
    }

    /**
     * mContentView acts as the inflated flag, so subclasses must assign it in inflateView or every
     * call will inflate again.
     */
    protected final void setView() {
        if (mContentView == null) {
            inflateView();
        }

        if (getData() != null) {
            setViewImpl();
        }
    }


    protected <T extends AptJobsAndIndustriesDataBase> T getData() {
        return (T)mData;
    }

    /**
     * Only stores the data; nothing is redrawn until updateView or setView runs.
     */
    public void setData(AptJobsAndIndustriesDataBase data) {
        mData = data;
    }

    public void updateView(AptJobsAndIndustriesDataBase data) {
        mData = data;
        setView();
    }

    public abstract void setViewImpl();

    public abstract void inflateView();
}
