package com.melnofen.mobile.planner.model.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Native major with id and name, both passed as std::string. The Pointer constructor wraps an
 * existing object; the int one allocates an array.
 */
@Name("Major")
@Platform(include ="planner/model/discover/Major.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class Major extends Pointer {

    public Major() {
        allocate();
    }

    private native void allocate();

    public Major(Pointer p) {
        super(p);
    }

    public Major(int size) { allocateArray(size);}

    private native void allocateArray(int size);

    @StdString
    public native String GetId();

    @StdString
    public native String GetName();

    public native void SetId(@StdString String id);

    public native void SetName(@StdString String name);
}
