/*
 * Mirrors an InstructorsMembership native object as a bean of id, role and enrollment strings,
 * four flags, a course card colour index, and two nested beans, a CourseRoleBean and a
 * ProfileDetailsBean for the user. The constructor copies the scalar values and wraps the nested
 * objects only when they are present and not null-reporting. convertToNativeObject writes the
 * values back into a supplied InstructorsMembership, converting each nested bean with its own
 * toNativeObject, and toNativeObject applies it to a new instance.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.InstructorsMembership;
import com.melnofen.mobile.shared.model.profile.bean.ProfileDetailsBean;

/**
 * InstructorsMembershipBean that represents a {@link InstructorsMembership} native object
 */
public class InstructorsMembershipBean {

    private boolean includedInRoster;

    /**
     * Shares its name with the getter isAvailable; the matching setter is setIsAvailable, which
     * lines up with the native SetIsAvailable rather than with the getter.
     */
    private boolean isAvailable;

    private boolean receiveEmail;

    private boolean userHasHidden;

    /**
     * Copied through unchanged in both directions with no range check, so any int the native
     * object holds is kept.
     */
    private int courseCardColorIndex;

    /**
     * Stay null when the source has no course role or user, and convertToNativeObject then leaves
     * those native fields unset.
     */
    private CourseRoleBean courseRole;

    private ProfileDetailsBean user;

    private String courseId;

    private String dataSourceId;

    private String enrollmentDate;

    private String id;

    private String role;

    private String userId;

    public InstructorsMembershipBean() {
    }

    /**
     * A null or null-reporting membership leaves the strings and nested beans null, the flags
     * false and the colour index 0.
     */
    public InstructorsMembershipBean(InstructorsMembership instructorsMembership) {
        if (instructorsMembership == null || instructorsMembership.isNull()) {
            return;
        }

        userId = instructorsMembership.GetUserId();
        role = instructorsMembership.GetRole();
        courseId = instructorsMembership.GetCourseId();
        dataSourceId = instructorsMembership.GetDataSourceId();
        receiveEmail = instructorsMembership.GetReceiveEmail();
        isAvailable = instructorsMembership.GetIsAvailable();
        enrollmentDate = instructorsMembership.GetEnrollmentDate();
        id = instructorsMembership.GetId();
        courseCardColorIndex = instructorsMembership.GetCourseCardColorIndex();
        userHasHidden = instructorsMembership.GetUserHasHidden();
        includedInRoster = instructorsMembership.GetIncludedInRoster();

        // Each nested getter is called twice, once for the check and once for the value; the
        // nested bean is created only when the native object is present and not null-reporting.
        if (instructorsMembership.GetCourseRole() != null && !instructorsMembership.GetCourseRole().isNull()) {
            courseRole = new CourseRoleBean(instructorsMembership.GetCourseRole());
        }

        if (instructorsMembership.GetUser() != null && !instructorsMembership.GetUser().isNull()) {
            user = new ProfileDetailsBean(instructorsMembership.GetUser());
        }
    }

    /**
     * Strings are written only when non-null, so a reused target keeps its values for those
     * fields, while the four booleans and the colour index are always written, so an unset bean
     * overwrites them with false and 0. The target must be non-null.
     */
    public void convertToNativeObject(InstructorsMembership instructorsMembership) {
        if (getUserId() != null) {
            instructorsMembership.SetUserId(getUserId());
        }
        if (getRole() != null) {
            instructorsMembership.SetRole(getRole());
        }
        if (getCourseId() != null) {
            instructorsMembership.SetCourseId(getCourseId());
        }
        if (getDataSourceId() != null) {
            instructorsMembership.SetDataSourceId(getDataSourceId());
        }
        instructorsMembership.SetReceiveEmail(isReceiveEmail());
        instructorsMembership.SetIsAvailable(isAvailable());
        if (getEnrollmentDate() != null) {
            instructorsMembership.SetEnrollmentDate(getEnrollmentDate());
        }
        if (getId() != null) {
            instructorsMembership.SetId(getId());
        }
        instructorsMembership.SetCourseCardColorIndex(getCourseCardColorIndex());
        instructorsMembership.SetUserHasHidden(isUserHasHidden());
        instructorsMembership.SetIncludedInRoster(isIncludedInRoster());

        // CourseRoleBean.toNativeObject builds a new CourseRole, so the target gets its own role
        // instance; the user is converted by ProfileDetailsBean.toNativeObject only when one is
        // set.
        if (getCourseRole() != null) {
            instructorsMembership.SetCourseRole(getCourseRole().toNativeObject());
        }

        if (getUser() != null) {
            instructorsMembership.SetUser(getUser().toNativeObject());
        }
    }

    public int getCourseCardColorIndex() {
        return courseCardColorIndex;
    }

    public String getCourseId() {
        return courseId;
    }

    public CourseRoleBean getCourseRole() {
        return courseRole;
    }

    public String getDataSourceId() {
        return dataSourceId;
    }

    public String getEnrollmentDate() {
        return enrollmentDate;
    }

    public String getId() {
        return id;
    }

    public String getRole() {
        return role;
    }

    public ProfileDetailsBean getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isIncludedInRoster() {
        return includedInRoster;
    }

    public boolean isReceiveEmail() {
        return receiveEmail;
    }

    public boolean isUserHasHidden() {
        return userHasHidden;
    }

    public void setCourseCardColorIndex(int courseCardColorIndex) {
        this.courseCardColorIndex = courseCardColorIndex;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseRole(CourseRoleBean courseRole) {
        this.courseRole = courseRole;
    }

    public void setDataSourceId(String dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    public void setEnrollmentDate(String enrollmentDate) {
        this.enrollmentDate = enrollmentDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncludedInRoster(boolean includedInRoster) {
        this.includedInRoster = includedInRoster;
    }

    public void setIsAvailable(boolean available) {
        isAvailable = available;
    }

    public void setReceiveEmail(boolean receiveEmail) {
        this.receiveEmail = receiveEmail;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUser(ProfileDetailsBean user) {
        this.user = user;
    }

    public void setUserHasHidden(boolean userHasHidden) {
        this.userHasHidden = userHasHidden;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public InstructorsMembership toNativeObject() {
        InstructorsMembership instructorsMembership = new InstructorsMembership();
        convertToNativeObject(instructorsMembership);

        return instructorsMembership;
    }
}
