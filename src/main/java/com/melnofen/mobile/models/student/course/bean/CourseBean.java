/*
 * Builds a plain Java copy of a native Course and converts it back only in part. The native-object
 * constructor reads each scalar value directly, and passes each nested native object or list
 * element to its own bean type, such as TermBean, RosterBean, GradeBean, CalendarEventBean or
 * DiscussionThreadBean. The getters and setters then read and write those fields with no checks or
 * copies. toNativeObject goes the other way but carries only the id and the visible and graded
 * flags. The grade-scale and announcement lists are created when the fields are declared, so they
 * exist after either constructor; every other list exists only after a native course has been
 * converted.
 */
package com.melnofen.mobile.models.student.course.bean;

import com.melnofen.mobile.models.shared.profile.bean.RosterBean;
import com.melnofen.mobile.models.student.calendar.CalendarEvent;
import com.melnofen.mobile.models.student.calendar.bean.CalendarEventBean;
import com.melnofen.mobile.models.student.collab.bean.CollabSessionBean;
import com.melnofen.mobile.models.student.course.Course;
import com.melnofen.mobile.models.student.course.CourseArrangement;
import com.melnofen.mobile.models.student.discussion.DiscussionGroup;
import com.melnofen.mobile.models.student.discussion.DiscussionThread;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.models.student.grade.GradeScale;
import com.melnofen.mobile.models.student.grade.bean.GradeBean;
import com.melnofen.mobile.models.student.grade.bean.GradeScaleBean;
import com.melnofen.mobile.models.student.notification.CourseAnnouncement;
import com.melnofen.mobile.models.student.notification.bean.CourseAnnouncementBean;
import com.melnofen.mobile.models.student.outline.CourseOutlineObject;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;
import com.melnofen.mobile.shared.model.course.bean.CourseArrangementBean;

/**
 * This Bean wraps the native Course class.
*/
public class CourseBean
{
    /**
     * Empty constructor.
     */
    public CourseBean()
    {
    }
    
