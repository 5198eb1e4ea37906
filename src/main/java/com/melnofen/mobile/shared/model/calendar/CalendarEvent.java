/*
 * JavaCPP binding for the native BBMobileSDK::CalendarEvent class, which groups event fields with
 * optional links to course items. Linked objects cross the boundary as smart pointers. Invitees
 * and reminders cross as native vectors through VectorAdapter. The custom block wraps those
 * vectors as Java ArrayLists: reading makes one wrapper per element, and writing allocates a
 * native array, fills it with AddList and passes it to the native setter. The same AddList and put
 * pair lets a list of CalendarEvent objects be copied into a native array.
 */
package com.melnofen.mobile.shared.model.calendar;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.models.student.course.Location;
import com.melnofen.mobile.shared.model.discussion.GradedDiscussionGroup;
import com.melnofen.mobile.shared.model.discussion.GradedDiscussionThread;
import com.melnofen.mobile.shared.model.outline.Blog;
import com.melnofen.mobile.shared.model.outline.CourseWork;
import com.melnofen.mobile.shared.model.outline.Journal;
import com.melnofen.mobile.shared.model.outline.Scorm;
import com.melnofen.mobile.shared.model.outline.SelfAndPeer;
import com.melnofen.mobile.shared.model.outline.Wiki;
import com.melnofen.mobile.shared.model.profile.Profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import com.melnofen.mobile.models.student.calendar.RepeatEventOption;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Namespace("BBMobileSDK") 
@Name("CalendarEvent")
@Platform(include={"shared/model/outline/Journal.h", "shared/model/course/Course.h", "shared/model/discussion/GradedDiscussionThread.h", "shared/model/outline/CourseWork.h", "shared/model/calendar/RepeatEventOption.h", "shared/model/outline/Scorm.h", "shared/model/outline/SelfAndPeer.h", "shared/model/profile/Profile.h", "shared/model/outline/Blog.h", "shared/model/calendar/EventReminder.h", "shared/model/discussion/GradedDiscussionGroup.h", "shared/model/outline/Wiki.h", "shared/model/course/Location.h", "shared/model/calendar/CalendarEvent.h"}, link = "BlackboardMobile")
public class CalendarEvent extends Pointer {

    // One native object for the no-argument form. The int form allocates an array, which AddList
    // then fills slot by slot.
    public CalendarEvent() { allocate(); }
    private native void allocate();
    public CalendarEvent(Pointer p) { super(p); }
    public CalendarEvent(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    public native @SmartPtr(retType="BBMobileSDK::Blog") Blog GetBlog();
    public native @SmartPtr(paramType="BBMobileSDK::Blog") void SetBlog(Blog blog);

    public native int GetCalendarViewType();
    public native void SetCalendarViewType(int calendarViewType);

    public native @SmartPtr(retType="BBMobileSDK::Course") Course GetCourse();
    public native @SmartPtr(paramType="BBMobileSDK::Course") void SetCourse(Course course);

    public native @SmartPtr(retType="BBMobileSDK::CourseWork") CourseWork GetCourseWork();
    public native @SmartPtr(paramType="BBMobileSDK::CourseWork") void SetCourseWork(CourseWork courseWork);

    public native @StdString String GetDescription();
    public native void SetDescription(@StdString String description);

    // Dates are plain long values passed through unchanged; the Java side does no conversion.
    public native long GetDueDate();
    public native void SetDueDate(long dueDate);

    public native long GetEndDate();
    public native void SetEndDate(long endDate);

    public native @SmartPtr(retType="BBMobileSDK::Location") Location GetEventLocation();
    public native @SmartPtr(paramType="BBMobileSDK::Location") void SetEventLocation(Location eventLocation);

    public native @SmartPtr(retType="BBMobileSDK::GradedDiscussionGroup") GradedDiscussionGroup GetGradedDiscussionGroup();
    public native @SmartPtr(paramType="BBMobileSDK::GradedDiscussionGroup") void SetGradedDiscussionGroup(GradedDiscussionGroup gradedDiscussionGroup);

    public native @SmartPtr(retType="BBMobileSDK::GradedDiscussionThread") GradedDiscussionThread GetGradedDiscussionThread();
    public native @SmartPtr(paramType="BBMobileSDK::GradedDiscussionThread") void SetGradedDiscussionThread(GradedDiscussionThread gradedDiscussionThread);

    public native @StdString String GetId();
    public native void SetId(@StdString String id);

    // VectorAdapter maps the native std::vector of Profile to a single Profile pointer whose
    // capacity is the element count. The setter takes such a pointer, made with the int
    // constructor, and builds the native vector from it.
    public native @Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile GetInvitees();
    public native void SetInvitees(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile invitees);

    public native boolean GetIsAllDayEvent();
    public native void SetIsAllDayEvent(boolean isAllDayEvent);

    public native boolean GetIsNext();
    public native void SetIsNext(boolean isNext);

    public native @SmartPtr(retType="BBMobileSDK::Journal") Journal GetJournal();
    public native @SmartPtr(paramType="BBMobileSDK::Journal") void SetJournal(Journal journal);

    // Same vector mapping as invitees, for EventReminder elements.
    public native @Adapter("VectorAdapter<BBMobileSDK::EventReminder>") EventReminder GetReminders();
    public native void SetReminders(@Adapter("VectorAdapter<BBMobileSDK::EventReminder>") EventReminder reminders);

    public native @SmartPtr(retType="BBMobileSDK::RepeatEventOption") RepeatEventOption GetRepeatEventOption();
    public native @SmartPtr(paramType="BBMobileSDK::RepeatEventOption") void SetRepeatEventOption(RepeatEventOption repeatEventOption);

    public native @StdString String GetSchoolTimezone();
    public native void SetSchoolTimezone(@StdString String schoolTimezone);

    public native @SmartPtr(retType="BBMobileSDK::Scorm") Scorm GetScorm();
    public native @SmartPtr(paramType="BBMobileSDK::Scorm") void SetScorm(Scorm scorm);

    public native @SmartPtr(retType="BBMobileSDK::SelfAndPeer") SelfAndPeer GetSelfAndPeer();
    public native @SmartPtr(paramType="BBMobileSDK::SelfAndPeer") void SetSelfAndPeer(SelfAndPeer selfAndPeer);

    public native long GetStartDate();
    public native void SetStartDate(long startDate);

    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String title);

