/*
 * Java peer of a native grade category with a title string and an int type, both read and written
 * through native calls on the wrapped address.
 */
package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Peer of the native BBMobileSDK::GradeCategory.
 */
@Name("GradeCategory")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/grade/GradeCategory.h"}, link = "BlackboardMobile")
public class GradeCategory extends Pointer {
    public GradeCategory() {
        allocate();
    }

    public GradeCategory(int size) {
        allocateArray(size);
    }

    public GradeCategory(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // The title is copied from std::string into a new Java String on each call.
    public native @StdString String GetTitle();

    public native void SetTitle(@StdString String value);

    // The type is a bare int, with no range check on this side.
    public native int GetType();

    public native void SetType(int value);

}
