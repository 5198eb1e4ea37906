/*
 * Converts a new-gradeable-items setting between the native NewGradeableItems object and this
 * bean, which stores an id, a category label and enabled and available flags. The constructor
 * reads the native fields. convertToNativeObject writes them to a given target, and toNativeObject
 * runs it on a newly created NewGradeableItems.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.NewGradeableItems;

public class NewGradeableItemsBean {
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

    public NewGradeableItemsBean() {

    }

    /**
     * Reading is skipped when the argument is null or reports isNull(), so the bean keeps null
     * strings and false flags.
     */
    public NewGradeableItemsBean(NewGradeableItems newGradeableItemsObj) {
        if (newGradeableItemsObj != null && !newGradeableItemsObj.isNull()) {
            this.id = (newGradeableItemsObj.GetId());
            this.isEnabled = (newGradeableItemsObj.GetIsEnabled());
            this.categoryLabel = (newGradeableItemsObj.GetCategoryLabel());
            this.isAvailable = (newGradeableItemsObj.GetIsAvailable());
        }
    }

    /**
     * The id and label are written only when non-null, and the flags are written unconditionally.
     * Converting onto an existing object therefore keeps its strings where this bean has none, but
     * always replaces both flags.
     */
    public void convertToNativeObject(NewGradeableItems nativeObject) {
        if (this.getId() != null) {
            nativeObject.SetId(this.getId());
        }
        nativeObject.SetIsEnabled(this.isEnabled());
        if (this.getCategoryLabel() != null) {
            nativeObject.SetCategoryLabel(this.getCategoryLabel());
        }
        nativeObject.SetIsAvailable(this.isAvailable());
    }

    public NewGradeableItems toNativeObject() {
        NewGradeableItems nativeObject = new NewGradeableItems();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
