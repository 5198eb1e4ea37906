/*
 * Six independent visibility flags for a graded test. Each flag is a plain boolean, so it is false
 * until it is set, and the getters and setters only read and write the fields. A criteria object
 * that is never filled in therefore has every flag off.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

/**
 * What a student may see of a graded test: the answers, which were right or wrong, the score per
 * question and the feedback.
 */
public class ResponseViewCriteria {

    /**
     * Covers every answer of the test. It is separate from showSubmittedAnswers, which covers only
     * the answers the student gave.
     */
    public boolean showAllAnswers;
    public boolean showSubmittedAnswers;
    /**
     * Together with showIncorrectAnswers, this decides which answers are marked as right and which
     * as wrong.
     */
    public boolean showCorrectAnswers;
    public boolean showIncorrectAnswers;
    /**
     * Controls the points shown for each question, apart from the overall grade.
     */
    public boolean showScorePerQuestion;
    public boolean showFeedback;

    public boolean isShowAllAnswers() {
        return showAllAnswers;
    }

    public boolean isShowSubmittedAnswers() {
        return showSubmittedAnswers;
    }

    public boolean isShowCorrectAnswers() {
        return showCorrectAnswers;
    }

    public boolean isShowIncorrectAnswers() {
        return showIncorrectAnswers;
    }

    public boolean isShowScorePerQuestion() {
        return showScorePerQuestion;
    }

    public boolean isShowFeedback() {
        return showFeedback;
    }

    public void setShowAllAnswers(boolean showAllAnswers) {
        this.showAllAnswers = showAllAnswers;
    }

    public void setShowSubmittedAnswers(boolean showSubmittedAnswers) {
        this.showSubmittedAnswers = showSubmittedAnswers;
    }

    public void setShowCorrectAnswers(boolean showCorrectAnswers) {
        this.showCorrectAnswers = showCorrectAnswers;
    }

    public void setShowIncorrectAnswers(boolean showIncorrectAnswers) {
        this.showIncorrectAnswers = showIncorrectAnswers;
    }

    public void setShowScorePerQuestion(boolean showScorePerQuestion) {
        this.showScorePerQuestion = showScorePerQuestion;
    }

    public void setShowFeedback(boolean showFeedback) {
        this.showFeedback = showFeedback;
    }
}
