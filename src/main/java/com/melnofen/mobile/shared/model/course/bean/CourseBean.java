/*
 * Converts a native Course model into a plain Java bean and back. The Course constructor reads
 * each value through Course's Get and get accessors and wraps each nested native object (term,
 * roster, institution, grade, virtual classroom, detail, paging) in its matching bean. It also
 * turns each native list into a list of beans in the same order. After that the bean is a mutable
 * holder whose getters hand out the stored references and whose setters replace them.
 * toNativeObject goes the other way but rebuilds only a subset of the values, so a round trip
 * through both keeps only that subset.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.calendar.CalendarEvent;
import com.melnofen.mobile.shared.model.calendar.bean.CalendarEventBean;
import com.melnofen.mobile.shared.model.collab.bean.CollabSessionBean;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.models.student.course.CourseArrangement;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;
import com.melnofen.mobile.shared.model.discussion.DiscussionGroup;
import com.melnofen.mobile.shared.model.discussion.DiscussionThread;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.notification.CourseAnnouncement;
import com.melnofen.mobile.shared.model.notification.bean.CourseAnnouncementBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.profile.bean.RosterBean;
import com.melnofen.mobile.shared.model.utility.bean.PagingBean;

import java.util.ArrayList;
import com.melnofen.mobile.models.student.course.bean.TermBean;

/**
 * Fields with the m prefix have no access modifier, so other classes in this package can read or
 * write them directly and bypass the setters. The fields declared later are private and reachable
 * only through the accessors below.
 */
public class CourseBean {
    /**
     * mId and mCourseId are two separate identifiers. toNativeObject writes back only mId.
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
    SharedInstitutionBean mInstitution;
    GradeBean mFinalGrade;
    /**
     * The eight m-prefixed list fields from here down have no initializer. They stay null after
     * the no-argument constructor, and also when the Course constructor receives a null or
     * isNull() course, so callers of their getters must handle null in those cases.
     */
    ArrayList<CourseArrangementBean> mCourseArrangements;
    ArrayList<CalendarEventBean> mEvents;
    ArrayList<CourseOutlineObjectBean> mOutlineObjects;
    ArrayList<CourseOutlineObjectBean> mGradedObjects;
    ArrayList<CourseOutlineObjectBean> mUpcomingObjects;
    ArrayList<CourseOutlineObjectBean> mSubmittedObjects;
    ArrayList<DiscussionThreadBean> mDiscussionThreads;
    ArrayList<DiscussionGroupBean> mDiscussionGroupBeans;
    int mTimelineType;
    /**
     * Unlike the m-prefixed lists, this list and announcements are created at declaration, so
     * every instance starts with an empty list rather than null. The Course constructor appends
     * into these same instances instead of replacing them.
     */
    private ArrayList<GradeScaleBean> gradeScales = new ArrayList<GradeScaleBean>();
    private CollabSessionBean virtualClassroom;
    private int totalSeats;
    private boolean waitlistAvailable;
    private boolean accelerated;
    private boolean customScheduleCreated;
    private ArrayList<CourseAnnouncementBean> announcements = new ArrayList<CourseAnnouncementBean>();
    private CourseDetailBean detail;
    private boolean isVisible;
    private boolean isGraded;
    private boolean enableDueDateAccommodation;
    private boolean enableTimeLimitAccommodation;
    private boolean isSupportOffline;
    private boolean isOrganization;
    private boolean isPrivateAccessible;
    private int courseViewType;
    private boolean isClosed;
    private boolean isFavorite;
    private boolean progressTrackingEnabled;
    private String imageUrl;
    private String thumbImageUrl;
    private String courseColor;
    private boolean outlineTypesWithConditionalAvailability;
    private boolean isNew;
    private long bypassCourseAvailabilityUntil;
    private PagingBean paging;
    private String rwdUrl;
    private String courseRwdUrl;
    private int membershipRole;
    private String membershipId;
    private boolean showPrivateStatus;
    private boolean messagesEnabled;
    private boolean isActAsInstructor;
    private long lastAccessDate;
    private boolean showStartNowStatus;
    private boolean onlyReplyAllowed;
    /**
     * Copied in both directions separately from bypassCourseAvailabilityUntil. Neither value is
     * derived from the other.
     */
    private boolean bypassCourseAvailabilityPresent;

