package com.melnofen.mobile.planner.model.calendar;

import java.util.List;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;

/**
 * Defines class calendar
 */
@Namespace("BBMobileSDK")
@Name("ClassCalendar")
@Platform(include = "planner/model/calendar/ClassCalendar.h", link ="BlackboardMobile")
public class ClassCalendar extends Pointer {

    /**
     * Creates pointer from existing pointer
     * @param p pointer
     */
    public ClassCalendar(Pointer p) { super(p); }

    /**
     * Creates pointer to array of class calendars
     * @param size count of class calendars
     */
    public ClassCalendar(int size) { allocateArray(size); }

    /**
     * Creates class calendar
     */
    public ClassCalendar() { allocate(); }
    /**
     * Creates the native BBMobileSDK ClassCalendar and binds it to this Pointer. The no-argument
     * constructor depends on it, and the native accessors act on that object, so a wrapper whose
     * address was never set has nothing to read or write. Dates and times are stored twice: as
     * std::string values and as DateFormat and TimeFormat objects. Each form has its own setters,
     * and nothing in this class keeps the two in step. The formats travel as smart pointers, per
     * the SmartPtr annotations, so a format passed to a setter can stay referenced by the
     * calendar.
     */
    private native void allocate();
    /**
     * Allocates size native calendars in one block. size counts elements, not bytes, and the
     * Pointer position selects which element the accessors act on.
     */
    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends ClassCalendar> list) {
        for (int i = 0; i < list.size(); i++) {
            ClassCalendar slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef ClassCalendar put(@ByRef ClassCalendar other);

    /**
     * Gets start date
     * @return start date
     */
    @Name("GetStartDate")
    @StdString
    public native String GetStartDate();

    /**
     * Gets start date format
     * @return start date format
     */
    @SmartPtr (retType="BBMobileSDK::DateFormat")
    @Name("GetStartDateFormat")
    public native DateFormat GetStartDateFormat();

    /**
     * Gets start time
     * @return start time
     */
    @Name("GetStartTime")
    @StdString
    public native String GetStartTime();

    /**
     * Gets start time format
     * @return start time format
     */
    @SmartPtr (retType="BBMobileSDK::TimeFormat")
    @Name("GetStartTimeFormat")
    public native TimeFormat GetStartTimeFormat();

    /**
     * Sets start date
     * @param startDate StartDate
     */
    @Name("SetStartDate")
    public native void SetStartDate(@StdString String startDate);

    /**
     * Sets start date format
     * @param startDateFormat StartDateFormat
     */
    @SmartPtr (paramType="BBMobileSDK::DateFormat")
    @Name("SetStartDateFormat")
    public native void SetStartDateFormat(DateFormat startDateFormat);

    /**
     * Sets start time
     * @param startTime StartTime
     */
    @Name("SetStartTime")
    public native void SetStartTime(@StdString String startTime);

    /**
     * Sets start time format
     * @param startTimeFormat StartTimeFormat
     */
    @SmartPtr (paramType="BBMobileSDK::TimeFormat")
    @Name("SetStartTimeFormat")
    public native void SetStartTimeFormat(TimeFormat startTimeFormat);

    /**
     * Gets end date
     * @return end date
     */
    @Name("GetEndDate")
    @StdString
    public native String GetEndDate();

    /**
     * Gets end date format
     * @return end date format
     */
    @SmartPtr (retType="BBMobileSDK::DateFormat")
    @Name("GetEndDateFormat")
    public native DateFormat GetEndDateFormat();

    /**
     * Gets end time
     * @return end time
     */
    @Name("GetEndTime")
    @StdString
    public native String GetEndTime();

    /**
     * Gets end time format
     * @return end time format
     */
    @SmartPtr (retType="BBMobileSDK::TimeFormat")
    @Name("GetEndTimeFormat")
    public native TimeFormat GetEndTimeFormat();

    /**
     * Sets end date
     * @param endDate EndDate
     */
    @Name("SetEndDate")
    public native void SetEndDate(@StdString String endDate);

    /**
     * Sets end date format
     * @param endDateFormat EndDateFormat
     */
    @SmartPtr (paramType="BBMobileSDK::DateFormat")
    @Name("SetEndDateFormat")
    public native void SetEndDateFormat(DateFormat endDateFormat);

    /**
     * Sets end time
     * @param endTime EndTime
     */
    @Name("SetEndTime")
    public native void SetEndTime(@StdString String endTime);

    /**
     * Sets end time format
     * @param endTimeFormat EndTimeFormat
     */
    @SmartPtr (paramType="BBMobileSDK::TimeFormat")
    @Name("SetEndTimeFormat")
    public native void SetEndTimeFormat(TimeFormat endTimeFormat);

    /**
     * Gets campus location
     * @return campus location
     */
    @Name("GetCampusLocation")
    @StdString
    public native String GetCampusLocation();

    /**
     * Gets building
     * @return building
     */
    @Name("GetBuilding")
    @StdString
    public native String GetBuilding();

    /**
     * Gets room
     * @return room
     */
    @Name("GetRoom")
    @StdString
    public native String GetRoom();

    /**
     * Gets day of weeks
     * @return day of weeks
     */
    @Name("GetDayOfWeeks")
    @StdVector
    public native int[] GetDayOfWeeks();

    /**
     * Sets campus location
     * @param campusLocation CampusLocation
     */
    @Name("SetCampusLocation")
    public native void SetCampusLocation(@StdString String campusLocation);

    /**
     * Sets building
     * @param building Building
     */
    @Name("SetBuilding")
    public native void SetBuilding(@StdString String building);

    /**
     * Sets room
     * @param room Room
     */
    @Name("SetRoom")
    public native void SetRoom(@StdString String room);

    /**
     * Sets day of weeks
     * @param dayOfWeeks DayOfWeeks
     */
    @Name("SetDayOfWeeks")
    public native void SetDayOfWeeks(@StdVector int[] dayOfWeeks);

}
