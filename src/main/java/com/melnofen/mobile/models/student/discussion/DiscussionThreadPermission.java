package com.melnofen.mobile.models.student.discussion;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Native-backed permissions for a thread. Only the deletable flag is exposed, and it is read and
 * written on the native object.
 */
@Name("DiscussionThreadPermission")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/discussion/DiscussionThreadPermission.h", link = "BlackboardMobile")
public class DiscussionThreadPermission extends Pointer {
    public DiscussionThreadPermission() {
        allocate();
    }

    /**
     * Allocates a native array of size entries.
     */
    public DiscussionThreadPermission(int size) {
        allocateArray(size);
    }

    public DiscussionThreadPermission(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native boolean GetDeletable();

    public native void SetDeletable(boolean deletable);

    public native void SetAllowFileAttachments(boolean value);

    public native boolean GetAllowFileAttachments();
}
