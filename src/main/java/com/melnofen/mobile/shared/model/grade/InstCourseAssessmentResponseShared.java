package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Binds the std::shared_ptr that the native callbacks pass by value. get() returns the raw
 * InstCourseAssessmentResponse, which is valid only while this shared_ptr lives.
 */
@Platform(include = {"shared/model/grade/InstCourseAssessmentResponse.h"}, link = {"BlackboardMobile"})
@Name("std::shared_ptr<BBMobileSDK::InstCourseAssessmentResponse>")
public class InstCourseAssessmentResponseShared extends Pointer {
    public native InstCourseAssessmentResponse get();
}
