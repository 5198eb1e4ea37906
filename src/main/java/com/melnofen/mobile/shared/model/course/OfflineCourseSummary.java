/*
 * Java peer of a native summary record for an offline course, holding a file count, an id, a size,
 * a timestamp and a user info id. Every accessor is a native call, so the values live in native
 * memory and nothing is cached on the Java side.
 */
package com.melnofen.mobile.shared.model.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Peer of the native BBMobileSDK::OfflineCourseSummary.
 */
@Name("OfflineCourseSummary")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/course/OfflineCourseSummary.h"}, link = "BlackboardMobile")
public class OfflineCourseSummary extends Pointer {
    public OfflineCourseSummary() {
        allocate();
    }

    public OfflineCourseSummary(int size) {
        allocateArray(size);
    }

    public OfflineCourseSummary(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // The count crosses as a 64-bit Java long with no conversion in this binding.
    public native long GetFileCount();

    public native void SetFileCount(long value);

    // The id is copied into a new Java String on each call, so later native changes do not show in
    // a string already returned.
    public native @StdString String GetId();

    public native void SetId(@StdString String value);

    public native long GetSize();

    public native void SetSize(long value);

    public native long GetTimeStamp();

    public native void SetTimeStamp(long value);

    public native @StdString String GetUserInfoId();

    public native void SetUserInfoId(@StdString String value);

}
