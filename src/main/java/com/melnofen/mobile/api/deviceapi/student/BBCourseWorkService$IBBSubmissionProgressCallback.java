/*
 * JavaCPP function pointer that native code uses to report queued submission progress. Its private
 * call receives the operation type, step counts, percentage, error code and the attempt by value.
 * It wraps the attempt in a SubmissionBean and passes everything to the subclass's invoked.
 */
package com.melnofen.mobile.api.deviceapi.student;

import com.melnofen.mobile.models.student.outline.SubmissionShared;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.annotation.ByVal;

public abstract class BBCourseWorkService$IBBSubmissionProgressCallback extends FunctionPointer {
    public BBCourseWorkService$IBBSubmissionProgressCallback() { allocate(); }
    private native void allocate();
    private void call(int operationType, int progress, int totalSteps, double percentage, @ByVal SubmissionShared attempt, int errorCode) {
        invoked(operationType, progress, totalSteps, percentage, new SubmissionBean(attempt.get()), errorCode);
    }
    public abstract void invoked(int operationType, int progress, int totalSteps, double percentage, SubmissionBean attempt, int errorCode);
}
