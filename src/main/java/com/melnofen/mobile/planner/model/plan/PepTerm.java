/*
 * Wraps a native term that has a name, start and end dates held as strings, a date format object
 * for each date, and int status and academic year fields. Strings cross the boundary as
 * std::string and formats cross through the smart pointer adapter. Each date and its format are
 * therefore read and written by separate calls, and nothing here ties the two together.
 */
package com.melnofen.mobile.planner.model.plan;

import com.melnofen.mobile.planner.model.calendar.DateFormat;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("PepTerm")
@Namespace("BBMobileSDK")
@Platform(include="planner/model/plan/PepTerm.h", link = "BlackboardMobile")
public class PepTerm extends Pointer {

    public PepTerm() {
        allocate();
    }

    private native void allocate();
    public PepTerm(int size) {
        allocateArray(size);
    }
    private native void allocateArray(int size);
    /**
     * Wraps an existing native address without allocating a new term.
     */
    public PepTerm(Pointer p) { super(p); }

    public native @StdString String GetName();
    public native void SetName(@StdString String value);

    public native @StdString String GetStartDate();
    public native void SetStartDate(@StdString String value);

    public native @StdString String GetEndDate();
    public native void SetEndDate(@StdString String value);

    /**
     * The format travels through the smart pointer adapter; setting it does not change the start
     * date string.
     */
    public native @SmartPtr(retType = "BBMobileSDK::DateFormat") DateFormat GetStartDateFormat();
    public native @SmartPtr(paramType = "BBMobileSDK::DateFormat") void SetStartDateFormat(DateFormat value);

    public native @SmartPtr(retType = "BBMobileSDK::DateFormat") DateFormat GetEndDateFormat();
    public native @SmartPtr(paramType = "BBMobileSDK::DateFormat") void SetEndDateFormat(DateFormat value);

    /**
     * Status and academic year are raw ints passed through unchanged.
     */
    public native int GetStatus();
    public native void SetStatus(int value);

    public native int GetAcademicYear();
    public native void SetAcademicYear(int value);


}
