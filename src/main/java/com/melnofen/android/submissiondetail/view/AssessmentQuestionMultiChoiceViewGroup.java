/*
 * Shows the options of a single- or multiple-answer question as a vertical list of checkable
 * choice views, reports the user's picks, and writes a graded verdict onto a view. setData must
 * run first: it moves every current child into a stack pool and stores the options, the response
 * and the standard response. setOptionViews then grows or shrinks the child list to the option
 * count, taking views from the pool or building newly styled ones, and binds each option's text,
 * selection and edit mode. onClick keeps single-answer groups to one checked child and passes the
 * checked keys to the attached multi-choice view. setStateType compares response keys with
 * standard keys to mark a view correct, partly correct or incorrect.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionAdapterPresenter;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleAnswerQuestion;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleAnswerResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleChoiceQuestion;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleChoiceResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.Question;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionOption;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.Response;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Registers itself as the click listener of every child bound in setOptionViews, so each child
 * must be an AssessmentQuestionAnimatedChoiceView whose tag holds its QuestionOption.
 */
public class AssessmentQuestionMultiChoiceViewGroup extends LinearLayout implements View.OnClickListener {

    public final Context context;
    public final int textColor;
    public final int textSize;
    public final int childMargin;
    /**
     * Detached choice views kept for reuse; setData and setOptionViews push removed children here,
     * and getCachedOptionView pops from it before creating a new view.
     */
    public final Stack<AssessmentQuestionAnimatedChoiceView> viewPool = new Stack<>();
    /**
     * Shared by every setStateType call, which clears it before building the verdict text.
     */
    public final SpannableStringBuilder answerText = new SpannableStringBuilder();
    public boolean editable = true;
    /**
     * Decides whether response and standardResponse are cast to MultipleAnswerResponse or
     * MultipleChoiceResponse, so it must match the response subclass that setData stored.
     */
    public boolean multipleAnswer = false;
    public List<QuestionOption> options;
    public Response response;
    public Response standardResponse;
    /**
     * May stay null; onClick then only updates checked states and reports nothing.
     */
    public AssessmentQuestionMultiChoiceView multiChoiceView;

    public AssessmentQuestionMultiChoiceViewGroup(Context context) {
        this(context, null);
    }

    public AssessmentQuestionMultiChoiceViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssessmentQuestionMultiChoiceViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes that are absent fall back to the shared grey colour and the dimension
        // resources.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BbAssessmentQuestionChoiceViewGroup);
        textColor = array.getColor(R.styleable.BbAssessmentQuestionChoiceViewGroup_android_textColor, AssessmentResUtil.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
        textSize = array.getDimensionPixelOffset(R.styleable.BbAssessmentQuestionChoiceViewGroup_android_textSize, AssessmentResUtil.getDimensionPixelOffset(R.dimen.bbassessment_submission_question_text_size));
        childMargin = array.getDimensionPixelOffset(R.styleable.BbAssessmentQuestionChoiceViewGroup_bbassessment_choice_group_child_margin, AssessmentResUtil.getDimensionPixelOffset(R.dimen.bbassessment_submission_choice_option_margin));
        // Returns the TypedArray to the system once the three values have been read.
        array.recycle();
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Pooled views come back as they were, with their old text, tag and checked state;
     * setOptionViews rebinds all of these, and only newly created views get the font, colour and
     * layout params set below.
     */
    private AssessmentQuestionAnimatedChoiceView getCachedOptionView() {
        if (!viewPool.empty()) {
            return viewPool.pop();
        }
        AssessmentQuestionAnimatedChoiceView view = new AssessmentQuestionAnimatedChoiceView(context, null);
        BbKitFontFamily fontFamily = BbKitFontFamily.OPEN_SANS;
        BbKitFontStyle fontStyle = BbKitFontStyle.REGULAR;

        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        view.setFontFamily(fontFamily);
        view.setFontStyle(fontStyle);
        view.setBackgroundColor(AssessmentResUtil.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_divider_grey));
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * In single-answer mode every other checked child is unchecked first, then the keys of the
     * checked children are collected in child order. Example: A is checked and B is clicked, so A
     * is unchecked and the saved list is just B's key.
     */
    @Override
    public void onClick(View v) {
        if (!multipleAnswer) {
            for (int i = 0; i < getChildCount(); i++) {
                AssessmentQuestionAnimatedChoiceView view = (AssessmentQuestionAnimatedChoiceView) getChildAt(i);
                if (view.isChecked() && !v.equals(view)) {
                    view.setChecked(false);
                }
            }
        }

        // Sized from options, so setData must have run before any click arrives.
        ArrayList<String> optionKeys = new ArrayList<>(options.size());
        if (CollectionUtil.isNotEmpty(options)) {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                AssessmentQuestionAnimatedChoiceView view = (AssessmentQuestionAnimatedChoiceView) getChildAt(i);
                if (view.isChecked()) {
                    // The tag is the QuestionOption set for this position in setOptionViews.
                    optionKeys.add(((QuestionOption) view.getTag()).getKey());
                    // With one answer at most a single child can be checked after the loop above,
                    // so the scan stops at the first hit.
                    if (!multipleAnswer) {
                        // breaks when it's a single answer
                        break;
                    }
                }
            }
        }

        if (multiChoiceView != null) {
            multiChoiceView.clearParentFocus();
            multiChoiceView.saveDataFromMultiChoiceViewGroup(optionKeys);
        }
    }

