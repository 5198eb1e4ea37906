/*
 * Holds one course's display and enrollment data together with its grade and grade sub-items, as a
 * plain mutable bean. Every field is public and also has accessors, so code may set values either
 * way with the same effect; no accessor validates or derives anything. Booleans default to false,
 * numbers to 0 and references to null, except gradeSubItems, which starts as an empty list.
 */
package com.melnofen.android.bbgrades.student.data;

import com.melnofen.android.bbgrades.data.GradeSubItem;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import java.util.ArrayList;
import java.util.List;

public class CourseBeanModel
{
    public boolean closed;
    /**
     * View type, duration type and timeline type are plain ints, and no bounds on them are checked
     * here.
     */
    public int courseViewType;
    /**
     * rwdUrl and courseRwdUrl are two independent fields, each with its own getter and setter.
     */
    public String rwdUrl;
    public String id;
    public String name;
    public String courseId;
    public String description;

    /**
     * The role is stored as an int, and nothing here maps it to a role type, so any int is
     * accepted.
     */
    public int membershipRole;
    public String membershipId;

    public boolean available;

    /**
     * endDate and startDate default to 0 and are stored unchanged; nothing here checks that
     * startDate precedes endDate.
     */
    public long endDate;
    public long startDate;

    public boolean privateAccessible;
    public int durationType;
    public String courseRwdUrl;
    /**
     * color and courseColor are separate fields with separate accessors, so setting one leaves the
     * other untouched.
     */
    public String color;
    public String courseColor;
    /**
     * imageUrl and thumbImageUrl are independent; setting one does not fill in the other.
     */
    public String imageUrl;
    public String thumbImageUrl;

    public boolean visible;
    public boolean organization;
    public int timelineType;
    public boolean progressTrackingEnabled;

    public boolean favorite;
    public boolean graded;
    /**
     * Any int is accepted here, including negative values.
     */
    public int totalSeats;
    public boolean waitlistAvailable;
    public boolean supportOffline;
    public boolean customScheduleCreated;

    public boolean outlineConditionalAvailability;
    /**
     * Stored as a long like the dates; it is 0 until set and is read back unchanged by
     * getBypassCourseAvailabilityUntil.
     */
    public long bypassCourseAvailabilityUntil;
    public boolean accelerated;
    public boolean enableDueDateAccommodation;
    public boolean enableTimeLimitAccommodation;

    /**
     * showMoreLabel and showPrivateStatus are plain flags with their own accessors, and neither
     * depends on any other field.
     */
    public boolean showMoreLabel;
    public boolean showPrivateStatus;
	/**
	 * Accessed through isNew and setNew; the field and the getter can share a name because one is
	 * a field and the other a method.
	 */
	public boolean isNew;
    /**
     * Null until setGradeData is called; getGradeData returns it as is.
     */
    public Grade gradeData;
    /**
     * Starts as an empty ArrayList so callers can add to it right away; setGradeSubItems replaces
     * the list and may leave it null.
     */
    public List<GradeSubItem> gradeSubItems = new ArrayList<GradeSubItem>();

    public boolean isClosed()
    {
        return closed;
    }

    public void setClosed(boolean closed)
    {
        this.closed = closed;
    }

    public boolean isFavorite()
    {
        return favorite;
    }

    public void setFavorite(boolean favorite)
    {
        this.favorite = favorite;
    }

    public boolean isShowPrivateStatus()
    {
        return showPrivateStatus;
    }

    public void setShowPrivateStatus(boolean showPrivateStatus)
    {
        this.showPrivateStatus = showPrivateStatus;
    }

    /**
     * Writes the available field, which is read back through isAvailable; there is no
     * setAvailable.
     */
    public void setIsAvailable(boolean isAvailable)
    {
        this.available = isAvailable;
    }

    public int getCourseViewType()
    {
        return courseViewType;
    }

    public String getId()
    {
        return id;
    }

    public String getRwdUrl()
    {
        return rwdUrl;
    }

    public String getName()
    {
        return name;
    }

    public String getCourseId()
    {
        return courseId;
    }

    public String getCourseRwdUrl()
    {
        return courseRwdUrl;
    }

    public String getMembershipId()
    {
        return membershipId;
    }

    public int getMembershipRole()
    {
        return membershipRole;
    }

    public int getDurationType()
    {
        return durationType;
    }

    public boolean isAvailable()
    {
        return available;
    }

    public long getEndDate()
    {
        return endDate;
    }

    public long getStartDate()
    {
        return startDate;
    }

    public String getDescription()
    {
        return description;
    }

    public boolean isPrivateAccessible()
    {
        return privateAccessible;
    }

    public String getColor()
    {
        return color;
    }

