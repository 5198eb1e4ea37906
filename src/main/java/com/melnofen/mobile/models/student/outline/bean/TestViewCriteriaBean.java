/*
 * Mirrors a native test view criteria object as a plain Java object holding six independent
 * display flags. The converting constructor reads every flag from the native side once. The
 * setters and getters then work only on the Java copy, and toNativeObject writes all six flags
 * into a newly created native object. Nothing links the bean to the native object it was built
 * from, so a later change on one side is not seen by the other.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.outline.TestViewCriteria;

public class TestViewCriteriaBean {
    /**
     * Every flag defaults to false, and it stays false when the bean is built from a null or
     * null-pointer source.
     */
    private boolean showScorePerQuestion;
    private boolean showAllAnswers;
    private boolean showCorrectAnswers;
    private boolean showIncorrectAnswers;
    private boolean showSubmittedAnswers;
    private boolean showFeedback;

    public TestViewCriteriaBean() {
    }

    /**
     * Construct bean from TestViewCriteria
     * @param testViewCriteria TestViewCriteria object
     */
    public TestViewCriteriaBean(TestViewCriteria testViewCriteria) {
        // Both checks are needed: a null Java reference and a native object that reports isNull
        // each leave all six flags at false, and no getter is called on either.
        if (testViewCriteria != null && !testViewCriteria.isNull()) {
            this.showScorePerQuestion = testViewCriteria.GetShowScorePerQuestion();
            this.showAllAnswers = testViewCriteria.GetShowAllAnswers();
            this.showCorrectAnswers = testViewCriteria.GetShowCorrectAnswers();
            this.showIncorrectAnswers = testViewCriteria.GetShowIncorrectAnswers();
            this.showSubmittedAnswers = testViewCriteria.GetShowSubmittedAnswers();
            this.showFeedback = testViewCriteria.GetShowFeedback();
        }
    }

    public void setShowScorePerQuestion(boolean showScorePerQuestion) {
        this.showScorePerQuestion = showScorePerQuestion;
    }

    public boolean isShowScorePerQuestion() {
        return showScorePerQuestion;
    }

    public void setShowAllAnswers(boolean showAllAnswers) {
        this.showAllAnswers = showAllAnswers;
    }

    public boolean isShowAllAnswers() {
        return showAllAnswers;
    }

    public void setShowCorrectAnswers(boolean showCorrectAnswers) {
        this.showCorrectAnswers = showCorrectAnswers;
    }

    public boolean isShowCorrectAnswers() {
        return showCorrectAnswers;
    }

    public void setShowIncorrectAnswers(boolean showIncorrectAnswers) {
        this.showIncorrectAnswers = showIncorrectAnswers;
    }

    public boolean isShowIncorrectAnswers() {
        return showIncorrectAnswers;
    }

    public void setShowSubmittedAnswers(boolean showSubmittedAnswers) {
        this.showSubmittedAnswers = showSubmittedAnswers;
    }

    public boolean isShowSubmittedAnswers() {
        return showSubmittedAnswers;
    }

    public void setShowFeedback(boolean showFeedback) {
        this.showFeedback = showFeedback;
    }

    public boolean isShowFeedback() {
        return showFeedback;
    }

    /**
     * Return native object of TestViewCriteria
     * @return TestViewCriteria object
     */
    public TestViewCriteria toNativeObject() {
        // Each call builds a new native object, so two calls give two distinct objects. All six
        // flags are copied without checks because primitive booleans cannot be null.
        TestViewCriteria testViewCriteria = new TestViewCriteria();
        testViewCriteria.SetShowScorePerQuestion(this.isShowScorePerQuestion());
        testViewCriteria.SetShowAllAnswers(this.isShowAllAnswers());
        testViewCriteria.SetShowCorrectAnswers(this.isShowCorrectAnswers());
        testViewCriteria.SetShowIncorrectAnswers(this.isShowIncorrectAnswers());
        testViewCriteria.SetShowSubmittedAnswers(this.isShowSubmittedAnswers());
        testViewCriteria.SetShowFeedback(this.isShowFeedback());
        return testViewCriteria;
    }
}
