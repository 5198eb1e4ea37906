/*
 * Holds a plain Java copy of an answer evaluation (its text, a case-sensitivity flag and an
 * integer evaluation type), copied in from an AnswerEvaluation by the constructor and written back
 * out by toNativeObject, with setters and getters in between.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.outline.AnswerEvaluation;

public class AnswerEvaluationBean {

    private String text;
    private boolean isCaseSensitive;
    private int evaluationType;

    public AnswerEvaluationBean() {

    }

    public AnswerEvaluationBean(AnswerEvaluation nativeObject) {
        // A null or null-flagged source leaves text null, the flag false and the type 0.
        if (nativeObject == null || nativeObject.isNull()) return;

        this.text = nativeObject.GetText();
        this.isCaseSensitive = nativeObject.GetIsCaseSensitive();
        this.evaluationType = nativeObject.GetEvaluationType();
    }

    public void setText(String text) {
        this.text = text;
    }
    public String getText() { return this.text; }
    public void setIsCaseSensitive(boolean isCaseSensitive) {
        this.isCaseSensitive = isCaseSensitive;
    }
    public boolean isCaseSensitive() { return this.isCaseSensitive; }
    public void setEvaluationType(int evaluationType) {
        this.evaluationType = evaluationType;
    }
    public int getEvaluationType() { return this.evaluationType; }

    public AnswerEvaluation toNativeObject() {
        AnswerEvaluation answerEvaluation = new AnswerEvaluation();

        // Null text is skipped, so the new object keeps its own default text; the flag and the
        // type are always written.
        if (getText() != null) {
            answerEvaluation.SetText(getText());
        }

        answerEvaluation.SetIsCaseSensitive(isCaseSensitive());
        answerEvaluation.SetEvaluationType(getEvaluationType());

        return answerEvaluation;
    }
}
