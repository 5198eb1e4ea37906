/*
 * Holds an answer option's id, display sequence and text, all as strings. The constructor fills
 * them from a non-null AnswerOption, and toNativeObject copies them into a new one.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.models.student.outline.AnswerOption;

public class AnswerOptionBean{

    private String optionId;
    private String displaySeq;
    private String text;

    public AnswerOptionBean() {
    }

    /**
     * A null or isNull() source leaves all three fields null.
     */
    public AnswerOptionBean(AnswerOption nativeObject){
        if (nativeObject != null && !nativeObject.isNull()) {
            setOptionId(nativeObject.GetOptionId());
            setDisplaySeq(nativeObject.GetDisplaySeq());
            setText(nativeObject.GetText());
        }
    }

    public String getDisplaySeq() {
        return displaySeq;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getText() {
        return text;
    }

    public void setDisplaySeq(String displaySeq) {
        this.displaySeq = displaySeq;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setText(String text) {
        this.text = text;
    }



    /**
     * Each field is set only when non-null. A default bean therefore yields a fresh AnswerOption
     * with none of its setters called.
     */
    public AnswerOption toNativeObject(){
        AnswerOption nativeObject = new AnswerOption();
        if (getOptionId() != null) {
            nativeObject.SetOptionId(getOptionId());
        }
        if (getDisplaySeq() != null) {
            nativeObject.SetDisplaySeq(getDisplaySeq());
        }
        if (getText() != null) {
            nativeObject.SetText(getText());
        }

        return nativeObject;
    }

}
