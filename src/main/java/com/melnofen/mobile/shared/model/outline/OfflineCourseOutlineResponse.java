/*
 * Wraps the native offline course outline response, and unlike the outline items it extends
 * SharedBaseResponse, which supplies all its accessors because it declares only constructors.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::OfflineCourseOutlineResponse.
 */
@Name("OfflineCourseOutlineResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/OfflineCourseOutlineResponse.h"}, link = "BlackboardMobile")
public class OfflineCourseOutlineResponse extends SharedBaseResponse {
    public OfflineCourseOutlineResponse() {
        allocate();
    }

    // Allocates a native array of size responses in one call.
    public OfflineCourseOutlineResponse(int size) {
        allocateArray(size);
    }

    // Adopts an existing native address without allocating a new response.
    public OfflineCourseOutlineResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

}
