/*
 * Binds through JavaCPP to a native interviewee record with an id, a full name and an occupation.
 * Every field is a std::string that is converted to or from a Java String on each call.
 */
package com.melnofen.mobile.models.apt.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Interviewee")
@Namespace("BBMobileSDK")
@Platform(include={"deviceapis/models/apt/discover/Interviewee.h"},link={"BlackboardMobile"})
public class Interviewee extends Pointer {
    // Allocates one native object, while the int constructor allocates a native array of that
    // size.
    public Interviewee() { allocate(); }
    private native void allocate();
    public Interviewee(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    // Wraps existing native memory, such as an element taken from a native array, without
    // allocating a new object.
    public Interviewee(Pointer p) { super(p); }

    @StdString public native String GetId();
    public native void SetId(@StdString String id);

    @StdString public native String GetFullName();
    public native void SetFullName(@StdString String fullName);

    @StdString public native String GetOccupation();
    public native void SetOccupation(@StdString String occupation);
}
