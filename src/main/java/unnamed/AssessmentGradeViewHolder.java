/*
 * Sets up one row of the assessment grades list once, in the constructor, from state held by the
 * activity. For view type 1 it fills the grade header pill from the activity's grade, missed flag
 * and grading strategy. For other types it keeps the row as extraView when that row is an
 * AssessmentExtraIvListItemView.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.assessmentdetail.activity.AssessmentGradesActivity;
import com.melnofen.android.assessmentdetail.util.AssessmentResUtil;
import com.melnofen.android.assessmentdetail.util.AssessmentUtil;
import com.melnofen.android.assessmentdetail.view.AssessmentExtraIvListItemView;
import com.melnofen.mobile.android.bbkit.view.BbKitGradeHeader;

public final class AssessmentGradeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared owner of the grade, missed flag and strategy type read during construction.
     */
    public final AssessmentGradesActivity activity;
    /**
     * Stays null for the header row and for rows that are not AssessmentExtraIvListItemView.
     */
    public AssessmentExtraIvListItemView extraView;

    public AssessmentGradeViewHolder(AssessmentGradesActivity assessmentGradesActivity, View view, int i) {
        super(view);
        this.activity = assessmentGradesActivity;
        // The header reflects the grade as it was when this holder was created, because nothing
        // here rebinds it later.
        if (i == 1) {
            BbKitGradeHeader bbKitGradeHeader = (BbKitGradeHeader) view.findViewById(R.id.grade_pill_header);
            // A score equal to Double.MAX_VALUE is treated as no score and set to null before
            // display. This changes the activity's own grade object, so later readers also see
            // null.
            if (assessmentGradesActivity.grade != null && assessmentGradesActivity.grade.getScore() != null && assessmentGradesActivity.grade.getScore().doubleValue() == Double.MAX_VALUE) {
                assessmentGradesActivity.grade.setScore(null);
            }
            bbKitGradeHeader.setGrade(assessmentGradesActivity.grade, 1);
            // A missed assessment shows the missed title and subtitle and returns early, so the
            // strategy subtitle is never set for it.
            if (assessmentGradesActivity.missed) {
                bbKitGradeHeader.setTitle(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_title_missed));
                bbKitGradeHeader.setSubtitle(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_subtitle_missed));
                return;
            }
            bbKitGradeHeader.setTitle(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_title_current));
            bbKitGradeHeader.setSubtitle(AssessmentUtil.getStrategyCopy(assessmentGradesActivity.gradeStrategyType));
        } else if (view instanceof AssessmentExtraIvListItemView) {
            this.extraView = (AssessmentExtraIvListItemView) view;
        }
    }
}
