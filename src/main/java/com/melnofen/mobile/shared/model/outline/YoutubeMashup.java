/*
 * Java handle for the native YoutubeMashup outline item, and beyond constructors it declares
 * nothing, so its accessors are those of CourseOutlineObject.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::YoutubeMashup.
 */
@Name("YoutubeMashup")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/CourseOutlineObject.h", "shared/model/outline/YoutubeMashup.h"}, link = "BlackboardMobile")
public class YoutubeMashup extends CourseOutlineObject {
    public YoutubeMashup() {
        allocate();
    }

    // Allocates an array of size native items, moved between with position().
    public YoutubeMashup(int size) {
        allocateArray(size);
    }

    // Wraps existing memory with no allocation.
    public YoutubeMashup(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

}
