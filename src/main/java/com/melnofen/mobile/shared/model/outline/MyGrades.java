/*
 * Java peer for the native MyGrades outline item, with constructors as its only members, so
 * reading and writing its fields relies on CourseOutlineObject.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::MyGrades.
 */
@Name("MyGrades")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/CourseOutlineObject.h", "shared/model/outline/MyGrades.h"}, link = "BlackboardMobile")
public class MyGrades extends CourseOutlineObject {
    public MyGrades() {
        allocate();
    }

    // Reserves size native MyGrades objects in one block, which are indexed with position().
    public MyGrades(int size) {
        allocateArray(size);
    }

    public MyGrades(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

}
