/*
 * Java peer of a native metadata record for one course outline item kept for offline use: course
 * and outline ids, parent outline id, type, download and delete status, size, access count, times
 * and flags. All fields live in native memory behind plain getters and setters. AddList copies a
 * Java list of such records into a native array allocated with the int constructor.
 */
package com.melnofen.mobile.shared.model.metadata;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Peer of the native BBMobileSDK::OfflineCourseMetaData.
 */
@Name("OfflineCourseMetaData")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/metadata/OfflineCourseMetaData.h"}, link = "BlackboardMobile")
public class OfflineCourseMetaData extends Pointer {
    public OfflineCourseMetaData() {
        allocate();
    }

    // Creates size records in one native array; each slot is reached with position(i).
    public OfflineCourseMetaData(int size) {
        allocateArray(size);
    }

    // Wraps the native address held by p without allocating a new record.
    public OfflineCourseMetaData(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Access count and content size cross as 64-bit longs with no conversion.
    public native long GetAccessNum();

    public native void SetAccessNum(long value);

    public native long GetContentSize();

    public native void SetContentSize(long value);

    // String ids are converted to and from std::string on every call, so each get returns a new
    // Java String.
    public native @StdString String GetCourseId();

    public native void SetCourseId(@StdString String value);

    public native @StdString String GetCourseOutlineId();

    public native void SetCourseOutlineId(@StdString String value);

    // The outline type and the delete, download and update statuses are bare ints; this binding
    // does not check their range.
    public native int GetCourseOutlineType();

    public native void SetCourseOutlineType(int value);

    public native int GetDeleteStatus();

    public native void SetDeleteStatus(int value);

    public native int GetDownloadStatus();

    public native void SetDownloadStatus(int value);

    // This numeric id is a 64-bit long, separate from the string CourseId and CourseOutlineId.
    public native long GetId();

    public native void SetId(long value);

    public native boolean GetIsDownloaded();

    public native void SetIsDownloaded(boolean value);

    public native boolean GetIsOrganization();

    public native void SetIsOrganization(boolean value);

    // Times cross as raw longs, with no unit conversion in this binding.
    public native long GetLastDownloadedTime();

    public native void SetLastDownloadedTime(long value);

    public native boolean GetOfflineAvailable();

    public native void SetOfflineAvailable(boolean value);

    public native @StdString String GetParentCourseOutlineId();

    public native void SetParentCourseOutlineId(@StdString String value);

    // The sub item count is a plain int, and nothing here ties it to any number of child records.
    public native int GetSubItemsCount();

    public native void SetSubItemsCount(int value);

    public native long GetTimeStamp();

    public native void SetTimeStamp(long value);

    public native int GetUpdateType();

    public native void SetUpdateType(int value);

    public native @StdString String GetUserInfoId();

    public native void SetUserInfoId(@StdString String value);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends OfflineCourseMetaData> list) {
        // With an empty list the loop is skipped and only the position reset runs.
        for (int i = 0; i < list.size(); i++) {
            OfflineCourseMetaData slot = position(i);
            // Copies element i by value into slot i; the list element stays a separate native
            // object.
            slot.put(list.get(i));
        }
        // Without this, a list of four records would leave the position at 3; resetting makes
        // calls that take this peer see slot 0 first.
        position(0);
    }

    // Binds the native operator= with both sides by reference; the return is a reference to the
    // slot that was assigned.
    public native @Name("operator =") @ByRef OfflineCourseMetaData put(@ByRef OfflineCourseMetaData other);
}
