/*
 * Turns grade picker events into callbacks on the pill fragment, using the shared sticky data.
 * Closing the picker, or picking a grade that is missing, empty or the same as the current score,
 * dispatches code 0 with no data. Manual override sets view status 2 on the data and dispatches
 * code 1. A new grade is staged for posting and dispatched with code 2.
 */
package com.melnofen.android.bbassessmentgrading.library;

import android.text.TextUtils;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.android.bbassessmentgrading.library.util.AssessmentGradingUtils;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePicker;

public final class GradablePillPickerListener implements BbKitGradePicker.OnPickerItemClickListener{

    /* Attributes */
    public final AssessmentGradingStickyData stickyData;
    public final AssessmentGradablePillFragment pillFragment;

    /* Constructor */
    public GradablePillPickerListener(AssessmentGradablePillFragment pillFragment, AssessmentGradingStickyData data){
        this.pillFragment = pillFragment;
        stickyData = data;
    }

    @Override
    public void onCloseClicked() {
        pillFragment.dispatchGradePillCallback(0, null);
    }

    @Override
    public void onManualOverrideClicked() {
        stickyData.setViewStatus(2);
        pillFragment.dispatchGradePillCallback(1, stickyData);
    }

    @Override
    public void onGradeSelected(Grade grade) {
        Grade postGrade;
        Grade totalGrade = stickyData.getGrade();
        // With no current grade there is nothing to compare against and no total score to copy, so
        // the pick is handled like a close.
        if(null==totalGrade){
            pillFragment.dispatchGradePillCallback(0, null);
            return;
        }

        // Picking the score the current grade already has, as judged by isSameRawScore, is a
        // no-op.
        if(null==grade
                || TextUtils.isEmpty(grade.getRawScore())
                || AssessmentGradingUtils.isSameRawScore(totalGrade.getRawScore(), grade.getRawScore())) {
            pillFragment.dispatchGradePillCallback(0, null);
            return;
        }

        postGrade = grade;
        stickyData.setNeedPost(true);
        // The picked grade object is changed in place to take the current grade's total. For
        // example, picking 8 when the current grade is out of 10 gives a post grade of 8 out of
        // 10.
        postGrade.setTotalScore(totalGrade.getTotalScore());
        stickyData.setPostGrade(postGrade);
        pillFragment.dispatchGradePillCallback(2, stickyData);
    }
}
