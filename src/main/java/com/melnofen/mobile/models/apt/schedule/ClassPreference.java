/*
 * Wraps a native class preference through JavaCPP: a string id, a shared-pointer campus and
 * location, a vector of day and time entries, an integer mode and a default flag. Scalar and
 * pointer fields map one-to-one to native getters and setters. The day-time vector goes through
 * setDayTimes, which copies a Java list into a native DayTime array before handing it to the
 * vector adapter. getDayTimes splits the adapter's result back into per-element wrappers.
 */
package com.melnofen.mobile.models.apt.schedule;

import com.melnofen.mobile.models.apt.common.DayTime;
import com.melnofen.mobile.models.apt.institution.Campus;
import com.melnofen.mobile.models.apt.institution.ClassLocation;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("ClassPreference")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/schedule/ClassPreference.h", link = "BlackboardMobile")
public class ClassPreference extends Pointer {
    public ClassPreference() {
        super();
        allocate();
    }

    public ClassPreference(final Pointer p) {
        super(p);
    }

    public ClassPreference(final int arraySize) {
        allocateArray(arraySize);
    }

    private native void allocate();

    private native void allocateArray(final int arraySize);

    @StdString public native String GetId(); public native void SetId(@StdString String id);

    @SmartPtr(retType = "BBMobileSDK::Campus")
    public native Campus GetCampus(); @SmartPtr(paramType = "BBMobileSDK::Campus") public native void SetCampus(Campus pp);

    @SmartPtr(retType = "BBMobileSDK::ClassLocation")
    public native ClassLocation GetLocation(); @SmartPtr(paramType = "BBMobileSDK::ClassLocation") public native void SetLocation(ClassLocation pp);

    // Day Time
    @Adapter("VectorAdapter<BBMobileSDK::DayTime>") public native DayTime GetDayTimes(); public native void SetDayTimes(@Adapter("VectorAdapter<BBMobileSDK::DayTime>") DayTime pp);
    //add
    public void setDayTimes(ArrayList<DayTime> dayTimes) {
        // Sized to the list so AddList fills every slot exactly once; an empty list passes a
        // zero-length array.
        DayTime dayTime = new DayTime(dayTimes.size());
        dayTime.AddList(dayTimes);
        SetDayTimes(dayTime);
    }
    //get
    public ArrayList<DayTime> getDayTimes() {
        DayTime dayTime = GetDayTimes();
        ArrayList<DayTime> dayTimes = new ArrayList<>();
        if (dayTime != null) {
            for (int i = 0; i < dayTime.capacity(); i++) {
                // The copy constructor takes the pointer's current position, so each wrapper
                // points at element i of the same native storage rather than at a copy.
                dayTimes.add(new DayTime(dayTime.position(i)));
            }
        }
        return dayTimes;
    }

    public native int GetMode(); public native void SetMode(int mode);
    public native boolean GetIsDefault(); public native void SetIsDefault(boolean isDefault);
}
