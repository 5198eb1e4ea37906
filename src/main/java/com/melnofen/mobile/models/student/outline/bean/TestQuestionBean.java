/*
 * Carries one test question and its answers between the native TestQuestion model and a bean.
 * Besides the id, title, text and score values inherited from QuestionBean, it keeps a type
 * number, single-answer and fill-in strings, and lists of selected and correct answer ids. It also
 * holds structured correct answers, blank-filled answers, answer options and feedback. The
 * constructor reads all of these from a TestQuestion, unwrapping string ids and wrapping nested
 * answers in their beans. toNativeObject builds a new TestQuestion and writes them back,
 * converting each nested bean with its own toNativeObject.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.outline.AnswerOption;
import com.melnofen.mobile.models.student.outline.BlankFilledAnswer;
import com.melnofen.mobile.models.student.outline.StandardAnswer;
import com.melnofen.mobile.models.student.outline.TestQuestion;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;

public class TestQuestionBean extends QuestionBean {
    private int type;
    private String selectedAnswerId;
    private String correctAnswerId;
    private String filledAnswer;
    /**
     * Every list field starts empty rather than null, so a bean from the no-argument constructor
     * or from a null source returns empty lists. The setters store lists as given and may put null
     * back.
     */
    private ArrayList<String> selectedAnswerIds = new ArrayList<String>();
    private ArrayList<String> correctAnswerIds = new ArrayList<String>();
    private ArrayList<StandardAnswerBean> correctAnswers = new ArrayList<StandardAnswerBean>();
    private ArrayList<BlankFilledAnswerBean> filledAnswers = new ArrayList<BlankFilledAnswerBean>();
    private ArrayList<AnswerOptionBean> answerOptions = new ArrayList<AnswerOptionBean>();
    private String feedback;

    public TestQuestionBean(){
    }

    public TestQuestionBean(TestQuestion object){
        // super(object) runs before the null check below, so the superclass also receives a null
        // or null-flagged source.
        super(object);

        if(object == null || object.isNull()){
            return;
        }

        // Single values are copied exactly as the native getters return them, including null
        // strings.
        type = object.GetType();
        selectedAnswerId = object.GetSelectedAnswerId();
        correctAnswerId = object.GetCorrectAnswerId();
        filledAnswer = object.GetFilledAnswer();
        // Each string id is unwrapped from its StringWrapper into a new String and appended in
        // iteration order. A null or null-flagged collection leaves the list empty.
        if(object.GetSelectedAnswerIds() != null && !object.GetSelectedAnswerIds().isNull()){
            for (StringWrapper each: object.getSelectedAnswerIds()) {
                String selectedAnswerId = new String(each.GetString());
                selectedAnswerIds.add(selectedAnswerId);
            }
        }
        if(object.GetCorrectAnswerIds() != null && !object.GetCorrectAnswerIds().isNull()){
            for (StringWrapper each: object.getCorrectAnswerIds()) {
                String correctAnswerId = new String(each.GetString());
                correctAnswerIds.add(correctAnswerId);
            }
        }
        // Correct answers, filled answers and answer options are each wrapped in their own bean
        // type under the same presence check, keeping the native order.
        if(object.GetCorrectAnswers() != null && !object.GetCorrectAnswers().isNull()){
            for (StandardAnswer each: object.getCorrectAnswers()) {
                StandardAnswerBean correctAnswer = new StandardAnswerBean(each);
                correctAnswers.add(correctAnswer);
            }
        }
        if(object.GetFilledAnswers() != null && !object.GetFilledAnswers().isNull()){
            for (BlankFilledAnswer each: object.getFilledAnswers()) {
                BlankFilledAnswerBean filledAnswerBean = new BlankFilledAnswerBean(each);
                filledAnswers.add(filledAnswerBean);
            }
        }
        if(object.GetAnswerOptions() != null && !object.GetAnswerOptions().isNull()){
            for (AnswerOption each: object.getAnswerOptions()) {
                AnswerOptionBean answerOptionBean = new AnswerOptionBean(each);
                answerOptions.add(answerOptionBean);
            }
        }
        // Feedback is read last and may be null, matching whatever the native getter returns.
        feedback = object.GetFeedback();
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setSelectedAnswerId(String selectedAnswerId) {
        this.selectedAnswerId = selectedAnswerId;
    }

    public String getSelectedAnswerId() {
        return selectedAnswerId;
    }

    public void setCorrectAnswerId(String correctAnswerId) {
        this.correctAnswerId = correctAnswerId;
    }

    public String getCorrectAnswerId() {
        return correctAnswerId;
    }

    public void setFilledAnswer(String filledAnswer) {
        this.filledAnswer = filledAnswer;
    }

    public String getFilledAnswer() {
        return filledAnswer;
    }

    public void setSelectedAnswerIds(ArrayList<String> selectedAnswerIds) {
        this.selectedAnswerIds = selectedAnswerIds;
    }

    public ArrayList<String> getSelectedAnswerIds() {
        return selectedAnswerIds;
    }

    public void setCorrectAnswerIds(ArrayList<String> correctAnswerIds) {
        this.correctAnswerIds = correctAnswerIds;
    }

    public ArrayList<String> getCorrectAnswerIds() {
        return correctAnswerIds;
    }

    public void setCorrectAnswers(ArrayList<StandardAnswerBean> correctAnswers) {
        this.correctAnswers = correctAnswers;
    }

    public ArrayList<StandardAnswerBean> getCorrectAnswers() {
        return correctAnswers;
    }

    public void setFilledAnswers(ArrayList<BlankFilledAnswerBean> filledAnswers) {
        this.filledAnswers = filledAnswers;
    }

    public ArrayList<BlankFilledAnswerBean> getFilledAnswers() {
        return filledAnswers;
    }

    public void setAnswerOptions(ArrayList<AnswerOptionBean> answerOptions) {
        this.answerOptions = answerOptions;
    }

    public ArrayList<AnswerOptionBean> getAnswerOptions() {
        return answerOptions;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getFeedback() {
        return feedback;
    }

    @Override
    public TestQuestion toNativeObject(){
        TestQuestion object = new TestQuestion();
        if(getId() != null){
            object.SetId(getId());
        }
        if(getTitle() != null){
            object.SetTitle(getTitle());
        }
        if(getText() != null){
            object.SetText(getText());
        }
        // Score, total score, correctness and type are copied with no null check.
        object.SetScore(getScore());
        object.SetTotalScore(getTotalScore());
        object.SetIsCorrect(isCorrect());
        object.SetType(getType());
        if(getSelectedAnswerId() != null){
            object.SetSelectedAnswerId(getSelectedAnswerId());
        }
        if(getCorrectAnswerId() != null){
            object.SetCorrectAnswerId(getCorrectAnswerId());
        }
        if(getFilledAnswer() != null){
            object.SetFilledAnswer(getFilledAnswer());
        }
        // Both id lists go straight to the setters, without the emptiness check or entry filtering
        // used for the other lists, so an empty or null list is handed on as it is.
        object.setSelectedAnswerIds(getSelectedAnswerIds());
        object.setCorrectAnswerIds(getCorrectAnswerIds());
        // Nested answer lists are converted only when non-empty, dropping null entries. For
        // example, [a, null] becomes a one-element native list.
        if(getCorrectAnswers() != null && getCorrectAnswers().size() > 0){
            ArrayList<StandardAnswer> correctAnswers = new ArrayList<StandardAnswer>();
            int i = 0;
            for(i = 0; i < getCorrectAnswers().size(); i += 1){
                if(getCorrectAnswers().get(i) != null){
                    correctAnswers.add(getCorrectAnswers().get(i).toNativeObject());
                }
            }
            object.setCorrectAnswers(correctAnswers);
        }
        if(getFilledAnswers() != null && getFilledAnswers().size() > 0){
            ArrayList<BlankFilledAnswer> filledAnswers = new ArrayList<BlankFilledAnswer>();
            int i = 0;
            for(i = 0; i < getFilledAnswers().size(); i += 1){
                if(getFilledAnswers().get(i) != null){
                    filledAnswers.add(getFilledAnswers().get(i).toNativeObject());
                }
            }
            object.setFilledAnswers(filledAnswers);
        }
        if(getAnswerOptions() != null && getAnswerOptions().size() > 0){
            ArrayList<AnswerOption> answerOptions = new ArrayList<AnswerOption>();
            int i = 0;
            for(i = 0; i < getAnswerOptions().size(); i += 1){
                if(getAnswerOptions().get(i) != null){
                    answerOptions.add(getAnswerOptions().get(i).toNativeObject());
                }
            }
            object.setAnswerOptions(answerOptions);
        }
        // A null feedback is skipped, leaving the TestQuestion's own starting value.
        if(getFeedback() != null){
            object.SetFeedback(getFeedback());
        }
        return object;
    }
}
