/*
 * Converts a new-content setting, made of an id, a category label and enabled and available flags,
 * between the native NewContent object and this bean. The constructor reads from a native object.
 * toNativeObject creates a new NewContent and fills it through convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.NewContent;

public class NewContentBean {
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

    public NewContentBean() {

    }

    /**
     * A null argument, or one where isNull() is true, leaves the defaults: null strings and false
     * flags.
     */
    public NewContentBean(NewContent newContentObj) {
        if (newContentObj != null && !newContentObj.isNull()) {
            this.id = (newContentObj.GetId());
            this.isEnabled = (newContentObj.GetIsEnabled());
            this.categoryLabel = (newContentObj.GetCategoryLabel());
            this.isAvailable = (newContentObj.GetIsAvailable());
        }
    }

    /**
     * Null strings are skipped so the target keeps its own values, while both flags are written
     * every time. For example, an empty bean writes only isEnabled false and isAvailable false.
     */
    public void convertToNativeObject(NewContent nativeObject) {
        if (this.getId() != null) {
            nativeObject.SetId(this.getId());
        }
        nativeObject.SetIsEnabled(this.isEnabled());
        if (this.getCategoryLabel() != null) {
            nativeObject.SetCategoryLabel(this.getCategoryLabel());
        }
        nativeObject.SetIsAvailable(this.isAvailable());
    }

    public NewContent toNativeObject() {
        NewContent nativeObject = new NewContent();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
