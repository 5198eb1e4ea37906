package com.melnofen.mobile.models.apt.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * JavaCPP binding to the native BBMobileSDK::Career. ModuleCareer also uses it to point at a
 * native array of careers.
 */
@Name("Career")
@Namespace("BBMobileSDK")
@Platform(include={"deviceapis/models/apt/discover/Career.h"},link={"BlackboardMobile"})
public class Career extends Pointer {
    public Career() { allocate(); }
    private native void allocate();
    public Career(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    // Wraps existing native memory and keeps its position, so it can view a single array element.
    public Career(Pointer p) { super(p); }

    @StdString public native String GetId();
    public native void SetId(@StdString String id);

    @StdString public native String GetName();
    public native void SetName(@StdString String name);
}
