/*
 * Holds one course's attributes as public, mutable fields, each also reachable through a getter
 * and setter, with a nested Term for its term. Flags are stored as nullable Boolean wrappers, but
 * the is-prefixed readers return primitive boolean, so reading a flag that was never set throws a
 * NullPointerException on unboxing. The plain getters for strings, numbers and the term return
 * null instead. Setters named setIsX write the field named x.
 */
package com.melnofen.android.coursemessages.library.data.coursemessagelistmodel;

@SuppressWarnings("ALL")
public class Course {
    public String courseColor;
    public Boolean closed;
    public String courseId;
    /**
     * Snake-case name, unlike the other fields; its accessors are isIsPrivateAccessible and
     * setIsPrivateAccessible, so code matching on field names must use this spelling.
     */
    public Boolean private_accessible;
    public Boolean visible;
    public String courseRwdUrl;
    public Integer durationType;
    public Integer courseViewType;
    public Boolean available;
    /**
     * Start and end dates, and the bypass time below, are held as Long and may be null; nothing
     * here converts or checks them, so startDate is not kept below endDate.
     */
    public Long startDate;
    public Boolean organization;
    public String rwdUrl;
    public Long bypassCourseAvailabilityUntil;
    public Integer membershipRole;
    public Boolean graded;
    public Boolean favorite;
    public String name;
    public Boolean outlineTypesWithConditionalAvailability;
    /**
     * Nested term object; it is null when unset, and getTerm passes that null through.
     */
    public Term term;
    public Boolean progressTrackingEnabled;
    public String id;
    public Long endDate;
    public Boolean showPrivateStatus;

    public Long getBypassCourseAvailabilityUntil() { return bypassCourseAvailabilityUntil; }

    public void setBypassCourseAvailabilityUntil(Long bypassCourseAvailabilityUntil) {
        this.bypassCourseAvailabilityUntil = bypassCourseAvailabilityUntil;
    }

    public String getCourseColor() { return courseColor; }

    public void setCourseColor(String courseColor) { this.courseColor = courseColor; }

    public String getCourseId() { return courseId; }

    public void setCourseId(String courseId) { this.courseId = courseId; }

    public String getCourseRwdUrl() { return courseRwdUrl; }

    public void setCourseRwdUrl(String courseRwdUrl) { this.courseRwdUrl = courseRwdUrl; }

    public Integer getCourseViewType() { return courseViewType; }

    public void setCourseViewType(Integer courseViewType) { this.courseViewType = courseViewType; }

    public Integer getDurationType() { return durationType; }

    public void setDurationType(Integer durationType) { this.durationType = durationType; }

    public Long getEndDate() { return endDate; }

    public void setEndDate(Long endDate) { this.endDate = endDate; }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public Integer getMembershipRole() { return membershipRole; }

    public void setMembershipRole(Integer membershipRole) { this.membershipRole = membershipRole; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getRwdUrl() { return rwdUrl; }

    public void setRwdUrl(String rwdUrl) { this.rwdUrl = rwdUrl; }

    public Long getStartDate() { return startDate; }

    public void setStartDate(Long startDate) { this.startDate = startDate; }

    public Term getTerm() { return term; }

    public void setTerm(Term term) { this.term = term; }

    /**
     * Unboxes the Boolean field, so setIsAvailable must have been called with a non-null value
     * first; the same precondition holds for every is-prefixed reader below.
     */
    public boolean isIsAvailable() {
        return available;
    }

    public void setIsAvailable(Boolean available) { this.available = available; }

    public boolean isIsClosed() {
        return closed;
    }

    public void setIsClosed(Boolean closed) {
        this.closed = closed;
    }

    public boolean isIsFavorite() { return favorite; }

    public void setIsFavorite(Boolean favorite) { this.favorite = favorite; }

    public boolean isIsGraded() {
        return graded;
    }

    public void setIsGraded(Boolean graded) {
        this.graded = graded;
    }

    public boolean isIsOrganization() {  return organization; }

    public void setIsOrganization(Boolean organization) { this.organization = organization; }

    public boolean isIsPrivateAccessible() { return private_accessible; }

    public void setIsPrivateAccessible(Boolean private_accessible) { this.private_accessible = private_accessible; }

    public boolean isIsVisible() {
        return visible;
    }

    public void setIsVisible(Boolean visible) {
        this.visible = visible;
    }

    /**
     * Unlike the flags above, this reader has no doubled Is, yet it unboxes the same way and needs
     * a non-null field.
     */
    public boolean isOutlineTypesWithConditionalAvailability() { return outlineTypesWithConditionalAvailability; }

    public void setOutlineTypesWithConditionalAvailability(Boolean outlineTypesWithConditionalAvailability) {
        this.outlineTypesWithConditionalAvailability = outlineTypesWithConditionalAvailability;
    }

    public boolean isProgressTrackingEnabled() { return progressTrackingEnabled; }

    public void setProgressTrackingEnabled(Boolean progressTrackingEnabled) { this.progressTrackingEnabled = progressTrackingEnabled; }

    /**
     * If showPrivateStatus is left null, this call throws, whereas reading the public field
     * directly yields null.
     */
    public boolean isShowPrivateStatus() { return showPrivateStatus; }

    public void setShowPrivateStatus(Boolean showPrivateStatus) { this.showPrivateStatus = showPrivateStatus; }

}
