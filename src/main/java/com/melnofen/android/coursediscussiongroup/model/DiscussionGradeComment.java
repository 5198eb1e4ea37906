package com.melnofen.android.coursediscussiongroup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbkit.data.Avatar;

import unnamed.EditSubmitParamsCreator;

/**
 * A grade comment with the commenter's display name, avatar and role. Fields are parceled in the
 * order the Parcel constructor reads them.
 */
public class DiscussionGradeComment implements Parcelable {
    /**
     * Static accessor returning the same CREATOR instance.
     */
    public static Parcelable.Creator<DiscussionGradeComment> getCREATOR() {
        return CREATOR;
    }

    public static final Parcelable.Creator<DiscussionGradeComment> CREATOR = new EditSubmitParamsCreator(2);

    public DiscussionGradeComment() { }

    public DiscussionGradeComment(Parcel in) {
        displayName = in.readString();
        avatar = in.readParcelable(Avatar.class.getClassLoader());
        comment = in.readString();
        // -1 stands for a null role. Any other value is an index into Role.values(), so reordering
        // or removing Role constants changes the meaning of parceled data. An index out of range
        // throws ArrayIndexOutOfBoundsException. Example: a role at ordinal 2 is written as 2 and
        // read back as Role.values()[2].
        int tmpCommentRole = in.readInt();
        this.commentRole = tmpCommentRole == -1 ? null : Role.values()[tmpCommentRole];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @param dest  parcel to write to
     * @param flags add on flags for writing
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeParcelable(avatar, flags);
        dest.writeString(comment);
        // Must use the same -1 sentinel and ordinal scheme the constructor decodes.
        dest.writeInt(this.commentRole == null ? -1 : this.commentRole.ordinal());
    }

    public String displayName;

    public Avatar avatar;

    public String comment;

    public Role commentRole;

    /**
     * Gets the value of the displayName property.
     *
     * @return possible object is {@link String }
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Gets the value of the avatar property.
     *
     * @return possible object is {@link Avatar }
     */
    public Avatar getAvatar() {
        return this.avatar;
    }

    /**
     * Gets the value of the comment property.
     *
     * @return possible object is {@link String }
     */
    public String getComment() {
        return this.comment;
    }

    /**
     * Gets the value of the commentRole property.
     *
     * @return possible object is {@link Role }
     */
    public Role getCommentRole() {
        return this.commentRole;
    }

    /**
     * Sets the value of the avatar property.
     *
     * @param value allowed object is {@link Avatar }
     */
    public void setAvatar(Avatar value) {
        this.avatar = value;
    }

    /**
     * Sets the value of the comment property.
     *
     * @param value allowed object is {@link String }
     */
    public void setComment(String value) {
        this.comment = value;
    }

    /**
     * Sets the value of the commentRole property.
     *
     * @param value allowed object is {@link Role }
     */
    public void setCommentRole(Role value) {
        this.commentRole = value;
    }

    /**
     * Sets the value of the displayName property.
     *
     * @param DisplayName allowed object is {@link String }
     */
    public void setDisplayName(String DisplayName) {
        this.displayName = DisplayName;
    }

}