    /**
     * Bean constructor which basing on corresponding native object.
     * @param course Native Course object.
     */
    public CourseBean(Course course)
    {
        // If the course is null or reports isNull, every field keeps its Java default: references
        // null, booleans false and numbers 0. The grade-scale and announcement lists are still
        // present but empty, because their field initializers run first.
        if (course != null)
        {
            if (course.isNull() == false)
            {
                // Scalar values are copied as the native getters return them, with no validation;
                // a null string from the native side stays null here.
                this.mId = course.GetId();
                this.mCourseId = course.GetCourseId();
                this.mDescription = course.GetDescription();
                this.mName = course.GetName();
                this.mIsAvailable = course.GetIsAvailable();
                this.mStartDate = course.GetStartDate();
                this.mEndDate = course.GetEndDate();
                this.mDurationType = course.GetDurationType();
                this.mColor = course.GetColor();
                // Each nested object is wrapped only when it is present and not marked null;
                // otherwise the bean field stays null. Callers of getTerm, getRoster,
                // getInstitution and getGrade must therefore check for null even on a converted
                // course.
                if (course.GetTerm() != null)
                {
                    if (course.GetTerm().isNull() == false)
                    {
                        this.mTerm = new TermBean(course.GetTerm());
                    }
                }
                if (course.GetRoster() != null)
                {
                    if (course.GetRoster().isNull() == false)
                    {
                        this.mRoster = new RosterBean(course.GetRoster());
                    }
                }
                if (course.GetInstitution() != null)
                {
                    if (course.GetInstitution().isNull() == false)
                    {
                        this.mInstitution = new InstitutionBean(course.GetInstitution());
                    }
                }
                if (course.GetGrade() != null)
                {
                    if (course.GetGrade().isNull() == false)
                    {
                        this.mFinalGrade = new GradeBean(course.GetGrade());
                    }
                }
                // The list is created before the native list is checked. Once the course passes
                // the checks above, getCourseArrangements never returns null; if the native side
                // returns null, the list is simply empty. Events, outline objects, discussion
                // threads and discussion groups follow the same pattern.
                this.mCourseArrangements = new ArrayList<CourseArrangementBean>();
                ArrayList<CourseArrangement> coursearrangements = course.getCourseArrangements();
                if (coursearrangements != null)
                {
                    for(CourseArrangement ca: coursearrangements)
                    {
                        // One bean is added per native element, in the native order; individual
                        // elements are passed on without a null check.
                        CourseArrangementBean cab = new CourseArrangementBean(ca);
                        this.mCourseArrangements.add(cab);
                    }
                }
                
                this.mEvents = new ArrayList<CalendarEventBean>();
                ArrayList<CalendarEvent> events = course.getCalendarEvents();
                if (events != null)
                {
                    for(CalendarEvent event: events)
                    {
                        CalendarEventBean ce = new CalendarEventBean(event);
                        this.mEvents.add(ce);
                    }
                }
                
                this.mOutlineObjects = new ArrayList<CourseOutlineObjectBean>();
                ArrayList<CourseOutlineObject> outlineObjects = course.getCourseOutlineObjects();
                if(outlineObjects != null)
                {
                	for(CourseOutlineObject object:outlineObjects)
                	{
                		// Outline objects are built through the
                		// CourseOutlineObjectBean.newInstance factory rather than a constructor,
                		// so the element type it returns depends on that factory.
                		CourseOutlineObjectBean objectBean = CourseOutlineObjectBean.newInstance(object);
                		this.mOutlineObjects.add(objectBean);
                	}
                }
                
                this.mDiscussionThreads = new ArrayList<DiscussionThreadBean>();
                ArrayList<DiscussionThread> discussionThreads = course.getDiscussionThreads();
                if(discussionThreads != null)
                {
                	for(DiscussionThread thread:discussionThreads)
                	{
                		DiscussionThreadBean threadBean = new DiscussionThreadBean(thread);
                		this.mDiscussionThreads.add(threadBean);
                	}
                }
                
                this.mDiscussionGroupBeans = new ArrayList<DiscussionGroupBean>();
                ArrayList<DiscussionGroup> discussionGroups = course.getDiscussionGroups();
                if(discussionGroups != null)
                {
                	for(DiscussionGroup group:discussionGroups)
                	{
                		DiscussionGroupBean groupBean = new DiscussionGroupBean(group);
                		this.mDiscussionGroupBeans.add(groupBean);
                	}
                }
                
                // The presence checks read GetGradeScales, while the loop iterates getGradeScales;
                // these are separate methods of Course. New beans are appended to the list created
                // at the field declaration, so the list stays empty rather than null when either
                // check fails.
                if (course.GetGradeScales() != null)
                {
                	if (course.GetGradeScales().isNull() == false)
                	{
                		for (GradeScale gradescale : course.getGradeScales())
                		{
                			GradeScaleBean gradeScaleBean = new GradeScaleBean(gradescale);
                			mGradeScales.add(gradeScaleBean);
                		}
                	}
                }
                
                // The virtual classroom is kept only when it is present and not marked null;
                // getCollabSession and setCollabSession read and write the same field.
                if (course.GetVirtualClassroom() != null)
                {
                    if (course.GetVirtualClassroom().isNull() == false)
                    {
                        this.virtualClassroom = new CollabSessionBean(course.GetVirtualClassroom());
                    }
                }
                this.totalSeats = course.GetTotalSeats();
                this.waitlistAvailable = course.GetWaitlistAvailable();
                this.accelerated = course.GetAccelerated();
                this.customScheduleCreated = course.GetCustomScheduleCreated();
                // Announcements follow the grade-scale pattern: GetAnnouncements is checked,
                // getAnnouncements is iterated, and the beans are appended to the pre-created
                // list.
                if (course.GetAnnouncements() != null)
                {
                    if (course.GetAnnouncements().isNull() == false)
                    {
                        for (CourseAnnouncement announcement : course.getAnnouncements())
                        {
                            CourseAnnouncementBean announcementBean = new CourseAnnouncementBean(announcement);
                            this.announcements.add(announcementBean);
                        }
                    }
                }
                // The detail becomes null when the native detail is missing or marked null.
                // Otherwise CourseDetailBean copies its credits and serial code.
                this.detail = course.GetDetail() != null && !course.GetDetail().isNull() ? new CourseDetailBean(course.GetDetail()) : null;
                this.isVisible = course.GetIsVisible();
                this.isGraded = course.GetIsGraded();
                // The local offline flag is read from GetLocalIsOfflineAvailable and is exposed
                // through isLocalOfflineAvailable.
                this.mLocalOfflineAvailable = course.GetLocalIsOfflineAvailable();
            }
        }
    }
    
