/*
 * Mirrors a native calendar event as a Java bean, copying scalar fields and converting each nested
 * native object into its own bean type. The constructor pulls everything from a CalendarEvent,
 * checking each nested object for both null and a null native pointer. convertToNativeObject
 * pushes the bean back: it writes primitives unconditionally, but strings, nested beans and lists
 * only when present. toNativeObject applies that second step to a freshly created native event.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.CalendarEvent;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.course.bean.LocationBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.outline.bean.BlogBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.JournalBean;
import com.melnofen.mobile.shared.model.outline.bean.ScormBean;
import com.melnofen.mobile.shared.model.outline.bean.SelfAndPeerBean;
import com.melnofen.mobile.shared.model.outline.bean.WikiBean;
import com.melnofen.mobile.shared.model.profile.Profile;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

import java.util.ArrayList;
import com.melnofen.mobile.shared.model.calendar.EventReminder;

/**
* Bean class for Event
*
*  File: CalendarEventBean.java
*/

public class CalendarEventBean {
    /**
     * Identifier copied as a string; a null id leaves the native id untouched on conversion.
     */
    private String id;
    private String title;
    /**
     * type and calendarViewType are integer codes copied to and from the native event as-is, with
     * no range check here.
     */
    private int type;
    private int calendarViewType;
    /**
     * startDate, endDate and dueDate are long values passed through unchanged in both directions.
     */
    private long startDate;
    private long endDate;
    private String description;
    private boolean isAllDayEvent;
    /**
     * Timezone text is kept exactly as the native string and is not parsed here.
     */
    private String schoolTimezone;
    private RepeatEventOptionBean repeatEventOption;
    private LocationBean eventLocation;
    
    //event visibility.
    private int visibility;
    
    /**
     * Linked course, converted with CourseBean in both directions; it stays null when the native
     * event has none.
     */
    private CourseBean course;
    
    /**
     * Starts as an empty list so the constructor can append converted invitees directly.
     * setInvitees may replace it, even with null, which convertToNativeObject tolerates.
     */
    private ArrayList<ProfileBean> invitees = new ArrayList<ProfileBean>();
    
    // outline
    private CourseWorkBean courseWork;
    /**
     * Each outline item is checked and converted independently, so any combination of them may be
     * set.
     */
    private WikiBean wiki;
    private BlogBean blog;
    private JournalBean journal;
    private SelfAndPeerBean selfAndPeer;

    // discussion
    private GradedDiscussionThreadBean gradedDiscussionThread;
    private GradedDiscussionGroupBean gradedDiscussionGroup;
    
    // reminders
    private ArrayList<EventReminderBean> reminders = new ArrayList<EventReminderBean>();
    
    // due date for calendar item
    private long dueDate;
    
    /**
     * Plain flag copied from and to the native event's IsNext value.
     */
    private boolean isNext;
    /**
     * Optional nested object handled like the outline items: null when absent, and skipped on
     * conversion when null.
     */
    private ScormBean scorm;

    public CalendarEventBean() {
    }

