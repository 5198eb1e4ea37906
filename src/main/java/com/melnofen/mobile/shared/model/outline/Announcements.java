/*
 * Binds a native outline item type that adds no members of its own, so all it exposes comes from
 * CourseOutlineObject. Its constructors allocate one native object or an array, or wrap an address
 * held elsewhere.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::Announcements.
 */
@Name("Announcements")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/CourseOutlineObject.h", "shared/model/outline/Announcements.h"}, link = "BlackboardMobile")
public class Announcements extends CourseOutlineObject {
    public Announcements() {
        allocate();
    }

    public Announcements(int size) {
        allocateArray(size);
    }

    public Announcements(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

}
