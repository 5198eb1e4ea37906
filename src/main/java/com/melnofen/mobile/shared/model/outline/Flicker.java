/*
 * Java wrapper for the native Flicker outline item, and since it has no members beyond
 * constructors, all of its data goes through the CourseOutlineObject accessors.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::Flicker.
 */
@Name("Flicker")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/CourseOutlineObject.h", "shared/model/outline/Flicker.h"}, link = "BlackboardMobile")
public class Flicker extends CourseOutlineObject {
    public Flicker() {
        allocate();
    }

    // Creates a native array of size Flicker objects, each reached through position().
    public Flicker(int size) {
        allocateArray(size);
    }

    public Flicker(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

}