    public void setAssessmentsQuestionMultiChoiceView(AssessmentQuestionMultiChoiceView view) {
        multiChoiceView = view;
    }

    /**
     * Walks children from last to first so removing a view does not shift the indices still to
     * visit; every removed view goes into the pool.
     */
    public void setData(QuestionSection section, boolean multipleAnwser, boolean editable) {
        // clean view
        for (int i = getChildCount() - 1; i >= 0; i--) {
            AssessmentQuestionAnimatedChoiceView view = (AssessmentQuestionAnimatedChoiceView) getChildAt(i);
            removeView(view);
            viewPool.push(view);
        }

        this.multipleAnswer = multipleAnwser;
        this.editable = editable;

        Question question = section.getQuestion();
        List<QuestionOption> options;
        if (question instanceof MultipleChoiceQuestion) {
            MultipleChoiceQuestion questionImpl = (MultipleChoiceQuestion) question;
            options = questionImpl.getOptions();
        } else if (question instanceof MultipleAnswerQuestion) {
            MultipleAnswerQuestion questionImpl = (MultipleAnswerQuestion) question;
            options = questionImpl.getOptions();
        } else {
            options = new ArrayList<>();
        }

        this.options = options;
        // Stored without a type check; the multipleAnwser flag passed here decides how both
        // responses are cast later.
        response = section.getResponse();
        standardResponse = section.getStandardResponse();
    }

    /**
     * Assumes setData ran first. Example: with 2 children and 4 options, two views are added from
     * the pool or newly built; with 5 children and 3 options, the children at indices 4 and 3 go
     * back to the pool.
     */
    public void setOptionViews(boolean isFinalReview, boolean showTextForAllOptions, AssessmentSubmissionAdapterPresenter presentater) {
        final int count = getChildCount();
        final int newCount = options.size();

        if (count < newCount) {
            for (int i = count; i < newCount; i++) {
                addView(getCachedOptionView());
            }
        } else {
            for (int i = count - 1; i >= newCount; i--) {
                AssessmentQuestionAnimatedChoiceView view = (AssessmentQuestionAnimatedChoiceView) getChildAt(i);
                removeView(view);
                viewPool.push(view);
            }
        }

        for (int i = 0, optionSize = options.size(); i < optionSize; i++) {
            AssessmentQuestionAnimatedChoiceView view = (AssessmentQuestionAnimatedChoiceView) getChildAt(i);
            QuestionOption option = options.get(i);

            boolean selected = false;
            if (multipleAnswer) {
                List<String> optionKeys = ((MultipleAnswerResponse) response).getOptionKeys();
                if (!CollectionUtil.isEmpty(optionKeys)) {
                    selected = optionKeys.contains(option.getKey());
                }
            } else {
                // A null or missing key leaves selected false, because the option key is the
                // receiver of equals.
                String selectOption = ((MultipleChoiceResponse) response).getOptionKey();
                selected = option.getKey().equals(selectOption);
            }

            view.setOptionText(option.getIndex());
            // The view id is simply the option's position in the list.
            view.setId(i);
            view.setOnClickListener(this);
            // a missing option value is treated as empty text
            String optionValue = option.getValue() == null ? "" : option.getValue();
            // Paragraph tags become spaces so that separate paragraphs still read as separate
            // words once the presenter builds the spanned text.
            Spanned choiceText = presentater.getSpannedTextForAnswers(view, optionValue.replace("<p>", " ").replace("</p>", " "));
            // && binds tighter than ||, so the text shows when showTextForAllOptions is set, or in
            // final review for a selected option; otherwise it is empty.
            view.setText(showTextForAllOptions || isFinalReview && selected ? choiceText : "");
            view.setTag(option);
            view.setViewType(editable ? AssessmentQuestionAnimatedChoiceView.ViewType.EDIT
                    : AssessmentQuestionAnimatedChoiceView.ViewType.VIEW);
            // Saved selections appear checked only in final review; otherwise every view starts
            // unchecked.
            view.setChecked(isFinalReview && selected);
            view.setFocusable(true);

            // The first child gets no top margin, and each later one gets childMargin.
            AssessmentUiUtil.setTopMargin(view, i == 0 ? 0 : childMargin);
        }
    }

