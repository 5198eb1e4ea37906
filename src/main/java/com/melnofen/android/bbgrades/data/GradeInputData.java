/*
 * Mutable holder that keeps a course identifier, a role string and an organization flag together.
 * The constructor sets all three, and the setters can change them afterwards. No field is checked,
 * so either string may be null or empty.
 */
package com.melnofen.android.bbgrades.data;

public class GradeInputData {
    public String courseId;
    public String role;
    public boolean organization;

    public GradeInputData(String courseId, String role, boolean organization) {
        this.courseId = courseId;
        this.role = role;
        this.organization = organization;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getRole() {
        return role;
    }

    public boolean isOrganization() {
        return organization;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setOrganization(boolean organization) {
        this.organization = organization;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
