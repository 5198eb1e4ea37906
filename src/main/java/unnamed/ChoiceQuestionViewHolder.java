package unnamed;

import android.widget.LinearLayout;

import com.melnofen.android.bblearnassessments.adapter.TestsSubmissionResultsAdapter;
import com.melnofen.android.bblearnassessments.view.TestsMultiChoiceViewGroup;
import com.melnofen.mobile.models.student.outline.bean.TestQuestionBean;

/**
 * A choice question (true/false, either/or, multiple choice, multiple answer): the options in a
 * choice group sharing the adapter's view pool. Taking the test the options are tappable and the
 * selection is handed to the host's data handler; a result shows the outcome with an expandable
 * option list.
 */
public final class ChoiceQuestionViewHolder extends TestQuestionViewHolder {
    private TestsMultiChoiceViewGroup choiceGroup;
    private boolean[] flags;

    public ChoiceQuestionViewHolder(TestsSubmissionResultsAdapter adapter, LinearLayout row) {
        super(adapter, row);
    }

    @Override
    protected void bindAnswer(TestQuestionBean question, int position, boolean multi) {
        // The group is bound to the adapter's flag array, which a data update replaces.
        if (choiceGroup == null || flags != adapter.questionFlags) {
            if (choiceGroup != null) {
                row.removeView(choiceGroup);
            }
            flags = adapter.questionFlags;
            choiceGroup = new TestsMultiChoiceViewGroup(adapter.context);
            choiceGroup.setCachedViews(adapter.choiceViews, flags, isReadOnly());
            choiceGroup.setTestsMultiChoiceViewDataHandler(adapter.host.getMultiChoiceViewDataHandler());
            row.addView(choiceGroup, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        choiceGroup.setData(question, adapter.viewCriteria, position, multi);
    }
}
