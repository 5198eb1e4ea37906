/*
 * Java peer of a native object with one int field, counts, read and written through native calls.
 * The three constructors either create a new native instance, create a native array, or wrap an
 * existing native address.
 */
package com.melnofen.mobile.shared.model.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::CourseArrangementOccurrenceTime.
 */
@Name("CourseArrangementOccurrenceTime")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/course/CourseArrangementOccurrenceTime.h"}, link = "BlackboardMobile")
public class CourseArrangementOccurrenceTime extends Pointer {
    public CourseArrangementOccurrenceTime() {
        allocate();
    }

    // Creates size native objects in one contiguous array; move between them with position().
    public CourseArrangementOccurrenceTime(int size) {
        allocateArray(size);
    }

    // Views the address held by p without allocating anything new.
    public CourseArrangementOccurrenceTime(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native int GetCounts();

    public native void SetCounts(int value);

}
