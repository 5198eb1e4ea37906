/*
 * Wraps the native input object for a calendar request: start date, end date and date-compare
 * strings, plus integer offset and limit. Each field passes through a native getter and setter,
 * with the text fields converted between Java String and std::string.
 */
package com.melnofen.mobile.shared.model.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("RequestCalendarInputs")
@Namespace("BBMobileSDK")
@Platform(include = {
    "shared/model/calendar/RequestCalendarInputs.h" }, link = "BlackboardMobile")
public class RequestCalendarInputs extends Pointer {
    // Wraps an existing native object without allocating.
    public RequestCalendarInputs(Pointer p) {
        super(p);
    }

    public RequestCalendarInputs(int size) {
        allocateArray(size);
    }

    public RequestCalendarInputs() {
        allocate();
    }

    private native void allocate();

    private native void allocateArray(int size);

    @StdString
    public native String GetStartDate();

    public native void SetStartDate(@StdString String input);

    @StdString
    public native String GetEndDate();

    public native void SetEndDate(@StdString String input);

    @StdString
    public native String GetDateCompare();

    public native void SetDateCompare(@StdString String input);

    // Offset and limit are stored as given; no range check happens on the Java side.
    public native int GetOffset();

    public native void SetOffset(int input);

    public native int GetLimit();

    public native void SetLimit(int input);
}
