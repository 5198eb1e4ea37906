/*
 * Describes one person in a discussion, or a placeholder row, and carries them between Android
 * components as a Parcelable. The Parcel constructor, used by CREATOR, reads the values back in
 * exactly the order writeToParcel writes them, so the two methods must be changed together.
 * Identity is the profileId alone: equals and hashCode ignore every other field. The
 * skeletonLoading flag marks a placeholder row and is not written to the Parcel.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ParticipantModel implements Parcelable {

    public String profileId;
    public int profileType;
    public String initial;
    public String title;         // eg: Mr
    public String userName;      // login name, eg: student1
    public String avatarUrl;     // user image url
    public String lastName;
    public String firstName;
    public String displayName;
    public String email;         // email
    public boolean disabled;
    public String userRole;

    public int responsesCount;
    public int repliesCount;
    public int draftCount;
    public boolean author;

    public ParticipantType participantType;

    /**
     * Not parceled, and the field initializer runs in every constructor, so a model rebuilt
     * through CREATOR always has false here.
     */
    public boolean skeletonLoading = false;

    public boolean isSkeletonLoading() {
        return skeletonLoading;
    }

    public void setIsSkeletonLoading(boolean skeletonLoading) {
        this.skeletonLoading = skeletonLoading;
    }

    /**
     * Parceled by ordinal, so INSTRUCTOR travels as 0 and OTHERS as 1; reordering or inserting
     * constants changes what a given number decodes to.
     */
    public enum ParticipantType {
        INSTRUCTOR,
        OTHERS
    }

    /**
     * Builds a placeholder row whose other fields keep Java defaults: null strings, zero counts,
     * false flags and a null participantType.
     */
    public ParticipantModel(boolean isSkeletonLoading) {
        this.skeletonLoading = isSkeletonLoading;
    }

    public ParticipantModel() {
    }

    /**
     * Each value must be read with the same type and at the same position as writeToParcel wrote
     * it; one mismatch shifts every later read.
     */
    public ParticipantModel(Parcel in) {
        super();
        profileId = in.readString();
        profileType = in.readInt();
        initial = in.readString();
        title = in.readString();
        userName = in.readString();
        avatarUrl = in.readString();
        lastName = in.readString();
        firstName = in.readString();
        displayName = in.readString();
        email = in.readString();
        // Booleans travel as one byte: any nonzero byte reads as true, matching the 1 or 0 that
        // writeToParcel writes.
        disabled = in.readByte() != 0;
        userRole = in.readString();
        responsesCount = in.readInt();
        repliesCount = in.readInt();
        draftCount = in.readInt();
        author = in.readByte() != 0;
        int tmpParticipantType = in.readInt();
        // -1 is the marker for a null type; otherwise the int indexes values(), e.g. 1 becomes
        // OTHERS. A number outside 0..1 would throw ArrayIndexOutOfBoundsException.
        participantType = tmpParticipantType == -1 ? null : ParticipantType.values()[tmpParticipantType];
    }

    /**
     * Used by Android to rebuild models from a Parcel, one at a time or as a typed array.
     */
    public static final Creator<ParticipantModel> CREATOR = new Creator<ParticipantModel>() {
        @Override
        public ParticipantModel createFromParcel(Parcel in) {
            return new ParticipantModel(in);
        }

        @Override
        public ParticipantModel[] newArray(int size) {
            return new ParticipantModel[size];
        }
    };

    public static Parcelable.Creator<ParticipantModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(profileId);
        dest.writeInt(profileType);
        dest.writeString(initial);
        dest.writeString(title);
        dest.writeString(userName);
        dest.writeString(avatarUrl);
        dest.writeString(lastName);
        dest.writeString(firstName);
        dest.writeString(displayName);
        dest.writeString(email);
        dest.writeByte((byte) (disabled ? 1 : 0));
        dest.writeString(userRole);
        dest.writeInt(responsesCount);
        dest.writeInt(repliesCount);
        dest.writeInt(draftCount);
        dest.writeByte((byte) (author ? 1 : 0));
        // Null is written as -1 so the reader can tell it apart from ordinal 0.
        dest.writeInt(participantType == null ? -1 : participantType.ordinal());


    }


    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public int getProfileType() {
        return profileType;
    }

    public void setProfileType(int profileType) {
        this.profileType = profileType;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean ismDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public boolean isAuthor() {
        return author;
    }

    public void setIsAuthor(boolean author) {
        this.author = author;
    }

    public int getResponsesCount() {
        return responsesCount;
    }

    public void setResponsesCount(int responsesCount) {
        this.responsesCount = responsesCount;
    }

    public int getRepliesCount() {
        return repliesCount;
    }

    public void setRepliesCount(int repliesCount) {
        this.repliesCount = repliesCount;
    }

    public int getDraftCount() {
        return draftCount;
    }

    public void setDraftCount(int draftCount) {
        this.draftCount = draftCount;
    }

    public ParticipantType getParticipantType() {
        return participantType;
    }

    public void setParticipantType(ParticipantType participantType) {
        this.participantType = participantType;
    }

    /**
     * Two models with the same profileId are equal even when every other field differs. A model
     * without a profileId (a header or skeleton row) equals only itself.
     */
    @Override
    public boolean equals(Object other) {
        // The same instance is equal even when profileId is null, which keeps equals reflexive for
        // header and placeholder rows.
        if (this == other) return true;
        if (other instanceof ParticipantModel) {
            ParticipantModel participantModel = (ParticipantModel)other;
            return this.profileId != null && this.profileId.equals(participantModel.profileId);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // A null profileId hashes to 0; this stays consistent with equals because such a model
        // equals only itself, and models with the same profileId get the same hash.
        return profileId != null ? profileId.hashCode() : 0;
    }
}
