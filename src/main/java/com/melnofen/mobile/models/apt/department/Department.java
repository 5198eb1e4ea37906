/*
 * Binds through JavaCPP to a native department record with an id, a name and an abbreviation. Each
 * getter converts a native std::string into a Java String, and each setter converts a Java String
 * back into one.
 */
package com.melnofen.mobile.models.apt.department;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Department")
@Namespace("BBMobileSDK")
@Platform(include={"deviceapis/models/apt/department/Department.h"},link={"BlackboardMobile"})
public class Department extends Pointer {
    // Allocates one native department, while the int constructor allocates a native array and the
    // Pointer constructor wraps memory that already exists.
    public Department() { allocate(); }
    private native void allocate();
    public Department(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    public Department(Pointer p) { super(p); }

    // Returns a new Java String copied from the native field, so changing the returned value does
    // not write back.
    @StdString
    public native String GetId();
    public native void SetId(@StdString String id);

    @StdString
    public native String GetName();
    public native void SetName(@StdString String name);

    @StdString
    public native String GetAbbreviation();
    public native void SetAbbreviation(@StdString String abbreviation);
}
