/*
 * Copies the five string fields of a native Outcome into a bean and back. The constructor reads
 * them only from a native object that is non-null and whose isNull() is false; otherwise every
 * field stays null. toNativeObject creates a new Outcome and fills it through
 * convertToNativeObject, which can also fill an existing instance.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Outcome;

public class OutcomeBean {

    private String text;
    private String outcomeType;
    private String goalId;
    private String setName;
    private String categoryName;

    /**
     * Leaves all five fields null, for callers that fill them through setters.
     */
    public OutcomeBean() {}

    public OutcomeBean(Outcome outcome) {
        if (outcome != null && !outcome.isNull()) {
            this.text = outcome.GetText();
            this.outcomeType = outcome.GetOutcomeType();
            this.goalId = outcome.GetGoalId();
            this.setName = outcome.GetSetName();
            this.categoryName = outcome.GetCategoryName();
        }
    }

    public Outcome toNativeObject() {
        Outcome nativeObject = new Outcome();

        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    /**
     * Each field is written only when non-null, so a null here leaves whatever the target Outcome
     * already holds. For a freshly created Outcome, that is the value it starts with.
     */
    public void convertToNativeObject(Outcome nativeObject) {
        if (this.getText() != null) {
            nativeObject.SetText(this.getText());
        }
        if (this.getOutcomeType() != null) {
            nativeObject.SetOutcomeType(this.getOutcomeType());
        }
        if (this.getGoalId() != null) {
            nativeObject.SetGoalId(this.getGoalId());
        }
        if (this.getSetName() != null) {
            nativeObject.SetSetName(this.getSetName());
        }
        if (this.getCategoryName() != null) {
            nativeObject.SetCategoryName(this.getCategoryName());
        }
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public String getGoalId() {
        return this.goalId;
    }

    public String getOutcomeType() {
        return this.outcomeType;
    }

    public String getSetName() {
        return this.setName;
    }

    public String getText() {
        return this.text;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setGoalId(String goalId) {
        this.goalId = goalId;
    }

    public void setOutcomeType(String outcomeType) {
        this.outcomeType = outcomeType;
    }

    public void setSetName(String setName) {
        this.setName = setName;
    }

    public void setText(String text) {
        this.text = text;
    }

}
