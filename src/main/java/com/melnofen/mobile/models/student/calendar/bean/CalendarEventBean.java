/*
 * Mirrors one native calendar event as a mutable Java bean, including nested objects such as the
 * repeat rule, location, invitees, course, course work, reminders and discussion items. The
 * constructor reads every field from a CalendarEvent and wraps each nested native object in its
 * own bean type. toNativeObject builds a new CalendarEvent, asking each nested bean for its own
 * native object. Reminders and events refer to each other, and EventReminderBean cuts this cycle
 * while copying: a reminder copied during an event copy carries no event.
 */
package com.melnofen.mobile.models.student.calendar.bean;

import com.melnofen.mobile.models.shared.profile.Profile;
import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;
import com.melnofen.mobile.models.student.calendar.CalendarEvent;
import com.melnofen.mobile.models.student.calendar.EventReminder;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.course.bean.LocationBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.models.student.outline.bean.CourseWorkBean;
import com.melnofen.mobile.student.utils.ObjectWrapperUtil;

import java.util.ArrayList;

public class CalendarEventBean {
    private String id;
    private String title;
    private int type;
    private int calendarViewType;
    private long startDate;
    private long endDate;
    private String description;
    private boolean isAllDayEvent;
    private String schoolTimezone;
    private RepeatEventOptionBean repeatEventOption;
    private LocationBean eventLocation;
    private ArrayList<ProfileBean> invitees;
    private CourseBean course;
    private CourseWorkBean courseWork;
    /**
     * Each reminder may hold its own CalendarEventBean, so this field forms the event–reminder
     * cycle that EventReminderBean limits while copying.
     */
    private ArrayList<EventReminderBean> reminders;
    private CourseOutlineObjectBean discussionThread;
    private CourseOutlineObjectBean discussionGroup;
    private long dueDate;
    private boolean isNext;
    
    /**
     * Invitees and reminders start as empty lists. Every other reference field stays null until
     * set, and toNativeObject treats null as "leave unset".
     */
    public CalendarEventBean() {
        this.invitees = new ArrayList<ProfileBean>();
        this.reminders = new ArrayList<EventReminderBean>();
    }

