/*
 * Converts a journal-stream setting between the native JournalStream object and this bean, which
 * holds an id, a category label and enabled and available flags. Reading happens in the
 * constructor. Writing happens in convertToNativeObject, and toNativeObject applies that to a new
 * JournalStream.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.JournalStream;

public class JournalStreamBean {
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

    public JournalStreamBean() {

    }

    /**
     * Nothing is read when the argument is null or reports isNull(), so such a bean has null
     * strings and false flags.
     */
    public JournalStreamBean(JournalStream journalStreamObj) {
        if (journalStreamObj != null && !journalStreamObj.isNull()) {
            this.id = (journalStreamObj.GetId());
            this.isEnabled = (journalStreamObj.GetIsEnabled());
            this.categoryLabel = (journalStreamObj.GetCategoryLabel());
            this.isAvailable = (journalStreamObj.GetIsAvailable());
        }
    }

    /**
     * The strings are guarded against null so the target keeps its own id or label. The flags
     * always overwrite the target; for example, isAvailable false here sets false there even if it
     * was true.
     */
    public void convertToNativeObject(JournalStream nativeObject) {
        if (this.getId() != null) {
            nativeObject.SetId(this.getId());
        }
        nativeObject.SetIsEnabled(this.isEnabled());
        if (this.getCategoryLabel() != null) {
            nativeObject.SetCategoryLabel(this.getCategoryLabel());
        }
        nativeObject.SetIsAvailable(this.isAvailable());
    }

    public JournalStream toNativeObject() {
        JournalStream nativeObject = new JournalStream();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