    /**
     * With multiple answers, an empty standard list is correct only when nothing was selected;
     * otherwise an exact key match is CORRECT, any overlap is ALMOST and none is INCORRECT.
     * Example: correct {a,b} and selected {a,c} gives ALMOST, selected {b,a} gives CORRECT,
     * selected {c} gives INCORRECT.
     */
    public void setStateType(AssessmentQuestionAnimatedChoiceView view, boolean showCorrectChoices) {
        AssessmentQuestionAnimatedChoiceView.StateType stateType;

        if (multipleAnswer) {
            List<String> correctKeys = ((MultipleAnswerResponse) standardResponse).getOptionKeys();
            List<String> selectedKeys = ((MultipleAnswerResponse) response).getOptionKeys();

            if (CollectionUtil.isEmpty(correctKeys)) {
                // there are no standard keys
                if (CollectionUtil.isEmpty(selectedKeys)) {
                    stateType = AssessmentQuestionAnimatedChoiceView.StateType.CORRECT;
                } else {
                    stateType = AssessmentQuestionAnimatedChoiceView.StateType.INCORRECT;
                }
            } else if (CollectionUtil.isEmpty(selectedKeys)) {
                stateType = AssessmentQuestionAnimatedChoiceView.StateType.INCORRECT;
            } else if (correctKeys.containsAll(selectedKeys) && correctKeys.size() == selectedKeys.size()) {
                stateType = AssessmentQuestionAnimatedChoiceView.StateType.CORRECT;
            } else {
                stateType = AssessmentQuestionAnimatedChoiceView.StateType.INCORRECT;
                for (String selectedKey : selectedKeys) {
                    if (correctKeys.contains(selectedKey)) {
                        stateType = AssessmentQuestionAnimatedChoiceView.StateType.ALMOST;
                        break;
                    }
                }
            }
        } else {
            String correctKey = ((MultipleChoiceResponse) standardResponse).getOptionKey();
            // In single-answer mode an empty standard key means the question is right only when no
            // option was chosen.
            if (StringUtil.isEmpty(correctKey)) {
                // there is no standard key
                if (StringUtil.isEmpty(((MultipleChoiceResponse) response).getOptionKey())) {
                    stateType = AssessmentQuestionAnimatedChoiceView.StateType.CORRECT;
                } else {
                    stateType = AssessmentQuestionAnimatedChoiceView.StateType.INCORRECT;
                }
            } else if (correctKey.equals(((MultipleChoiceResponse) response).getOptionKey())) {
                stateType = AssessmentQuestionAnimatedChoiceView.StateType.CORRECT;
            } else {
                stateType = AssessmentQuestionAnimatedChoiceView.StateType.INCORRECT;
            }
        }

        view.setStateType(stateType);

        // Clearing drops both the old text and its spans, so the bold span below covers only the
        // new verdict label.
        answerText.clear();
        switch (stateType) {
            case CORRECT:
                answerText.append(getContext().getString(R.string.bbassessment_submission_choice_result_correct));
                break;
            case ALMOST:
                answerText.append(getContext().getString(R.string.bbassessment_submission_choice_result_partial_correct));
                break;
            case INCORRECT:
                answerText.append(getContext().getString(R.string.bbassessment_submission_choice_result_incorrect));
                break;
            default:
                break;
        }

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        answerText.setSpan(boldSpan, 0, answerText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Correct options are listed in option order, joined by the separator string, and the
        // plural form is chosen by their count. Example: two correct options give the quantity-2
        // wording containing both formatted entries.
        if (showCorrectChoices) {
            ArrayList<QuestionOption> correctOptions = new ArrayList<>();
            for (QuestionOption option : options) {
                boolean isCorrectOption = false;
                if (multipleAnswer) {
                    List<String> correctKeys = ((MultipleAnswerResponse) standardResponse).getOptionKeys();
                    if (!CollectionUtil.isEmpty(correctKeys)) {
                        isCorrectOption = correctKeys.contains(option.getKey());
                    }
                } else {
                    String correctKey = ((MultipleChoiceResponse) standardResponse).getOptionKey();
                    isCorrectOption = option.getKey().equals(correctKey);
                }
                if (isCorrectOption) {
                    correctOptions.add(option);
                }
            }

            StringBuilder correctAnswers = new StringBuilder();
            boolean shouldInsertedSeparate = false;
            for (QuestionOption option : correctOptions) {
                if (shouldInsertedSeparate) {
                    correctAnswers.append(AssessmentResUtil.getString(R.string.bbassessment_submission_choice_show_correct_answers_separator));
                } else {
                    shouldInsertedSeparate = true;
                }
                correctAnswers.append(AssessmentResUtil.getString(R.string.bbassessment_submission_choice_show_correct_answers_format, option.getIndex(), HtmlUtil.getPlainText(option.getValue())));
            }

            String clarify = AssessmentResUtil.getQuantityString(R.plurals.bbassessment_submission_choice_show_correct_answers, correctOptions.size(), correctAnswers.toString());
            answerText.append("\n").append(clarify);

            // The trailing period gets a bold span of its own, starting after the clarifying
            // sentence, which stays unbolded.
            int pos = answerText.length();
            answerText.append(".");

            boldSpan = new StyleSpan(Typeface.BOLD);
            answerText.setSpan(boldSpan, pos, answerText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        view.setText(answerText);
    }
}
