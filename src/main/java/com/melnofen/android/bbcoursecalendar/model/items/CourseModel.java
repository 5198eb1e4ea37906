/*
 * Plain mutable record of one course: ids, name, description, dates, type codes, colors,
 * membership, seat count, many flags and several URLs. Each field has a getter and setter that
 * store or return it unchanged, and nothing is validated or derived. The class is not Parcelable,
 * which matches CalendarItemsModel leaving its course out of the parcel.
 */
package com.melnofen.android.bbcoursecalendar.model.items;

@SuppressWarnings("WeakerAccess")
public class CourseModel {
    /**
     * mId and mCourseId are two separate string ids; setmId writes only mId and setmCourseId
     * writes only mCourseId.
     */
    public String  mId;
    public String  mCourseId;
    public String  mName;
    public String  mDescription;
    public boolean mIsAvailable;
    /**
     * Start and end dates are longs, 0 when unset. Nothing here checks that mEndDate is not before
     * mStartDate.
     */
    public long   mStartDate;
    public long   mEndDate;
    /**
     * mDurationType and mTimelineType are raw int codes with no mapping in this class, and both
     * are 0 when never set.
     */
    public int     mDurationType;
    public int     mTimelineType;
    /**
     * mColor and courseColor are separate fields with their own accessors, so setting one leaves
     * the other unchanged.
     */
    public String  mColor;
    public String membershipId;
    /**
     * membershipRole is a raw int code stored as given, with no mapping here.
     */
    public int membershipRole;
    /**
     * totalSeats is stored as given with no range check, so a negative value is kept as it is.
     */
    public int totalSeats;
    public boolean waitlistAvailable;
    public boolean accelerated;
    public boolean customScheduleCreated;
    public boolean organization;
    /**
     * visible, closed, mIsAvailable and the other flags are independent: none is computed from
     * another, and all start false.
     */
    public boolean visible;
    public boolean graded;
    public boolean enableDueDateAccommodation;
    public boolean enableTimeLimitAccommodation;
    /**
     * imageUrl and thumbImageUrl, like rwdUrl and courseRwdUrl, are separate strings stored
     * without parsing.
     */
    public String imageUrl;
    public String  thumbImageUrl;
    public boolean supportOffline;
    /**
     * discussionId and discussionGroupId are independent strings; setting one does not touch the
     * other.
     */
    public String  discussionId;
    public String  discussionGroupId;
    public boolean privateAccessible;
    /**
     * courseViewType is another raw int code, 0 when unset.
     */
    public int     courseViewType;
    public boolean showPrivateStatus;
    public boolean closed;
    public boolean favorite;
    public String  rwdUrl;
    public String  courseRwdUrl;
    /**
     * newCourse is reached through isNew and setNew rather than through accessors named after the
     * field.
     */
    public boolean newCourse;
    public boolean progressTrackingEnabled;
    /**
     * A long stored as given, 0 when unset; nothing in this class compares it with the course
     * dates.
     */
    public long bypassCourseAvailabilityUntil;
    public String courseColor;
    public boolean outlineTypesWithConditionalAvailability;

    /**
     * Leaves strings null, numbers 0 and flags false.
     */
    public CourseModel() {
    }

    /**
     * Accessors for the m-prefixed fields keep the prefix in their names, as in getmDescription
     * and ismIsAvailable, unlike the accessors for the later fields.
     */
    public String getmDescription() {
        return mDescription;
    }

    public void setmDescription(String description) {
        this.mDescription = description;
    }

    public boolean ismIsAvailable() {
        return mIsAvailable;
    }

    public void setmIsAvailable(boolean mIsAvailable) {
        this.mIsAvailable = mIsAvailable;
    }

    public long getmStartDate() {
        return mStartDate;
    }

    public void setmStartDate(long mStartDate) {
        this.mStartDate = mStartDate;
    }

    public long getmEndDate() {
        return mEndDate;
    }

    public void setmEndDate(long mEndDate) {
        this.mEndDate = mEndDate;
    }

    public int getmDurationType() {
        return mDurationType;
    }

    public void setmDurationType(int mDurationType) {
        this.mDurationType = mDurationType;
    }

    public int getmTimelineType() {
        return mTimelineType;
    }

    public void setmTimelineType(int mTimelineType) {
        this.mTimelineType = mTimelineType;
    }

    public String getmColor() {
        return mColor;
    }

