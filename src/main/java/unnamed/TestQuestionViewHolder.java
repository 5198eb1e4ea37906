package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.HtmlUtil;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnassessments.adapter.TestsSubmissionResultsAdapter;
import com.melnofen.mobile.models.student.outline.bean.TestQuestionBean;

/**
 * One row of the test results list: a top divider, the question's number and title (with its
 * score when the view criteria allow) and its text, then the answer area a subclass adds. The row
 * is read-only when the submission comes with view criteria (a submitted or graded attempt).
 */
public abstract class TestQuestionViewHolder {
    public final TestsSubmissionResultsAdapter adapter;
    public final LinearLayout row;
    public final View topDivider;
    public final TextView titleView;
    public final TextView textView;

    protected TestQuestionViewHolder(TestsSubmissionResultsAdapter adapter, LinearLayout row) {
        this.adapter = adapter;
        this.row = row;
        Context context = adapter.context;
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(adapter.childMargin, adapter.childMargin, adapter.childMargin, adapter.childMargin);
        topDivider = new View(context);
        topDivider.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
        row.addView(topDivider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        titleView = new TextView(context);
        titleView.setTextColor(context.getResources().getColor(R.color.dark_grey));
        row.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextColor(context.getResources().getColor(R.color.middle_grey));
        row.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public boolean isReadOnly() {
        return adapter.viewCriteria != null;
    }

    /**
     * Binds the question at this position; multi says it takes several answers (several choices
     * or several blanks).
     */
    public void bindQuestion(int position, boolean multi) {
        TestQuestionBean question = adapter.getItem(position);
        StringBuilder title = new StringBuilder();
        title.append(position + 1).append(". ");
        if (question.getTitle() != null) {
            title.append(HtmlUtil.getPlainText(question.getTitle()));
        }
        if (adapter.viewCriteria != null && adapter.viewCriteria.isShowScorePerQuestion()) {
            title.append("  (").append(question.getScore()).append(" / ").append(question.getTotalScore()).append(')');
        }
        titleView.setText(title);
        textView.setText(question.getText() == null ? "" : HtmlUtil.getPlainText(question.getText()));
        bindAnswer(question, position, multi);
    }

    protected abstract void bindAnswer(TestQuestionBean question, int position, boolean multi);
}
