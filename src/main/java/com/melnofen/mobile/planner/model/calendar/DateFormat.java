package com.melnofen.mobile.planner.model.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Defines date format.
 */
@Namespace("BBMobileSDK")
@Name("DateFormat")
@Platform(include = "planner/model/calendar/DateFormat.h", link ="BlackboardMobile")
public class DateFormat extends Pointer {

    /**
     * Creates pointer from existing pointer
     * @param p pointer
     */
    public DateFormat(Pointer p) { super(p); }

    /**
     * Creates pointer to array of date formats
     * @param size count of date formats
     */
    public DateFormat(int size) { allocateArray(size); }

    /**
     * Creates date format
     */
    public DateFormat() { allocate(); }
    /**
     * Creates the native DateFormat and binds it to this Pointer. The no-argument constructor
     * depends on it. Year, month and day are separate ints, while the time zone offset is held as
     * a string.
     */
    private native void allocate();
    /**
     * Allocates size native date formats in one block. The Pointer position selects which element
     * the accessors act on.
     */
    private native void allocateArray(int size);

    /**
     * Gets year
     * @return year
     */
    @Name("GetYear")
    public native int GetYear();

    /**
     * Gets month
     * @return month
     */
    @Name("GetMonth")
    public native int GetMonth();

    /**
     * Gets day
     * @return day
     */
    @Name("GetDay")
    public native int GetDay();

    /**
     * Gets time zone offset
     * @return time zone offset
     */
    @Name("GetTimeZoneOffset")
    @StdString
    public native String GetTimeZoneOffset();

    /**
     * Sets year
     * @param year year
     */
    @Name("SetYear")
    public native void SetYear(int year);

    /**
     * Sets month
     * @param month month
     */
    @Name("SetMonth")
    public native void SetMonth(int month);

    /**
     * Sets day
     * @param day day
     */
    @Name("SetDay")
    public native void SetDay(int day);

    /**
     * Sets time zone offset
     * @param timeZoneOffset timeZoneOffset
     */
    @Name("SetTimeZoneOffset")
    public native void SetTimeZoneOffset(@StdString String timeZoneOffset);
}
