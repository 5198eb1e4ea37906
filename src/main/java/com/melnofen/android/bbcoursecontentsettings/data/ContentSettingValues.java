package com.melnofen.android.bbcoursecontentsettings.data;

/**
 * What the server allows to change in an item's settings, and the choices it came with.
 */
public class ContentSettingValues {
    public boolean isOrgCASelected;
    public boolean isMaxPointsEnabled;
    public boolean mediaContentDeletable = true;
    public boolean isPostFirstEditable;
    public boolean isOrgSelectionOnGradable;
    public boolean orgSelectionOnDisplayContent;

    /**
     * Conditional availability is removed when the item came with it (not available to students
     * by its conditions) and the visibility now chosen is another one.
     */
    public boolean getRemoveCAOptionStatus(ContentSettingsDetail.DetailItemType detailItemType) {
        return isOrgCASelected && detailItemType != ContentSettingsDetail.DetailItemType.NOT_AVAILABLE_TO_STUDENTS;
    }

    public void setIsOrgCASelected(boolean isOrgCASelected) {
        this.isOrgCASelected = isOrgCASelected;
    }

    public boolean isMaxPointsEnabled() {
        return isMaxPointsEnabled;
    }

    public void setIsMaxPointsEnabled(boolean isMaxPointsEnabled) {
        this.isMaxPointsEnabled = isMaxPointsEnabled;
    }

    public boolean isMediaContentDeletable() {
        return mediaContentDeletable;
    }

    public void setMediaContentDeletable(boolean mediaContentDeletable) {
        this.mediaContentDeletable = mediaContentDeletable;
    }

    public boolean isPostFirstEditable() {
        return isPostFirstEditable;
    }

    public void setIsPostFirstEditable(boolean isPostFirstEditable) {
        this.isPostFirstEditable = isPostFirstEditable;
    }

    public boolean isOrgSelectionOnGradable() {
        return isOrgSelectionOnGradable;
    }

    public void setIsOrgSelectionOnGradable(boolean isOrgSelectionOnGradable) {
        this.isOrgSelectionOnGradable = isOrgSelectionOnGradable;
    }

    public boolean isOrgSelectionOnDisplayContent() {
        return orgSelectionOnDisplayContent;
    }

    public void setOrgSelectionOnDisplayContent(boolean orgSelectionOnDisplayContent) {
        this.orgSelectionOnDisplayContent = orgSelectionOnDisplayContent;
    }
}
