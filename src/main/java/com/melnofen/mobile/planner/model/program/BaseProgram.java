/*
 * Wraps a native BBMobileSDK::BaseProgram through JavaCPP. Each native method forwards to the C++
 * member of the same name, and @StdString values are converted between std::string and Java String
 * on every call.
 */
package com.melnofen.mobile.planner.model.program;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "planner/model/program/BaseProgram.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK") @Name("BaseProgram")
public class BaseProgram extends Pointer {
    /**
     * Takes over the address of p without allocating, so this wrapper reads and writes whatever
     * native object p points at; the size constructor instead allocates that many objects as one
     * array.
     */
    public BaseProgram(Pointer p) { super(p); }
    public BaseProgram(int size) {
        allocateArray(size);
    }
    public BaseProgram() {
        allocate();
    }
    private native void allocate();
    private native void allocateArray(int size);

    public native
    @StdString
    String GetId();

    public native
    @StdString
    String GetName();

    public native
    @StdString
    String GetCip();

    public native
    @StdString
    String GetDepartment();

    public native
    @StdString
    String GetDescription();

    public native int GetCompleteStatus();

    public native void SetId(@StdString String id);

    public native void SetName(@StdString String planId);

    public native void SetCip(@StdString String termId);

    public native void SetDepartment(@StdString String name);

    public native void SetDescription(@StdString String description);

    public native void SetCompleteStatus(int progressStatus);

}
