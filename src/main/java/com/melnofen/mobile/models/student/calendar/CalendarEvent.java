/*
 * Binds a native calendar event. It holds an id, a title and description, due, start and end
 * times, type codes, and links to a course, course work, discussion group and thread, a location
 * and a repeat rule. The invitee and reminder lists each have a native pair that crosses the
 * vector adapter, plus a Java pair that packs an ArrayList into a new native array or wraps each
 * element of the returned vector. Single linked objects cross as smart pointers through @SmartPtr.
 * AddList and put let CalendarDaily pack lists of events into native arrays.
 */
package com.melnofen.mobile.models.student.calendar;

import com.melnofen.mobile.models.shared.profile.Profile;
import com.melnofen.mobile.models.student.course.Course;
import com.melnofen.mobile.models.student.course.Location;
import com.melnofen.mobile.models.student.outline.CourseOutlineObject;
import com.melnofen.mobile.models.student.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.models.student.outline.CourseWork;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(
        include = {"deviceapis/models/student/calendar/CalendarEvent.h"},
        link = {"BlackboardMobile"}
)
@Namespace("BBMobileSDK")
@Name("CalendarEvent")
public class CalendarEvent extends Pointer {

    // Allocates one native event; the Pointer constructor wraps existing memory, as the list
    // getters do for each vector element, and the int constructor allocates an array for AddList.
    public CalendarEvent() {
        allocate();
    }

    public CalendarEvent(Pointer p) {
        super(p);
    }

    public CalendarEvent(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // METHODS




    @StdString
    public native String GetId();

    public native void SetId(@StdString String id);

    @StdString
    public native String GetTitle();

    public native void SetTitle(@StdString String title);

    public native long GetDueDate();

    public native void SetDueDate(long dueDate);

    @StdString
    public native String GetDescription();

    public native void SetDescription(@StdString String description);

    public native int GetType();

    public native void SetType(int type);

    public native long GetStartDate();

    public native void SetStartDate(long startDate);

    public native long GetEndDate();

    public native void SetEndDate(long endDate);

    @Adapter(value = "VectorAdapter<BBMobileSDK::Profile>")
    public native Profile GetInvitees();

    public native void SetInvitees(@Adapter(value = "VectorAdapter<BBMobileSDK::Profile>") Profile invitees);

    public void setInvitees(ArrayList<Profile> invitees) {
        // Sized to the list, so 5 invitees give a 5-slot native Profile array, which is passed to
        // SetInvitees after AddList.
        Profile p = new Profile(invitees.size());
        p.AddList(invitees);
        SetInvitees(p);
    }

    public ArrayList<Profile> getInvitees() {
        Profile p = GetInvitees();
        ArrayList<Profile> ps = new ArrayList<>();
        if (p != null) {
            for (int i = 0; i < p.capacity(); i++) {
                // Each wrapper is built after position(i), so it addresses the i-th invitee; a
                // null vector gives an empty list.
                ps.add(new Profile(p.position(i)));
            }
        }
        return ps;
    }

    // The native getter returns a smart pointer to a Location, adapted to a Java wrapper through
    // @SmartPtr; the other linked objects below cross the same way.
    @SmartPtr(retType = "BBMobileSDK::Location")
    public native Location GetEventLocation();

    // On the setter side the wrapper is passed in as a smart pointer to Location.
    @SmartPtr(paramType = "BBMobileSDK::Location")
    public native void SetEventLocation(Location eventLocation);

    public native boolean GetIsNext();

    public native void SetIsNext(boolean isNext);

    @Adapter(value = "VectorAdapter<BBMobileSDK::EventReminder>")
    public native EventReminder GetReminders();

    public native void SetReminders(@Adapter(value = "VectorAdapter<BBMobileSDK::EventReminder>") EventReminder reminders);

    // A list of 2 reminders fills a 2-slot native array through EventReminder.AddList, which
    // SetReminders then turns into the native vector.
    public void setReminders(ArrayList<EventReminder> reminders) {
        EventReminder er = new EventReminder(reminders.size());
        er.AddList(reminders);
        SetReminders(er);
    }

    public ArrayList<EventReminder> getReminders() {
        EventReminder er = GetReminders();
        ArrayList<EventReminder> ers = new ArrayList<>();
        if (er != null) {
            // Wraps each element the adapter reports; reminders are read fresh from native memory
            // on each call.
            for (int i = 0; i < er.capacity(); i++) {
                ers.add(new EventReminder(er.position(i)));
            }
        }
        return ers;
    }

    @StdString
    public native String GetSchoolTimezone();

    public native void SetSchoolTimezone(@StdString String schoolTimezone);

    @SmartPtr(retType = "BBMobileSDK::RepeatEventOption")
    public native RepeatEventOption GetRepeatEventOption();

    @SmartPtr(paramType = "BBMobileSDK::RepeatEventOption")
    public native void SetRepeatEventOption(RepeatEventOption repeatEventOption);

    public native int GetCalendarViewType();

    public native void SetCalendarViewType(int calendarViewType);

    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    @SmartPtr(retType = "BBMobileSDK::CourseWork")
    public native CourseWork GetCourseWork();

    @SmartPtr(paramType = "BBMobileSDK::CourseWork")
    public native void SetCourseWork(CourseWork courseWork);

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObject")
    public native CourseOutlineObject GetDiscussionGroup();

    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineObject")
    public native void SetDiscussionGroup(CourseOutlineObject discussionGroup);

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObject")
    public native CourseOutlineObject GetDiscussionThread();

    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineObject")
    public native void SetDiscussionThread(CourseOutlineObject discussionThread);

    // Read-only links: no setter for either wrapper is bound here.
    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectWrapper")
    public native CourseOutlineObjectWrapper GetDiscussionGroupWrapper();

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectWrapper")
    public native CourseOutlineObjectWrapper GetDiscussionThreadWrapper();

    public native boolean GetIsAllDayEvent();

    public native void SetIsAllDayEvent(boolean isAllDayEvent);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CalendarEvent> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) moves this array's own position and returns it, so slot points at
            // element i.
            CalendarEvent slot = position(i);
            // put runs the native assignment, writing the i-th list entry into slot i.
            slot.put(list.get(i));
        }
        position(0);
    }

    // Binds the native copy-assignment operator by reference, so the target keeps its place in the
    // array.
    public native @Name("operator =") @ByRef CalendarEvent put(@ByRef CalendarEvent other);
}