    /**
     * Leaves every field at its Java default: null references apart from gradeScales and
     * announcements, false flags and zero numbers. Callers fill it through the setters.
     */
    public CourseBean() {
    }

    /**
     * Copies a native Course into bean form. A null course, or one whose isNull() returns true,
     * gives a bean identical to one from the no-argument constructor. Nested objects are wrapped
     * only when they are present and isNull() is false, so an absent one leaves its field null
     * rather than a bean around an empty object.
     */
    public CourseBean(Course course) {
        // The null test must come first, because the short-circuit && keeps isNull() from being
        // called on a null reference.
        if (course != null && !course.isNull()) {
            mId = course.GetId();
            mCourseId = course.GetCourseId();
            mDescription = course.GetDescription();
            mName = course.GetName();
            mIsAvailable = course.GetIsAvailable();
            mStartDate = course.GetStartDate();
            mEndDate = course.GetEndDate();
            mDurationType = course.GetDurationType();
            mColor = course.GetColor();

            // Term, roster, institution and grade follow one pattern: a present native value whose
            // isNull() is false becomes a new bean, otherwise the field stays null. So getTerm(),
            // getRoster(), getInstitution() and getGrade() can return null even for a bean built
            // from a valid course.
            if (course.GetTerm() != null && !course.GetTerm().isNull()) {
                mTerm = new TermBean(course.GetTerm());
            }

            if (course.GetRoster() != null && !course.GetRoster().isNull()) {
                mRoster = new RosterBean(course.GetRoster());
            }

            if (course.GetInstitution() != null && !course.GetInstitution().isNull()) {
                mInstitution = new SharedInstitutionBean(course.GetInstitution());
            }

            if (course.GetGrade() != null && !course.GetGrade().isNull()) {
                mFinalGrade = new GradeBean(course.GetGrade());
            }

            // Course arrangements
            mCourseArrangements = new ArrayList<CourseArrangementBean>();
            // From here each list field gets a fresh list before its source is read, so for a
            // valid course a null source gives an empty list, never null. For example, if the
            // course returns null for its arrangements, the bean's getCourseArrangements() returns
            // a list of size 0; with three arrangements it returns three beans in the same order.
            ArrayList<CourseArrangement> courseArrangements = course.getCourseArrangements();
            if (courseArrangements != null) {
                for (CourseArrangement courseArrangement : courseArrangements) {
                    CourseArrangementBean bean = new CourseArrangementBean(courseArrangement);
                    mCourseArrangements.add(bean);
                }
            }

            // Calendar events
            mEvents = new ArrayList<CalendarEventBean>();
            // Calendar events follow the same pattern: one CalendarEventBean per native event,
            // order kept, and an empty list when the source is null.
            ArrayList<CalendarEvent> events = course.getCalendarEvents();
            if (events != null) {
                for (CalendarEvent event : events) {
                    CalendarEventBean bean = new CalendarEventBean(event);
                    mEvents.add(bean);
                }
            }

            // Course outlines
            mOutlineObjects = new ArrayList<CourseOutlineObjectBean>();
            ArrayList<CourseOutlineObject> outlineObjects = course.getCourseOutlineObjects();
            if (outlineObjects != null) {
                for (CourseOutlineObject courseOutlineObject : outlineObjects) {
                    // Outline items are built through the static factory
                    // CourseOutlineObjectBean.newInstance rather than a constructor. The same
                    // factory is used for the graded, upcoming and submitted lists below, so all
                    // four lists hold beans built the same way.
                    CourseOutlineObjectBean bean = CourseOutlineObjectBean.newInstance(courseOutlineObject);
                    mOutlineObjects.add(bean);
                }
            }

            // Graded Outline Objects
            mGradedObjects = new ArrayList<CourseOutlineObjectBean>();
            // Graded, upcoming and submitted objects come from three separate native accessors,
            // each into its own list. These lists are filled independently of mOutlineObjects and
            // of each other.
            ArrayList<CourseOutlineObject> gradedObjects = course.getGradedOutlineObjects();
            if (gradedObjects != null)
            {
                for (CourseOutlineObject gradedObject : gradedObjects)
                {
                    CourseOutlineObjectBean bean = CourseOutlineObjectBean.newInstance(gradedObject);
                    mGradedObjects.add(bean);
                }

            }

            // Upcoming Outline Objects
            mUpcomingObjects = new ArrayList<CourseOutlineObjectBean>();
            ArrayList<CourseOutlineObject> upcomingObjects = course.getUpcomingOutlineObjects();
            if (upcomingObjects != null)
            {
                for (CourseOutlineObject upcomingObject : upcomingObjects)
                {
                    CourseOutlineObjectBean bean = CourseOutlineObjectBean.newInstance(upcomingObject);
                    mUpcomingObjects.add(bean);
                }

            }

            // Submitted Outline Objects
            mSubmittedObjects = new ArrayList<CourseOutlineObjectBean>();
            ArrayList<CourseOutlineObject> submittedObjects = course.getSubmittedOutlineObjects();
            if (submittedObjects != null)
            {
                for (CourseOutlineObject submittedObject : submittedObjects)
                {
                    CourseOutlineObjectBean bean = CourseOutlineObjectBean.newInstance(submittedObject);
                    mSubmittedObjects.add(bean);
                }

            }

            // discuss threads
            mDiscussionThreads = new ArrayList<DiscussionThreadBean>();
            // Threads and groups go into separate lists. The group list is exposed through
            // getDiscussionBeans and setDiscussionBeans, whose names do not mention groups.
            ArrayList<DiscussionThread> threads = course.getDiscussionThreads();
            if (threads != null) {
                for (DiscussionThread thread : threads) {
                    DiscussionThreadBean bean = new DiscussionThreadBean(thread);
                    mDiscussionThreads.add(bean);
                }
            }

            // discussion groups
            mDiscussionGroupBeans = new ArrayList<DiscussionGroupBean>();
            ArrayList<DiscussionGroup> groups = course.getDiscussionGroups();
            if (groups != null) {
                for (DiscussionGroup group : groups) {
                    DiscussionGroupBean bean = new DiscussionGroupBean(group);
                    mDiscussionGroupBeans.add(bean);
                }
            }

            // Time line type
            mTimelineType = course.GetTimelineType();

            // Grade scales are tested for presence and isNull() through GetGradeScales, while the
            // items are read through getGradeScales. A missing or isNull() source skips the loop
            // and leaves getGradeScales() as the empty list created at declaration.
            if (course.GetGradeScales() != null &&
                    !course.GetGradeScales().isNull())
            {
                 ArrayList<GradeScale> scales = course.getGradeScales();
                for (GradeScale scale: scales) {
                    GradeScaleBean bean = new GradeScaleBean(scale);
                    // Each bean is appended to the list created at field declaration. Field
                    // initializers run before the constructor body, so that list already exists
                    // here.
                    gradeScales.add(bean);
                }
            }

            // The virtual classroom is stored in virtualClassroom but exposed only through
            // getCollabSession and setCollabSession.
            if (course.GetVirtualClassroom() != null &&
                    !course.GetVirtualClassroom().isNull()) {
                virtualClassroom = new CollabSessionBean(course.GetVirtualClassroom());
            }

            // Scalar values from here on are copied as returned, with no range check or
            // conversion. A null String from Course stays null in the bean.
            totalSeats = course.GetTotalSeats();

            waitlistAvailable = course.GetWaitlistAvailable();

            accelerated = course.GetAccelerated();

            customScheduleCreated = course.GetCustomScheduleCreated();

            // Same pattern as grade scales: GetAnnouncements guards the block, getAnnouncements
            // supplies the items, and each CourseAnnouncementBean is appended to the list created
            // at declaration.
            if (course.GetAnnouncements() != null &&
                    !course.GetAnnouncements().isNull())
            {
                ArrayList<CourseAnnouncement> announcements = course.getAnnouncements();
                for (CourseAnnouncement announcement : announcements) {
                    CourseAnnouncementBean bean = new CourseAnnouncementBean(announcement);
                    // The this. prefix is required because the local variable announcements
                    // declared just above shadows the field.
                    this.announcements.add(bean);
                }
            }

            // As with the other nested objects, detail stays null when the course has none, so
            // getDetail() may return null.
            if (course.GetDetail() != null &&
                    !course.GetDetail().isNull()) {
                detail = new CourseDetailBean(course.GetDetail());
            }

            // Every value copied from here to the end of this block is also written back by
            // toNativeObject, except isSupportOffline. Of the values copied above this point, only
            // mId and mTimelineType are written back.
            isVisible = course.GetIsVisible();

            isGraded = course.GetIsGraded();

            enableDueDateAccommodation = course.GetEnableDueDateAccommodation();

            enableTimeLimitAccommodation = course.GetEnableTimeLimitAccommodation();

            isSupportOffline = course.GetIsSupportOffline();

            isOrganization = course.GetIsOrganization();

            isPrivateAccessible = course.GetIsPrivateAccessible();

            courseViewType = course.GetCourseViewType();

            isClosed = course.GetIsClosed();

            isFavorite = course.GetIsFavorite();

            progressTrackingEnabled = course.GetProgressTrackingEnabled();

            imageUrl = course.GetImageUrl();

            thumbImageUrl = course.GetThumbImageUrl();

            courseColor = course.GetCourseColor();

            outlineTypesWithConditionalAvailability = course.GetOutlineTypesWithConditionalAvailability();

            isNew = course.GetIsNew();

            bypassCourseAvailabilityUntil = course.GetBypassCourseAvailabilityUntil();

            // Paging is wrapped only when present. toNativeObject mirrors this and writes paging
            // back only when the bean holds one.
            if (course.GetPaging() != null &&
                    !course.GetPaging().isNull()) {
                paging = new PagingBean(course.GetPaging());
            }

            rwdUrl = course.GetRwdUrl();

            courseRwdUrl = course.GetCourseRwdUrl();

            membershipRole = course.GetMembershipRole();

            membershipId = course.GetMembershipId();

            showPrivateStatus = course.GetShowPrivateStatus();

            messagesEnabled = course.GetMessagesEnabled();

            isActAsInstructor = course.GetIsActAsInstructor();

            lastAccessDate = course.GetLastAccessDate();

            showStartNowStatus = course.GetShowStartNowStatus();

            onlyReplyAllowed = course.GetOnlyReplyAllowed();

            bypassCourseAvailabilityPresent = course.GetBypassCourseAvailabilityPresent();
        }
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean. Every list getter in this class behaves the same way.
     */
    public ArrayList<CourseAnnouncementBean> getAnnouncements() {
        return announcements;
    }

    public boolean getBypassCourseAvailabilityPresent() {
        return bypassCourseAvailabilityPresent;
    }

    public long getBypassCourseAvailabilityUntil() {
        return bypassCourseAvailabilityUntil;
    }

    public ArrayList<CalendarEventBean> getCalendarEvents() { return mEvents; }

    public CollabSessionBean getCollabSession() {
        return  virtualClassroom;
    }

    public String getColor() { return mColor; }

    public ArrayList<CourseArrangementBean> getCourseArrangements() { return mCourseArrangements; }

    public String getCourseColor() {
        return courseColor;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public String getCourseRwdUrl() { return courseRwdUrl; }

    public int getCourseViewType() {
        return courseViewType;
    }

    public String getDescription() { return mDescription; }

    public CourseDetailBean getDetail() {
        return detail;
    }

    /**
     * Returns the discussion group beans held in mDiscussionGroupBeans, despite the shorter name.
     */
    public ArrayList<DiscussionGroupBean> getDiscussionBeans() { return mDiscussionGroupBeans; }

    public ArrayList<DiscussionThreadBean> getDiscussionThreads() { return mDiscussionThreads; }

    public int getDurationType() { return mDurationType; }

    public long getEndDate() { return mEndDate; }

    public GradeBean getGrade() { return mFinalGrade; }

    /**
     * After the no-argument constructor this returns an empty list, whereas getCalendarEvents and
     * the other m-prefixed list getters return null.
     */
    public ArrayList<GradeScaleBean> getGradeScales() { return gradeScales; }

    public ArrayList<CourseOutlineObjectBean> getGradedObjects() { return mGradedObjects; }

    public String getId() {
        return mId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public SharedInstitutionBean getInstitution() { return mInstitution; }

    public boolean getIsActAsInstructor() {
        return isActAsInstructor;
    }

    public boolean getIsClosed() {
        return isClosed;
    }

    public boolean getIsFavorite() {
        return isFavorite;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public long getLastAccessDate() {
        return lastAccessDate;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public int getMembershipRole() {
        return membershipRole;
    }

    public boolean getMessagesEnabled() {
        return messagesEnabled;
    }

    public String getName() { return mName; }

    public boolean getOnlyReplyAllowed() {
        return onlyReplyAllowed;
    }

    public ArrayList<CourseOutlineObjectBean> getOutlineObjects() {
        return mOutlineObjects;
    }

    public boolean getOutlineTypesWithConditionalAvailability() {
        return outlineTypesWithConditionalAvailability;
    }

    public PagingBean getPaging() {
        return paging;
    }

    public boolean getProgressTrackingEnabled() {
        return progressTrackingEnabled;
    }

    public RosterBean getRoster() {
        return mRoster;
    }

    public String getRwdUrl() {
        return rwdUrl;
    }

    public boolean getShowStartNowStatus() {
        return showStartNowStatus;
    }

    public long getStartDate() {
        return mStartDate;
    }

    public ArrayList<CourseOutlineObjectBean> getSubmittedObjects() { return mSubmittedObjects; }

    public TermBean getTerm() {
        return mTerm;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public int getTimelineType() {
        return mTimelineType;
    }

    public int getTotalSeats() {
        return totalSeats;
    }

    public ArrayList<CourseOutlineObjectBean> getUpcomingObjects() {
        return mUpcomingObjects;
    }

    public boolean isAccelerated() {
        return accelerated;
    }

    public boolean isAvailable() {
        return mIsAvailable;
    }

    public boolean isCustomScheduleCreated() {
        return customScheduleCreated;
    }

    public boolean isEnableDueDateAccommodation() {
        return enableDueDateAccommodation;
    }

    public boolean isEnableTimeLimitAccommodation() {
        return enableTimeLimitAccommodation;
    }

    public boolean isGraded() {
        return isGraded;
    }

    public boolean isOrganization() {
        return isOrganization;
    }

    public boolean isPrivateAccessible() {
        return isPrivateAccessible;
    }

    public boolean isSupportOffline() {
        return isSupportOffline;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public boolean isWaitlistAvailable() {
        return waitlistAvailable;
    }

    public void setAccelerated(boolean accelerated) {
        this.accelerated = accelerated;
    }

    /**
     * Stores the given list by reference, with no copy and no null check. Passing null here makes
     * getAnnouncements() return null, and later changes to the caller's list show through this
     * bean. The setters for the other lists behave the same way.
     */
    public void setAnnouncements(ArrayList<CourseAnnouncementBean> announcements) {
        this.announcements = announcements;
    }

    public void setAvailable(boolean is_available) {
        this.mIsAvailable = is_available;
    }

    public void setBypassCourseAvailabilityPresent(boolean bypassCourseAvailabilityPresent) {
        this.bypassCourseAvailabilityPresent = bypassCourseAvailabilityPresent;
    }

    public void setBypassCourseAvailabilityUntil(long bypassCourseAvailabilityUntil) {
        this.bypassCourseAvailabilityUntil = bypassCourseAvailabilityUntil;
    }

    public void setCalendarEvents(ArrayList<CalendarEventBean> events) {
        this.mEvents = events;
    }

    public void setClosed(boolean isClosed) {
        this.isClosed = isClosed;
    }

    public void setCollabSession(CollabSessionBean collabSessionBean) {
        virtualClassroom = collabSessionBean;
    }

    public void setColor(String color) {
        this.mColor = color;
    }

    public void setCourseArrangements(ArrayList<CourseArrangementBean> courseArrangements) {
        this.mCourseArrangements = courseArrangements;
    }

    public void setCourseColor(String courseColor) {
        this.courseColor = courseColor;
    }

    public void setCourseId(String courseId) {
        this.mCourseId = courseId;
    }

    public void setCourseRwdUrl(String courseRwdUrl) {
        this.courseRwdUrl = courseRwdUrl;
    }

    public void setCourseViewType(int courseViewType) {
        this.courseViewType = courseViewType;
    }

    public void setCustomScheduleCreated(boolean customScheduleCreated) {
        this.customScheduleCreated = customScheduleCreated;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public void setDetail(CourseDetailBean detail) {
        this.detail = detail;
    }

    public void setDiscussionBeans(ArrayList<DiscussionGroupBean> discussionBeans) {
        this.mDiscussionGroupBeans = discussionBeans;
    }

    public void setDiscussionThreads(ArrayList<DiscussionThreadBean> discussionThreads) {
        this.mDiscussionThreads = discussionThreads;
    }

    public void setDurationType(int durationType) {
        this.mDurationType = durationType;
    }

    public void setEnableDueDateAccommodation(boolean enableDueDateAccommodation) {
        this.enableDueDateAccommodation = enableDueDateAccommodation;
    }

    public void setEnableTimeLimitAccommodation(boolean enableTimeLimitAccommodation) {
        this.enableTimeLimitAccommodation = enableTimeLimitAccommodation;
    }

    public void setEndDate(long end_date) {
        this.mEndDate = end_date;
    }

    public void setGrade(GradeBean mFinalGrade) {
        this.mFinalGrade = mFinalGrade;
    }

    public void setGradeScales(ArrayList<GradeScaleBean> gradeScales) {
        this.gradeScales = gradeScales;
    }

    /**
     * Pairs with getGradedObjects even though its name says GradedOutlineObjects.
     * setUpcomingOutlineObjects and setSubmittedOutlineObjects pair with getUpcomingObjects and
     * getSubmittedObjects in the same way.
     */
    public void setGradedOutlineObjects(ArrayList<CourseOutlineObjectBean> gradedOutlineObjects) {
        mGradedObjects = gradedOutlineObjects;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInstitution(SharedInstitutionBean institution) {
        this.mInstitution = institution;
    }

    public void setIsActAsInstructor(boolean isActAsInstructor) {
        this.isActAsInstructor = isActAsInstructor;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsGraded(boolean isGraded) {
        this.isGraded = isGraded;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setIsOrganization(boolean isOrganization) {
        this.isOrganization = isOrganization;
    }

    public void setIsPrivateAccessible(boolean isPrivateAccessible) {
        this.isPrivateAccessible = isPrivateAccessible;
    }

    public void setIsSupportOffline(boolean isSupportOffline) {
        this.isSupportOffline = isSupportOffline;
    }

    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public void setLastAccessDate(long lastAccessDate) {
        this.lastAccessDate = lastAccessDate;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    public void setMembershipRole(int membershipRole) {
        this.membershipRole = membershipRole;
    }

    public void setMessagesEnabled(boolean messagesEnabled) {
        this.messagesEnabled = messagesEnabled;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setOnlyReplyAllowed(boolean onlyReplyAllowed) {
        this.onlyReplyAllowed = onlyReplyAllowed;
    }

    public void setOutlineObjects(ArrayList<CourseOutlineObjectBean> courseOutlineObjects) {
        this.mOutlineObjects = courseOutlineObjects;
    }

    public void setPaging(PagingBean paging) {
        this.paging = paging;
    }

    public void setProgressTrackingEnabled(boolean progressTrackingEnabled) {
        this.progressTrackingEnabled = progressTrackingEnabled;
    }

    public void setRoster(RosterBean roster) {
        this.mRoster = roster;
    }

    public void setRwdUrl(String rwdUrl) {
        this.rwdUrl = rwdUrl;
    }

    public void setShowPrivateStatus(boolean showPrivateStatus) {
        this.showPrivateStatus = showPrivateStatus;
    }

    public void setShowStartNowStatus(boolean showStartNowStatus) {
        this.showStartNowStatus = showStartNowStatus;
    }

    public void setStartDate(long start_date) {
        this.mStartDate = start_date;
    }

    public void setSubmittedOutlineObjects(ArrayList<CourseOutlineObjectBean> submittedOutlineObjects) {
        mSubmittedObjects = submittedOutlineObjects;
    }

    public void setTerm(TermBean term) {
        this.mTerm = term;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public void setTimelineType(int timelineType) {
        this.mTimelineType = timelineType;
    }

    public void setTotalSeats(int totalSeats) {
        this.totalSeats = totalSeats;
    }

    public void setUpcomingOutlineObjects(ArrayList<CourseOutlineObjectBean> upcomingOutlineObjects) {
        mUpcomingObjects = upcomingOutlineObjects;
    }

    public void setWaitlistAvailable(boolean waitlistAvailable) {
        this.waitlistAvailable = waitlistAvailable;
    }

    /**
     * Setter for outlineTypesWithConditionalAvailability. The lowercase o after set is part of the
     * name that callers must use.
     */
    public void setoutlineTypesWithConditionalAvailability(boolean outlineTypesWithConditionalAvailability) {
        this.outlineTypesWithConditionalAvailability = outlineTypesWithConditionalAvailability;
    }

    /**
     * Getter for showPrivateStatus without a get prefix. toNativeObject reads the flag through it.
     */
    public boolean showPrivateStatus() {
        return showPrivateStatus;
    }

    /**
     * Builds a new native Course from this bean using only the values named in the body. Not
     * written back are mCourseId, name, description, dates, availability, duration type, mColor,
     * term, roster, institution, grade, every list, the virtual classroom, detail, total seats,
     * the waitlist, accelerated, custom schedule and isSupportOffline. Those values keep whatever
     * the no-argument Course constructor gives them.
     */
    public Course toNativeObject() {
        Course course = new Course();
        // The id is the only value guarded against null. Every other String is passed to its
        // setter even when null.
        if (getId() != null) {
            course.SetId(getId());
        }
        course.SetIsVisible(isVisible());
        course.SetIsGraded(isGraded());
        course.SetEnableDueDateAccommodation(isEnableDueDateAccommodation());
        course.SetEnableTimeLimitAccommodation(isEnableTimeLimitAccommodation());
        // Reads the isOrganization field directly rather than through isOrganization(), which
        // returns the same value.
        course.SetIsOrganization(isOrganization);
        course.SetIsPrivateAccessible(isPrivateAccessible());
        course.SetCourseViewType(getCourseViewType());
        course.SetIsClosed(getIsClosed());
        course.SetIsFavorite(getIsFavorite());
        course.SetProgressTrackingEnabled(getProgressTrackingEnabled());
        course.SetImageUrl(getImageUrl());
        course.SetThumbImageUrl(getThumbImageUrl());
        course.SetCourseColor(getCourseColor());
        course.SetOutlineTypesWithConditionalAvailability(getOutlineTypesWithConditionalAvailability());
        course.SetIsNew(getIsNew());
        course.SetTimelineType(getTimelineType());
        course.SetBypassCourseAvailabilityUntil(getBypassCourseAvailabilityUntil());
        // The paging bean's own toNativeObject supplies the native paging object. When the bean
        // has no paging, SetPaging is never called on the new course.
        if (getPaging() != null) {
            course.SetPaging(getPaging().toNativeObject());
        }
        course.SetRwdUrl(getRwdUrl());
        course.SetCourseRwdUrl(getCourseRwdUrl());
        course.SetMembershipRole(getMembershipRole());
        course.SetMembershipId(getMembershipId());
        course.SetShowPrivateStatus(showPrivateStatus());
        course.SetMessagesEnabled(getMessagesEnabled());
        course.SetIsActAsInstructor(getIsActAsInstructor());
        course.SetLastAccessDate(getLastAccessDate());
        course.SetShowStartNowStatus(getShowStartNowStatus());
        course.SetOnlyReplyAllowed(getOnlyReplyAllowed());
        course.SetBypassCourseAvailabilityPresent(getBypassCourseAvailabilityPresent());
        // A new Course is built on each call, so two calls return two distinct objects.
        return course;
    }

}
