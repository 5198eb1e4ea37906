package unnamed;

import android.view.View;

import com.melnofen.android.bbassessmentgrading.library.view.stickyheader.AssessmentGradingStickyHeader;

/**
 * A tap on the sticky header's grade pill sends the header's current data on its pill subject,
 * where the grading page opens the grade entry or the rubric.
 */
public final class GradeDialogHolder implements View.OnClickListener {
    public final AssessmentGradingStickyHeader header;

    public GradeDialogHolder(AssessmentGradingStickyHeader header) {
        this.header = header;
    }

    @Override
    public final void onClick(View v) {
        if (header.currentData != null) {
            header.pillSubject.onNext(header.currentData);
        }
    }
}
