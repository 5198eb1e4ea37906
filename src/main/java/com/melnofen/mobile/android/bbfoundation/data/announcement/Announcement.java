/*
 * Holds one announcement as a Parcelable model with public fields plus getters and setters. The
 * Parcel constructor and writeToParcel must stay in exactly the same field order, because a Parcel
 * is read back sequentially; any field added or moved must change in both places. Booleans travel
 * as single bytes, and the instructor and content attribute travel as nested parcelables. The
 * newItem and systemAlert fields are exposed through isNew/setIsNew and
 * isSystemAlert/setIsSystemAlert.
 */
package com.melnofen.mobile.android.bbfoundation.data.announcement;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Instructor;

import unnamed.ParcelableModelCreator;

public class Announcement implements Parcelable{

    /**
     * Parcelable needs a public static CREATOR; here a ParcelableModelCreator is built with the
     * argument 3.
     */
    public static final Creator<Announcement> CREATOR = new ParcelableModelCreator(3);

    public String id;
    public Instructor instructor;
    public long createdAt;
    public String content;
    public boolean outGoing;
    public long postTime;
    public boolean expired;
    public long expireTime;
    public String title;
    public boolean systemAlert;
    public String notificationId;
    public ContentAttribute contentAttribute;
    public boolean mailPushNotify;
    /**
     * Exposed through isNew and setIsNew rather than accessors named after the field.
     */
    public boolean newItem;
    public boolean draft;
    public boolean editable;
    public boolean completedCourse;

    /**
     * Leaves every field at its Java default: null references, zero longs and false booleans.
     */
    public Announcement() {}

    /**
     * Reads in the order writeToParcel writes: id, title, instructor, createdAt, content,
     * outGoing, postTime, expired, expireTime, systemAlert, mailPushNotify, draft, editable,
     * completedCourse, newItem, notificationId, contentAttribute. A boolean becomes true for any
     * nonzero byte.
     */
    public Announcement(Parcel in) {
        id = in.readString();
        title = in.readString();
        // Passes Instructor's class loader so the nested parcelable can be rebuilt; a null written
        // by writeParcelable reads back as null.
        instructor = (Instructor) in.readParcelable(Instructor.class.getClassLoader());
        createdAt = in.readLong();
        content = in.readString();
        outGoing = in.readByte() != 0;
        postTime = in.readLong();
        expired = in.readByte() != 0;
        expireTime = in.readLong();
        systemAlert = in.readByte() != 0;
        mailPushNotify = in.readByte() != 0;
        draft = in.readByte() != 0;
        editable = in.readByte() != 0;
        completedCourse = in.readByte() != 0;
        // newItem is read right after completedCourse, and notificationId follows it on the same
        // line, matching the write order.
        newItem = in.readByte() != 0;        notificationId = in.readString();
        contentAttribute = (ContentAttribute) in.readParcelable(ContentAttribute.class.getClassLoader());
    }
    /**
     * Returning 0 declares that no special objects such as file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public ContentAttribute getContentAttribute() {
        return contentAttribute;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getId() {
        return id;
    }

    public Instructor getInstructor() {
        return instructor;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public long getPostTime() {
        return postTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCompletedCourse() {
        return completedCourse;
    }

    public boolean isDraft() {
        return draft;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isMailPushNotify() {
        return mailPushNotify;
    }

    public boolean isNew() {
        return newItem;
    }

    public boolean isOutGoing() {
        return outGoing;
    }

    public boolean isSystemAlert() {
        return systemAlert;
    }

    public void setCompletedCourse(boolean completedCourse) {
        this.completedCourse = completedCourse;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentAttribute(ContentAttribute contentAttribute) {
        this.contentAttribute = contentAttribute;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstructor(Instructor instructor) {
        this.instructor = instructor;
    }

    public void setIsNew(boolean newItem) {
        this.newItem = newItem;
    }

    public void setIsSystemAlert(boolean systemAlert) {
        this.systemAlert = systemAlert;
    }

    public void setMailPushNotify(boolean mailPushNotify) {
        this.mailPushNotify = mailPushNotify;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setOutGoing(boolean outGoing) {
        this.outGoing = outGoing;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Each boolean is written as 1 or 0; for example, outGoing true writes byte 1, which the
     * Parcel constructor reads back as true. The flags are passed on to both nested
     * writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeParcelable(instructor, flags);
        dest.writeLong(createdAt);
        dest.writeString(content);
        dest.writeByte((byte) (outGoing ? 1 : 0));
        dest.writeLong(postTime);
        dest.writeByte((byte) (expired ? 1 : 0));
        dest.writeLong(expireTime);
        dest.writeByte((byte) (systemAlert ? 1 : 0));
        dest.writeByte((byte) (mailPushNotify ? 1 : 0));
        dest.writeByte((byte) (draft ? 1 : 0));
        dest.writeByte((byte) (editable ? 1 : 0));
        dest.writeByte((byte) (completedCourse ? 1 : 0));
        dest.writeByte((byte) (newItem ? 1 : 0));
        dest.writeString(notificationId);
        // Written last, so the Parcel constructor must also read it last.
        dest.writeParcelable(contentAttribute, flags);
    }
}
