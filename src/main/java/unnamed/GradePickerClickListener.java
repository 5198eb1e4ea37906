/*
 * Handles the grade picker popup for the grading item reached through holder.gradingView. Each
 * callback first updates that item's view status or pending grade, and then dismisses pickerPopup
 * when it is present. Nothing is posted here; setNeedPost only marks whether a post is wanted.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.PopupWindow;

import com.melnofen.android.bbassessmentgrading.library.util.AssessmentGradingUtils;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePicker;

public final class GradePickerClickListener implements BbKitGradePicker.OnPickerItemClickListener {
    public final GradeDialogHolder holder;

    public GradePickerClickListener(GradeDialogHolder gradeDialogHolder) {
        this.holder = gradeDialogHolder;
    }

    /**
     * Closing leaves the grading item unchanged.
     */
    @Override // com.melnofen.mobile.android.bbkit.view.BbKitGradePicker.OnPickerItemClickListener
    public final void onCloseClicked() {
        PopupWindow popupWindow = this.holder.gradingView.pickerPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitGradePicker.OnPickerItemClickListener
    public final void onGradeSelected(Grade grade) {
        GradeDialogHolder gradeDialogHolder = this.holder;
        // The current grade is compared against the pick and must be non-null whenever the picked
        // grade has a raw score.
        Grade grade3 = gradeDialogHolder.gradingView.gradingItem.getGrade();
        // A null pick, an empty raw score, or a raw score equal to the current one sets status 0
        // and clears the post flag. So picking the score already held marks nothing to post.
        if (grade == null || TextUtils.isEmpty(grade.getRawScore()) || AssessmentGradingUtils.isSameRawScore(grade3.getRawScore(), grade.getRawScore())) {
            gradeDialogHolder.gradingView.gradingItem.setViewStatus(0);
            gradeDialogHolder.gradingView.gradingItem.setNeedPost(false);
        } else {
            // Only a different raw score is stored as the grade to post and flagged for posting.
            gradeDialogHolder.gradingView.gradingItem.setPostGrade(grade);
            gradeDialogHolder.gradingView.gradingItem.setNeedPost(true);
        }
        PopupWindow popupWindow = gradeDialogHolder.gradingView.pickerPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitGradePicker.OnPickerItemClickListener
    public final void onManualOverrideClicked() {
        GradeDialogHolder gradeDialogHolder = this.holder;
        // Manual override only sets status 2; the grade and post flag are untouched.
        gradeDialogHolder.gradingView.gradingItem.setViewStatus(2);
        PopupWindow popupWindow = gradeDialogHolder.gradingView.pickerPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
