/*
 * Converts an institution-announcements setting between the native InstitutionAnnouncements object
 * and this bean. The bean holds an id, a category label and enabled and available flags. The
 * constructor reads them in, convertToNativeObject writes them out to a given native object, and
 * toNativeObject does the same for a newly created one.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.InstitutionAnnouncements;

public class InstitutionAnnouncementsBean {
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

    public InstitutionAnnouncementsBean() {

    }

    /**
     * A null argument, or one whose isNull() is true, is skipped, leaving null strings and false
     * flags.
     */
    public InstitutionAnnouncementsBean(InstitutionAnnouncements institutionAnnouncementsObj) {
        if (institutionAnnouncementsObj != null && !institutionAnnouncementsObj.isNull()) {
            this.id = (institutionAnnouncementsObj.GetId());
            this.isEnabled = (institutionAnnouncementsObj.GetIsEnabled());
            this.categoryLabel = (institutionAnnouncementsObj.GetCategoryLabel());
            this.isAvailable = (institutionAnnouncementsObj.GetIsAvailable());
        }
    }

    /**
     * Writes the id and label only when they are non-null, so existing values on the target
     * survive. Both flags are always set; for example, a bean that was never filled writes false
     * for isEnabled and isAvailable and touches nothing else.
     */
    public void convertToNativeObject(InstitutionAnnouncements nativeObject) {
        if (this.getId() != null) {
            nativeObject.SetId(this.getId());
        }
        nativeObject.SetIsEnabled(this.isEnabled());
        if (this.getCategoryLabel() != null) {
            nativeObject.SetCategoryLabel(this.getCategoryLabel());
        }
        nativeObject.SetIsAvailable(this.isAvailable());
    }

    public InstitutionAnnouncements toNativeObject() {
        InstitutionAnnouncements nativeObject = new InstitutionAnnouncements();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

}
