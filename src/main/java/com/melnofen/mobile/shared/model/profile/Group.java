/*
 * Java peer of the native BBMobileSDK::Group, mapped through JavaCPP from Group.h; the id and name
 * getters and setters act on the native object and cross as std::string.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Peer of the native BBMobileSDK::Group.
 */
@Name("Group")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/profile/Group.h"}, link = "BlackboardMobile")
public class Group extends Pointer {
    public Group() {
        allocate();
    }

    // Allocates a native array of size Group objects instead of a single one.
    public Group(int size) {
        allocateArray(size);
    }

    // Wraps an existing native pointer without allocating a new object.
    public Group(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetId();

    public native void SetId(@StdString String value);

    public native @StdString String GetName();

    public native void SetName(@StdString String value);

}
