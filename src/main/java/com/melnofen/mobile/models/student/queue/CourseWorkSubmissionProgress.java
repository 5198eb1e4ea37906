/*
 * Declares a JavaCPP binding to the native CourseWorkSubmissionProgress class in the BBMobileSDK
 * namespace, built from the listed header and linked against the named native library. Each getter
 * and setter is a native call on the wrapped instance, and @StdString converts between Java
 * strings and std::string. The int values are passed through as raw native codes, and their
 * meaning is defined on the native side.
 */
package com.melnofen.mobile.models.student.queue;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("CourseWorkSubmissionProgress")
@Platform(include = "deviceapis/models/student/queue/CourseWorkSubmissionProgress.h", link = "BlackboardMobile")
public class CourseWorkSubmissionProgress extends Pointer {
    /**
     * Allocates one native instance. The Pointer constructor instead wraps an existing address,
     * and the int constructor allocates a native array with that many elements.
     */
    public CourseWorkSubmissionProgress() {
        this.allocate();
    }

    public CourseWorkSubmissionProgress(Pointer p) {
        super(p);
    }

    public CourseWorkSubmissionProgress(int size) {
        this.allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native void SetCourseId(@StdString String courseId);

    @StdString
    public native String GetCourseId();

    public native void SetCourseWorkId(@StdString String courseWorkId);

    @StdString
    public native String GetCourseWorkId();

    public native void SetOutlineObjectType(int outlineObjectType);

    public native int GetOutlineObjectType();

    public native void SetCourseWorkState(int courseWorkState);

    public native int GetCourseWorkState();

    public native void SetCourseWorkProgress(double courseWorkProgress);

    public native double GetCourseWorkProgress();

    public native void SetFailedReason(int failedReason);

    public native int GetFailedReason();

    public native void SetLastOperation(int lastOperation);

    public native int GetLastOperation();
}
