/*
 * Gives Java a handle on a native discussion board, and it declares only constructors, so every
 * accessor it has comes from CourseOutlineObject.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::DiscussionBoard.
 */
@Name("DiscussionBoard")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/CourseOutlineObject.h", "shared/model/outline/DiscussionBoard.h"}, link = "BlackboardMobile")
public class DiscussionBoard extends CourseOutlineObject {
    public DiscussionBoard() {
        allocate();
    }

    // Allocates size native elements at once, and position() selects which one the inherited
    // accessors act on.
    public DiscussionBoard(int size) {
        allocateArray(size);
    }

    // Wraps an existing native address without allocating anything.
    public DiscussionBoard(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

}
