/*
 * Shows the question's filled answer in a text view that the constructor appends to the adapter's
 * row, and lets it be edited in a dialog. bindAnswer has to run first, because it stores the
 * question that onClick and onTextEdited both read; until it runs, both return early. onClick
 * registers this holder as the dialog's callback, so the dialog's result comes back to
 * onTextEdited, which saves through the adapter's host and updates the view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.HtmlUtil;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnassessments.adapter.TestsSubmissionResultsAdapter;
import com.melnofen.android.bblearnassessments.util.AssessmentsEditTextDialog;
import com.melnofen.android.bblearnassessments.util.AssessmentsEditTextDialog$Action;
import com.melnofen.android.bblearnassessments.util.AssessmentsEditTextDialog$AssessmentsEditTextDialogCallback;
import com.melnofen.mobile.models.student.outline.bean.TestQuestionBean;

/**
 * An essay or short answer question: the written answer as text. Taking the test, a tap opens the
 * text editor on it; Done saves the new text through the host, Delete saves an empty answer.
 */
public final class EssayQuestionViewHolder extends TestQuestionViewHolder
        implements View.OnClickListener, AssessmentsEditTextDialog$AssessmentsEditTextDialogCallback {
    public final TextView answerView;
    /**
     * Set by bindAnswer; while it is null, a tap or an edit result does nothing.
     */
    private TestQuestionBean question;

    public EssayQuestionViewHolder(TestsSubmissionResultsAdapter adapter, LinearLayout row) {
        super(adapter, row);
        answerView = new TextView(adapter.context);
        answerView.setTextColor(adapter.context.getResources().getColor(R.color.dark_grey));
        answerView.setMinLines(2);
        answerView.setOnClickListener(this);
        // Full width and height by content, added after whatever the base constructor put into the
        // row.
        row.addView(answerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void bindAnswer(TestQuestionBean question, int position, boolean multi) {
        this.question = question;
        String answer = question.getFilledAnswer();
        // A null answer shows as empty text; any other answer is passed through
        // HtmlUtil.getPlainText before display.
        answerView.setText(answer == null ? "" : HtmlUtil.getPlainText(answer));
        // The view is disabled in read-only mode, and onClick checks isReadOnly again on its own.
        answerView.setEnabled(!isReadOnly());
    }

    @Override
    public void onClick(View v) {
        if (question == null || isReadOnly()) {
            return;
        }
        // The dialog starts from the stored answer, not from the plain text shown in the view.
        AssessmentsEditTextDialog dialog = AssessmentsEditTextDialog.newInstance(question.getFilledAnswer());
        dialog.setEditTextDialogCallback(this);
        dialog.show(adapter.host.getTestFragmentManager(), "dialog");
        // The host is told about each dialog that is shown.
        adapter.host.onAssessmentsEditTextDialogShown(dialog);
    }

    @Override
    public void onTextEdited(AssessmentsEditTextDialog$Action action, String text) {
        if (question == null) {
            return;
        }
        switch (action) {
            case DONE:
                adapter.host.saveDataByTestSubmissionAdapter(text, question);
                // The view gets the edited text as given, without the getPlainText step that
                // bindAnswer applies.
                answerView.setText(text);
                break;
            case DELETE:
                adapter.host.saveDataByTestSubmissionAdapter("", question);
                answerView.setText("");
                break;
            // Any other action saves nothing and leaves the view as it is.
            default:
                break;
        }
    }
}
