/*
 * Packs a course id, a message and an organization flag into a Parcelable. That lets it travel in
 * a fragment's arguments under "create_new_message", and CourseMessagesHomeFragment then reposts
 * it on the EventBus. The Parcel constructor reads the fields in the same order that writeToParcel
 * writes them: a string, a nested parcelable, then one byte.
 */
package com.melnofen.android.coursemessages.library.eventbusmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.coursemessages.library.data.MessagesModel;

import unnamed.ParcelCreatorByType;

public class CreateMessageModel implements Parcelable {
    /**
     * Android looks up this static field to rebuild instances from a Parcel; here it comes from a
     * shared creator class.
     */
    public static final Parcelable.Creator<CreateMessageModel> CREATOR = new ParcelCreatorByType(26);
    public final String courseId;
    public final MessagesModel messageModel;
    public final boolean organization;

    public CreateMessageModel(String courseId, MessagesModel messagesModel, boolean organization) {
        this.courseId = courseId;
        this.messageModel = messagesModel;
        this.organization = organization;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Shallow copy: the new object shares the same MessagesModel instance as this one.
     */
    public CreateMessageModel clone() {
        return new CreateMessageModel(this.courseId, this.messageModel, this.organization);
    }

    public CreateMessageModel(Parcel parcel) {
        this.courseId = parcel.readString();
        this.messageModel = (MessagesModel) parcel.readParcelable(MessagesModel.class.getClassLoader());
        this.organization = parcel.readByte() != 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.courseId);
        parcel.writeParcelable(this.messageModel, flags);
        // The flag is stored as a single byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        parcel.writeByte(this.organization ? (byte) 1 : 0);
    }

    public String getCourseId() {
        return this.courseId;
    }

    public MessagesModel getMessageModel() {
        return this.messageModel;
    }

    public boolean isOrganization() {
        return this.organization;
    }
}