    /**
     * A null input, or one wrapping a null pointer, leaves every field at its default: null
     * references, zero numbers, false flags, and empty invitee and reminder lists.
     */
    public CalendarEventBean(CalendarEvent item) {
        if(item != null && !item.isNull()) {
            id = item.GetId();
            title = item.GetTitle();
            type = item.GetType();
            calendarViewType = item.GetCalendarViewType();
            startDate = item.GetStartDate();
            endDate = item.GetEndDate();
            description = item.GetDescription();
            isAllDayEvent = item.GetIsAllDayEvent();
            schoolTimezone = item.GetSchoolTimezone();
            
            // Each nested object is converted only when the native getter returns a non-null
            // wrapper that also points at real memory; otherwise the bean field stays null.
            if(item.GetRepeatEventOption() != null && !item.GetRepeatEventOption().isNull()){
                repeatEventOption = new RepeatEventOptionBean(item.GetRepeatEventOption());
            }
            
            if(item.GetEventLocation() != null && !item.GetEventLocation().isNull()){
            	eventLocation = new LocationBean(item.GetEventLocation());
            }
            
            // The native vector is checked through GetInvitees. The Profile elements from
            // getInvitees are then each wrapped in a ProfileBean and appended in order.
            if(item.GetInvitees() != null && !item.GetInvitees().isNull()){
                // convert cpp vector to java arraylist
            	for (Profile profile : item.getInvitees()){
                    ProfileBean temp = new ProfileBean(profile);
                    invitees.add(temp);
                }
            }
            
            if(item.GetCourse() != null && !item.GetCourse().isNull()){
                course = new CourseBean(item.GetCourse());
            }
            
            if(item.GetCourseWork() != null && !item.GetCourseWork().isNull()){
                courseWork = new CourseWorkBean(item.GetCourseWork());
            }
            
            if(item.GetWiki() != null && !item.GetWiki().isNull()){
            	wiki = new WikiBean(item.GetWiki());
            }
            
            if(item.GetBlog() != null && !item.GetBlog().isNull()){
            	blog = new BlogBean(item.GetBlog());
            }
            
            if(item.GetJournal() != null && !item.GetJournal().isNull()){
            	journal = new JournalBean(item.GetJournal());
            }
            
            if(item.GetSelfAndPeer() != null && !item.GetSelfAndPeer().isNull()){
            	selfAndPeer = new SelfAndPeerBean(item.GetSelfAndPeer());
            }
            
            // Reminders follow the same pattern as invitees, appending one EventReminderBean per
            // native reminder, in order.
            if(item.GetReminders() != null && !item.GetReminders().isNull()){
                for (EventReminder temp : item.getReminders()) {
                    EventReminderBean eRBean = new EventReminderBean(temp);
                    reminders.add(eRBean);
                }
            }
            
            
            if(item.GetGradedDiscussionThread() != null && !item.GetGradedDiscussionThread().isNull()){
            	gradedDiscussionThread =  new GradedDiscussionThreadBean(item.GetGradedDiscussionThread());
            }
            
            if(item.GetGradedDiscussionGroup() != null && !item.GetGradedDiscussionGroup().isNull()){
            	gradedDiscussionGroup =  new GradedDiscussionGroupBean(item.GetGradedDiscussionGroup());
            }
            
            // dueDate, isNext and visibility are read unconditionally, since they have no null
            // state.
            dueDate = item.GetDueDate();
            isNext = item.GetIsNext();
            
            if(item.GetScorm() != null && !item.GetScorm().isNull()){
            	scorm =  new ScormBean(item.GetScorm());
            }

            visibility = item.GetVisibility();
        }
    }

