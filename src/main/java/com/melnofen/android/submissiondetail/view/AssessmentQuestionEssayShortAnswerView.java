/*
 * Shows a question's essay response as plain text, either in a read-only text view or in an
 * editable field, depending on the mode passed to updateView. While it is editable, each change to
 * the field sends the full current text and the bound section to the listener.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionAdapterPresenter;
import com.melnofen.android.submissiondetail.data.submissionDetail.EssayResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class AssessmentQuestionEssayShortAnswerView extends AssessmentQuestionBaseView implements TextWatcher {

    public BbKitEditText essayEditText;
    public BbKitTextView essayTextView;
    public String answerText = null;

    public AssessmentQuestionEssayShortAnswerView(Context context) {
        super(context);
    }

    @Override
    public void inflateView() {
        View.inflate(getContext(), R.layout.bbassessment_submission_question_essay, mContentContainer);
        essayEditText = (BbKitEditText) findViewById(R.id.essay_edit_text);
        // The watcher is detached around the setText in updateView, so it does not fire afterTextChanged.
        // A rebind in editable mode therefore does not report the loaded answer back.
        this.essayEditText.addTextChangedListener(this);
        essayTextView = (BbKitTextView) findViewById(R.id.essay_text);

    }

    @Override
    public boolean isMultiple() {
        return false;
    }

    @Override
    public void updateView(QuestionSection section, boolean isEditable, boolean isExpanding,
                           AssessmentSubmissionAdapterPresenter presenter) {
        super.updateView(section, isEditable, isExpanding, presenter);
        // The response is cast to EssayResponse and its HTML content is reduced to plain text
        // before display.
        answerText = HtmlUtil.getPlainText(((EssayResponse)mQuestionSection.getResponse()).getContent());

        if (mIsEditable) {
            essayTextView.setVisibility(GONE);
            essayEditText.setVisibility(VISIBLE);
            essayEditText.removeTextChangedListener(this);
            essayEditText.setText(answerText);
            essayEditText.addTextChangedListener(this);
        } else {
            essayTextView.setVisibility(VISIBLE);
            essayEditText.setVisibility(GONE);
            essayTextView.setText(answerText);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (mAssessmentSubmissionViewListeners != null) {
            // Reads the field's whole text rather than the Editable change, so the listener gets
            // the complete answer after every edit.
            mAssessmentSubmissionViewListeners.saveDataFromEssayShortAnswerView(essayEditText.getText().toString(), mQuestionSection);
        }
    }
}
