/*
 * Holds the guest link URL of a collab session setting and passes it through a Parcel as its only
 * field; CourseCollabSessionItem embeds it with writeParcelable.
 */
package com.melnofen.mobile.android.bbfoundation.data.collab;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreatorByType;

/**
 * this class is the setting option of a collab live session
 */
public class CourseCollabSessionSettingOption implements Parcelable {
    public String guestLinkUrl;

    public CourseCollabSessionSettingOption() {
    }

    public CourseCollabSessionSettingOption(Parcel in) {
        guestLinkUrl = in.readString();
    }

    public String getGuestLinkUrl() {
        return guestLinkUrl;
    }

    public void setGuestLinkUrl(String guestLinkUrl) {
        this.guestLinkUrl = guestLinkUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guestLinkUrl);
    }

    /**
     * Android looks up this static CREATOR field when readParcelable rebuilds the option inside a
     * CourseCollabSessionItem.
     */
    public static final Parcelable.Creator<CourseCollabSessionSettingOption> CREATOR = new ParcelCreatorByType(8);
}
