/*
 * JavaCPP binding to a native interviewee record with an id, a full name and an occupation, all
 * passed as strings that the StdString annotations convert between Java and native standard
 * strings.
 */
package com.melnofen.mobile.planner.model.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Interviewee")
@Platform(include ="planner/model/discover/Interviewee.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class Interviewee extends Pointer {

    public Interviewee() {
        allocate();
    }

    private native void allocate();

    /**
     * Wraps an existing native object without allocating a new one.
     */
    public Interviewee(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size records instead of one.
     */
    public Interviewee(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    @StdString
    public native String GetFullName();

    @StdString
    public native String GetId();

    @StdString
    public native String GetOccupation();

    public native void SetFullName(@StdString String fullName);

    public native void SetId(@StdString String id);

    public native void SetOccupation(@StdString String occupation);
}
