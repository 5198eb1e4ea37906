/*
 * Holds the native KalturaMedia outline object for Java code, and it adds only constructors, so
 * field access uses the inherited CourseOutlineObject methods.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::KalturaMedia.
 */
@Name("KalturaMedia")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/CourseOutlineObject.h", "shared/model/outline/KalturaMedia.h"}, link = "BlackboardMobile")
public class KalturaMedia extends CourseOutlineObject {
    // Allocates one native object, which JavaCPP frees when this wrapper is deallocated.
    public KalturaMedia() {
        allocate();
    }

    // Array form that allocates size elements, each reached by moving position().
    public KalturaMedia(int size) {
        allocateArray(size);
    }

    public KalturaMedia(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

}
