/*
 * An Rx subscriber that sends each emitted sticky data item to the recycle fragment's current
 * component fragment as a grade pill action. Criteria data is sent as action 1, after the sticky
 * header's grade pill is hidden on tablets. All other data is sent as action 0. Completion and
 * errors are ignored.
 */
package com.melnofen.android.bbassessmentgrading.library;

import androidx.fragment.app.Fragment;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import rx.Subscriber;

public final class RecycleGradeEventSubscriber extends Subscriber {

    /* Attributes */
    public final AssessmentGradingRecycleFragment recycleFragment;

    /* Constructor */
    public RecycleGradeEventSubscriber(AssessmentGradingRecycleFragment f){
        super();
        recycleFragment = f;
    }

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {}

    @Override
    public void onNext(Object data) {
        // Every emitted item must be AssessmentGradingStickyData, or this cast throws.
        AssessmentGradingStickyData stickyData = (AssessmentGradingStickyData) data;
        Fragment fragment = recycleFragment.findComponentFragment();
        // The event is dropped when there is no component fragment, or when that fragment cannot
        // receive grade pill actions.
        if(fragment==null || !(fragment instanceof GradePillInterface.Action)){
            return;
        }

        if(stickyData.isCriteria()) {
            if(DeviceUtil.isTablet(recycleFragment.getActivity())) {
                Logr.debug("GradeEvent", "hideGradePillView");
                recycleFragment.stickyHeader.hideGradePillView();
            }

            ((GradePillInterface.Action) fragment).onGradePillAction(1, stickyData);
            return;
        }

        ((GradePillInterface.Action) fragment).onGradePillAction(0, stickyData);
    }
}
