/*
 * Shows a choice question, with single or multiple answers decided by the question's class. In
 * editable mode the option group is shown for selection. In read-only mode a result title is
 * shown, and the options appear behind an expand or collapse indicator only when the
 * ResponseViewCriteria allow all or submitted answers. Criteria must be set through
 * setTestViewCriteria before updateView to take effect. The option group calls back into
 * saveDataFromMultiChoiceViewGroup and clearParentFocus. Clicks on the indicator flip the
 * expansion state and report it together with the card's position.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionAdapterPresenter;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleAnswerQuestion;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.ResponseViewCriteria;

import java.util.List;

public class AssessmentQuestionMultiChoiceView extends AssessmentQuestionBaseView implements View.OnClickListener {

    public AssessmentQuestionMultiChoiceViewGroup choiceOptions;

    public AssessmentQuestionAnimatedChoiceView choiceResult;

    public View choiceIndicator;

    public TextView choiceIndicatorText;

    public ImageView choiceIndicatorIcon;

    /**
     * When it is null, every show flag reads as false: correct answers are not marked, and both
     * the indicator and the options are hidden.
     */
    protected ResponseViewCriteria mTestViewCriteria;

    public AssessmentQuestionMultiChoiceView(Context context) {
        super(context);
    }

    @Override
    public void inflateView() {
        View.inflate(getContext(), R.layout.bbassessment_submission_question_choice, mContentContainer);
        choiceOptions = (AssessmentQuestionMultiChoiceViewGroup) mContentContainer.findViewById(R.id.choice_options);
        choiceResult = (AssessmentQuestionAnimatedChoiceView) mContentContainer.findViewById(R.id.choice_result);
        // Gives the option group a back-reference so it can send selections and focus clearing
        // through this view.
        choiceOptions.setAssessmentsQuestionMultiChoiceView(this);
        choiceIndicator = mContentContainer.findViewById(R.id.choice_indicator);
        choiceIndicatorIcon = (ImageView) mContentContainer.findViewById(R.id.choice_indicator_icon);
        choiceIndicatorText = (TextView) mContentContainer.findViewById(R.id.choice_indicator_text);
        choiceIndicator.setOnClickListener(this);
    }

    @Override
    public boolean isMultiple() {
        // Depends on mQuestionSection, so it only works after updateView has bound a section.
        return mQuestionSection.getQuestion() instanceof MultipleAnswerQuestion;
    }

    @Override
    public void updateView(QuestionSection section, boolean isEditable, boolean isExpanding, AssessmentSubmissionAdapterPresenter presenter) {
        super.updateView(section, isEditable,isExpanding, presenter);

        choiceOptions.setData(mQuestionSection, isMultiple(), mIsEditable);

        if(isEditable) {
            choiceIndicator.setVisibility(GONE);
            choiceOptions.setVisibility(VISIBLE);
            // In edit mode the group is given true for both option flags.
            choiceOptions.setOptionViews(true, true, presenter);

            choiceResult.setVisibility(GONE);
        }
        else {
            choiceResult.setViewType(AssessmentQuestionAnimatedChoiceView.ViewType.TITLE);
            choiceResult.setVisibility(VISIBLE);

            // With no criteria this is false, and the options are styled against the result view
            // without correct answers.
            boolean showCorrectAnswers = mTestViewCriteria == null ? false : mTestViewCriteria.isShowCorrectAnswers();
            choiceOptions.setStateType(choiceResult, showCorrectAnswers);

            boolean showAllAnswers = mTestViewCriteria != null && mTestViewCriteria.isShowAllAnswers();
            boolean showSubmittedAnswers = mTestViewCriteria != null && mTestViewCriteria.isShowSubmittedAnswers();
            // For example, if only submitted answers are allowed, the indicator is shown, the
            // options are expanded or collapsed according to isExpanding, and the group gets
            // showSubmitted true and showAll false.
            if(showAllAnswers || showSubmittedAnswers) {
                choiceIndicator.setVisibility(VISIBLE);
                setOptionsVisible(isExpanding);
                choiceOptions.setOptionViews(showSubmittedAnswers, showAllAnswers, presenter);
            }
            else {
                choiceIndicator.setVisibility(GONE);
                choiceOptions.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Flips the stored state and applies it right away, so the next bind with the same value
        // keeps the same display.
        setOptionsVisible(mIsExpanding = !mIsExpanding);
        if (mAssessmentSubmissionViewListeners != null) {
            mAssessmentSubmissionViewListeners.onExpendingStateChanged(getPosition(), mIsExpanding);
        }
    }

    public void saveDataFromMultiChoiceViewGroup(List<String> answers) {
        if (mAssessmentSubmissionViewListeners != null) {
            mAssessmentSubmissionViewListeners.saveDataFromMultiChoiceView(answers, isMultiple(), mQuestionSection);
        }
    }

    public void clearParentFocus() {
        if (mAssessmentSubmissionViewListeners != null) {
            mAssessmentSubmissionViewListeners.clearEditTextFocus();
        }
    }

    public void setTestViewCriteria(ResponseViewCriteria criteria) {
        this.mTestViewCriteria = criteria;
    }

    private void setOptionsVisible(boolean visible) {
        // The label uses the "your answers" strings when submitted answers are allowed, and the
        // generic strings otherwise.
        boolean isViewSubmission = mTestViewCriteria != null && mTestViewCriteria.isShowSubmittedAnswers();
        if(visible) {
            choiceIndicatorIcon.setImageResource(R.drawable.bbassessment_submission_block_expander_hide);
            choiceIndicatorText.setText(isViewSubmission ? R.string.bbassessment_submission_choice_hide_your_answers : R.string.bbassessment_submission_choice_hide_answers);
        }
        else {
            choiceIndicatorIcon.setImageResource(R.drawable.bbassessment_submission_block_expander_show);
            choiceIndicatorText.setText(isViewSubmission ? R.string.bbassessment_submission_choice_show_your_answers : R.string.bbassessment_submission_choice_show_answers);
        }
        choiceOptions.setVisibility(visible ? VISIBLE : GONE);
    }
}
