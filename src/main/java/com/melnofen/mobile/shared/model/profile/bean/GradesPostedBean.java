/*
 * Converts a grades-posted setting, with an id, a category label and enabled and available flags,
 * between the native GradesPosted object and this bean. The constructor reads the fields from a
 * native object. toNativeObject hands a new GradesPosted to convertToNativeObject and returns it.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.GradesPosted;

public class GradesPostedBean {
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

    public GradesPostedBean() {

    }

    /**
     * Reading only happens for a non-null argument that does not report isNull(). Otherwise the
     * strings stay null and the flags stay false.
     */
    public GradesPostedBean(GradesPosted gradesPostedObj) {
        if (gradesPostedObj != null && !gradesPostedObj.isNull()) {
            this.id = (gradesPostedObj.GetId());
            this.isEnabled = (gradesPostedObj.GetIsEnabled());
            this.categoryLabel = (gradesPostedObj.GetCategoryLabel());
            this.isAvailable = (gradesPostedObj.GetIsAvailable());
        }
    }

    /**
     * The strings are checked for null and the flags are not, because a primitive boolean always
     * has a value to write. As a result, the target's flags always end up equal to this bean's,
     * while a null string leaves the target's value untouched.
     */
    public void convertToNativeObject(GradesPosted nativeObject) {
        if (this.getId() != null) {
            nativeObject.SetId(this.getId());
        }
        nativeObject.SetIsEnabled(this.isEnabled());
        if (this.getCategoryLabel() != null) {
            nativeObject.SetCategoryLabel(this.getCategoryLabel());
        }
        nativeObject.SetIsAvailable(this.isAvailable());
    }

    public GradesPosted toNativeObject() {
        GradesPosted nativeObject = new GradesPosted();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