    public native int GetType();
    public native void SetType(int type);

    public native int GetVisibility();
    public native void SetVisibility(int visibility);

    public native @SmartPtr(retType="BBMobileSDK::Wiki") Wiki GetWiki();
    public native @SmartPtr(paramType="BBMobileSDK::Wiki") void SetWiki(Wiki wiki);

//Custom class for CalendarEvent
    public ArrayList<Profile> getInvitees() {
        // Reads the invitee vector once. A null result gives an empty list rather than null.
        Profile profiles = GetInvitees();
        ArrayList<Profile> collection = new ArrayList<Profile>();
        if (profiles != null) {
            // position(i) moves the shared pointer to element i, and new Profile(...) copies that
            // address and position into its own wrapper. For three invitees, capacity is 3 and the
            // list gets wrappers at positions 0, 1 and 2 of the same native memory.
            for (int i = 0; i < profiles.capacity(); i++) {
                collection.add(new Profile(profiles.position(i)));
            }
        }
        return collection;
    }
            
    public ArrayList<EventReminder> getReminders() {
        // Same steps as getInvitees: one EventReminder wrapper per vector element, and an empty
        // list when the native side returns null.
        EventReminder reminders = GetReminders();
        ArrayList<EventReminder> collection = new ArrayList<EventReminder>();
        if (reminders != null) {
            for (int i = 0; i < reminders.capacity(); i++) {
                collection.add(new EventReminder(reminders.position(i)));
            }
        }
        return collection;
    }
            
    public void setInvitees(ArrayList<Profile> collection) {
        // Allocates a native array sized to the list, copies each Profile into its slot with
        // AddList, then hands the array to SetInvitees. A null collection throws at size() before
        // anything native is allocated.
        Profile profiles = new Profile(collection.size());
        profiles.AddList(collection);
        SetInvitees(profiles);
    }
    
    public void setReminders(ArrayList<EventReminder> collection) {
        // Same allocate, copy and set order as setInvitees, with EventReminder elements.
        EventReminder reminders = new EventReminder(collection.size());
        reminders.AddList(collection);
        SetReminders(reminders);
    }
//EndCustomClass

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CalendarEvent> list) {
        // The receiving array must have at least list.size() slots, because position(i) is not
        // checked against the allocation here.
        for (int i = 0; i < list.size(); i++) {
            CalendarEvent slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Binds to the native copy assignment operator. It copies other into the element at this
    // pointer's current position and returns that element by reference.
    public native @Name("operator =") @ByRef CalendarEvent put(@ByRef CalendarEvent other);
}
