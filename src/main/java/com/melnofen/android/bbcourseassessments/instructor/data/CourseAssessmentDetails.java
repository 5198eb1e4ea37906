/*
 * Holds which course or organization the assessments screen shows and its title, through plain
 * getters and setters with no checks. The strings start as null and the flag as false until set.
 */
package com.melnofen.android.bbcourseassessments.instructor.data;

/**
 * Which course (or organization) the assessments screen shows, and its title.
 */
public class CourseAssessmentDetails {
    private String courseId;
    private String title;
    /**
     * Set only through setIsOrganization; false until then.
     */
    private boolean isOrganization;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isOrganization() {
        return isOrganization;
    }

    public void setIsOrganization(boolean isOrganization) {
        this.isOrganization = isOrganization;
    }
}
