/*
 * A native-backed record of four integer counters for a course outline item: submissions,
 * submissions to grade, submissions to post, and a total. Each counter has a plain getter and
 * setter that run in the native library. This type has no list copier, unlike most of the grade
 * types around it.
 */
package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

//CourseOutlineGradeSummary.h
//CourseOutlineGradeSummary.java
@Namespace("BBMobileSDK")
@Name("CourseOutlineGradeSummary")
@Platform(include = "shared/model/grade/CourseOutlineGradeSummary.h", link = "BlackboardMobile")
public class CourseOutlineGradeSummary  extends Pointer
{
    public CourseOutlineGradeSummary() {
        allocate();
    }

    public CourseOutlineGradeSummary(int size) {
        allocateArray(size);
    }

    public CourseOutlineGradeSummary(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

	public native int GetSubmissionCount();
	public native int GetSubmissionToGrade();
	public native int GetSubmissionToPost();
	public native int GetTotalCount();

	public native void SetSubmissionCount(int submissionCount);
	public native void SetSubmissionToGrade(int submissionToGrade);
	public native void SetSubmissionToPost(int submissionToPost);
	public native void SetTotalCount(int totalCount);
}
