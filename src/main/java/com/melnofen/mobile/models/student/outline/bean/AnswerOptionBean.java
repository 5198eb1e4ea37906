/*
 * Mirrors an AnswerOption as three strings (option id, display sequence and text), copying them in
 * through the constructor and back out through toNativeObject.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.outline.AnswerOption;

public class AnswerOptionBean {
    
    private String optionId;
    private String displaySeq;
    private String text;

    public AnswerOptionBean() {

    }

    public AnswerOptionBean(AnswerOption nativeObject) {
        // With a null or null-flagged source all three fields stay null.
        if (nativeObject == null || nativeObject.isNull()) return;

        this.optionId = nativeObject.GetOptionId();
        this.displaySeq = nativeObject.GetDisplaySeq();
        this.text = nativeObject.GetText();
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }
    public String getOptionId() { return this.optionId; }
    public void setDisplaySeq(String displaySeq) {
        this.displaySeq = displaySeq;
    }
    public String getDisplaySeq() { return this.displaySeq; }
    public void setText(String text) {
        this.text = text;
    }
    public String getText() { return this.text; }

    public AnswerOption toNativeObject() {
        AnswerOption answerOption = new AnswerOption();

        // Each string is set only when non-null, so a bean with no values yields an AnswerOption
        // on which no setter was called.
        if (getOptionId() != null) {
            answerOption.SetOptionId(getOptionId());
        }
        if (getDisplaySeq() != null) {
            answerOption.SetDisplaySeq(getDisplaySeq());
        }
        if (getText() != null) {
            answerOption.SetText(getText());
        }

        return answerOption;
    }
}
