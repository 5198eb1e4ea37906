/*
 * Represents one filled-in blank (its index, the entered text and whether it was marked correct),
 * converting from and to a BlankFilledAnswer.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.outline.BlankFilledAnswer;

public class BlankFilledAnswerBean {

    private int blankIndex;
    private String text;
    private boolean isCorrect;

    public BlankFilledAnswerBean() {

    }

    public BlankFilledAnswerBean(BlankFilledAnswer nativeObject) {
        // A null or null-flagged source leaves the index 0, the text null and isCorrect false.
        if (nativeObject == null || nativeObject.isNull()) return;

        this.blankIndex = nativeObject.GetBlankIndex();
        this.text = nativeObject.GetText();
        this.isCorrect = nativeObject.GetIsCorrect();
    }

    public void setBlankIndex(int blankIndex) {
        this.blankIndex = blankIndex;
    }
    public int getBlankIndex() { return this.blankIndex; }
    public void setText(String text) {
        this.text = text;
    }
    public String getText() { return this.text; }
    public void setIsCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }
    public boolean isCorrect() { return this.isCorrect; }

    public BlankFilledAnswer toNativeObject() {
        BlankFilledAnswer blankFilledAnswer = new BlankFilledAnswer();

        // Index and flag are always written, text only when non-null, so a bean for blank 2 with
        // no text yields index 2 and no text set.
        blankFilledAnswer.SetBlankIndex(getBlankIndex());
        if (getText() != null) {
            blankFilledAnswer.SetText(getText());
        }
        blankFilledAnswer.SetIsCorrect(isCorrect());

        return blankFilledAnswer;
    }
}
