/*
 * Holds a student's course calendar as a map from due-event type to the list of due events for
 * that type, and moves it across Parcels. Data enters through setDueEvents or the Parcel
 * constructor. writeToParcel writes the entry count, then, for each entry, a type ordinal (-1 for
 * a null key) followed by the typed event list. The Parcel constructor reads that same layout
 * back. getRole answers Student whatever the map holds.
 */
package com.melnofen.android.bbstudent.course.calendar.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbcoursecalendar.model.data.CourseCalendar;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ParcelCreatorByType;

public class CourseCalendarImpl implements CourseCalendar {
    public static final Parcelable.Creator<CourseCalendarImpl> CREATOR = new ParcelCreatorByType(3);
    /**
     * Null after the no-argument constructor until setDueEvents assigns it; writeToParcel calls
     * size() on it, so it must be set before parcelling.
     */
    public Map<DueEvent.Type, List<DueEvent>> eventMap;

    public CourseCalendarImpl() {
        super();
    }

    public CourseCalendarImpl(Parcel parcel) {
        super();
        int count = parcel.readInt();
        this.eventMap = new HashMap<>(count);
        int index;
        for(index = 0; index < count; ++index) {
            int typeOrdinal = parcel.readInt();
            // Mirrors writeToParcel: -1 restores a null key, and any other value indexes
            // DueEvent.Type.values().
            DueEvent.Type type = typeOrdinal == -1 ? null : DueEvent.Type.values()[typeOrdinal];
            List<DueEvent> events = new ArrayList<>();
            // Lists are rebuilt with CourseCalendarDueEvent.CREATOR, so every event comes back as
            // a CourseCalendarDueEvent. The loop copies them into a List<DueEvent> to fit the
            // map's value type.
            Iterator<CourseCalendarDueEvent> iterator = parcel.createTypedArrayList(CourseCalendarDueEvent.CREATOR).iterator();
            while(iterator.hasNext()) {
                events.add(iterator.next());
            }

            this.eventMap.put(type, events);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Map<DueEvent.Type, List<DueEvent>> getEventMap() {
        return this.eventMap;
    }

    @Override
    public UserProfile.Role getRole() {
        return UserProfile.Role.Student;
    }

    /**
     * Keeps the caller's map itself, not a copy, so later changes to that map show through
     * getEventMap.
     */
    public void setDueEvents(Map<DueEvent.Type, List<DueEvent>> eventMap) {
        this.eventMap = eventMap;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.eventMap.size());
        Iterator iterator = this.eventMap.entrySet().iterator();
        while(true) {
            if(!iterator.hasNext()) {
                return;
            }

            Object entry = iterator.next();
            // A null key is written as -1 and a real key as its ordinal, matching the reader's
            // check.
            int typeOrdinal = ((Map.Entry)entry).getKey() == null ? -1 : ((DueEvent.Type)((Map.Entry)entry).getKey()).ordinal();
            parcel.writeInt(typeOrdinal);
            // writeTypedList writes each event through its own writeToParcel, in list order.
            parcel.writeTypedList(((List)((Map.Entry)entry).getValue()));
        }
    }
}
