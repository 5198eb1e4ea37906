package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Binds the std::shared_ptr that the native callbacks pass by value. get() returns the raw
 * Submission, which is valid only while this shared_ptr lives.
 */
@Platform(include = {"shared/model/outline/Submission.h"}, link = {"BlackboardMobile"})
@Name("std::shared_ptr<BBMobileSDK::Submission>")
public class SubmissionShared extends Pointer {
    public native Submission get();
}
