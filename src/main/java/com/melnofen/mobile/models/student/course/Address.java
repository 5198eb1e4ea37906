/*
 * Binds Java to a native BBMobileSDK Address through JavaCPP. Each getter and setter reads or
 * writes one string field of the native object (id, city, first line, country, state, zip code),
 * converted between Java strings and std::string.
 */
package com.melnofen.mobile.models.student.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("Address")
@Platform(include = "deviceapis/models/student/course/Address.h",link = "BlackboardMobile")
public class Address extends Pointer {
    public Address() { allocate(); }
    private native void allocate();
    /**
     * Wraps an existing native address without allocating a new object.
     */
    public Address(Pointer p) { super(p); }
    /**
     * Allocates a native array of size default-constructed addresses rather than a single one.
     */
    public Address(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    public native @StdString String GetId();
    public native void SetId(@StdString String Id);

    public native @StdString String GetCity();
    public native void SetCity(@StdString String City);

    public native @StdString String GetFirstline();
    public native void SetFirstline(@StdString String Firstline);

    public native @StdString String GetCountry();
    public native void SetCountry(@StdString String Country);

    public native @StdString String GetState();
    public native void SetState(@StdString String State);

    public native @StdString String GetZipCode();
    public native void SetZipCode(@StdString String ZipCode);
}
