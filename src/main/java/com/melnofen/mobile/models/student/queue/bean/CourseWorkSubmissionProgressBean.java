/*
 * Holds a snapshot of one course work submission's progress as plain Java fields, so the snapshot
 * can be kept and passed around without touching the native object. The converting constructor
 * copies all seven values out of a native CourseWorkSubmissionProgress. The setters and getters
 * work only on this copy, and toNativeObject allocates a new native object and writes all seven
 * values into it.
 */
package com.melnofen.mobile.models.student.queue.bean;

import com.melnofen.mobile.models.student.queue.CourseWorkSubmissionProgress;

public class CourseWorkSubmissionProgressBean {
    private String courseId;
    private String courseWorkId;
    /**
     * The int fields store the native codes unchanged; this class gives them no meaning and does
     * no range checking.
     */
    private int outlineObjectType;
    private int courseWorkState;
    /**
     * Progress is a double copied as is. No range is enforced, so any value set here reaches the
     * native object unchanged.
     */
    private double courseWorkProgress;
    private int failedReason;
    private int lastOperation;

    public CourseWorkSubmissionProgressBean() {
    }

    /**
     * Construct bean from CourseWorkSubmissionProgress
     * @param courseWorkSubmissionProgress CourseWorkSubmissionProgress object
     */
    public CourseWorkSubmissionProgressBean(CourseWorkSubmissionProgress courseWorkSubmissionProgress) {
        // With a null reference or a native object that reports isNull, the strings stay null, the
        // ints stay 0 and the progress stays 0.0.
        if (courseWorkSubmissionProgress != null && !courseWorkSubmissionProgress.isNull()) {
            this.courseId = courseWorkSubmissionProgress.GetCourseId();
            this.courseWorkId = courseWorkSubmissionProgress.GetCourseWorkId();
            this.outlineObjectType = courseWorkSubmissionProgress.GetOutlineObjectType();
            this.courseWorkState = courseWorkSubmissionProgress.GetCourseWorkState();
            this.courseWorkProgress = courseWorkSubmissionProgress.GetCourseWorkProgress();
            this.failedReason = courseWorkSubmissionProgress.GetFailedReason();
            this.lastOperation = courseWorkSubmissionProgress.GetLastOperation();
        }
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseWorkId(String courseWorkId) {
        this.courseWorkId = courseWorkId;
    }

    public String getCourseWorkId() {
        return courseWorkId;
    }

    public void setOutlineObjectType(int outlineObjectType) {
        this.outlineObjectType = outlineObjectType;
    }

    public int getOutlineObjectType() {
        return outlineObjectType;
    }

    public void setCourseWorkState(int courseWorkState) {
        this.courseWorkState = courseWorkState;
    }

    public int getCourseWorkState() {
        return courseWorkState;
    }

    public void setCourseWorkProgress(double courseWorkProgress) {
        this.courseWorkProgress = courseWorkProgress;
    }

    public double getCourseWorkProgress() {
        return courseWorkProgress;
    }

    public void setFailedReason(int failedReason) {
        this.failedReason = failedReason;
    }

    public int getFailedReason() {
        return failedReason;
    }

    public void setLastOperation(int lastOperation) {
        this.lastOperation = lastOperation;
    }

    public int getLastOperation() {
        return lastOperation;
    }

    /**
     * Return native object of CourseWorkSubmissionProgress
     * @return CourseWorkSubmissionProgress object
     */
    public CourseWorkSubmissionProgress toNativeObject() {
        // Unlike the outline beans, every field is written without null checks, and each call
        // allocates a separate native object.
        CourseWorkSubmissionProgress courseWorkSubmissionProgress = new CourseWorkSubmissionProgress();
        courseWorkSubmissionProgress.SetCourseId(this.getCourseId());
        courseWorkSubmissionProgress.SetCourseWorkId(this.getCourseWorkId());
        courseWorkSubmissionProgress.SetOutlineObjectType(this.getOutlineObjectType());
        courseWorkSubmissionProgress.SetCourseWorkState(this.getCourseWorkState());
        courseWorkSubmissionProgress.SetCourseWorkProgress(this.getCourseWorkProgress());
        courseWorkSubmissionProgress.SetFailedReason(this.getFailedReason());
        courseWorkSubmissionProgress.SetLastOperation(this.getLastOperation());
        return courseWorkSubmissionProgress;
    }
}
