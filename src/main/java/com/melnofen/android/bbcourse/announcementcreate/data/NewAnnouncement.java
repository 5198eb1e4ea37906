/*
 * Immutable event with every value needed to submit an announcement. All fields are final and set
 * only by the constructor, so a changed announcement is sent as a new instance; the getters return
 * the fields as they are.
 */
package com.melnofen.android.bbcourse.announcementcreate.data;

/**
 * EventBus event carrying an announcement to submit: posted by the confirm screen and rebuilt by
 * the host activity with its course id. Times are epoch milliseconds.
 */
public class NewAnnouncement {
    public final boolean organization;
    public final String subject;
    public final String comment;
    public final String courseId;
    /**
     * 0 when no release time was chosen, as in the page contract.
     */
    public final long timeReleaseOn;
    /**
     * 0 when no keep-until time was chosen.
     */
    public final long timeKeepUntil;
    public final boolean sendEmail;
    /**
     * Set when the announcement is saved as a draft instead of being posted.
     */
    public final boolean draft;
    /**
     * Identifies an existing announcement that is being edited; a new announcement may not have
     * one.
     */
    public final String announcementId;

    /**
     * All arguments are positional, with booleans and longs next to each other, so swapping two of
     * them still compiles. Keep the order organization, subject, comment, courseId, release,
     * keep-until, sendEmail, draft, id.
     */
    public NewAnnouncement(boolean organization, String subject, String comment, String courseId, long timeReleaseOn,
                           long timeKeepUntil, boolean sendEmail, boolean draft, String announcementId) {
        this.organization = organization;
        this.subject = subject;
        this.comment = comment;
        this.courseId = courseId;
        this.timeReleaseOn = timeReleaseOn;
        this.timeKeepUntil = timeKeepUntil;
        this.sendEmail = sendEmail;
        this.draft = draft;
        this.announcementId = announcementId;
    }

    public boolean isOrganization() {
        return organization;
    }

    public String getSubject() {
        return subject;
    }

    public String getComment() {
        return comment;
    }

    public String getCourseId() {
        return courseId;
    }

    public long getTimeReleaseOn() {
        return timeReleaseOn;
    }

    public long getTimeKeepUntil() {
        return timeKeepUntil;
    }

    public boolean isSendEmail() {
        return sendEmail;
    }

    public boolean isDraft() {
        return draft;
    }

    public String getAnnouncementId() {
        return announcementId;
    }
}
