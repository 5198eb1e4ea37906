/*
 * Carries the launch URL for starting a course collab session and lets it pass between Android
 * components as a Parcelable holding that single string.
 */
package com.melnofen.mobile.android.bbfoundation.data.collab;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreatorByType;

/**
 *This class is the passing param of a course collab session launch.
 */
public class CourseCollabSessionParam implements Parcelable {
    public String launchUrl;

    public CourseCollabSessionParam() {
    }

    /**
     * Reads the one string written by writeToParcel; any new field would need matching read and
     * write calls in the same position.
     */
    public CourseCollabSessionParam(Parcel in) {
        launchUrl = in.readString();
    }

    public String getLaunchUrl() {
        return launchUrl;
    }

    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(launchUrl);
    }

    public static final Parcelable.Creator<CourseCollabSessionParam> CREATOR = new ParcelCreatorByType(7);
}
