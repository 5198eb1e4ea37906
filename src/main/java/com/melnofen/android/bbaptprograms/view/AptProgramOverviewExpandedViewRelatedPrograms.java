package com.melnofen.android.bbaptprograms.view;

import android.content.Context;

import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataBase;

/**
 * The expanded overview cell detail view for related programs.
 */
public class AptProgramOverviewExpandedViewRelatedPrograms extends AptProgramOverviewExpandedBaseView {

    public AptProgramOverviewExpandedViewRelatedPrograms(Context context, AptOverviewItemDataBase data) {
        super(context, data);
    }

    /**
     * This cell has no expanded content of its own, so it binds nothing and inflates no layout.
     */
    @Override
    public void setViewImpl() {
        // do nothing
    }

    @Override
    public void inflateView() {
        // do nothing
    }
}
