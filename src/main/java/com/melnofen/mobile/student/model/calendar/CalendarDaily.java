/*
 * Wraps the native BBMobileSDK CalendarDaily object through JavaCPP, exposing its timestamp,
 * due-item count and three event vectors. The native getters and setters pass each
 * std::vector<CalendarEvent> through VectorAdapter as a CalendarEvent pointer whose capacity is
 * the element count. The lower-case getters walk that pointer and return an ArrayList of
 * per-element wrappers. The lower-case setters build a native array with the int constructor, fill
 * it with AddList on CalendarEvent and hand it to the native setter. AddList and put on this class
 * play the same role for CalendarDailyListResponse's vector of days.
 */
package com.melnofen.mobile.student.model.calendar;

import com.melnofen.mobile.shared.model.calendar.CalendarEvent;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(include = {"student/model/calendar/CalendarDaily.h", "shared/model/calendar/CalendarEvent.h"}, link = "BlackboardMobile")
@Name("CalendarDaily")
@Namespace("BBMobileSDK")
public class CalendarDaily extends Pointer {

    // Allocates one new native CalendarDaily, owned by this wrapper.
    public CalendarDaily() {
        allocate();
    }

    // Wraps memory that already exists, such as one element of an adapted vector, without
    // allocating.
    public CalendarDaily(Pointer p) {
        super(p);
    }

    // Allocates a native array of size objects; CalendarDailyListResponse's setter uses this as
    // the buffer that AddList fills.
    public CalendarDaily(int size) {
        allocateArray(size);
    }


    private native void allocate();

    private native void allocateArray(int size);


    @Adapter("VectorAdapter<BBMobileSDK::CalendarEvent>")
    public native CalendarEvent GetCalendarEvents();

    @Adapter("VectorAdapter<BBMobileSDK::CalendarEvent>")
    public native CalendarEvent GetDeadlineEvents();

    public native int GetNumOfItemsDue();

    @Adapter("VectorAdapter<BBMobileSDK::CalendarEvent>")
    public native CalendarEvent GetScheduledEvents();

    public native long GetTimestamp();

    public native void SetCalendarEvents(@Adapter("VectorAdapter<BBMobileSDK::CalendarEvent>") CalendarEvent calendarEvents);

    public native void SetDeadlineEvents(@Adapter("VectorAdapter<BBMobileSDK::CalendarEvent>") CalendarEvent deadlineEvents);

    public native void SetNumOfItemsDue(int numOfItemsDue);

    public native void SetScheduledEvents(@Adapter("VectorAdapter<BBMobileSDK::CalendarEvent>") CalendarEvent scheduledEvents);

    public native void SetTimestamp(long timestamp);


    // Never returns null: a null adapter pointer gives an empty list. Otherwise the loop runs
    // capacity() times, so a vector of 3 events yields wrappers at positions 0, 1 and 2.
    public ArrayList<CalendarEvent> getCalendarEvents() {
        Pointer list = this.GetCalendarEvents();
        // Copy each native element into its own Java wrapper
        ArrayList<CalendarEvent> result = new ArrayList<>();
        if(list != null) {
            for (int i = 0; i < list.capacity(); i++) {
                CalendarEvent calendarEvent = new CalendarEvent(list.position(i));
                result.add(calendarEvent);
            }
        }
        return result;
    }

    public ArrayList<CalendarEvent> getDeadlineEvents() {
        Pointer list = this.GetDeadlineEvents();
        // Copy each native element into its own Java wrapper
        ArrayList<CalendarEvent> result = new ArrayList<>();
        if(list != null) {
            for (int i = 0; i < list.capacity(); i++) {
                CalendarEvent calendarEvent = new CalendarEvent(list.position(i));
                result.add(calendarEvent);
            }
        }
        return result;
    }

    public ArrayList<CalendarEvent> getScheduledEvents() {
        Pointer list = this.GetScheduledEvents();
        // Copy each native element into its own Java wrapper
        ArrayList<CalendarEvent> result = new ArrayList<>();
        if(list != null) {
            for (int i = 0; i < list.capacity(); i++) {
                CalendarEvent calendarEvent = new CalendarEvent(list.position(i));
                result.add(calendarEvent);
            }
        }
        return result;
    }

    // The argument must not be null, since its size is read first; an empty list gives a
    // zero-length array and AddList copies nothing.
    public void setCalendarEvents(ArrayList<CalendarEvent> calendarEvents) {
        CalendarEvent vec = new CalendarEvent(calendarEvents.size());
        vec.AddList(calendarEvents);
        this.SetCalendarEvents(vec);
    }

    public void setDeadlineEvents(ArrayList<CalendarEvent> deadlineEvents) {
        CalendarEvent vec = new CalendarEvent(deadlineEvents.size());
        vec.AddList(deadlineEvents);
        this.SetDeadlineEvents(vec);
    }

    public void setScheduledEvents(ArrayList<CalendarEvent> scheduledEvents) {
        CalendarEvent vec = new CalendarEvent(scheduledEvents.size());
        vec.AddList(scheduledEvents);
        this.SetScheduledEvents(vec);
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CalendarDaily> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) moves this object's own position and returns it, so slot is this same
            // wrapper rather than a new one, which is why the position has to be reset after the
            // loop.
            CalendarDaily slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Maps to the native copy assignment operator, so put copies other's contents into the element
    // at the current position and returns this.
    public native @Name("operator =") @ByRef CalendarDaily put(@ByRef CalendarDaily other);
}
