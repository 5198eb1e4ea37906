/*
 * Mutable record of one upload for a course work item, holding ids and names for the course and
 * the work, an integer state and a double progress. The names are fixed at construction, since
 * only the ids, state and progress have setters.
 */
package com.melnofen.android.bbstudentshared.data;

/**
 * This is just mock upload attachment data.
 */
public class MockUploadItem
{
    private String courseId;
    private String courseName;
    private String courseWorkId;
    private String courseWorkName;
    private int state;
    /**
     * No range is enforced on this value, by the constructor or by setProgress.
     */
    private double progress;

    public MockUploadItem(String courseId, String courseName, String courseWorkId, String courseWorkName, int state, double progress)
    {
        this.courseId = courseId;
        this.courseName = courseName;
        this.courseWorkId = courseWorkId;
        this.courseWorkName = courseWorkName;
        this.state = state;
        this.progress = progress;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseWorkId(String courseWorkId) {
        this.courseWorkId = courseWorkId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseWorkId() {
        return courseWorkId;
    }

    public int getState() {
        return state;
    }

    public double getProgress() {
        return progress;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseWorkName() {
        return courseWorkName;
    }
}
