/*
 * Contract for a course card as the course list code reads and changes it: identity and display
 * data, schedule times, start and end dates, instructors and role, plus favorite, closed, hidden,
 * private and availability flags. Implementations must also be Parcelable, so a card can be
 * written into a Bundle or Intent. Several flags come as getter and setter pairs, which makes a
 * card mutable through this interface; the edit adapter and presenter below, for example, flip a
 * card with isHidden and setHidden.
 */
package com.melnofen.android.bbcourse.list.data;

import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;

import java.util.List;

/**
 * Defines a card that will be reflected in the Timeline.
 */
public interface CourseCard extends Parcelable {
    public String getCourseId();

    public String getTitle();

    public String getImageUrl();

    public String getThumbImageUrl();

    public String getColor();

    public List<CourseSchedule> getTimes();

    public long startDate();

    public long endDate();

    public boolean isStartNow();

    public boolean isClosed();

    public boolean isFavorite();

    public void setIsFavorite(boolean isFavorite);

    public int getTimelineType();

    public boolean isHidden();

    public boolean isAvailable();

    public void setAvailable(boolean available);

    public List<Instructor> getInstructors();

    public RoleMembershipType getRoleMemberShipType();

    public String getRwdUrl();

    public String getCatalogId();

    public void setIsClosed(boolean isClosed);

    public void setIsCoursePrivate(boolean isPrivate);

    public boolean isCoursePrivate();

    public void setIsCoursePrivateState(boolean isPrivate);

    boolean isOrganization();

    boolean showCoursePrivateState();

    boolean isPrivateAccessible();

    void setPrivateAccessible(boolean mIsPrivateAccessible);

    boolean isDueDateAccommodation();
    boolean isDisplayHiddenFromStudents();
    void setDisplayHiddenFromStudents(boolean mDisplayHiddenFromStudents);
    void setHidden(boolean isHidden);
    boolean isCourseTermAccessible();
}
