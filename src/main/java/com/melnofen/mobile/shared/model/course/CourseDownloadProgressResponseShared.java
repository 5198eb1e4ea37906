package com.melnofen.mobile.shared.model.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Binds the std::shared_ptr that the native callbacks pass by value. get() returns the raw
 * CourseDownloadProgressResponse, which is valid only while this shared_ptr lives.
 */
@Platform(include = {"shared/model/course/CourseDownloadProgressResponse.h"}, link = {"BlackboardMobile"})
@Name("std::shared_ptr<BBMobileSDK::CourseDownloadProgressResponse>")
public class CourseDownloadProgressResponseShared extends Pointer {
    public native CourseDownloadProgressResponse get();
}
