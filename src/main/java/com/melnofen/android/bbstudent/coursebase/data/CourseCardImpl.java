/*
 * Holds one course card's display and access data as plain public fields and carries it across
 * Android Parcels. The Parcel constructor and writeToParcel are a matched pair that must keep the
 * same field order and types. That order is strings, the instructor list, the schedule list, flags
 * packed as single bytes, the role type as an enum ordinal, then the timeline type, the dates and
 * the start-now flag. Getters return fields directly, including the live instructor and schedule
 * lists. Setters either assign a field or, for those two lists, clear and refill them.
 */
package com.melnofen.android.bbstudent.coursebase.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.data.Instructor;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParcelCreatorByType;

public class CourseCardImpl implements CourseCard
{
    public String                color;
    /**
     * Final and created once, so setInstructors and the Parcel constructor fill this same list in
     * place; a reference taken from getInstructors stays attached to the card.
     */
    public final ArrayList<Instructor>     instructors             = new ArrayList<>();
    /**
     * Catalog id, course id and title start as empty strings for a card built with the no-arg
     * constructor; the Parcel constructor overwrites them with whatever was written, which may be
     * null.
     */
    public String catalogId              = "";
    public String                courseId                = "";
    /**
     * Not final, so its handling differs from instructors: setCourseSchedules refills it in place,
     * but the Parcel constructor replaces it with the list created from the parcel, which is null
     * if null was written.
     */
    public ArrayList<CourseSchedule>       times                   = new ArrayList<>();
    public String                title                   = "";

    public int                   courseViewType;

    public String                imageUrl;
    public String                thumbImageUrl;
    public String                rwdUrl;

    public long                  startDate;
    public long                  endDate;
    public int                   timelineType;

    public RoleMembershipType    roleMembershipType;

    public boolean               courseTermAccessible;
    public boolean               startNow;
    public boolean               dueDateAccommodation;
    public boolean               organization;
    public boolean               coursePrivate;
    public boolean               coursePrivateState;
    public boolean               closed;
    public boolean               hidden                  = false;
    public boolean               displayHiddenFromStudents = false;
    public boolean available = false;
    /**
     * Starts true, unlike every other flag, so a card built with the no-arg constructor counts as
     * privately accessible until a setter says otherwise.
     */
    public boolean privateAccessible = true;
    //  收藏课程
    public boolean favorite;

