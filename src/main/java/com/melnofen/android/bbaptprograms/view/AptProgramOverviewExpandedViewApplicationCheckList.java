/*
 * Expanded section for the application check list whose two hooks do nothing, so only the base
 * class's rounded wrapper is shown. Because inflateView leaves mContentView null, every setView
 * call runs inflateView again.
 */
package com.melnofen.android.bbaptprograms.view;

import android.content.Context;

import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataCheckList;

/**
 * Expanded view for Application Check List Section
 */
public class AptProgramOverviewExpandedViewApplicationCheckList extends AptProgramOverviewExpandedBaseView {
    public AptProgramOverviewExpandedViewApplicationCheckList(Context context, AptOverviewItemDataCheckList data) {
        super(context, data);
    }

    @Override
    public void setViewImpl() {
    }

    @Override
    public void inflateView() {
    }
}
