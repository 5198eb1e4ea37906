/*
 * Native-backed SlideShareMashup outline item for Java, with constructors only, so its data is
 * read and written through the CourseOutlineObject accessors.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::SlideShareMashup.
 */
@Name("SlideShareMashup")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/CourseOutlineObject.h", "shared/model/outline/SlideShareMashup.h"}, link = "BlackboardMobile")
public class SlideShareMashup extends CourseOutlineObject {
    // Allocates a single native object that this wrapper owns.
    public SlideShareMashup() {
        allocate();
    }

    // Allocates size of them in one block, and position() picks one.
    public SlideShareMashup(int size) {
        allocateArray(size);
    }

    public SlideShareMashup(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

}
