/*
 * Binds a native request for one course outline download: course id, outline id, an int outline
 * type and an organization flag. Callers fill the fields through the native setters. AddList
 * copies a Java list of such requests into a native array built with the size constructor.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Peer of the native BBMobileSDK::CourseOutlineDownloadRequester.
 */
@Name("CourseOutlineDownloadRequester")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/CourseOutlineDownloadRequester.h"}, link = "BlackboardMobile")
public class CourseOutlineDownloadRequester extends Pointer {
    public CourseOutlineDownloadRequester() {
        allocate();
    }

    public CourseOutlineDownloadRequester(int size) {
        allocateArray(size);
    }

    public CourseOutlineDownloadRequester(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetCourseId();

    public native void SetCourseId(@StdString String value);

    public native @StdString String GetCourseOutlineId();

    public native void SetCourseOutlineId(@StdString String value);

    // The outline type is a raw int and passes through unchecked.
    public native int GetCourseOutlineType();

    public native void SetCourseOutlineType(int value);

    public native boolean GetIsOrganization();

    public native void SetIsOrganization(boolean value);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CourseOutlineDownloadRequester> list) {
        // An empty list leaves the array unchanged. A list of n elements writes slots 0 through
        // n-1, so three requests fill slots 0, 1 and 2.
        for (int i = 0; i < list.size(); i++) {
            CourseOutlineDownloadRequester slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef CourseOutlineDownloadRequester put(@ByRef CourseOutlineDownloadRequester other);
}
