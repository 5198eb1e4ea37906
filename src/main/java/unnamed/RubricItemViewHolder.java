/*
 * RecyclerView holder for one rubric row. It caches the row's title, subtitle and grade views and
 * formats a criteria level's grade text according to the criteria type, using resources from the
 * owning rubric view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.util.AssessmentGradingUtils;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingRubricItemGradeView;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingRubricView;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaLevel;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaType;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class RubricItemViewHolder extends RecyclerView.ViewHolder {
    public final AssessmentGradingRubricItemGradeView gradeView;
    public final AssessmentGradingRubricView rubricView;
    public final BbKitTextView subtitleView;
    public final BbKitTextView titleView;

    public RubricItemViewHolder(AssessmentGradingRubricView assessmentGradingRubricView, View view) {
        super(view);
        this.rubricView = assessmentGradingRubricView;
        this.titleView = (BbKitTextView) view.findViewById(R.id.bbkit_rubric_list_item_title);
        this.subtitleView = (BbKitTextView) view.findViewById(R.id.bbkit_rubric_list_item_subtitle);
        this.gradeView = (AssessmentGradingRubricItemGradeView) view.findViewById(R.id.bbkit_rubric_list_item_grade);
    }

    public final String formatGradeText(GradingCriteriaType gradingCriteriaType, GradingCriteriaLevel gradingCriteriaLevel, int i) {
        AssessmentGradingRubricView assessmentGradingRubricView = this.rubricView;
        // Branches on the enum ordinal, so reordering GradingCriteriaType constants changes which
        // format each type gets. Ordinal 0 and any ordinal above 4 fall back to the level name.
        switch (gradingCriteriaType.ordinal()) {
            case 2:
                // Ordinal 2 fills the shared score-range string with the formatted start and end
                // values.
                return assessmentGradingRubricView.resources.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_grading_score_range, AssessmentGradingUtils.getFormatScoreText(gradingCriteriaLevel.getStartValue()), AssessmentGradingUtils.getFormatScoreText(gradingCriteriaLevel.getEndValue()));
            case 3:
                // Ordinal 3 shows the level's percent through the rubric percent format string.
                return assessmentGradingRubricView.resources.getString(R.string.assessment_grading_rubric_percent_format, AssessmentGradingUtils.getFormatScoreText(gradingCriteriaLevel.getPercent()));
            case 4:
                // For ordinal 4, a non-zero i shows the start-to-end percent range, and zero shows
                // the midpoint instead.
                if (i != 0) {
                    return assessmentGradingRubricView.resources.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_grading_score_range, AssessmentGradingUtils.getCustomFormatScoreText(gradingCriteriaLevel.getStartPercent()), AssessmentGradingUtils.getCustomFormatScoreText(gradingCriteriaLevel.getEndPercent()));
                }
                String startPercent = gradingCriteriaLevel.getStartPercent();
                // Takes the midpoint of the start and end percents, counting an empty value as 0:
                // start 40 and end 60 give 50.0, and an empty start with end 30 gives 15.0. A
                // non-numeric value throws NumberFormatException from parseDouble.
                return AssessmentGradingUtils.getCustomFormatScoreText(String.valueOf(((StringUtil.isEmpty(startPercent) ? 0.0 : Double.parseDouble(startPercent)) + (StringUtil.isEmpty(gradingCriteriaLevel.getEndPercent()) ? 0.0 : Double.parseDouble(gradingCriteriaLevel.getEndPercent()))) / 2.0));
            case 1:
                // Ordinal 1 shows the level's single value formatted as a score.
                return AssessmentGradingUtils.getFormatScoreText(gradingCriteriaLevel.getValue());
            default:
                return gradingCriteriaLevel.getName();
        }
    }
}
