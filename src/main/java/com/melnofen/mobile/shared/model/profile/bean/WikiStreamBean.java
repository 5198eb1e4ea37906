package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.WikiStream;

/**
 * Plain Java copy of a native WikiStream, so its id, label and flags can be read and changed on
 * the Java side.
 */
public class WikiStreamBean {
    private String id;
    private boolean isEnabled;
    private String categoryLabel;
    private boolean isAvailable;

    /**
     @description init with WikiStream
     @param WikiStream
     */
    public WikiStreamBean(WikiStream target) {
        // A null reference or a WikiStream whose native pointer is null is skipped: id and
        // categoryLabel stay null and both flags stay false.
        if (target != null && !target.isNull()) {
            this.id = target.GetId();
            this.isEnabled = target.GetIsEnabled();
            this.categoryLabel = target.GetCategoryLabel();
            this.isAvailable = target.GetIsAvailable();
        }
    }

    /**
     @description convert to WikiStream
     @param WikiStream
     */
    public void convertToNativeObject(WikiStream target) {
        // A null id or label is not written and the target keeps its value. Both flags are always
        // written, so a default bean sets isEnabled and isAvailable to false.
        if (this.getId() != null) {
            target.SetId(this.getId());
        }
        target.SetIsEnabled(this.isEnabled());
        if (this.getCategoryLabel() != null) {
            target.SetCategoryLabel(this.getCategoryLabel());
        }
        target.SetIsAvailable(this.isAvailable());
    }

    /**
     @return Return the CategoryLabel
     */
    public String getCategoryLabel() {
        return categoryLabel;
    }

    /**
     @return Return the Id
     */
    public String getId() {
        return id;
    }

    /**
     @return Return the IsAvailable
     */
    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     @return Return the IsEnabled
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * default constructor
     */
    public WikiStreamBean() {
    }

    /**
     @param categoryLabel Set the CategoryLabel to categoryLabel
     */
    public void setCategoryLabel(String categoryLabel) {
        this.categoryLabel = categoryLabel;
    }

    /**
     @param id Set the Id to id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     @param isAvailable Set the IsAvailable to isAvailable
     */
    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     @param isEnabled Set the IsEnabled to isEnabled
     */
    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     @brief convert to native object
     @return WikiStream
     */
    public WikiStream toNativeObject() {
        // A new native WikiStream filled from this bean.
        WikiStream target = new WikiStream();
        convertToNativeObject(target);
        return target;
    }
}