    public CalendarEventBean(CalendarEvent calendarEvent) {
        this();
        // A null reference or null native address gives an empty bean: null strings, zero dates
        // and types, false flags, no nested objects and empty lists.
        if (calendarEvent == null || calendarEvent.isNull()) {
            return;
        }

        this.id = calendarEvent.GetId();
        this.title = calendarEvent.GetTitle();
        this.type = calendarEvent.GetType();
        this.calendarViewType = calendarEvent.GetCalendarViewType();
        this.startDate = calendarEvent.GetStartDate();
        this.endDate = calendarEvent.GetEndDate();
        this.description = calendarEvent.GetDescription();
        this.isAllDayEvent = calendarEvent.GetIsAllDayEvent();
        this.schoolTimezone = calendarEvent.GetSchoolTimezone();

        // Each nested native object is wrapped only when it is present and its address is
        // non-null. A missing one leaves the bean field null, so callers must check before using
        // it.
        if (calendarEvent.GetRepeatEventOption() != null && !calendarEvent.GetRepeatEventOption().isNull()) {
            // Built through the RepeatEventOptionBean constructor, which reads the five shared
            // repeat fields.
            this.repeatEventOption = new RepeatEventOptionBean(calendarEvent.GetRepeatEventOption());
        }

        if (calendarEvent.GetEventLocation() != null && !calendarEvent.GetEventLocation().isNull()) {
            this.eventLocation = new LocationBean(calendarEvent.GetEventLocation());
        }

        if (calendarEvent.GetInvitees() != null && !calendarEvent.GetInvitees().isNull()) {
            // Each invitee becomes its own ProfileBean, in the order the native list is iterated.
            for (Profile profile : calendarEvent.getInvitees()) {
                ProfileBean profileBean = new ProfileBean(profile);
                this.invitees.add(profileBean);
            }
        }

        if (calendarEvent.GetCourse() != null && !calendarEvent.GetCourse().isNull()) {
            this.course = new CourseBean(calendarEvent.GetCourse());
        }

        if (calendarEvent.GetCourseWork() != null && !calendarEvent.GetCourseWork().isNull()) {
            this.courseWork = new CourseWorkBean(calendarEvent.GetCourseWork());
        }

        if (calendarEvent.GetReminders() != null && !calendarEvent.GetReminders().isNull()) {
            // Each EventReminderBean may in turn copy its event. EventReminderBean's per-thread
            // flag makes reminders copied during that nested copy skip their event, which ends the
            // cycle after one level.
            for (EventReminder reminder : calendarEvent.getReminders()) {
                EventReminderBean reminderBean = new EventReminderBean(reminder);
                this.reminders.add(reminderBean);
            }
        }

        // Presence is tested with GetDiscussionThread, while the value itself comes from the
        // wrapper accessor and is converted by ObjectWrapperUtil and then
        // CourseOutlineObjectBean.newInstance.
        if (calendarEvent.GetDiscussionThread() != null && !calendarEvent.GetDiscussionThread().isNull()) {
            this.discussionThread = CourseOutlineObjectBean.newInstance(ObjectWrapperUtil.getCourseOutlineObjectByWrapper(calendarEvent.GetDiscussionThreadWrapper()));
        }

        // Same pattern as the thread: presence comes from GetDiscussionGroup, and the value comes
        // from the group wrapper.
        if (calendarEvent.GetDiscussionGroup() != null && !calendarEvent.GetDiscussionGroup().isNull()) {
            this.discussionGroup = CourseOutlineObjectBean.newInstance(ObjectWrapperUtil.getCourseOutlineObjectByWrapper(calendarEvent.GetDiscussionGroupWrapper()));
        }

        // Both are copied without any check, so they take whatever the native getters return,
        // including zero and false.
        this.dueDate = calendarEvent.GetDueDate();
        this.isNext = calendarEvent.GetIsNext();
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getId() {
        return this.id;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getTitle() {
        return this.title;
    }

    public void setType(int value) {
        this.type = value;
    }

    public int getType() {
        return this.type;
    }

    public void setCalendarViewType(int value) {
        this.calendarViewType = value;
    }

    public int getCalendarViewType() {
        return this.calendarViewType;
    }

    public void setStartDate(long value) {
        this.startDate = value;
    }

    public long getStartDate() {
        return this.startDate;
    }

    public void setEndDate(long value) {
        this.endDate = value;
    }

    public long getEndDate() {
        return this.endDate;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getDescription() {
        return this.description;
    }

    public void setIsAllDayEvent(boolean value) {
        this.isAllDayEvent = value;
    }

    public boolean isAllDayEvent() {
        return this.isAllDayEvent;
    }

    public void setSchoolTimezone(String value) {
        this.schoolTimezone = value;
    }

    public String getSchoolTimezone() {
        return this.schoolTimezone;
    }

    public void setRepeatEventOption(RepeatEventOptionBean value) {
        this.repeatEventOption = value;
    }

    public RepeatEventOptionBean getRepeatEventOption() {
        return this.repeatEventOption;
    }

    public void setEventLocation(LocationBean value) {
        this.eventLocation = value;
    }

    public LocationBean getEventLocation() {
        return this.eventLocation;
    }

    public void setInvitees(ArrayList<ProfileBean> value) {
        this.invitees = value;
    }

    public ArrayList<ProfileBean> getInvitees() {
        return this.invitees;
    }

    public void setCourse(CourseBean value) {
        this.course = value;
    }

    public CourseBean getCourse() {
        return this.course;
    }

    public void setCourseWork(CourseWorkBean value) {
        this.courseWork = value;
    }

    public CourseWorkBean getCourseWork() {
        return this.courseWork;
    }

    public void setReminders(ArrayList<EventReminderBean> value) {
        this.reminders = value;
    }

    public ArrayList<EventReminderBean> getReminders() {
        return this.reminders;
    }
    
    public void setDiscussionThread(CourseOutlineObjectBean value) {
        this.discussionThread = value;
    }
    
    public CourseOutlineObjectBean getDiscussionThread() {
        return this.discussionThread;
    }
    
    public void setDiscussionGroup(CourseOutlineObjectBean value) {
        this.discussionGroup = value;
    }
    
    public CourseOutlineObjectBean getDiscussionGroup() {
        return this.discussionGroup;
    }

    public void setDueDate(long value) {
        this.dueDate = value;
    }

    public long getDueDate() {
        return this.dueDate;
    }

    public void setIsNext(boolean value) {
        this.isNext = value;
    }

    public boolean isNext() {
        return this.isNext;
    }

    /**
     * Builds a fresh CalendarEvent on every call, converting each nested bean again through its
     * own conversion method.
     */
    public CalendarEvent toNativeObject() {
        CalendarEvent result = new CalendarEvent();

        // Null strings are skipped rather than passed to the native setter, so the native object
        // keeps its default for that field; the primitive fields are always written.
        if (this.getId() != null) {
            result.SetId(this.getId());
        }
        if (this.getTitle() != null) {
            result.SetTitle(this.getTitle());
        }
        // The type values are plain ints passed through unchanged; this bean does not check them
        // against any set of allowed values.
        result.SetType(this.getType());
        result.SetCalendarViewType(this.getCalendarViewType());
        result.SetStartDate(this.getStartDate());
        result.SetEndDate(this.getEndDate());
        if (this.getDescription() != null) {
            result.SetDescription(this.getDescription());
        }
        result.SetIsAllDayEvent(this.isAllDayEvent());
        if (this.getSchoolTimezone() != null) {
            result.SetSchoolTimezone(this.getSchoolTimezone());
        }
        // The call dispatches on the bean's runtime type, so a weekly or monthly repeat bean
        // produces its matching native subtype here.
        if (this.getRepeatEventOption() != null) {
            result.SetRepeatEventOption(this.getRepeatEventOption().toNativeObject());
        }
        if (this.getEventLocation() != null) {
            result.SetEventLocation(this.getEventLocation().toNativeObject());
        }

        // A null or empty list leaves the native list unset. Null entries are dropped, so invitees
        // [a, null, b] become a native list of two profiles.
        if (this.getInvitees() != null && this.getInvitees().size() > 0) {
            ArrayList<Profile> invitees = new ArrayList<Profile>();
            for (int i = 0; i < this.getInvitees().size(); i++) {
                if (this.getInvitees().get(i) != null) {
                    invitees.add(this.getInvitees().get(i).toNativeObject());
                }
            }
            result.setInvitees(invitees);
        }

        if (this.getCourse() != null) {
            result.SetCourse(this.getCourse().toNativeObject());
        }
        if (this.getCourseWork() != null) {
            result.SetCourseWork(this.getCourseWork().toNativeObject());
        }

        // Each reminder converts its own event when it has one. For beans built by the
        // constructor, the nested reminders carry no event, so this recursion ends after one
        // level.
        if (this.getReminders() != null && this.getReminders().size() > 0) {
            ArrayList<EventReminder> reminders = new ArrayList<EventReminder>();
            for (int i = 0; i < this.getReminders().size(); i++) {
                if (this.getReminders().get(i) != null) {
                    reminders.add(this.getReminders().get(i).toNativeObject());
                }
            }
            result.setReminders(reminders);
        }
        
        // Discussion items are converted by CourseOutlineObjectBean.newNativeInstance rather than
        // by a method on the bean itself.
        if (this.getDiscussionThread() != null) {
            result.SetDiscussionThread(CourseOutlineObjectBean.newNativeInstance(getDiscussionThread()));
        }
        
        if (this.getDiscussionGroup() != null) {
            result.SetDiscussionGroup(CourseOutlineObjectBean.newNativeInstance(getDiscussionGroup()));
        }

        result.SetDueDate(this.getDueDate());
        result.SetIsNext(this.isNext());

        return result;
    }
}
