/*
 * JavaCPP function pointer for a native callback: native code calls call with a progress value,
 * and call passes it to the subclass's invoked.
 */
package com.melnofen.mobile.api.deviceapi.student;

import org.bytedeco.javacpp.FunctionPointer;

public abstract class BBCourseWorkService$IBBCourseWorkSubmissionCallback extends FunctionPointer {
    public    BBCourseWorkService$IBBCourseWorkSubmissionCallback() { allocate(); }
    private native void allocate();
    public void call(double progress) { invoked(progress); }
    public abstract void invoked(double progress);
}
