package com.melnofen.android.bbaptprograms.view;

import android.content.Context;

import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataMaterials;

/**
 * The overview cell expanded view of required materials.
 */
public class AptProgramOverviewExpandedViewRequiredMaterials extends AptProgramOverviewExpandedBaseView {

    public AptProgramOverviewExpandedViewRequiredMaterials(Context context, AptOverviewItemDataMaterials data) {
        super(context, data);
    }

    /**
     * This cell has no expanded content of its own, so both the binding hook and the inflation
     * hook are empty.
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
