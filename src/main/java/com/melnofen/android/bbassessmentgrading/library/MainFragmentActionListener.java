/*
 * Shows rubric alerts when the main fragment's sub fragment appears, and passes every dismissal on
 * to the fragment's pending callback. When there are multiple criteria and a current criteria
 * exists, the first showing opens the multiple-assigned dialog and sets isSubmitPending, so later
 * showings take the no-points path. The no-points dialog appears only for a NO_POINTS criteria
 * while isFirstLoad is false. It then sets that flag, so it does not show again while the flag
 * stays set.
 */
package com.melnofen.android.bbassessmentgrading.library;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaType;
import com.melnofen.mobile.android.bbkit.fragment.BbKitParallelFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import unnamed.DialogDismissListener2;
import unnamed.DismissDialogListener2;
import unnamed.DismissOnPrimaryListener;

public final class MainFragmentActionListener implements BbKitParallelFragment.OnFragmentActionListener{

    /* Attributes */
    public final AssessmentGradingStickyData stickyData;
    public final AssessmentGradingMainFragment mainFragment;

    /* Constructor */
    public MainFragmentActionListener(AssessmentGradingMainFragment f,
                               AssessmentGradingStickyData data){
        mainFragment = f;
        stickyData = data;
    }

    @Override
    public void onSubFragmentShown() {
        // Once the multiple-assigned dialog has been shown, isSubmitPending is true and every
        // later showing ends up here.
        if(mainFragment.isSubmitPending){
            showNoPointsDialog();
            return;
        }

        if(!stickyData.isMultipleCriteria()){
            showNoPointsDialog();
            return;
        }

        GradingCriteria currentCriteria = stickyData.getCurrentGradingCriteria();
        if(null==currentCriteria){
            // With multiple criteria but no current one, no dialog is shown and isSubmitPending
            // stays false, so the next showing checks again.
            return;
        }

        BbKitAlertDialog dialog = BbKitAlertDialog.createOkayAlertDialog(
                0,
                mainFragment.getString(R.string.assessment_grading_rubric_multiple_assigned_dialog_title),
                mainFragment.getString(R.string.assessment_grading_rubric_multiple_assigned_dialog_content),
                null);
        dialog.setAlertDialogListener(new DismissDialogListener2(dialog));
        dialog.setOnDismissListener(new DialogDismissListener2(0, this));
        dialog.show(mainFragment.getChildFragmentManager(), "multiple_dialog");
        mainFragment.isSubmitPending = true;
    }

    @Override
    public void onSubFragmentDismissed() {
        // Forwards the dismissal regardless of isSubmitPending or isFirstLoad.
        mainFragment.dispatchPendingCallback();
    }

    public void showNoPointsDialog(){
        // isFirstLoad acts as an "already shown" guard for this dialog, because this method sets
        // it to true after showing the dialog.
        if(mainFragment.isFirstLoad){
            return;
        }

        GradingCriteria currentCriteria = stickyData.getCurrentGradingCriteria();
        if(null == currentCriteria
                || currentCriteria.getType() != GradingCriteriaType.NO_POINTS){
            // The alert is shown only for NO_POINTS criteria. A missing criteria also returns
            // early and leaves isFirstLoad unchanged.
            return;
        }

        BbKitAlertDialog dialog = BbKitAlertDialog.createOkayAlertDialog(
                0,
                mainFragment.getString(R.string.assessment_grading_rubric_no_point_dialog_title),
                mainFragment.getString(R.string.assessment_grading_rubric_no_point_dialog_content),
                null);
        dialog.setAlertDialogListener(new DismissOnPrimaryListener(dialog));
        dialog.show(mainFragment.getChildFragmentManager(), "no_point_dialog");
        mainFragment.isFirstLoad = true;
    }
}
