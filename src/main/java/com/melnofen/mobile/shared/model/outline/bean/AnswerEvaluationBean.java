/*
 * Holds an answer evaluation's text, case-sensitivity flag and integer evaluation type. The
 * constructor reads them from a non-null AnswerEvaluation, and toNativeObject writes them into a
 * new one.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.models.student.outline.AnswerEvaluation;

public class AnswerEvaluationBean{

    private String text;
    private boolean isCaseSensitive;
    private int evaluationType;

    public AnswerEvaluationBean() {
    }

    /**
     * A null or isNull() source leaves the text null, the flag false and the type 0.
     */
    public AnswerEvaluationBean(AnswerEvaluation nativeObject){
        if (nativeObject != null && !nativeObject.isNull()) {
            setText(nativeObject.GetText());
            setIsCaseSensitive(nativeObject.GetIsCaseSensitive());
            setEvaluationType(nativeObject.GetEvaluationType());
        }
    }

    public int getEvaluationType() {
        return evaluationType;
    }

    public String getText() {
        return text;
    }

    public boolean isCaseSensitive() {
        return isCaseSensitive;
    }

    public void setEvaluationType(int evaluationType) {
        this.evaluationType = evaluationType;
    }

    public void setIsCaseSensitive(boolean isCaseSensitive) {
        this.isCaseSensitive = isCaseSensitive;
    }

    public void setText(String text) {
        this.text = text;
    }




    /**
     * There is no separate convertToNativeObject here, so the copying is done inline. Text is set
     * only when non-null, while the flag and type are always written, so a default bean yields
     * false and 0.
     */
    public AnswerEvaluation toNativeObject(){
        AnswerEvaluation nativeObject = new AnswerEvaluation();
        if (getText() != null) {
            nativeObject.SetText(getText());
        }
        nativeObject.SetIsCaseSensitive(isCaseSensitive());
        nativeObject.SetEvaluationType(getEvaluationType());
        return nativeObject;
    }

}
