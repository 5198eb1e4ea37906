/*
 * Handles the end of an edit in the sticky header's grade pill. The keyboard is hidden first. A
 * null grade, an empty or unchanged raw score, or a finish from any source other than focus loss
 * or the keyboard's done action resets the pill and sets the view status to 0. A real change
 * stores the grade on the header's current data, marks that data as needing a post and emits it on
 * commentSubject.
 */
package unnamed;

import android.text.TextUtils;

import com.melnofen.android.bbassessmentgrading.library.util.AssessmentGradingUtils;
import com.melnofen.android.bbassessmentgrading.library.view.stickyheader.AssessmentGradingStickyHeader;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePillView;

public final class GradeEditFinishListener implements BbKitGradablePillView.OnGradeEditFinishedListener {
    public final AssessmentGradingStickyHeader header;

    public GradeEditFinishListener(AssessmentGradingStickyHeader stickyHeader) {
        this.header = stickyHeader;
    }

    @Override
    public final boolean onGradeEditFinished(BbKitGradablePillView.GradeEditFinishFrom gradeEditFrom, Grade grade) {
        // This value is never changed, so every call reports the event as handled.
        boolean handled = true;
        KeyboardUtil.hideKeyboard(this.header.gradePill.getContext(), this.header.gradePill);
        // A null grade and an empty raw score are treated alike, as a cleared edit.
        if (grade == null) {
            this.header.currentData.setViewStatus(0);
            this.header.gradePill.reset();
        } else {
            String rawScore = grade.getRawScore();
            if (TextUtils.isEmpty(rawScore)) {
                this.header.currentData.setViewStatus(0);
                this.header.gradePill.reset();
            } else {
                Grade currentGrade = this.header.currentData.getGrade();
                // With no current grade, any non-empty score counts as a change; otherwise a score
                // that isSameRawScore finds equal to the current one is dropped.
                if (currentGrade != null && AssessmentGradingUtils.isSameRawScore(currentGrade.getRawScore(), rawScore)) {
                    this.header.currentData.setViewStatus(0);
                    this.header.gradePill.reset();
                } else {
                    switch (gradeEditFrom) {
                        case FOCUS_LOST:
                            this.header.currentData.setPostGrade(grade);
                            this.header.currentData.setNeedPost(true);
                            // Both fields are set before onNext, so subscribers receive the data
                            // already updated.
                            this.header.commentSubject.onNext(this.header.currentData);
                            break;
                        case KEYBOARD_DONE:
                            this.header.currentData.setPostGrade(grade);
                            this.header.currentData.setNeedPost(true);
                            this.header.commentSubject.onNext(this.header.currentData);
                            break;
                        default:
                            this.header.currentData.setViewStatus(0);
                            this.header.gradePill.reset();
                            break;
                    }
                }
            }
        }
        return handled;
    }
}
