/*
 * Holds an external tool connection in a course outline and converts it to and from the native
 * LTIConnection. Conversion writes into a caller-supplied instance, so toNativeObject and any
 * subclass can reuse convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.grade.bean.GradeCategoryBean;
import com.melnofen.mobile.shared.model.outline.LTIConnection;

public class LTIConnectionBean extends GradableCourseOutlineObjectBean {

    private String launchUrl;

    private boolean needLoadDetail;

    private String description;

    /**
     * Overrides the base due-date accessors, so base-class callers read this field.
     */
    private long dueDate;

    private int nextDueDay;

    private GradeCategoryBean gradeCategory;

    public LTIConnectionBean() {
    }

    @Override
    public LTIConnection toNativeObject() {
        LTIConnection ltiConnection = new LTIConnection();
        convertToNativeObject(ltiConnection);
        return ltiConnection;
    }

    /**
     * The base fields are written first and the connection fields after them. A null launch URL,
     * description or grade category leaves the target's existing values untouched, while the flag,
     * due date and next due day are always written.
     */
    public void convertToNativeObject(LTIConnection ltiConnection) {
        super.convertToNativeObject(ltiConnection);

        if (getLaunchUrl() != null)
            ltiConnection.SetLaunchUrl(getLaunchUrl());
        ltiConnection.SetNeedLoadDetail(isNeedLoadDetail());
        if (getDescription() != null)
            ltiConnection.SetDescription(getDescription());
        ltiConnection.SetDueDate(getDueDate());
        ltiConnection.SetNextDueDay(getNextDueDay());
        if (getGradeCategory() != null)
            ltiConnection.SetGradeCategory(getGradeCategory().toNativeObject());
    }

    /**
     * Nothing past the super call runs for a null or isNull() source, which leaves the strings and
     * gradeCategory null and the numbers at 0.
     */
    public LTIConnectionBean(LTIConnection value) {
        super(value);
        if (value != null && !value.isNull()) {
            launchUrl = value.GetLaunchUrl();
            needLoadDetail = value.GetNeedLoadDetail();
            description = value.GetDescription();
            dueDate = value.GetDueDate();
            nextDueDay = value.GetNextDueDay();
            // The category is wrapped only when present and not reporting isNull(). Otherwise
            // gradeCategory stays null and convertToNativeObject then skips SetGradeCategory.
            if (value.GetGradeCategory() != null && !value.GetGradeCategory().isNull()) {
                gradeCategory = new GradeCategoryBean(value.GetGradeCategory());
            }
        }
    }

    public String getLaunchUrl() {
        return launchUrl;
    }

    public boolean isNeedLoadDetail() {
        return needLoadDetail;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public long getDueDate() {
        return dueDate;
    }

    public int getNextDueDay() {
        return nextDueDay;
    }

    public GradeCategoryBean getGradeCategory() {
        return gradeCategory;
    }

    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }

    public void setNeedLoadDetail(boolean needLoadDetail) {
        this.needLoadDetail = needLoadDetail;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setNextDueDay(int nextDueDay) {
        this.nextDueDay = nextDueDay;
    }

    public void setGradeCategory(GradeCategoryBean gradeCategory) {
        this.gradeCategory = gradeCategory;
    }
}
