/*
 * Converts a grades-and-activity setting between the native GradesAndActivity object and this
 * plain bean, which holds an id, a category label and enabled and available flags. The constructor
 * reads from a native object. toNativeObject creates a new native object and fills it through
 * convertToNativeObject, which can also update an existing native object in place.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.GradesAndActivity;

public class GradesAndActivityBean {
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

    public GradesAndActivityBean() {

    }

    /**
     * If the argument is null or reports isNull(), nothing is read, so id and categoryLabel stay
     * null and both flags stay false.
     */
    public GradesAndActivityBean(GradesAndActivity gradesAndActivityObj) {
        if (gradesAndActivityObj != null && !gradesAndActivityObj.isNull()) {
            this.id = (gradesAndActivityObj.GetId());
            this.isEnabled = (gradesAndActivityObj.GetIsEnabled());
            this.categoryLabel = (gradesAndActivityObj.GetCategoryLabel());
            this.isAvailable = (gradesAndActivityObj.GetIsAvailable());
        }
    }

    /**
     * A null id or label is not written, so the target keeps its own value for it. The two flags
     * are written on every call, so a false here overwrites a true on the target.
     */
    public void convertToNativeObject(GradesAndActivity nativeObject) {
        if (this.getId() != null) {
            nativeObject.SetId(this.getId());
        }
        nativeObject.SetIsEnabled(this.isEnabled());
        if (this.getCategoryLabel() != null) {
            nativeObject.SetCategoryLabel(this.getCategoryLabel());
        }
        nativeObject.SetIsAvailable(this.isAvailable());
    }

    public GradesAndActivity toNativeObject() {
        GradesAndActivity nativeObject = new GradesAndActivity();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
