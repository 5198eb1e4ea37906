/*
 * Binds a native per-day calendar record: a timestamp, a count of items due, and three event lists
 * (calendar, scheduled and deadline events). Each list has a native getter and setter that cross
 * the vector adapter, plus a Java pair that converts to and from ArrayList. The Java setter packs
 * the list into a new native array through CalendarEvent.AddList, and the Java getter wraps each
 * element of the returned vector. AddList and put let CalendarDailyListResponse pack a list of
 * days the same way.
 */
package com.melnofen.mobile.models.student.calendar;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(
        include = {"deviceapis/models/student/calendar/CalendarDaily.h"},
        link = {"BlackboardMobile"}
)
@Namespace("BBMobileSDK")
@Name("CalendarDaily")
public class CalendarDaily extends Pointer {

    // Allocates one native object; the Pointer constructor wraps existing memory without
    // allocating, and the int constructor allocates an array for AddList to fill.
    public CalendarDaily() {
        allocate();
    }

    public CalendarDaily(Pointer p) {
        super(p);
    }

    public CalendarDaily(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // METHODS


    public native long GetTimestamp();

    public native void SetTimestamp(long timestamp);

    @Adapter(value = "VectorAdapter<BBMobileSDK::CalendarEvent>")
    public native CalendarEvent GetCalendarEvents();

    public native void SetCalendarEvents(@Adapter(value = "VectorAdapter<BBMobileSDK::CalendarEvent>") CalendarEvent calendarEvents);

    public void setCalendarEvents(ArrayList<CalendarEvent> calendarEvents) {
        // The native array is sized to the list, filled by AddList, then handed to the native
        // setter, which builds the vector from it.
        CalendarEvent e = new CalendarEvent(calendarEvents.size());
        e.AddList(calendarEvents);
        SetCalendarEvents(e);
    }

    public ArrayList<CalendarEvent> getCalendarEvents() {
        CalendarEvent e = GetCalendarEvents();
        ArrayList<CalendarEvent> es = new ArrayList<>();
        if (e != null) {
            // Capacity is the vector length the adapter reports, so a vector of 4 events gives 4
            // wrappers, each addressing its own element; a null result gives an empty list.
            for (int i = 0; i < e.capacity(); i++) {
                es.add(new CalendarEvent(e.position(i)));
            }
        }
        return es;
    }

    @Adapter(value = "VectorAdapter<BBMobileSDK::CalendarEvent>")
    public native CalendarEvent GetScheduledEvents();

    public native void SetScheduledEvents(@Adapter(value = "VectorAdapter<BBMobileSDK::CalendarEvent>") CalendarEvent scheduledEvents);

    // Same packing as setCalendarEvents, aimed at the scheduled list.
    public void setScheduledEvents(ArrayList<CalendarEvent> scheduledEvents) {
        CalendarEvent e = new CalendarEvent(scheduledEvents.size());
        e.AddList(scheduledEvents);
        SetScheduledEvents(e);
    }

    public ArrayList<CalendarEvent> getScheduledEvents() {
        CalendarEvent e = GetScheduledEvents();
        ArrayList<CalendarEvent> es = new ArrayList<>();
        if (e != null) {
            for (int i = 0; i < e.capacity(); i++) {
                es.add(new CalendarEvent(e.position(i)));
            }
        }
        return es;
    }

    @Adapter(value = "VectorAdapter<BBMobileSDK::CalendarEvent>")
    public native CalendarEvent GetDeadlineEvents();

    public native void SetDeadlineEvents(@Adapter(value = "VectorAdapter<BBMobileSDK::CalendarEvent>") CalendarEvent deadlineEvents);

    public void setDeadlineEvents(ArrayList<CalendarEvent> deadlineEvents) {
        CalendarEvent e = new CalendarEvent(deadlineEvents.size());
        e.AddList(deadlineEvents);
        SetDeadlineEvents(e);
    }

    // Each call returns a fresh list of wrappers over the native vector's elements.
    public ArrayList<CalendarEvent> getDeadlineEvents() {
        CalendarEvent e = GetDeadlineEvents();
        ArrayList<CalendarEvent> es = new ArrayList<>();
        if (e != null) {
            for (int i = 0; i < e.capacity(); i++) {
                es.add(new CalendarEvent(e.position(i)));
            }
        }
        return es;
    }

    public native int GetNumOfItemsDue();

    public native void SetNumOfItemsDue(int numOfItemsDue);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CalendarDaily> list) {
        for (int i = 0; i < list.size(); i++) {
            CalendarDaily slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Binds the native assignment operator, which AddList uses to write each list entry into its
    // slot.
    public native @Name("operator =") @ByRef CalendarDaily put(@ByRef CalendarDaily other);
}
