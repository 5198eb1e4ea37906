package com.melnofen.mobile.models.apt.course;

import com.melnofen.mobile.models.apt.institution.ClassLocation;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * This is a class model for class arrangement
 */
@Name("ClassArrangement")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/course/ClassArrangement.h", link = "BlackboardMobile")
public class ClassArrangement extends Pointer {

    /**
     * Allocates one native arrangement. Times and dates cross the boundary as Java long, a signed
     * 64-bit value, with no conversion done on this side.
     */
    public ClassArrangement() { allocate(); }

    public ClassArrangement(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size arrangements rather than a single one.
     */
    public ClassArrangement(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * Gets location
     */
    public native @SmartPtr(retType = "BBMobileSDK::ClassLocation")
    ClassLocation GetLocation();

    /**
     * Sets location
     */
    @SmartPtr(paramType = "BBMobileSDK::ClassLocation")
    public native void SetLocation(ClassLocation value);

    /**
     * Gets weekday
     */
    public native int GetDayOfWeek();

    /**
     * Sets weekday
     */
    public native void SetDayOfWeek(int value);

    /**
     * Gets start time of the class
     */
    public native long GetStartTime();

    /**
     * Sets start time of the class
     */
    public native void SetStartTime(long value);

    /**
     * Gets end time of the class
     */
    public native long GetEndTime();

    /**
     * Sets end time of the class
     */
    public native void SetEndTime(long value);

    /**
     * Gets start Date of the class
     */
    public native long GetStartDate();

    /**
     * Sets start date of the class
     */
    public native void SetStartDate(long value);

    /**
     * Gets end date of the class
     */
    public native long GetEndDate();

    /**
     * Sets end date of the class
     */
    public native void SetEndDate(long value);

    /**
     * Gets if is main campus
     */
    public native boolean GetIsMainCampus();

    /**
     * Sets if is main campus
     */
    public native void SetIsMainCampus(boolean value);

    /**
     * Gets building information of the class
     */
    public native @StdString
    String GetBuilding();

    /**
     * Sets building information of the class
     */
    public native void SetBuilding(@StdString String value);

    /**
     * Gets room information of the class
     */
    public native @StdString
    String GetRoom();

    /**
     * Sets room information of the class
     */
    public native void SetRoom(@StdString String value);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends ClassArrangement> list) {
        for (int i = 0; i < list.size(); i++) {
            ClassArrangement slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef ClassArrangement put(@ByRef ClassArrangement other);
}