    public CourseCardImpl()
    {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read onto the wrong bytes.
     */
    public CourseCardImpl(final Parcel pc)
    {
        color = pc.readString();
        // writeList stores each instructor with its class name, so reading needs a class loader
        // that can find InstructorImpl to rebuild the elements.
        pc.readList(instructors, InstructorImpl.class.getClassLoader());
        courseId = pc.readString();
        title = pc.readString();
        catalogId = pc.readString();
        courseViewType = pc.readInt();
        // The schedules were written without per-element class names, so they can only be rebuilt
        // through CourseSchedule.CREATOR.
        times = pc.createTypedArrayList(CourseSchedule.CREATOR);
        // Each flag is one byte written as 1 or 0; any non-zero byte reads back as true.
        hidden = pc.readByte() != 0;
        displayHiddenFromStudents = pc.readByte() != 0;
        available = pc.readByte() != 0;
        organization = pc.readByte() != 0;
        privateAccessible = pc.readByte() != 0;
        closed = pc.readByte() != 0;
        favorite = pc.readByte() != 0;
        imageUrl = pc.readString();
        thumbImageUrl = pc.readString();
        coursePrivate = pc.readByte() != 0;
        coursePrivateState = pc.readByte() != 0;
        courseTermAccessible = pc.readByte() != 0;
        dueDateAccommodation = pc.readByte() != 0;
        // The int indexes RoleMembershipType.values(), so the enum's constant order must match on
        // the writing and reading sides; for example, ordinal 2 reads back as the third constant.
        roleMembershipType = RoleMembershipType.values()[pc.readInt()];
        rwdUrl = pc.readString();
        timelineType = pc.readInt();
        startDate = pc.readLong();
        endDate = pc.readLong();
        startNow = pc.readByte() != 0;
    }

    @Override
    public long startDate()
    {
        return startDate;
    }

    @Override
    public long endDate()
    {
        return endDate;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public String getCatalogId()
    {
        return catalogId;
    }

    @Override
    public String getColor()
    {
        return color;
    }

    @Override
    public String getCourseId()
    {
        return courseId;
    }

    @Override
    public String getImageUrl()
    {
        return imageUrl;
    }

    /**
     * Returns the card's own list, not a copy, so a caller's changes alter the card and what it
     * later writes to a parcel.
     */
    @Override
    public List<Instructor> getInstructors()
    {
        return instructors;
    }

    @Override
    public RoleMembershipType getRoleMemberShipType()
    {
        return roleMembershipType;
    }

    @Override
    public String getThumbImageUrl()
    {
        return thumbImageUrl;
    }

    @Override
    public int getTimelineType()
    {
        return timelineType;
    }

    /**
     * Like getInstructors, hands out the stored list itself.
     */
    @Override
    public List<CourseSchedule> getTimes()
    {
        return times;
    }

    @Override
    public String getTitle()
    {
        return title;
    }

    @Override
    public boolean isAvailable()
    {
        return available;
    }

    @Override
    public boolean isCourseTermAccessible()
    {
        return courseTermAccessible;
    }

    @Override
    public boolean isClosed()
    {
        return closed;
    }

    @Override
    public boolean isCoursePrivate()
    {
        return coursePrivate;
    }

    @Override
    public boolean showCoursePrivateState()
    {
        return coursePrivateState;
    }

    @Override
    public boolean isDisplayHiddenFromStudents()
    {
        return displayHiddenFromStudents;
    }

    @Override
    public boolean isDueDateAccommodation()
    {
        return dueDateAccommodation;
    }

    @Override
    public boolean isFavorite()
    {
        return favorite;
    }

    @Override
    public boolean isHidden()
    {
        return hidden;
    }

    @Override
    public boolean isOrganization()
    {
        return organization;
    }

    @Override
    public boolean isPrivateAccessible()
    {
        return privateAccessible;
    }

    @Override
    public boolean isStartNow()
    {
        return startNow;
    }

    public void setIsDueDateAccommodation(boolean dueDateAccommodation)
    {
        this.dueDateAccommodation = dueDateAccommodation;
    }

    public void setEndDate(long endDate)
    {
        this.endDate = endDate;
    }

    @Override
    public void setIsFavorite(final boolean isFavorite)
    {
        this.favorite = isFavorite;
    }

    @Override
    public void setIsClosed(final boolean isClosed)
    {
        this.closed = isClosed;
    }

    @Override
    public void setAvailable(boolean available)
    {
        this.available = available;
    }

    public void setCatalogId(String catalogId)
    {
        this.catalogId = catalogId;
    }

    public void setColor(final String color)
    {
        this.color = color;
    }

    public void setCourseId(final String courseId)
    {
        this.courseId = courseId;
    }

    /**
     * Clears times first and copies the given schedules only when CollectionUtil.isNotEmpty
     * accepts them, so null or an empty list leaves the card with no schedules; the caller's list
     * is copied, not kept.
     */
    public void setCourseSchedules(final List<CourseSchedule> schedules)
    {
        this.times.clear();
        if (CollectionUtil.isNotEmpty(schedules))
        {
            this.times.addAll(schedules);
        }
    }

    public void setCourseViewType(int type)
    {
        this.courseViewType = type;
    }

    @Override
    public void setDisplayHiddenFromStudents(boolean displayHiddenFromStudents)
    {
        this.displayHiddenFromStudents = displayHiddenFromStudents;
    }

    @Override
    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }

    public void setImageUrl(final String url)
    {
        this.imageUrl = url;
    }

    /**
     * Copies the given instructors into the existing final list without keeping the argument;
     * ArrayList.addAll throws NullPointerException if the list passed in is null.
     */
    public void setInstructors(final List<Instructor> instructors)
    {
        this.instructors.clear();
        this.instructors.addAll(instructors);
    }

    @Override
    public void setIsCoursePrivate(boolean coursePrivate)
    {
        this.coursePrivate = coursePrivate;
    }

    @Override
    public void setIsCoursePrivateState(boolean coursePrivateState)
    {
        this.coursePrivateState = coursePrivateState;
    }

    public void setIsCourseTermAccessible(boolean courseTermAccessible)
    {
        this.courseTermAccessible = courseTermAccessible;
    }

    public void setOrganization(final boolean newOrganization)
    {
        organization = newOrganization;
    }

    @Override
    public void setPrivateAccessible(boolean privateAccessible)
    {
        this.privateAccessible = privateAccessible;
    }

    public void setRoleMembershipType(RoleMembershipType type)
    {
        this.roleMembershipType = type;
    }

    public void setThumbImageUrl(final String url)
    {
        this.thumbImageUrl = url;
    }

    /**
     * Writes every field of the card, in the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeString(color);
        dest.writeList(instructors);
        dest.writeString(courseId);
        dest.writeString(title);
        dest.writeString(catalogId);
        dest.writeInt(courseViewType);
        dest.writeTypedList(times);
        // Each boolean goes out as one byte, 1 for true and 0 for false, which matches the
        // non-zero test on read.
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeByte((byte) (displayHiddenFromStudents ? 1 : 0));
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeByte((byte) (organization ? 1 : 0));
        dest.writeByte((byte) (privateAccessible ? 1 : 0));
        dest.writeByte((byte) (closed ? 1 : 0));
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeString(imageUrl);
        dest.writeString(thumbImageUrl);
        dest.writeByte((byte) (coursePrivate ? 1 : 0));
        dest.writeByte((byte) (coursePrivateState ? 1 : 0));
        dest.writeByte((byte) (courseTermAccessible ? 1 : 0));
        dest.writeByte((byte) (dueDateAccommodation ? 1 : 0));
        // a missing role membership type is written as ordinal 5
        dest.writeInt(roleMembershipType == null ? 5 : roleMembershipType.ordinal());
        dest.writeString(rwdUrl);
        dest.writeInt(timelineType);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeByte((byte) (startNow ? 1 : 0));
    }

    public void setStartDate(long startDate)
    {
        this.startDate = startDate;
    }

    public void setStartNow(boolean startNow)
    {
        this.startNow = startNow;
    }

    public void setRwdUrl(String rwdUrl)
    {
        this.rwdUrl = rwdUrl;
    }

    public void setTitle(final String title)
    {
        this.title = title;
    }

    public void setTimelineType(int timelineType)
    {
        this.timelineType = timelineType;
    }

    @Override
    public String getRwdUrl()
    {
        return rwdUrl;
    }


    /**
     * TermImpl rebuilds its cards through this creator with createTypedArrayList, so it has to
     * turn the layout writeToParcel produces into CourseCardImpl objects.
     */
    public static final Parcelable.Creator<CourseCardImpl> CREATOR = new ParcelCreatorByType(5);
}