    public String getCourseColor()
    {
        return courseColor;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public String getThumbImageUrl()
    {
        return thumbImageUrl;
    }

    /**
     * Ids and names are stored as given, and null or empty strings are accepted.
     */
    public void setId(String id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setCourseViewType(int courseViewType)
    {
        this.courseViewType = courseViewType;
    }

    public void setCourseId(String courseId)
    {
        this.courseId = courseId;
    }

    public void setMembershipId(String membershipId)
    {
        this.membershipId = membershipId;
    }

    public void setRwdUrl(String rwdUrl)
    {
        this.rwdUrl = rwdUrl;
    }

    public void setMembershipRole(int membershipRole)
    {
        this.membershipRole = membershipRole;
    }

    public void setDurationType(int durationType)
    {
        this.durationType = durationType;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public boolean isOrganization()
    {
        return organization;
    }

    public void setOrganization(boolean organization)
    {
        this.organization = organization;
    }

    public boolean isShowMoreLabel()
    {
        return showMoreLabel;
    }

    public void setShowMoreLabel(boolean showMoreLabel)
    {
        this.showMoreLabel = showMoreLabel;
    }

    public Grade getGradeData()
    {
        return gradeData;
    }

    public void setGradeData(Grade gradeData)
    {
        this.gradeData = gradeData;
    }

    /**
     * Returns the held list itself, so adding or removing items changes this bean's sub-items.
     */
    public List<GradeSubItem> getGradeSubItems()
    {
        return gradeSubItems;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setGradeSubItems(List<GradeSubItem> gradeSubItems)
    {
        this.gradeSubItems = gradeSubItems;
    }

    public boolean isGraded()
    {
        return graded;
    }

    public void setGraded(boolean graded)
    {
        this.graded = graded;
    }

    public int getTotalSeats()
    {
        return totalSeats;
    }

    public void setTotalSeats(int totalSeats)
    {
        this.totalSeats = totalSeats;
    }

    public boolean isWaitlistAvailable()
    {
        return waitlistAvailable;
    }

    /**
     * Writes waitlistAvailable; the parameter name differs from the field only in case.
     */
    public void setWaitlistAvailable(boolean waitListAvailable)
    {
        this.waitlistAvailable = waitListAvailable;
    }

    public boolean isSupportOffline()
    {
        return supportOffline;
    }

    public void setSupportOffline(boolean supportOffline)
    {
        this.supportOffline = supportOffline;
    }

    public boolean isCustomScheduleCreated()
    {
        return customScheduleCreated;
    }

    public void setCustomScheduleCreated(boolean customScheduleCreated)
    {
        this.customScheduleCreated = customScheduleCreated;
    }

    /**
     * Reads outlineConditionalAvailability; the accessor name is longer than the field it exposes.
     */
    public boolean isOutlineTypesWithConditionalAvailability()
    {
        return outlineConditionalAvailability;
    }

    /**
     * Writes outlineConditionalAvailability, the same field the getter above returns.
     */
    public void setOutlineTypesWithConditionalAvailability(boolean outlineConditionalAvailability)
    {
        this.outlineConditionalAvailability = outlineConditionalAvailability;
    }

    public long getBypassCourseAvailabilityUntil()
    {
        return bypassCourseAvailabilityUntil;
    }

    public void setBypassCourseAvailabilityUntil(long bypassCourseAvailabilityUntil)
    {
        this.bypassCourseAvailabilityUntil = bypassCourseAvailabilityUntil;
    }

    public boolean isAccelerated()
    {
        return accelerated;
    }

    public void setAccelerated(boolean accelerated)
    {
        this.accelerated = accelerated;
    }

    public boolean isEnableDueDateAccommodation()
    {
        return enableDueDateAccommodation;
    }

    public void setEnableDueDateAccommodation(boolean enableDueDateAccommodation)
    {
        this.enableDueDateAccommodation = enableDueDateAccommodation;
    }

    public boolean isEnableTimeLimitAccommodation()
    {
        return enableTimeLimitAccommodation;
    }

    public void setEnableTimeLimitAccommodation(boolean enableTimeLimitAccommodation)
    {
        this.enableTimeLimitAccommodation = enableTimeLimitAccommodation;
    }

    public int getTimelineType()
    {
        return timelineType;
    }

    public void setTimelineType(int timelineType)
    {
        this.timelineType = timelineType;
    }

    public boolean isProgressTrackingEnabled()
    {
        return progressTrackingEnabled;
    }

    public void setProgressTrackingEnabled(boolean progressTrackingEnabled)
    {
        this.progressTrackingEnabled = progressTrackingEnabled;
    }

    public void setStartDate(long startDate)
    {
        this.startDate = startDate;
    }

    public void setEndDate(long endDate)
    {
        this.endDate = endDate;
    }

    public void setPrivateAccessible(boolean privateAccessible)
    {
        this.privateAccessible = privateAccessible;
    }

    public void setCourseRwdUrl(String courseRwdUrl)
    {
        this.courseRwdUrl = courseRwdUrl;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public void setCourseColor(String courseColor)
    {
        this.courseColor = courseColor;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl)
    {
        this.thumbImageUrl = thumbImageUrl;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

	public boolean isNew() {
		return isNew;
	}

	/**
	 * Writes the isNew field; the this qualifier is needed because the parameter shares the
	 * field's name.
	 */
	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}
}
