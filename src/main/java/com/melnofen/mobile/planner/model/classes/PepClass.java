/*
 * Binds a native PepClass through JavaCPP, exposing its class calendars, roster and delivery
 * modes. Calendars cross the boundary as a native vector seen through an adapter, and
 * getClassCalendars and setClassCalendars turn that vector into and out of a Java ArrayList of
 * ClassCalendar wrappers.
 */
package com.melnofen.mobile.planner.model.classes;

import com.melnofen.mobile.planner.model.calendar.ClassCalendar;
import com.melnofen.mobile.shared.model.profile.Roster;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdVector;

@Name("PepClass")
@Namespace("BBMobileSDK")
@Platform(include = {"planner/model/classes/PepClass.h", "shared/model/profile/Roster.h"}, link = "BlackboardMobile")
public class PepClass extends Pointer {
    public PepClass() { allocate(); }
    public PepClass(int size) { allocateArray(size); }
    public PepClass(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size);

    @Adapter("VectorAdapter<BBMobileSDK::ClassCalendar>")
    public native ClassCalendar GetClassCalendars();
    public native void SetClassCalendars(@Adapter("VectorAdapter<BBMobileSDK::ClassCalendar>") ClassCalendar vec);
    @SmartPtr(retType = "BBMobileSDK::Roster") public native Roster GetRoster();
    @SmartPtr(paramType = "BBMobileSDK::Roster") public native void SetRoster(Roster e);
    @StdVector public native int[] GetDeliveryModes();
    public native void SetDeliveryModes(@StdVector int[] e);

    // Wraps each element of the native vector as its own ClassCalendar: for a pointer of capacity
    // 3, positions 0, 1 and 2 are set in turn and copied into three wrappers over the same native
    // memory. A null pointer gives an empty list, and the returned pointer's position is left at
    // its last element.
    public ArrayList<ClassCalendar> getClassCalendars() {
        Pointer classCalendarPointer = GetClassCalendars();
        ArrayList<ClassCalendar> classCalendars = new ArrayList<ClassCalendar>();
        if (classCalendarPointer == null) {
            return classCalendars;
        }

        for (int i = 0; i < classCalendarPointer.capacity(); i++) {
            classCalendars.add(new ClassCalendar(classCalendarPointer.position(i)));
        }
        return classCalendars;
    }

    // Allocates a native ClassCalendar array with one slot per list element, passes the list to
    // its AddList and hands the array to the vector setter; an empty list yields a zero-length
    // array.
    public void setClassCalendars(ArrayList<ClassCalendar> classCalendars) {
        ClassCalendar[] classCalendarsArray = new ClassCalendar[classCalendars.size()];
        classCalendarsArray = classCalendars.toArray(classCalendarsArray);
        ClassCalendar calendarPointer = new ClassCalendar(classCalendarsArray.length);
        calendarPointer.AddList(classCalendars);
        SetClassCalendars(calendarPointer);
    }
}
