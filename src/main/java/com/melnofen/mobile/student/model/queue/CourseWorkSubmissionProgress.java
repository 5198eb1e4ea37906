/*
 * Binds the native CourseWorkSubmissionProgress from BBMobileSDK through JavaCPP, describing one
 * course-work submission by course id, course-work id, several int-coded states and a progress
 * value. Constructors allocate one native object, wrap an existing pointer, or allocate a native
 * array. The accessors forward directly to the native object; Strings are converted to and from
 * std::string, and the int fields pass through without interpretation here.
 */
package com.melnofen.mobile.student.model.queue;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseWorkSubmissionProgress")
@Namespace("BBMobileSDK")
@Platform(include = "student/model/queue/CourseWorkSubmissionProgress.h", link = "BlackboardMobile")
public class CourseWorkSubmissionProgress extends Pointer{

    public CourseWorkSubmissionProgress(){allocate();}

    public CourseWorkSubmissionProgress(Pointer p){ super(p); }

    /**
     * Allocates a native array of size elements instead of a single object.
     */
    public CourseWorkSubmissionProgress(int size) {allocateArray(size);}

    private native void allocate();

    private native void allocateArray(int size);

    @StdString
    public native String GetCourseId();

    public native void SetCourseId(@StdString String courseId);

    @StdString
    public native String GetCourseWorkId();

    public native void SetCourseWorkId(@StdString String courseWorkId);

    /**
     * The int codes for last operation, state, object type and failed reason are stored as given,
     * with no range check on the Java side.
     */
    public native int GetLastOperation();

    public native void SetLastOperation(int lastOperation);

    public native int GetCourseWorkState();

    public native void SetCourseWorkState(int courseWorkState);

    public native int GetOutlineObjectType();

    public native void SetOutlineObjectType(int outlineObjectType);

    public native int GetFailedReason();

    public native void SetFailedReason(int failedReason);

    /**
     * Progress is carried as a double exactly as the native object holds it.
     */
    public native double GetCourseWorkProgress();

    public native void SetCourseWorkProgress(double progress);
}
