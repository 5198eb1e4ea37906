/*
 * When the sticky error bar is about to close, sets the sticky header's data back to view status
 * 0, pushes it to the recycle fragment and clears its post criteria. For criteria data it then
 * sends grade pill action 7 through the recycle fragment. This happens only when the component
 * fragment is the main fragment showing its rubric fragment and the current submission is showing.
 */
package com.melnofen.android.bbassessmentgrading.library;

import androidx.fragment.app.Fragment;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;

public final class StickyErrorDismissListener extends BbKitErrorBar.ErrorViewListenerAdapter{

    /* Attributes */
    public final AssessmentGradingRecycleFragment recycleFragment;

    /* Constructor */
    public StickyErrorDismissListener(AssessmentGradingRecycleFragment f){
        super();
        recycleFragment = f;
    }

    @Override
    public void onErrorViewWillDismiss() {
        super.onErrorViewWillDismiss();
        AssessmentGradingStickyData stickyData = recycleFragment.stickyHeader.getData();

        stickyData.setViewStatus(0);
        // updateStickyData runs before the post criteria is cleared, so it receives the data with
        // its post criteria still set.
        recycleFragment.updateStickyData(stickyData);
        stickyData.setPostGradingCriteria(null);

        if(!stickyData.isCriteria()){
            return;
        }

        Fragment fragment = recycleFragment.findComponentFragment();
        if(null == fragment
                || !(fragment instanceof AssessmentGradingMainFragment)
                || !((AssessmentGradingMainFragment) fragment).isGradeRubricFragmentShown()
                || !stickyData.isCriteria()
                || !recycleFragment.isCurrentSubmissionShowing()){
            return;
        }

        recycleFragment.notifyGradePillAction(7, stickyData);
    }
}