    /**
     * get Course ID.
     * @return Course id
     */
    public String getId()
    {
        return mId;
    }
    
    /**
     * set Course ID.
     * @param id Course id
     */
    public void setId(String id)
    {
        this.mId = id;
    }
    
    /**
     * get Course name.
     * @return Course name
     */
    public String getName()
    {
        return mName;
    }
    
    /**
     * set Course name
     * @param name Course name
     */
    public void setName(String name)
    {
        this.mName = name;
    }
    
    /**
     * get roster.
     * @return Roster
     */
    public RosterBean getRoster()
    {
        return mRoster;
    }
    
    /**
     * set roster.
     * @param roster Roster
     */
    public void setRoster(RosterBean roster)
    {
        this.mRoster = roster;
    }
    
    /**
     * get Institution
     * @return Institution
     */
    public InstitutionBean getInstitution()
    {
        return mInstitution;
    }
    
    /**
     * set Institution
     * @param institution Institution
     */
    public void setInstitution(InstitutionBean institution)
    {
        this.mInstitution = institution;
    }
    
    /**
     * get Final Grade
     * @return Final Grade
     */
    public GradeBean getGrade()
    {
        return mFinalGrade;
    }
    
    /**
     * set Final Grade
     * @param grade Final Grade
     */
    public void setGrade(GradeBean grade)
    {
        this.mFinalGrade = grade;
    }
    
    /**
     * get Course Arrangements
     * @return Course Arragements
     */
    public ArrayList<CourseArrangementBean> getCourseArrangements()
    {
        return mCourseArrangements;
    }
    
    /**
     * set Course Arrangements
     * @param courseArrangements Course Arragements
     */
    public void setCourseArrangements(ArrayList<CourseArrangementBean> courseArrangements)
    {
        this.mCourseArrangements = courseArrangements;
    }
    
    /**
     * Get Course Outline Objects
     * @return Course Outline Objects
     */
    public ArrayList<CourseOutlineObjectBean> getOutlineObjects()
    {
    	return mOutlineObjects;
    }
    
    /**
     * Set Course Outline Objects
     * @param objects Course Outline Objects
     */
    public void setOutlineObjects(ArrayList<CourseOutlineObjectBean> objects)
    {
    	this.mOutlineObjects = objects;
    }
    
    /**
     * Get discussion threads.
     * @return Discussion Threads
     */
    public ArrayList<DiscussionThreadBean> getDiscussionThreads()
    {
    	return mDiscussionThreads;
    }
    
    /**
     * Set discussion threads.
     * @param threads Discussion Threads
     */
    public void setDiscussionThreads(ArrayList<DiscussionThreadBean> threads)
    {
    	this.mDiscussionThreads = threads;
    }
    
    /**
     * Get discussion beans.
     * @return Discussion Beans
     */
    public ArrayList<DiscussionGroupBean> getDiscussionBeans()
    {
    	return mDiscussionGroupBeans;
    }
    
