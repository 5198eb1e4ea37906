/*
 * Binds through JavaCPP to a native job location made of a state and a city, both converted
 * between std::string and Java String.
 */
package com.melnofen.mobile.models.apt.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("JobLocation")
@Namespace("BBMobileSDK")
@Platform(include={"deviceapis/models/apt/discover/JobLocation.h"},link={"BlackboardMobile"})
public class JobLocation extends Pointer {
    public JobLocation() { allocate(); }
    private native void allocate();
    // Allocates a native array of size locations instead of a single location.
    public JobLocation(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    public JobLocation(Pointer p) { super(p); }

    @StdString
    public native String GetState();
    public native void SetState(@StdString String state);

    @StdString
    public native String GetCity();
    public native void SetCity(@StdString String city);
}
