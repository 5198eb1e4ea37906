/*
 * Maps a single native GradeCriteriaLevel to a flat bean and back, with no nested objects. The
 * native-object constructor copies every field one-for-one. toNativeObject creates an empty native
 * level and fills it through convertToNativeObject, which GradeCriteriaItemBean also uses for both
 * its level list and its selected level. Most values are kept as strings. criteriaLevelPercent is
 * a double, gradeCriteriaLevelType is an int and the selection flag is a boolean, which changes
 * how each is written back.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.GradeCriteriaLevel;

public class GradeCriteriaLevelBean {
    public GradeCriteriaLevelBean() {
    }

    /**
     * On a null or native-null source nothing is copied: the strings stay null,
     * criteriaLevelPercent stays 0.0, gradeCriteriaLevelType stays 0 and isSelected stays false.
     */
    public GradeCriteriaLevelBean(GradeCriteriaLevel nativeObject) {
        if (nativeObject == null || nativeObject.isNull())
            return;

        this.name = nativeObject.GetName();
        this.description = nativeObject.GetDescription();
        this.value = nativeObject.GetValue();
        this.startValue = nativeObject.GetStartValue();
        this.endValue = nativeObject.GetEndValue();
        this.percent = nativeObject.GetPercent();
        this.startPercent = nativeObject.GetStartPercent();
        this.endPercent = nativeObject.GetEndPercent();
        this.id = nativeObject.GetId();
        this.criteriaLevelPercent = nativeObject.GetCriteriaLevelPercent();
        this.gradeCriteriaLevelType = nativeObject.GetGradeCriteriaLevelType();
        this.displayColor = nativeObject.GetDisplayColor();
        this.isSelected = nativeObject.GetIsSelected();
        this.feedback = nativeObject.GetFeedback();
        this.gradedValue = nativeObject.GetGradedValue();
    }

    public GradeCriteriaLevel toNativeObject() {
        GradeCriteriaLevel nativeObj = new GradeCriteriaLevel();

        convertToNativeObject(nativeObj);

        return nativeObj;
    }

    /**
     * Each string field is written only when it is non-null, so writing into an existing native
     * level keeps its earlier value for any string this bean holds as null.
     */
    public void convertToNativeObject(GradeCriteriaLevel nativeObj) {
        if (this.getName() != null) {
            nativeObj.SetName(this.getName());
        }
        if (this.getDescription() != null) {
            nativeObj.SetDescription(this.getDescription());
        }
        if (this.getValue() != null) {
            nativeObj.SetValue(this.getValue());
        }
        if (this.getStartValue() != null) {
            nativeObj.SetStartValue(this.getStartValue());
        }
        if (this.getEndValue() != null) {
            nativeObj.SetEndValue(this.getEndValue());
        }
        if (this.getPercent() != null) {
            nativeObj.SetPercent(this.getPercent());
        }
        if (this.getStartPercent() != null) {
            nativeObj.SetStartPercent(this.getStartPercent());
        }
        if (this.getEndPercent() != null) {
            nativeObj.SetEndPercent(this.getEndPercent());
        }
        if (this.getId() != null) {
            nativeObj.SetId(this.getId());
        }
        // These two primitives have no null check and are always written; a bean built from a null
        // source writes 0.0 and 0.
        nativeObj.SetCriteriaLevelPercent(this.getCriteriaLevelPercent());
        nativeObj.SetGradeCriteriaLevelType(this.getGradeCriteriaLevelType());
        if (this.getDisplayColor() != null) {
            nativeObj.SetDisplayColor(this.getDisplayColor());
        }
        // The selection flag is always written, so an unselected bean clears a selection already
        // on the target.
        nativeObj.SetIsSelected(this.isSelected());
        if (this.getFeedback() != null) {
            nativeObj.SetFeedback(this.getFeedback());
        }
        // gradedValue is written under the same non-null rule as the other strings.
        if (this.getGradedValue() != null) {
            nativeObj.SetGradedValue(this.getGradedValue());
        }
    }

    public double getCriteriaLevelPercent() {
        return criteriaLevelPercent;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public String getEndPercent() {
        return endPercent;
    }

    public String getEndValue() {
        return endValue;
    }

    public String getFeedback() {
        return feedback;
    }

    public int getGradeCriteriaLevelType() {
        return gradeCriteriaLevelType;
    }

    public String getGradedValue() {
        return gradedValue;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPercent() {
        return percent;
    }

    public String getStartPercent() {
        return startPercent;
    }

    public String getStartValue() {
        return startValue;
    }

    public String getValue() {
        return value;
    }

    /**
     * The getter is isSelected() while the setter is setIsSelected(), because the field itself is
     * named isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setCriteriaLevelPercent(double criteriaLevelPercent) {
        this.criteriaLevelPercent = criteriaLevelPercent;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public void setEndPercent(String endPercent) {
        this.endPercent = endPercent;
    }

    public void setEndValue(String endValue) {
        this.endValue = endValue;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setGradeCriteriaLevelType(int gradeCriteriaLevelType) {
        this.gradeCriteriaLevelType = gradeCriteriaLevelType;
    }

    public void setGradedValue(String gradedValue) {
        this.gradedValue = gradedValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setStartPercent(String startPercent) {
        this.startPercent = startPercent;
    }

    public void setStartValue(String startValue) {
        this.startValue = startValue;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private String name;
    private String description;
    private String value;
    private String startValue;
    private String endValue;
    private String percent;
    private String startPercent;
    private String endPercent;
    private String id;
    /**
     * The primitive field types here decide which values convertToNativeObject always writes;
     * changing one to a wrapper type would need a matching null check there.
     */
    private double criteriaLevelPercent;
    private int gradeCriteriaLevelType;
    private String displayColor;
    private boolean isSelected;
    private String feedback;
    private String gradedValue;
}
