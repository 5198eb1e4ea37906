/*
 * Moves a grades-need-reconciling setting (an id, a category label, an enabled flag and an
 * available flag) between the native GradesNeedReconciling object and this bean. The constructor
 * reads the fields from the native side. Writing back happens in convertToNativeObject, which
 * toNativeObject applies to a newly created native object.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.GradesNeedReconciling;

public class GradesNeedReconcilingBean {
    private String id;

    private boolean isEnabled;

    private String categoryLabel;

    private boolean isAvailable;

    public String getCategoryLabel() {
        return categoryLabel;
    }

    public String getId() {
        return id;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setCategoryLabel(String categoryLabel) {
        this.categoryLabel = categoryLabel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public GradesNeedReconcilingBean() {

    }

    /**
     * When the argument is null or its isNull() is true, nothing is read and the bean matches one
     * built by the no-arg constructor.
     */
    public GradesNeedReconcilingBean(GradesNeedReconciling gradesNeedReconcilingObj) {
        if (gradesNeedReconcilingObj != null && !gradesNeedReconcilingObj.isNull()) {
            this.id = (gradesNeedReconcilingObj.GetId());
            this.isEnabled = (gradesNeedReconcilingObj.GetIsEnabled());
            this.categoryLabel = (gradesNeedReconcilingObj.GetCategoryLabel());
            this.isAvailable = (gradesNeedReconcilingObj.GetIsAvailable());
        }
    }

    /**
     * Works on any existing native object. For example, a bean with id "x", no label and isEnabled
     * true sets the id to "x" and isEnabled to true, writes false for isAvailable, and leaves the
     * target's label as it was.
     */
    public void convertToNativeObject(GradesNeedReconciling nativeObject) {
        if (this.getId() != null) {
            nativeObject.SetId(this.getId());
        }
        nativeObject.SetIsEnabled(this.isEnabled());
        if (this.getCategoryLabel() != null) {
            nativeObject.SetCategoryLabel(this.getCategoryLabel());
        }
        nativeObject.SetIsAvailable(this.isAvailable());
    }

    public GradesNeedReconciling toNativeObject() {
        GradesNeedReconciling nativeObject = new GradesNeedReconciling();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

}
