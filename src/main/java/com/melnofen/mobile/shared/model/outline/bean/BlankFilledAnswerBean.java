/*
 * Holds one filled-in blank: its integer index, the entered text and a correctness flag. The
 * constructor copies these from a non-null BlankFilledAnswer, and toNativeObject copies them into
 * a new one.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.models.student.outline.BlankFilledAnswer;

public class BlankFilledAnswerBean{

    private int blankIndex;
    private String text;
    private boolean isCorrect;

    public BlankFilledAnswerBean() {
    }

    /**
     * A null or isNull() source leaves the index 0, the text null and the flag false.
     */
    public BlankFilledAnswerBean(BlankFilledAnswer nativeObject){
        if (nativeObject != null && !nativeObject.isNull()) {
            setBlankIndex(nativeObject.GetBlankIndex());
            setText(nativeObject.GetText());
            setIsCorrect(nativeObject.GetIsCorrect());
        }
    }

    public int getBlankIndex() {
        return blankIndex;
    }

    public String getText() {
        return text;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setBlankIndex(int blankIndex) {
        this.blankIndex = blankIndex;
    }

    public void setIsCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The index and flag are always written, and the text only when non-null. A default bean
     * yields index 0 and false, with no text set.
     */
    public BlankFilledAnswer toNativeObject(){
        BlankFilledAnswer nativeObject = new BlankFilledAnswer();
        nativeObject.SetBlankIndex(getBlankIndex());
        if (getText() != null) {
            nativeObject.SetText(getText());
        }
        nativeObject.SetIsCorrect(isCorrect());
        return nativeObject;
    }

}