    /**
     * Set discussion Beans.
     * @param discussionBeans Discussion Beans
     */
    public void setDiscussionBeans(ArrayList<DiscussionGroupBean> discussionBeans)
    {
    	this.mDiscussionGroupBeans = discussionBeans;
    }
    
    /**
     * get Color
     * @return Color
     */
    public String getColor()
    {
        return mColor;
    }
    
    /**
     * set Color
     * @param color Color
     */
    public void setColor(String color)
    {
        this.mColor = color;
    }
    
    /**
     * get Offline available
     * @return Local offline available
     */
    public boolean isLocalOfflineAvailable()
    {
        return this.mLocalOfflineAvailable;
    }
    
    /**
     * set Local Offline available
     * @param localOfflineAvailable boolean
     */
    public void setLocalOfflineAvailable(boolean localOfflineAvailable)
    {
        this.mLocalOfflineAvailable = localOfflineAvailable;
    }
    
    /**
     * return if the course is available.
     */
    public boolean isAvailable()
    {
        return mIsAvailable;
    }
    
    /**
     * set the course is available or not.
     * @param isAvailable available
     */
    public void setAvailable(boolean isAvailable)
    {
        this.mIsAvailable = isAvailable;
    }
    
    /**
     * get Term
     * @return Term
     */
    public TermBean getTerm()
    {
        return mTerm;
    }
    
    /**
     * set Term
     * @param term Term
     */
    public void setTerm(TermBean term)
    {
        this.mTerm = term;
    }
    
    /**
     * Returns the stored list itself, so changes made by a caller alter this bean's events. The
     * result is null after the empty constructor unless setCalendarEvents has been called.
     */
    public ArrayList<CalendarEventBean> getCalendarEvents()
    {
        return this.mEvents;
    }
    
    public void setCalendarEvents(ArrayList<CalendarEventBean> events)
    {
        this.mEvents = events;
    }
    
    public String getCourseId()
    {
        return this.mCourseId;
    }
    
    public void setCourseId(String courseId)
    {
        this.mCourseId = courseId;
    }
    
    public String getDescription()
    {
        return this.mDescription;
    }
    
    public void setDescription(String description)
    {
        this.mDescription = description;
    }
    
    /**
     * The start and end dates are stored as the same long values the native course returned. No
     * conversion or ordering check is made between them.
     */
    public long getStartDate()
    {
        return this.mStartDate;
    }
    
    public void setStartDate(long startDate)
    {
        this.mStartDate = startDate;
    }
    
    public long getEndDate()
    {
        return this.mEndDate;
    }
    
    public void setEndDate(long endDate)
    {
        this.mEndDate = endDate;
    }
    
    /**
     * The duration type is copied as a raw int from GetDurationType, and no set of valid values is
     * enforced here.
     */
    public int getDurationType()
    {
        return this.mDurationType;
    }
    
    public void setDurationType(int durationType)
    {
        this.mDurationType = durationType;
    }
    
    /**
     * setter of grade scale of Course Bean.
     * @param gradeScales GradeScale list in the array.
     */
    public void setGradeScales(ArrayList<GradeScaleBean> gradeScales)
    {
    	// Replaces the pre-created list outright. Passing null makes getGradeScales return null,
    	// which otherwise never happens.
    	this.mGradeScales = gradeScales;
    }

    /**
     * getter of grade scale of Course Bean.
     * @return GradeScale list in the array.
     */
    public ArrayList<GradeScaleBean> getGradeScales()
    {
    	return mGradeScales;
    }
    
    /**
     * Writes the virtualClassroom field, the same one the native constructor fills from
     * GetVirtualClassroom.
     */
    public void setCollabSession(CollabSessionBean collabSessionBean){
        virtualClassroom=collabSessionBean;
    }
    
    public CollabSessionBean getCollabSession(){
        return virtualClassroom;
    }
    
    public void setTotalSeats(int totalSeats)
    {
        this.totalSeats = totalSeats;
    }
    
