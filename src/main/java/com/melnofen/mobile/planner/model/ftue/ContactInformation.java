/*
 * Binds through JavaCPP to the native BBMobileSDK ContactInformation class. Its name, email,
 * phone, contact method and additional details are exposed as getters and setters that run in
 * native code.
 */
package com.melnofen.mobile.planner.model.ftue;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("ContactInformation")
@Namespace("BBMobileSDK")
@Platform(include="planner/model/ftue/ContactInformation.h", link="BlackboardMobile")
public class ContactInformation extends Pointer {
    public ContactInformation() {
        allocate();
    }

    /**
     * Wraps an existing native object instead of allocating a new one.
     */
    public ContactInformation(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size objects; each element is reached by moving the pointer's
     * position.
     */
    public ContactInformation(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @StdString
    public native String GetAdditionalDetails();

    public native int GetContactMethod();

    @StdString
    public native String GetEmail();

    @StdString
    public native String GetName();

    @StdString
    public native String GetPhone();

    public native void SetAdditionalDetails(@StdString String additionalDetails);

    public native void SetContactMethod(int contactMethod);

    public native void SetEmail(@StdString String email);

    public native void SetName(@StdString String name);

    public native void SetPhone(@StdString String phone);
}
