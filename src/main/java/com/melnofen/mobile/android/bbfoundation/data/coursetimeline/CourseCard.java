/*
 * Models one course card: identifiers, display strings, visibility flags, and three nested lists
 * (gradable items, instructors, schedules), with public fields mirrored by plain getters and
 * setters. The card can pass between Android components as a Parcelable. writeToParcel flattens
 * the fields in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same sequence. Any field added, removed or reordered must change both methods
 * together, or every later value is read from the wrong position.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursetimeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds basic information and related items presented in a course card.
 */
public class CourseCard implements Parcelable {

    public String courseId;
    public String catalogId;
    public String title;
    public String rwdUrl;
    public String color;
    public boolean organization;
    public List<GradableContent> mAssessmentItems;
    public List<Instructor> instructors;
    public List<CourseSchedule> schedules;
    public boolean hidden;
    public boolean displayHiddenFromStudents;
    public boolean available;
    public boolean privateAccessible;

    public CourseCard() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each boolean comes back from one
     * byte, where any non-zero value means true.
     */
    public CourseCard(Parcel in) {
        organization = in.readByte() != 0;
        color = in.readString();
        // readList appends into an existing list rather than creating one, so a fresh ArrayList is
        // made first. When writeList was given null, nothing is appended and the card ends up with
        // an empty list rather than null.
        instructors = new ArrayList<>();
        in.readList(instructors, Instructor.class.getClassLoader());
        courseId = in.readString();
        title = in.readString();
        catalogId = in.readString();
        // Typed lists are rebuilt through the element type's CREATOR, and a list written as null
        // is read back as null.
        schedules = in.createTypedArrayList(CourseSchedule.CREATOR);
        hidden = in.readByte() != 0;
        displayHiddenFromStudents = in.readByte() != 0;
        available = in.readByte() != 0;
        privateAccessible = in.readByte() != 0;
        mAssessmentItems = in.createTypedArrayList(GradableContent.CREATOR);
        rwdUrl = in.readString();
    }

    public List<GradableContent> getAssessmentItems() {
        return mAssessmentItems;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public String getColor() {
        return color;
    }

    public String getCourseId() {
        return courseId;
    }

    public List<Instructor> getInstructors() {
        return instructors;
    }

    public String getRwdUrl() {
        return rwdUrl;
    }

    public List<CourseSchedule> getSchedules() {
        return schedules;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isDisplayHiddenFromStudents() {
        return displayHiddenFromStudents;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isOrganization() {
        return organization;
    }

    public boolean isPrivateAccessible() {
        return privateAccessible;
    }

    public void setAssessmentItems(List<GradableContent> assessmentItems) {
        mAssessmentItems = assessmentItems;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setDisplayHiddenFromStudents(boolean displayHiddenFromStudents) {
        this.displayHiddenFromStudents = displayHiddenFromStudents;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setInstructors(List<Instructor> instructors) {
        this.instructors = instructors;
    }

    public void setOrganization(boolean organization) {
        this.organization = organization;
    }

    public void setPrivateAccessible(boolean privateAccessible) {
        this.privateAccessible = privateAccessible;
    }

    public void setRwdUrl(String rwdUrl) {
        this.rwdUrl = rwdUrl;
    }

    public void setSchedules(List<CourseSchedule> schedules) {
        this.schedules = schedules;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The Android framework uses this factory to rebuild cards from a Parcel and to size arrays of
     * them, for example when a Term unparcels its cards.
     */
    public static final Creator<CourseCard> CREATOR = new Creator<CourseCard>() {
        @Override
        public CourseCard createFromParcel(Parcel in) {
            return new CourseCard(in);
        }

        @Override
        public CourseCard[] newArray(int size) {
            return new CourseCard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is stored as one byte, 1 for true and 0 for false, and the constructor turns
        // it back into a boolean.
        dest.writeByte((byte) (organization ? 1 : 0));
        dest.writeString(color);
        // Unlike the typed lists below, writeList stores each instructor together with its type
        // information, which is why the reader needs Instructor's class loader.
        dest.writeList(instructors);
        dest.writeString(courseId);
        dest.writeString(title);
        dest.writeString(catalogId);
        dest.writeTypedList(schedules);
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeByte((byte) (displayHiddenFromStudents ? 1 : 0));
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeByte((byte) (privateAccessible ? 1 : 0));
        dest.writeTypedList(mAssessmentItems);
        dest.writeString(rwdUrl);
    }
}
