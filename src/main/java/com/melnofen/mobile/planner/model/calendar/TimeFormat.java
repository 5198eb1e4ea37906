package com.melnofen.mobile.planner.model.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Defines time format.
 */
@Namespace("BBMobileSDK")
@Name("TimeFormat")
@Platform(include = "planner/model/calendar/TimeFormat.h", link ="BlackboardMobile")
public class TimeFormat extends Pointer {

    /**
     * Creates pointer from existing pointer
     * @param p pointer
     */
    public TimeFormat(Pointer p) { super(p); }

    /**
     * Creates pointer to array of time formats
     * @param size count of time formats
     */
    public TimeFormat(int size) { allocateArray(size); }

    /**
     * Creates time format.
     */
    public TimeFormat() { allocate(); }
    /**
     * Creates the native TimeFormat and binds it to this Pointer. The no-argument constructor
     * depends on it. Hour and minute are separate ints, and the offset is held as a string.
     */
    private native void allocate();
    /**
     * Allocates size native time formats in one block. size counts elements, and the Pointer
     * position selects the current one.
     */
    private native void allocateArray(int size);

    /**
     * Gets hour
     * @return hour
     */
    @Name("GetHour")
    public native int GetHour();

    /**
     * Gets minute
     * @return minute
     */
    @Name("GetMinute")
    public native int GetMinute();

    /**
     * Gets time zone offset
     * @return time zone offset
     */
    @Name("GetTimeZoneOffset")
    @StdString
    public native String GetTimeZoneOffset();

    /**
     * Sets hour
     * @param timeHour hour
     */
    @Name("SetHour")
    public native void SetHour(int timeHour);

    /**
     * Sets minute
     * @param timeMinute minute
     */
    @Name("SetMinute")
    public native void SetMinute(int timeMinute);

    /**
     * Sets time zone offset
     * @param timeZoneOffset timeZoneOffset
     */
    @Name("SetTimeZoneOffset")
    public native void SetTimeZoneOffset(@StdString String timeZoneOffset);
}