    public void setmColor(String mColor) {
        this.mColor = mColor;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getmCourseId() {
        return mCourseId;
    }

    public void setmCourseId(String courseId) {
        this.mCourseId = courseId;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String name) {
        this.mName = name;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    public int getMembershipRole() {
        return membershipRole;
    }

    public void setMembershipRole(int membershipRole) {
        this.membershipRole = membershipRole;
    }

    public int getTotalSeats() {
        return totalSeats;
    }

    public void setTotalSeats(int totalSeats) {
        this.totalSeats = totalSeats;
    }

    public boolean isWaitlistAvailable() {
        return waitlistAvailable;
    }

    public void setWaitlistAvailable(boolean waitlistAvailable) {
        this.waitlistAvailable = waitlistAvailable;
    }

    public boolean isAccelerated() {
        return accelerated;
    }

    public void setAccelerated(boolean accelerated) {
        this.accelerated = accelerated;
    }

    public boolean isCustomScheduleCreated() {
        return customScheduleCreated;
    }

    public void setCustomScheduleCreated(boolean customScheduleCreated) {
        this.customScheduleCreated = customScheduleCreated;
    }

    public boolean isOrganization() {
        return organization;
    }

    public void setOrganization(boolean organization) {
        this.organization = organization;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isGraded() {
        return graded;
    }

    public void setGraded(boolean graded) {
        this.graded = graded;
    }

    public boolean isEnableDueDateAccommodation() {
        return enableDueDateAccommodation;
    }

    public void setEnableDueDateAccommodation(boolean enableDueDateAccommodation) {
        this.enableDueDateAccommodation = enableDueDateAccommodation;
    }

    public boolean isEnableTimeLimitAccommodation() {
        return enableTimeLimitAccommodation;
    }

    public void setEnableTimeLimitAccommodation(boolean enableTimeLimitAccommodation) {
        this.enableTimeLimitAccommodation = enableTimeLimitAccommodation;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public boolean isSupportOffline() {
        return supportOffline;
    }

    public void setSupportOffline(boolean supportOffline) {
        this.supportOffline = supportOffline;
    }

    public String getDiscussionId() {
        return discussionId;
    }

    public void setDiscussionId(String discussionId) {
        this.discussionId = discussionId;
    }

    public String getDiscussionGroupId() {
        return discussionGroupId;
    }

    public void setDiscussionGroupId(String discussionGroupId) {
        this.discussionGroupId = discussionGroupId;
    }

    public boolean isPrivateAccessible() {
        return privateAccessible;
    }

    public void setPrivateAccessible(boolean privateAccessible) {
        this.privateAccessible = privateAccessible;
    }

    public int getCourseViewType() {
        return courseViewType;
    }

    public void setCourseViewType(int courseViewType) {
        this.courseViewType = courseViewType;
    }

    public boolean isShowPrivateStatus() {
        return showPrivateStatus;
    }

    public void setShowPrivateStatus(boolean showPrivateStatus) {
        this.showPrivateStatus = showPrivateStatus;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getRwdUrl() {
        return rwdUrl;
    }

    public void setRwdUrl(String rwdUrl) {
        this.rwdUrl = rwdUrl;
    }

    public String getCourseRwdUrl() {
        return courseRwdUrl;
    }

    public void setCourseRwdUrl(String courseRwdUrl) {
        this.courseRwdUrl = courseRwdUrl;
    }

    public boolean isNew() {
        return newCourse;
    }

    public void setNew(boolean isNew) {
        newCourse = isNew;
    }

    public boolean isProgressTrackingEnabled() {
        return progressTrackingEnabled;
    }

    public void setProgressTrackingEnabled(boolean progressTrackingEnabled) {
        this.progressTrackingEnabled = progressTrackingEnabled;
    }

    public long getBypassCourseAvailabilityUntil() {
        return bypassCourseAvailabilityUntil;
    }

    public void setBypassCourseAvailabilityUntil(long bypassCourseAvailabilityUntil) {
        this.bypassCourseAvailabilityUntil = bypassCourseAvailabilityUntil;
    }


    public String getCourseColor() {
        return courseColor;
    }

    public void setCourseColor(String courseColor) {
        this.courseColor = courseColor;
    }

    public boolean isOutlineTypesWithConditionalAvailability() {
        return outlineTypesWithConditionalAvailability;
    }

    public void setOutlineTypesWithConditionalAvailability(boolean outlineTypesWithConditionalAvailability) {
        this.outlineTypesWithConditionalAvailability = outlineTypesWithConditionalAvailability;
    }

}
