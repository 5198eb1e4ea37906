/*
 * Immutable event naming the announcement to delete, its course id and whether the course is an
 * organization; the public final fields and the getters return the same values.
 */
package com.melnofen.android.bbcourse.announcementcreate.data;

/**
 * EventBus event asking the host activity to delete an announcement.
 */
public class DeleteAnnouncement {
    public final String courseId;
    /**
     * Passed along with the course id so the handler can tell an organization apart from a course.
     */
    public final boolean organization;
    public final String announcementId;

    public DeleteAnnouncement(String courseId, boolean organization, String announcementId) {
        this.courseId = courseId;
        this.organization = organization;
        this.announcementId = announcementId;
    }

    public String getCourseId() {
        return courseId;
    }

    public boolean isOrganization() {
        return organization;
    }

    public String getAnnouncementId() {
        return announcementId;
    }
}
