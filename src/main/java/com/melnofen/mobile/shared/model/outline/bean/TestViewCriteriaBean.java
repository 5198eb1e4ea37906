/*
 * Holds the six answer-visibility flags of a native TestViewCriteria as plain Java booleans and
 * converts them back. The copying constructor reads each flag from the native object, the setters
 * let callers change them, and toNativeObject builds a fresh native object from the current
 * values. A bean built from a null or isNull native object keeps every flag false, so converting
 * it back yields a native object with all six flags false.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.models.student.outline.TestViewCriteria;

public class TestViewCriteriaBean {
	private boolean showAllAnswers;
	private boolean showCorrectAnswers;
	private boolean showFeedback;
	private boolean showIncorrectAnswers;
	private boolean showScorePerQuestion;
	private boolean showSubmittedAnswers;

	/**
	 * Leaves all six flags at false; set them individually before calling toNativeObject.
	 */
	public TestViewCriteriaBean(){
	}
	
	public TestViewCriteriaBean(TestViewCriteria testViewCriteria){

		// Both checks guard the reads: a null reference, or a native object that reports isNull,
		// skips every Get call, so no flag is read from it.
		if ((testViewCriteria != null) && !testViewCriteria.isNull()) {
			this.showScorePerQuestion = testViewCriteria.GetShowScorePerQuestion();
			this.showAllAnswers = testViewCriteria.GetShowAllAnswers();
			this.showCorrectAnswers = testViewCriteria.GetShowCorrectAnswers();
			this.showIncorrectAnswers = testViewCriteria.GetShowIncorrectAnswers();
			this.showSubmittedAnswers = testViewCriteria.GetShowSubmittedAnswers();
			this.showFeedback = testViewCriteria.GetShowFeedback();
		}
	}
	public boolean isShowAllAnswers() {
		return showAllAnswers;
	}

	public boolean isShowCorrectAnswers() {
		return showCorrectAnswers;
	}

	public boolean isShowFeedback() {
		return showFeedback;
	}

	public boolean isShowIncorrectAnswers() {
		return showIncorrectAnswers;
	}

	public boolean isShowScorePerQuestion() {
		return showScorePerQuestion;
	}

	public boolean isShowSubmittedAnswers() {
		return showSubmittedAnswers;
	}

	public void setShowAllAnswers(boolean showAllAnswers) {
		this.showAllAnswers = showAllAnswers;
	}

	public void setShowCorrectAnswers(boolean showCorrectAnswers) {
		this.showCorrectAnswers = showCorrectAnswers;
	}

	public void setShowFeedback(boolean showFeedback) {
		this.showFeedback = showFeedback;
	}

	public void setShowIncorrectAnswers(boolean showIncorrectAnswers) {
		this.showIncorrectAnswers = showIncorrectAnswers;
	}

	public void setShowScorePerQuestion(boolean showScorePerQuestion) {
		this.showScorePerQuestion = showScorePerQuestion;
	}

	public void setShowSubmittedAnswers(boolean showSubmittedAnswers) {
		this.showSubmittedAnswers = showSubmittedAnswers;
	}

	/**
	 * Allocates a new native object on each call and always writes all six flags, false ones
	 * included, so the result reflects only this bean's current values.
	 */
	public TestViewCriteria toNativeObject() {
		TestViewCriteria nativeTestViewCriteria = new TestViewCriteria();
		nativeTestViewCriteria.SetShowScorePerQuestion(this.isShowScorePerQuestion());
		nativeTestViewCriteria.SetShowAllAnswers(this.isShowAllAnswers());
		nativeTestViewCriteria.SetShowCorrectAnswers(this.isShowCorrectAnswers());
		nativeTestViewCriteria.SetShowIncorrectAnswers(this.isShowIncorrectAnswers());
		nativeTestViewCriteria.SetShowSubmittedAnswers(this.isShowSubmittedAnswers());
		nativeTestViewCriteria.SetShowFeedback(this.isShowFeedback());
		return nativeTestViewCriteria;
	}
}
