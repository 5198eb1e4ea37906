/*
 * Exposes a native address record to Java through JavaCPP. Every getter and setter is a native
 * call on the C++ object this Pointer addresses. @StdString converts each value between a Java
 * String and std::string, and no field values are kept on the Java side.
 */
package com.melnofen.mobile.student.model.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Java wrapper of native Address (Address.h)
 */
@Name("Address")
@Namespace("BBMobileSDK")
@Platform(
        include={"student/model/course/Address.h"},
        link={"BlackboardMobile"})
public class Address extends Pointer {

    // Allocates one new native Address through the native allocate call.
    public Address() {
        super();
        allocate();
    }

    private native void allocate();

    // Wraps memory that already holds a native Address without allocating. The caller's pointer
    // must stay valid while this wrapper is used.
    public Address(Pointer p) {
            super(p);
    }

    // Allocates a native array of size Address objects instead of a single one.
    public Address(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    public native @StdString
    String GetId();

    public native void SetId(@StdString String id);

    public native @StdString
    String GetCity();

    public native void SetCity(@StdString String city);

    public native @StdString
    String GetState();

    public native void SetState(@StdString String state);

    public native @StdString
    String GetCountry();

    public native void SetCountry(@StdString String country);

    public native @StdString
    String GetFirstline();

    public native void SetFirstline(@StdString String firstline);

    public native @StdString
    String GetZipCode();

    public native void SetZipCode(@StdString String zipCode);
}