    public int getTotalSeats()
    {
        return totalSeats;
    }
    
    public void setWaitlistAvailable(boolean waitlistAvailable)
    {
        this.waitlistAvailable = waitlistAvailable;
    }
    
    public boolean isWaitlistAvailable()
    {
        return waitlistAvailable;
    }
    
    public void setAccelerated(boolean isAccelerated)
    {
        this.accelerated = isAccelerated;
    }
    
    public boolean isAccelerated()
    {
        return accelerated;
    }
    
    public void setCustomScheduleCreated(boolean customScheduleCreated)
    {
    	this.customScheduleCreated = customScheduleCreated;
    }
    
    public boolean isCustomScheduleCreated()
    {
    	return this.customScheduleCreated;
    }
    
    /**
     * Replaces the pre-created announcement list. Like setGradeScales, passing null makes the
     * getter return null.
     */
    public void setAnnouncements(ArrayList<CourseAnnouncementBean> courseAnnouncements)
    {
    	this.announcements = courseAnnouncements;
    }
    
    public ArrayList<CourseAnnouncementBean> getAnnouncements()
    {
    	return this.announcements;
    }
    
    public void setDetail(CourseDetailBean detail)
    {
        this.detail = detail;
    }
    
    public CourseDetailBean getDetail()
    {
        return detail;
    }
    
    public void setIsVisible(boolean visible)
    {
    	this.isVisible = visible;
    }
    
    public boolean isVisible()
    {
    	return isVisible;
    }
    
    public void setIsGraded(boolean isGraded)
    {
    	this.isGraded = isGraded;
    }
    
    public boolean isGraded()
    {
    	return isGraded;
    }
    
    /**
     * Only three values reach the new native Course: the id when it is non-null, plus the visible
     * and graded flags. For example, a bean with name "Algebra", a null id, visible true and
     * graded false yields a Course with only SetIsVisible(true) and SetIsGraded(false) applied;
     * name, dates, term, lists and every other field keep whatever the Course constructor gives
     * them.
     */
    public Course toNativeObject()
    {
        Course course = new Course();
        if (getId() != null)
        {
            course.SetId(getId());
        }
        
        course.SetIsVisible(isVisible());
        course.SetIsGraded(isGraded());
        
        return course;
    }
    
    /**
     * These two lists are initialized at declaration, so they are non-null after either
     * constructor. The constructor's loops append to them instead of creating them.
     */
    private ArrayList<GradeScaleBean> mGradeScales = new ArrayList<GradeScaleBean>();
    private ArrayList<CourseAnnouncementBean> announcements = new ArrayList<CourseAnnouncementBean>();
    /**
     * These fields have package access, so other classes in this bean package can read and write
     * them directly, bypassing the setters.
     */
    String mId;
    String mCourseId;
    String mDescription;
    String mName;
    boolean mIsAvailable;
    long mStartDate;
    long mEndDate;
    int mDurationType;
    String mColor;
    TermBean mTerm;
    RosterBean mRoster;
    InstitutionBean mInstitution;
    GradeBean mFinalGrade;
    /**
     * These lists are null after the empty constructor. They are assigned only by the native
     * constructor or by their setters.
     */
    ArrayList<CourseArrangementBean> mCourseArrangements;
    ArrayList<CalendarEventBean> mEvents;
    ArrayList<CourseOutlineObjectBean> mOutlineObjects;
    ArrayList<DiscussionThreadBean> mDiscussionThreads;
    ArrayList<DiscussionGroupBean> mDiscussionGroupBeans;
    private CollabSessionBean virtualClassroom;
    private int totalSeats;
    private boolean waitlistAvailable;
    private boolean accelerated;
    private boolean customScheduleCreated;
    private CourseDetailBean detail;
    private boolean isVisible;
    private boolean isGraded;
    boolean mLocalOfflineAvailable;
}
