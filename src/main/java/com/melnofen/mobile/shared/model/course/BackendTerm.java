/*
 * JavaCPP wrapper for a native backend term. It holds a name, start and end dates, days of use and
 * a duration type as strings, plus three boolean flags for availability, past date and the
 * accommodation date. Each field has its own native getter and setter, and strings cross the
 * boundary as std::string through StdString.
 */
package com.melnofen.mobile.shared.model.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Class for BackendTerm
 */
@Namespace("BBMobileSDK")
@Name("BackendTerm")
@Platform(include = "shared/model/course/BackendTerm.h", link = "BlackboardMobile")
public class BackendTerm extends Pointer {
    /**
     * A default constructor is needed by JavaCpp.
     */
    public BackendTerm() {
        allocate();
    }

    /**
     * Constructor
     */
    public BackendTerm(Pointer pointer) {
        super(pointer);
    }

    /**
     * Constructor
     */
    public BackendTerm(int length) {
        // Allocates length native terms as an array addressed through position().
        allocateArray(length);
    }

    private native void allocate();

    private native void allocateArray(int length);

    public native boolean GetAccomodationDateIndicator();

    @StdString
    public native String GetDaysOfUse();

    @StdString
    public native String GetDurationType();

    /**
     * Dates come back as strings; nothing on the Java side parses them.
     */
    @StdString
    public native String GetEndDate();

    public native boolean GetIsAvailable();

    @StdString
    public native String GetName();

    public native boolean GetPastDateIndicator();

    @StdString
    public native String GetStartDate();

    /**
     * Setters write straight into the native object; there is no Java-side copy to keep in sync.
     */
    public native void SetAccomodationDateIndicator(boolean param);

    public native void SetDaysOfUse(@StdString String param);

    public native void SetDurationType(@StdString String param);

    public native void SetEndDate(@StdString String param);

    public native void SetIsAvailable(boolean param);

    public native void SetName(@StdString String param);

    public native void SetPastDateIndicator(boolean param);

    public native void SetStartDate(@StdString String param);

}
