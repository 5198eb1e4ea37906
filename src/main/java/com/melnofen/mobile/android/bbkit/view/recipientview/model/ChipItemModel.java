package com.melnofen.mobile.android.bbkit.view.recipientview.model;

import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;

/**
 * A recipient chip of the recipient group view: the person it stands for and whether the chip is
 * selected (a selected chip is the one a delete key removes).
 */
public class ChipItemModel {

    public final ProfileModel profileModel;
    public boolean selected;

    public ChipItemModel(ProfileModel profileModel, boolean selected) {
        this.profileModel = profileModel;
        this.selected = selected;
    }

    public ProfileModel getProfileModel() {
        return profileModel;
    }

    /** The name the chip shows; empty for a chip without a person (the edit field's place). */
    public String getProfileDisplayName() {
        return profileModel == null || profileModel.getDisplayName() == null ? "" : profileModel.getDisplayName();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
