/*
 * Maps a native GradeCriteria object to a plain Java bean and back. The native-object constructor
 * copies the scalar fields and turns each native criteria item into a GradeCriteriaItemBean and
 * the grade into a GradeBean. toNativeObject creates an empty native GradeCriteria and fills it
 * through convertToNativeObject, which can also write into a native object the caller already
 * holds. The nested beans use the same constructor and toNativeObject pattern, so converting a
 * criteria object also converts its items, their levels and its grade.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.GradeCriteriaItem;

import java.util.ArrayList;
import java.util.Iterator;

public class GradeCriteriaBean {

    public GradeCriteriaBean() {
    }

    public GradeCriteriaBean(GradeCriteria nativeObject) {
        // A null or native-null source leaves every field at its default: an empty item list, null
        // strings and grade, a criteria type of 0 and both flags false.
        if (nativeObject == null || nativeObject.isNull())
            return;

        this.criteriaType = nativeObject.GetCriteriaType();

        // Items are read only when the native collection exists and is not native-null; otherwise
        // criteriaItems stays the empty list from its initializer, never null.
        if (nativeObject.GetCriteriaItems() != null && !nativeObject.GetCriteriaItems().isNull()) {
            Iterator<GradeCriteriaItem> it = nativeObject.getCriteriaItems().iterator();

            while (it.hasNext()) {
                GradeCriteriaItem nativeItem = it.next();
                GradeCriteriaItemBean bean = new GradeCriteriaItemBean(nativeItem);
                criteriaItems.add(bean);
            }
        }
        this.id = nativeObject.GetId();
        this.title = nativeObject.GetTitle();
        this.description = nativeObject.GetDescription();
        // The grade is wrapped only when present and not native-null, so getGrade() returns null
        // rather than an empty GradeBean.
        if (nativeObject.GetGrade() != null && !nativeObject.GetGrade().isNull()) {
            this.grade = new GradeBean(nativeObject.GetGrade());
        }
        this.defaultGradeCriteria = nativeObject.GetDefaultGradeCriteria();
        this.usedForGrading = nativeObject.GetUsedForGrading();
    }

    public GradeCriteria toNativeObject() {
        GradeCriteria nativeObj = new GradeCriteria();

        convertToNativeObject(nativeObj);

        return nativeObj;
    }

    /**
     * Null strings, a null grade and a null or empty item list are skipped, so an existing target
     * keeps its earlier values for them. criteriaType and both flags are primitives and are always
     * overwritten.
     */
    public void convertToNativeObject(GradeCriteria nativeObj){
        nativeObj.SetCriteriaType(this.getCriteriaType());
        if (this.getCriteriaItems() != null && this.getCriteriaItems().size() > 0) {
            ArrayList<GradeCriteriaItem> nativeArray = new ArrayList<GradeCriteriaItem>();
            for (int i = 0; i < this.getCriteriaItems().size(); i++) {
                // Null entries are dropped, so the native list can be shorter than the bean list:
                // [a, null, b] becomes a two-element native list.
                if (this.getCriteriaItems().get(i) != null)
                    nativeArray.add(this.getCriteriaItems().get(i).toNativeObject());
            }
            nativeObj.setCriteriaItems(nativeArray);
        }
        if (this.getId() != null) {
            nativeObj.SetId(this.getId());
        }
        if (this.getTitle() != null) {
            nativeObj.SetTitle(this.getTitle());
        }
        if (this.getDescription() != null) {
            nativeObj.SetDescription(this.getDescription());
        }
        if (this.getGrade() != null) {
            nativeObj.SetGrade(this.getGrade().toNativeObject());
        }
        nativeObj.SetDefaultGradeCriteria(this.isDefaultGradeCriteria());
        nativeObj.SetUsedForGrading(this.isUsedForGrading());
    }

    public ArrayList<GradeCriteriaItemBean> getCriteriaItems() {
        return criteriaItems;
    }

    public int getCriteriaType() {
        return criteriaType;
    }

    public String getDescription() {
        return description;
    }

    public GradeBean getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDefaultGradeCriteria() {
        return defaultGradeCriteria;
    }

    public boolean isUsedForGrading() {
        return usedForGrading;
    }

    /**
     * Replaces the list reference itself, so later changes to the caller's list show up in this
     * bean.
     */
    public void setCriteriaItems(ArrayList<GradeCriteriaItemBean> criteriaItems) {
        this.criteriaItems = criteriaItems;
    }

    public void setCriteriaType(int criteriaType) {
        this.criteriaType = criteriaType;
    }

    public void setDefaultGradeCriteria(boolean defaultGradeCriteria) {
        this.defaultGradeCriteria = defaultGradeCriteria;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGrade(GradeBean grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsedForGrading(boolean usedForGrading) {
        this.usedForGrading = usedForGrading;
    }

    /**
     * Starts as an empty list so the constructor can append to it without a null check.
     */
    private ArrayList<GradeCriteriaItemBean> criteriaItems = new ArrayList<>();
    private int criteriaType;
    private String id;
    private String title;
    private String description;
    private GradeBean grade;
    private boolean defaultGradeCriteria;
    private boolean usedForGrading;
}
