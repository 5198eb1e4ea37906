/*
 * A plain mutable holder for one course's progress-tracking record, exposed both as public fields
 * and as getters and setters. It holds a course id, an enabled flag, a tracked flag, and id, state
 * and title strings.
 */
package com.melnofen.android.coursecontent.data;

public class ProgressTrackerModel {

    /**
     * When StringUtil.isEmpty reports this as empty, ProgressTrackerFragment disables the switch
     * and hides its frame instead of enabling it.
     */
    public String courseId;
    public boolean progressTrackingEnabled;
    public boolean tracked;
    public String id;
    public String state;
    public String title;

    public String getCourseId() {
        return courseId;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public boolean isProgressTrackingEnabled() {
        return progressTrackingEnabled;
    }

    public boolean isTracked() {
        return tracked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTracked(boolean tracked) {
        this.tracked = tracked;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setProgressTrackingEnabled(boolean progressTrackingEnabled) {
        this.progressTrackingEnabled = progressTrackingEnabled;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
