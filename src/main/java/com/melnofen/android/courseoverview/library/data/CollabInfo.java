/*
 * Carries four collaboration strings, an invite token, a token, a type and a host, and copies them
 * through an Android Parcel. writeToParcel writes them in that order and clone reads them back in
 * the same order into a new instance. All four are strings, so a mismatched order would not fail;
 * it would silently swap values.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableModelCreator;

public class CollabInfo implements Parcelable {
    public static Creator<CollabInfo> CREATOR = new ParcelableModelCreator(22);
    public String host;
    public String inviteToken;
    public String token;
    public String type;

    /**
     * Returns a new CollabInfo filled from the parcel; the receiver's own fields are neither read
     * nor changed.
     */
    public CollabInfo clone(Parcel in) {
        CollabInfo mCollabInfo = new CollabInfo();
        mCollabInfo.setInviteToken(in.readString());
        mCollabInfo.setToken(in.readString());
        mCollabInfo.setType(in.readString());
        mCollabInfo.setHost(in.readString());
        return mCollabInfo;
    }

    public String getinviteToken() {
        return this.inviteToken;
    }

    public void setInviteToken(String inviteToken) {
        this.inviteToken = inviteToken;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHost() {
        return this.host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getinviteToken());
        dest.writeString(getToken());
        dest.writeString(getType());
        dest.writeString(getHost());
    }
}
