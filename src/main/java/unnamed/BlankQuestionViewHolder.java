package unnamed;

import android.widget.LinearLayout;

import com.melnofen.android.bblearnassessments.adapter.TestsSubmissionResultsAdapter;
import com.melnofen.android.bblearnassessments.view.TestsMultiBlankViewGroup;
import com.melnofen.mobile.models.student.outline.bean.TestQuestionBean;

/**
 * A fill-in-the-blank question: one underlined field per blank (several for a multiple blank
 * question with its answers known), from the adapter's shared pool; read-only for a result.
 */
public final class BlankQuestionViewHolder extends TestQuestionViewHolder {
    public final TestsMultiBlankViewGroup blankGroup;

    public BlankQuestionViewHolder(TestsSubmissionResultsAdapter adapter, LinearLayout row) {
        super(adapter, row);
        blankGroup = new TestsMultiBlankViewGroup(adapter.context);
        row.addView(blankGroup, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void bindAnswer(TestQuestionBean question, int position, boolean multi) {
        blankGroup.setCachedViews(adapter.blankViews, isReadOnly());
        blankGroup.setData(question, multi && question.getCorrectAnswers() != null);
    }
}
