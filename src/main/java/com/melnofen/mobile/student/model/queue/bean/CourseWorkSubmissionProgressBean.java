/*
 * Holds a plain Java copy of the seven values of a native CourseWorkSubmissionProgress, so they
 * can be read and changed without touching native memory. The progress constructor reads each
 * value through the native getters, and the setters change the copy. toNativeObject builds a fresh
 * native object from the current values. A bean built from a progress and converted back therefore
 * carries the same seven values.
 */
package com.melnofen.mobile.student.model.queue.bean;

import com.melnofen.mobile.student.model.queue.CourseWorkSubmissionProgress;

public class CourseWorkSubmissionProgressBean {
    private String courseId;
    private String courseWorkId;
    private int outlineObjectType;
    private int courseWorkState;
    private double courseWorkProgress;
    private int failedReason;
    private int lastOperation;

    public CourseWorkSubmissionProgressBean() {

    }

    /**
     * A null progress, or one whose isNull reports no native address, returns before any getter is
     * called. The bean then stays at Java defaults: null ids, zero for the four int fields and 0.0
     * for the progress.
     */
    public CourseWorkSubmissionProgressBean(CourseWorkSubmissionProgress progress) {
        if(progress == null || progress.isNull()) {
            return;
        }

        this.courseId = progress.GetCourseId();
        this.courseWorkId = progress.GetCourseWorkId();
        this.outlineObjectType = progress.GetOutlineObjectType();
        this.courseWorkState = progress.GetCourseWorkState();
        this.courseWorkProgress = progress.GetCourseWorkProgress();
        this.failedReason = progress.GetFailedReason();
        this.lastOperation = progress.GetLastOperation();
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseWorkId() {
        return courseWorkId;
    }

    public double getCourseWorkProgress() {
        return courseWorkProgress;
    }

    public int getCourseWorkState() {
        return courseWorkState;
    }

    public int getFailedReason() {
        return failedReason;
    }

    public int getLastOperation() {
        return lastOperation;
    }

    public int getOutlineObjectType() {
        return outlineObjectType;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseWorkId(String courseWorkId) {
        this.courseWorkId = courseWorkId;
    }

    public void setCourseWorkProgress(double courseWorkProgress) {
        this.courseWorkProgress = courseWorkProgress;
    }

    public void setCourseWorkState(int courseWorkState) {
        this.courseWorkState = courseWorkState;
    }

    public void setFailedReason(int failedReason) {
        this.failedReason = failedReason;
    }

    public void setLastOperation(int lastOperation) {
        this.lastOperation = lastOperation;
    }

    public void setOutlineObjectType(int outlineObjectType) {
        this.outlineObjectType = outlineObjectType;
    }

    /**
     * Allocates a new native object on every call rather than updating the one the bean was built
     * from, then copies all seven fields through the native setters. Default values pass through
     * unchanged, so an empty bean yields a native object with null ids and zeros.
     */
    public CourseWorkSubmissionProgress toNativeObject(){
        CourseWorkSubmissionProgress coursesWorkSubmissionProgress = new CourseWorkSubmissionProgress();
        coursesWorkSubmissionProgress.SetCourseId(this.getCourseId());
        coursesWorkSubmissionProgress.SetCourseWorkId(this.getCourseWorkId());
        coursesWorkSubmissionProgress.SetOutlineObjectType(this.getOutlineObjectType());
        coursesWorkSubmissionProgress.SetCourseWorkState(this.getCourseWorkState());
        coursesWorkSubmissionProgress.SetCourseWorkProgress(this.getCourseWorkProgress());
        coursesWorkSubmissionProgress.SetFailedReason(this.getFailedReason());
        coursesWorkSubmissionProgress.SetLastOperation(this.getLastOperation());
        return coursesWorkSubmissionProgress;
    }
}
