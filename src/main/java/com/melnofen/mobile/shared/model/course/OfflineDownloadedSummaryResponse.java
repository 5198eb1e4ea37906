/*
 * Java peer of a native response that extends the shared base response type and adds one 64-bit
 * size field. Like the other peers, it can be built by native new, as a native array, or as a cast
 * of an existing pointer.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::OfflineDownloadedSummaryResponse.
 */
@Name("OfflineDownloadedSummaryResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/course/OfflineDownloadedSummaryResponse.h"}, link = "BlackboardMobile")
public class OfflineDownloadedSummaryResponse extends SharedBaseResponse {
    public OfflineDownloadedSummaryResponse() {
        allocate();
    }

    public OfflineDownloadedSummaryResponse(int size) {
        allocateArray(size);
    }

    public OfflineDownloadedSummaryResponse(Pointer p) {
        // Passes p up through the base response, so this peer views the same native address
        // without allocating a new object.
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native long GetSize();

    public native void SetSize(long value);

}