    /**
     *  Convert the bean to native c++ object.
     * @param retObj the nativeCalendarEvent which will be converted.
     */
    public void convertToNativeObject(CalendarEvent retObj) {

        // String fields are written only when non-null. Converting onto an existing native event
        // therefore keeps its current id, title, description or timezone wherever the bean holds
        // null.
        if(this.getId() != null) {
            retObj.SetId(this.getId());
        }

        if(this.getTitle() != null) {
            retObj.SetTitle(this.getTitle());
        }

        // Integer, long and boolean fields are always written, so a bean left at its defaults sets
        // zeros and false on the native event.
        retObj.SetType(this.getType());
        retObj.SetCalendarViewType(this.getCalendarViewType());
        retObj.SetStartDate(this.getStartDate());
        retObj.SetEndDate(this.getEndDate());

        if(this.getDescription() != null) {
            retObj.SetDescription(this.getDescription());
        }
        
        retObj.SetIsAllDayEvent(this.isAllDayEvent());
        
        if(this.getSchoolTimezone() != null){
            retObj.SetSchoolTimezone(this.getSchoolTimezone());
        }
        
        // Each nested bean becomes a new native object through its own toNativeObject before being
        // attached; a null bean leaves the native field unchanged.
        if(this.getRepeatEventOption() != null){
            retObj.SetRepeatEventOption(this.getRepeatEventOption().toNativeObject());
        }
        
        if(this.getEventLocation() != null){
        	retObj.SetEventLocation(this.getEventLocation().toNativeObject());
        }
        
        // The invitee list is sent only when it has at least one element, and null entries are
        // dropped. For example, [a, null, b] becomes a native list of two profiles, while an empty
        // or null list leaves the native invitees as they were.
        if ((this.getInvitees() != null) && (this.getInvitees().size() > 0)) {
            // convert java arraylist to cpp vector
            ArrayList<Profile> nativeProfileObjArrayList = new ArrayList<Profile>();
            for (int i = 0; i < this.getInvitees().size(); i++) {
                if (this.getInvitees().get(i) != null) {
                    nativeProfileObjArrayList.add(this.getInvitees().get(i).toNativeObject());
                }
            }
            // The native event's lowercase list setter takes the ArrayList of Profile objects
            // built above.
            retObj.setInvitees(nativeProfileObjArrayList);
        }
        
        if(this.getCourse() != null){
            retObj.SetCourse(this.getCourse().toNativeObject());
        }
        
        if(this.getCourseWork() != null){
            retObj.SetCourseWork(this.getCourseWork().toNativeObject());
        }
        
        if(this.getWiki() != null){
        	retObj.SetWiki(this.getWiki().toNativeObject());
        }
        
        if(this.getBlog() != null){
        	retObj.SetBlog(this.getBlog().toNativeObject());
        }
        
        if(this.getJournal() != null){
        	retObj.SetJournal(this.getJournal().toNativeObject());
        }
        
        if(this.getSelfAndPeer() != null){
        	retObj.SetSelfAndPeer(this.getSelfAndPeer().toNativeObject());
        }

        // Reminders follow the same rule as invitees: they are skipped when the list is empty or
        // null, and null entries are dropped.
        if ((this.getReminders() != null) && (this.getReminders().size() > 0)) {
            ArrayList<EventReminder> nativeCalendarReminderObjArrayList = new ArrayList<EventReminder>();
            for (int i = 0; i < this.getReminders().size(); i++) {
                if (this.getReminders().get(i) != null) {
                    nativeCalendarReminderObjArrayList.add(this.getReminders().get(i).toNativeObject());
                }
            }
            retObj.setReminders(nativeCalendarReminderObjArrayList);
        }
        
        if(this.getGradedDiscussionThread() != null){
            // Reads the field directly after the getter check, which returns that same field.
            retObj.SetGradedDiscussionThread(this.gradedDiscussionThread.toNativeObject());
        }
        
        if(this.getGradedDiscussionGroup() != null){
            retObj.SetGradedDiscussionGroup(this.gradedDiscussionGroup.toNativeObject());
        }
        	
        // dueDate and isNext are always written, zero and false included.
        retObj.SetDueDate(this.getDueDate());
        retObj.SetIsNext(this.isNext());
        	
        if(this.getScorm() != null){
        	retObj.SetScorm(this.getScorm().toNativeObject());
        }
        
        // Visibility is written last, unconditionally, as the raw integer.
        retObj.SetVisibility(this.getVisibility());
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCalendarViewType() {
        return calendarViewType;
    }

    public void setCalendarViewType(int calendarViewType) {
        this.calendarViewType = calendarViewType;
    }

    public RepeatEventOptionBean getRepeatEventOption() {
        return repeatEventOption;
    }

    public void setRepeatEventOption(RepeatEventOptionBean repeatEventOption) {
        this.repeatEventOption = repeatEventOption;
    }

    public boolean isAllDayEvent() {
        return isAllDayEvent;
    }

    public void setIsAllDayEvent(boolean isAllDayEvent) {
        this.isAllDayEvent = isAllDayEvent;
    }

    public String getSchoolTimezone() {
        return schoolTimezone;
    }

    public void setSchoolTimezone(String schoolTimezone) {
        this.schoolTimezone = schoolTimezone;
    }

    public LocationBean getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(LocationBean eventLocation) {
        this.eventLocation = eventLocation;
    }

    /**
     * Returns the live list, so anything a caller adds to it changes what convertToNativeObject
     * will send.
     */
    public ArrayList<ProfileBean> getInvitees() {
        return invitees;
    }

    /**
     * Stores the given list by reference; null is accepted and skipped on conversion.
     */
    public void setInvitees(ArrayList<ProfileBean> invitees) {
        this.invitees = invitees;
    }

    /**
     * @return CourseBean item.
     */
    public CourseBean getCourse() {
        return course;
    }

    /**
     * @param course - set for the course item.
     */
    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public CourseWorkBean getCourseWork() {
        return courseWork;
    }

    public void setCourseWork(CourseWorkBean courseWork) {
        this.courseWork = courseWork;
    }

    /**
     * gets journal item
     * @return Journal item 
     */
    public JournalBean getJournal() {
        return journal;
    }

    /**
     * @param journal - set for journal item
     */
    public void setJournal(JournalBean journal) {
        this.journal = journal;
    }

    /**
     * @return the reminders
     */
    public ArrayList<EventReminderBean> getReminders() {
        // Returns the live list; changes made through it affect the next conversion.
        return reminders;
    }

    /**
     * @param reminders the reminders to set
     */
    public void setReminders(ArrayList<EventReminderBean> reminders) {
        // Stores the list by reference; a null or empty list is skipped on conversion.
        this.reminders = reminders;
    }

    /**
     * @return the GradedDiscussionThread
     */
    public GradedDiscussionThreadBean getGradedDiscussionThread() {
        return gradedDiscussionThread;
    }

    /**
     * @param gradedDiscussionThread the GradedDiscussionThread to set
     */
    public void setGradedDiscussionThread(GradedDiscussionThreadBean gradedDiscussionThread) {
        this.gradedDiscussionThread = gradedDiscussionThread;
    }

    /**
     * @return the GradedDiscussionGroup
     */
    public GradedDiscussionGroupBean getGradedDiscussionGroup() {
        return gradedDiscussionGroup;
    }

    /**
     * @param gradedDiscussionGroup the GradedDiscussionGroup to set
     */
    public void setGradedDiscussionGroup(GradedDiscussionGroupBean gradedDiscussionGroup) {
        this.gradedDiscussionGroup = gradedDiscussionGroup;
    }

    /**
     * @return the WikiBean
     */
    public WikiBean getWiki() {
        return wiki;
    }

    /**
     * @param wiki the WikiBean to set
     */
    public void setWiki(WikiBean wiki) {
        this.wiki = wiki;
    }

    /**
     * gets self and peer item
     * @return  item
     */
    public SelfAndPeerBean getSelfAndPeer() {
        return selfAndPeer;
    }

    /**
     * @param selfAndPeer - set for self and peer item
     */
    public void setSelfAndPeer(SelfAndPeerBean selfAndPeer) {
        this.selfAndPeer = selfAndPeer;
    }

    /**
     * gets blog item
     * @return  Blog item
     */
    public BlogBean getBlog() {
        return blog;
    }

    /**
     * @param blog - set for blog item
     */
    public void setBlog(BlogBean blog) {
        this.blog = blog;
    }

    public long getDueDate() {
        return dueDate;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    /*
     * @param isNext - allow set isNext for bean.
     */
    public void setIsNext(boolean isNext) {
        this.isNext = isNext;
    }
    
    /*
     * @return - get isNext event.
     */
    public boolean isNext() {
        return isNext;
    }

    /**
     * @return the ScormBean
     */
    public ScormBean getScorm() {
        return scorm;
    }

    /**
     * @param scorm allow set ScormBean
     */
    public void setScorm(ScormBean scorm) {
        this.scorm = scorm;
    }
    

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
    
    /**
     * Creates a fresh native event and fills it, so unset strings and absent nested beans stay at
     * the native defaults.
     */
    public CalendarEvent toNativeObject() {
        CalendarEvent retObj = new CalendarEvent();
        this.convertToNativeObject(retObj);

        return retObj;
    }
}
