/*
 * Binds a native download progress report for one course outline: course id, outline id, status,
 * last download time and progress. No setters are declared, so Java only reads these values, which
 * are filled on the native side. The shared_ptr binding in this package returns such a report
 * through get().
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Peer of the native BBMobileSDK::CourseOutlineDownloadProgressResponse.
 */
@Name("CourseOutlineDownloadProgressResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/CourseOutlineDownloadProgressResponse.h"}, link = "BlackboardMobile")
public class CourseOutlineDownloadProgressResponse extends SharedBaseResponse {
    public CourseOutlineDownloadProgressResponse() {
        allocate();
    }

    public CourseOutlineDownloadProgressResponse(int size) {
        allocateArray(size);
    }

    public CourseOutlineDownloadProgressResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetCourseId();

    public native @StdString String GetCourseOutlineId();

    public native int GetDownloadStatus();

    public native long GetLastDownloadedTime();

    public native double GetProgress();

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends SharedBaseResponse> list) {
        for (int i = 0; i < list.size(); i++) {
            CourseOutlineDownloadProgressResponse slot = position(i);
            // The cast requires every element to be a CourseOutlineDownloadProgressResponse. Any
            // other SharedBaseResponse subtype throws ClassCastException, and earlier elements are
            // already copied by then.
            slot.put((CourseOutlineDownloadProgressResponse) list.get(i));
        }
        // Resets the index so the array is read again from element 0.
        position(0);
    }

    public native @Name("operator =") @ByRef CourseOutlineDownloadProgressResponse put(@ByRef CourseOutlineDownloadProgressResponse other);
}
