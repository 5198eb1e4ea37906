package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Binds the std::shared_ptr that the native callbacks pass by value. get() returns the raw
 * CourseOutlineDownloadProgressResponse, which is valid only while this shared_ptr lives.
 */
@Platform(include = {"shared/model/outline/CourseOutlineDownloadProgressResponse.h"}, link = {"BlackboardMobile"})
@Name("std::shared_ptr<BBMobileSDK::CourseOutlineDownloadProgressResponse>")
public class CourseOutlineDownloadProgressResponseShared extends Pointer {
    public native CourseOutlineDownloadProgressResponse get();
}
