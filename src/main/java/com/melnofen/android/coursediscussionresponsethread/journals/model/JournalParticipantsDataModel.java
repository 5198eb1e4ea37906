/*
 * Holds one journal participant row: attempt status, user profile, membership id, entry count and
 * a new flag, plus a skeleton marker that lets a list draw a loading placeholder in place of real
 * data. It is Parcelable, and the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;

public class JournalParticipantsDataModel implements Parcelable {
    public String attemptStatus;
    public ProfileModel user;
    public String membershipId;
    public int entriesCount;

    public boolean newFlag;

    //Identify the type (skeleton or actual) model.
    public boolean skeletonLoading = false;

    public JournalParticipantsDataModel() {
    }

    /**
     * Passing true builds a placeholder whose data fields stay null or zero; only the skeleton
     * flag carries meaning.
     */
    public JournalParticipantsDataModel(boolean isSkeletonModel) {
        skeletonLoading = isSkeletonModel;
    }

    /**
     * Read order is string, string, int, byte, parcelable, byte, mirroring writeToParcel; changing
     * one side without the other shifts every later field.
     */
    public JournalParticipantsDataModel(Parcel in) {
        attemptStatus = in.readString();
        membershipId = in.readString();
        entriesCount = in.readInt();
        // Booleans travel as a single byte, where any nonzero value reads back as true.
        newFlag = in.readByte() != 0;
        // The ProfileModel class loader is supplied so the Parcel can rebuild the nested user
        // object.
        user = in.readParcelable(ProfileModel.class.getClassLoader());
        skeletonLoading = in.readByte() != 0;
    }

    public String getAttemptStatus() {
        return attemptStatus;
    }

    public void setAttemptStatus(String status) {
        this.attemptStatus = status;
    }

    public int getEntriesCount() {
        return entriesCount;
    }

    public void setEntriesCount(int count) {
        this.entriesCount = count;
    }

    public ProfileModel getUser() {
        return user;
    }

    public void setUser(ProfileModel user) {
        this.user = user;
    }

    public boolean isNew() {
        return newFlag;
    }

    public void setNew(boolean aNew) {
        this.newFlag = aNew;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    public boolean isSkeletonLoading() {
        return skeletonLoading;
    }

    public void setIsSkeletonLoading(boolean isSkeletonLoading) {
        skeletonLoading = isSkeletonLoading;
    }

    public static final Creator<JournalParticipantsDataModel> CREATOR = new Creator<JournalParticipantsDataModel>() {
        @Override
        public JournalParticipantsDataModel createFromParcel(Parcel in) {
            return new JournalParticipantsDataModel(in);
        }

        @Override
        public JournalParticipantsDataModel[] newArray(int size) {
            return new JournalParticipantsDataModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attemptStatus);
        dest.writeString(membershipId);
        dest.writeInt(entriesCount);
        dest.writeByte((byte) (newFlag ? 1 : 0));
        dest.writeParcelable(user, flags);
        // The skeleton flag is written last, matching the final read in the Parcel constructor.
        dest.writeByte((byte) (skeletonLoading ? 1 : 0));
    }
}
