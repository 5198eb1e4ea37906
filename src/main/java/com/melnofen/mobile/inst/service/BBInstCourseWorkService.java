/*
 * Binds a native course-work service and exposes its assessment-preview call, returning the
 * SubmissionResponse that native code builds from the course, outline, attempt and comment values.
 */
package com.melnofen.mobile.inst.service;

import com.melnofen.mobile.shared.model.outline.SubmissionResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("InstCourseWorkService")
@Namespace("BBMobileSDK")
@Platform(include = {"inst/service/InstCourseWorkService.h", "shared/model/outline/SubmissionResponse.h"}, link = "BlackboardMobile")//linking the .h and namespace for SDK classes
public class BBInstCourseWorkService extends Pointer {
    public BBInstCourseWorkService() {
        allocate();
    }

    public BBInstCourseWorkService(Pointer p) {
        super(p);
    }

    private native void allocate();

    @SmartPtr(retType = "BBMobileSDK::SubmissionResponse")
    private native SubmissionResponse PreviewAssessment(String courseId, boolean isGradeDraft, String outlineId, int attemptId, String comment);

    // Passes every argument straight through without null checks. The result is the native shared
    // pointer wrapped as SubmissionResponse.
    public SubmissionResponse previewAssessment(String courseId, boolean isGradeDraft, String outlineId, int attemptId, String comment) {
        return PreviewAssessment(courseId, isGradeDraft, outlineId, attemptId, comment);
    }
}
