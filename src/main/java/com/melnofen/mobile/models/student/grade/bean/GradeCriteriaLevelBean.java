/*
 * Holds the eight string fields of one grading criteria level and converts them to and from the
 * native GradeCriteriaLevel. Values stay as text in both directions, and no field is parsed or
 * checked. GradeCriteriaItemBean builds one of these per native level and calls toNativeObject on
 * each when packing a level list.
 */
package com.melnofen.mobile.models.student.grade.bean;

import com.melnofen.mobile.models.student.grade.GradeCriteriaLevel;

public class GradeCriteriaLevelBean
{
    private String description;
    private String endPercent;
    private String endValue;
    private String name;
    private String percent;
    private String startPercent;
    private String startValue;
    private String value;

    /**
     * An empty bean converts to a native level with no setter called.
     */
    public GradeCriteriaLevelBean() {}

    /**
     * A null wrapper or a null address leaves all eight strings null. Otherwise each native string
     * is copied into its field; the order of the copies has no effect on the result.
     */
    public GradeCriteriaLevelBean(GradeCriteriaLevel nGradeCriteriaLevel)
    {
        if ((nGradeCriteriaLevel != null) && (!nGradeCriteriaLevel.isNull()))
        {
            setName(nGradeCriteriaLevel.GetName());
            setDescription(nGradeCriteriaLevel.GetDescription());
            setValue(nGradeCriteriaLevel.GetValue());
            setStartValue(nGradeCriteriaLevel.GetStartValue());
            setEndValue(nGradeCriteriaLevel.GetEndValue());
            setPercent(nGradeCriteriaLevel.GetPercent());
            setStartPercent(nGradeCriteriaLevel.GetStartPercent());
            setEndPercent(nGradeCriteriaLevel.GetEndPercent());
        }
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return this.name;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return this.value;
    }

    public void setStartValue(String startValue)
    {
        this.startValue = startValue;
    }

    public String getStartValue()
    {
        return this.startValue;
    }

    public void setEndValue(String endValue)
    {
        this.endValue = endValue;
    }

    public String getEndValue()
    {
        return this.endValue;
    }

    public void setPercent(String percent)
    {
        this.percent = percent;
    }

    public String getPercent()
    {
        return this.percent;
    }

    public void setStartPercent(String startPercent)
    {
        this.startPercent = startPercent;
    }

    public String getStartPercent()
    {
        return this.startPercent;
    }

    public void setEndPercent(String endPercent)
    {
        this.endPercent = endPercent;
    }

    public String getEndPercent()
    {
        return this.endPercent;
    }

    /**
     * Allocates a new native level on each call and sets only the non-null fields. A bean with
     * just name "A" and value "4" makes exactly two setter calls, SetName and SetValue, and the
     * other six native strings stay as allocate() left them.
     */
    public GradeCriteriaLevel toNativeObject()
    {
        GradeCriteriaLevel nGradeCriteriaLevel = new GradeCriteriaLevel();
        // Each guard is independent, so an empty string is still sent while null is skipped.
        if (getName() != null) {
            nGradeCriteriaLevel.SetName(getName());
        }
        if (getDescription() != null) {
            nGradeCriteriaLevel.SetDescription(getDescription());
        }
        if (getValue() != null) {
            nGradeCriteriaLevel.SetValue(getValue());
        }
        if (getStartValue() != null) {
            nGradeCriteriaLevel.SetStartValue(getStartValue());
        }
        if (getEndValue() != null) {
            nGradeCriteriaLevel.SetEndValue(getEndValue());
        }
        if (getPercent() != null) {
            nGradeCriteriaLevel.SetPercent(getPercent());
        }
        if (getStartPercent() != null) {
            nGradeCriteriaLevel.SetStartPercent(getStartPercent());
        }
        if (getEndPercent() != null) {
            nGradeCriteriaLevel.SetEndPercent(getEndPercent());
        }
        return nGradeCriteriaLevel;
    }
}
