/*
 * Binds through JavaCPP to a native demand record holding a name, an integer status and a job
 * location. The location is held natively behind a smart pointer, so a JobLocation instance can be
 * shared between this record and other native owners.
 */
package com.melnofen.mobile.models.apt.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Demand")
@Namespace("BBMobileSDK")
@Platform(include={"deviceapis/models/apt/discover/Demand.h"},link={"BlackboardMobile"})
public class Demand extends Pointer {
    public Demand() { allocate(); }
    private native void allocate();
    public Demand(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    public Demand(Pointer p) { super(p); }

    @StdString
    public native String GetName();
    public native void SetName(@StdString String name);

    // A plain int crosses the native boundary without any conversion.
    public native int GetStatus();
    public native void SetStatus(int status);
 
    // The native smart pointer is unwrapped into a JobLocation wrapper; the matching setter wraps
    // the given location in a smart pointer of that type.
    @SmartPtr(retType="BBMobileSDK::JobLocation")
    public native JobLocation GetLocation();
    @SmartPtr(paramType="BBMobileSDK::JobLocation")
    public native void SetLocation(JobLocation location);
}
