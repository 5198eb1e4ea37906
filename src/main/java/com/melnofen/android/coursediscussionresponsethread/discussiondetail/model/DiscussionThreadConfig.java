/*
 * Holds a thread's title, anonymous-posting switch and role membership type, and parcels only the
 * first two, so roleMembershipType reads back null. CourseDiscussionThread nests it through
 * writeParcelable, and readParcelable rebuilds it through its CREATOR.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;

import unnamed.EditSubmitParamsCreator;

public class DiscussionThreadConfig implements Parcelable {

    public String title;
    public boolean allowAnonymousPosts;
    public RoleMembershipType roleMembershipType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAllowAnonymousPosts() {
        return allowAnonymousPosts;
    }

    public void setAllowAnonymousPosts(boolean allowAnonymousPosts) {
        this.allowAnonymousPosts = allowAnonymousPosts;
    }

    public RoleMembershipType getRoleMembershipType() {
        return roleMembershipType;
    }

    public void setRoleMembershipType(RoleMembershipType roleMembershipType) {
        this.roleMembershipType = roleMembershipType;
    }

    public DiscussionThreadConfig() {
    }

    /**
     * Reads the title and then the flag byte, the same order writeToParcel writes them; any
     * non-zero byte means anonymous posts are allowed.
     */
    public DiscussionThreadConfig(Parcel in) {
        this.title = in.readString();
        this.allowAnonymousPosts = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeByte(this.allowAnonymousPosts ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DiscussionThreadConfig> CREATOR = new EditSubmitParamsCreator(11);
}
