/*
 * Backs the assessment grades list using the activity's state. The item count comes from the
 * activity's attemptCount. Position 0 is built from the grade-title layout, and every later
 * position is an AssessmentExtraIvListItemView with a regular-weight primary text. Binding fills
 * only holders that have an extra view, passing it the activity's missed value, the attempt at
 * position minus one, the position and the activity. For example, position 3 shows
 * attempts.get(2), because the title takes position 0.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.assessmentdetail.activity.AssessmentGradesActivity;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.Attempt;
import com.melnofen.android.assessmentdetail.view.AssessmentExtraIvListItemView;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;

public final class GradesAdapter2 extends RecyclerView.Adapter {
    public final AssessmentGradesActivity activity;

    public GradesAdapter2(AssessmentGradesActivity assessmentGradesActivity) {
        this.activity = assessmentGradesActivity;
    }

    @Override
    public final int getItemCount() {
        return activity.attemptCount;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        // View type 1 is the title row; any other type gets the list item view.
        if (i == 1) {
            inflate = this.activity.layoutInflater.inflate(R.layout.bbassessment_grade_inc_grade_title, viewGroup, false);
        } else {
            AssessmentExtraIvListItemView assessmentExtraIvListItemView = new AssessmentExtraIvListItemView(this.activity);
            inflate = assessmentExtraIvListItemView;
            assessmentExtraIvListItemView.getPrimaryTextView().setFontStyle(BbKitFontStyle.REGULAR);
        }
        return new AssessmentGradeViewHolder(this.activity, inflate, i);
    }

    @Override
    public final int getItemViewType(int i) {
        // Only position 0 is type 1; every other position is type 2.
        if (i == 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AssessmentGradeViewHolder assessmentGradeViewHolder = (AssessmentGradeViewHolder) viewHolder;
        AssessmentGradesActivity gradesActivity = assessmentGradeViewHolder.activity;
        AssessmentExtraIvListItemView assessmentExtraIvListItemView = assessmentGradeViewHolder.extraView;
        // Holders without an extra view are left unbound.
        if (assessmentExtraIvListItemView != null) {
            assessmentExtraIvListItemView.setSingleAttemptView(gradesActivity.missed, (Attempt) gradesActivity.attempts.get(i - 1), i, gradesActivity);
        }
    }
}
