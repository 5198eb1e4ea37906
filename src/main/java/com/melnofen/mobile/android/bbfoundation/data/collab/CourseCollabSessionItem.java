/*
 * Carries one collab session entry for a course, such as its id, title, kind, time range, related
 * URLs and flags, and lets it travel between Android components as a Parcelable. writeToParcel
 * flattens the fields in one fixed order, and the Parcel constructor reads them back in that same
 * order, so the two must always change together. The nested setting option is written as its own
 * Parcelable. The no-argument constructor plus the setters build an instance field by field.
 */
package com.melnofen.mobile.android.bbfoundation.data.collab;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreatorByType;

/**
 *This class is the object of a collab live session item.
 */
public class CourseCollabSessionItem implements Parcelable {
    public String sessionId;
    public String title;
    public CourseCollabSessionSettingOption courseCollabSessionSettingOption;
    /**
     * Kept in the parcel as its ordinal, so the order of constants in CourseCollabSessionItemType
     * is part of the parcel format.
     */
    public CourseCollabSessionItemType type;
    public boolean active;
    public long startTime;
    public long endTime;
    public String collabRecordingUrl;
    public String manageSessionsUrl;
    public boolean ultraEnabled;
    public boolean sessionAlive;
    public long collabLivePage;
    public String sessionDescription;

    public CourseCollabSessionItem() {
    }

    /**
     * Rebuilds an item from a parcel; each read must match the type and position of the matching
     * write in writeToParcel, since Parcel stores values without field names and one missed or
     * swapped read shifts every later field.
     */
    public CourseCollabSessionItem(Parcel in) {
        sessionId = in.readString();
        title = in.readString();
        courseCollabSessionSettingOption = in.readParcelable(CourseCollabSessionSettingOption.class.getClassLoader());
        int tmpType = in.readInt();
        // -1 stands for a null type; any other value is used as an index into values(), so a
        // parcel written with VIEW_RECORDINGS carries 2 and reads back as values()[2].
        type = tmpType == -1 ? null : CourseCollabSessionItemType.values()[tmpType];
        // Booleans travel as one byte, and any nonzero byte reads back as true.
        active = in.readByte() != 0;
        startTime = in.readLong();
        endTime = in.readLong();
        collabRecordingUrl = in.readString();
        manageSessionsUrl = in.readString();
        ultraEnabled = in.readByte() != 0;
        sessionAlive = in.readByte() != 0;
        collabLivePage = in.readLong();
        sessionDescription = in.readString();
    }

    public long getCollabLivePage() {
        return collabLivePage;
    }

    public String getCollabRecordingUrl() {
        return collabRecordingUrl;
    }

    public CourseCollabSessionSettingOption getCourseCollabSessionSettingOption() {
        return courseCollabSessionSettingOption;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getManageSessionsUrl() {
        return manageSessionsUrl;
    }

    public String getSessionDescription() {
        return sessionDescription;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public CourseCollabSessionItemType getType() {
        return type;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isSessionAlive() {
        return this.sessionAlive;
    }

    public boolean isUltraEnabled() {
        return ultraEnabled;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCollabLivePage(long collabLivePage) {
        this.collabLivePage = collabLivePage;
    }

    public void setCollabRecordingUrl(String collabRecordingUrl) {
        this.collabRecordingUrl = collabRecordingUrl;
    }

    public void setCourseCollabSessionSettingOption(CourseCollabSessionSettingOption courseCollabSessionSettingOption) {
        this.courseCollabSessionSettingOption = courseCollabSessionSettingOption;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIsSessionAlive(boolean sessionAlive) {
        this.sessionAlive = sessionAlive;
    }

    public void setIsUltraEnabled(boolean ultraEnabled) {
        this.ultraEnabled = ultraEnabled;
    }

    public void setManageSessionsUrl(String manageSessionsUrl) {
        this.manageSessionsUrl = manageSessionsUrl;
    }

    public void setSessionDescription(String sessionDescription) {
        this.sessionDescription = sessionDescription;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(CourseCollabSessionItemType type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(title);
        // writeParcelable records the option's class name before its fields, which is why the
        // reader passes that class's loader.
        dest.writeParcelable(this.courseCollabSessionSettingOption, flags);
        // Writes -1 for a missing type so the reader can tell it apart from ordinal 0, CLASS_ROOM.
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(collabRecordingUrl);
        dest.writeString(manageSessionsUrl);
        dest.writeByte((byte) (ultraEnabled ? 1 : 0));
        dest.writeByte((byte) (sessionAlive ? 1 : 0));
        dest.writeLong(collabLivePage);
        dest.writeString(sessionDescription);
    }

    /**
     * Android looks up this static CREATOR field to rebuild items from a parcel.
     */
    public static final Parcelable.Creator<CourseCollabSessionItem> CREATOR = new ParcelCreatorByType(6);
}
