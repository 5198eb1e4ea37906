/*
 * Mirrors a native BackendCallbacks record in Java fields: twenty-seven strings, two ints, two
 * booleans and an optional nested BackendCallbackPermissionsBean. Data comes in through the
 * BackendCallbacks constructor, which reads every field once and converts the nested permissions
 * when present. It goes out through convertToNativeObject, which writes into a caller-supplied
 * native object, or toNativeObject, which writes into a new one. In between, the bean is an
 * ordinary mutable holder, and nothing keeps it in step with the native object it came from.
 */
package com.melnofen.mobile.shared.model.utility.bean;

import com.melnofen.mobile.shared.model.utility.BackendCallbacks;

public class BackendCallbacksBean {
    /**
     * String fields start null, and null is the marker convertToNativeObject uses to leave the
     * matching native field untouched, so an empty string and null behave differently here.
     */
    private String type;
    private String correlationId;
    private String contentId;
    private String contentType;
    private String contentTitle;
    private String pageTitle;
    private String prevState;
    private String event;
    private String discussionId;
    private String discussionGroupId;
    private String assignedGroupId;
    private String journalId;
    private String courseId;
    private String id;
    private String calendarId;
    private String itemSourceType;
    private String itemSourceId;
    private String streamEntryId;
    private String announcementId;
    private String conversationId;
    /**
     * offset and count are kept as strings and passed through unparsed; nothing here checks that
     * they hold numbers.
     */
    private String offset;
    private String count;
    private String gradeitemView;
    private String action;
    private String attemptId;
    private String columnId;
    private String sessionUrl;
    /**
     * The int and boolean fields have no unset state: they default to 0 or false and are always
     * written on conversion, so a newScreen never set overwrites the native value with 0.
     */
    private int newScreen;
    private int pop;
    private boolean showTabs;
    /**
     * The field shares its name with the getter isLanding(), while the setter is setIsLanding and
     * the native accessors are GetIsLanding and SetIsLanding.
     */
    private boolean isLanding;
    /**
     * Null unless set, or read from a native object whose permissions are present; null means
     * conversion leaves the native permissions alone.
     */
    private BackendCallbackPermissionsBean permissions;

    /**
     * Every string and the permissions start null, and the numbers and flags start at 0 and false,
     * so converting a fresh bean writes only the two ints and the two booleans.
     */
    public BackendCallbacksBean() {

    }

    public BackendCallbacksBean(BackendCallbacks backendCallbacks) {
        // A null or isNull() source skips all reads, giving the same state as the no-argument
        // constructor.
        if (backendCallbacks != null && !backendCallbacks.isNull()) {
            this.type = backendCallbacks.GetType();
            this.correlationId = backendCallbacks.GetCorrelationId();
            this.contentId = backendCallbacks.GetContentId();
            this.contentType = backendCallbacks.GetContentType();
            this.contentTitle = backendCallbacks.GetContentTitle();
            this.pageTitle = backendCallbacks.GetPageTitle();
            this.prevState = backendCallbacks.GetPrevState();
            this.event = backendCallbacks.GetEvent();
            this.discussionId = backendCallbacks.GetDiscussionId();
            this.discussionGroupId = backendCallbacks.GetDiscussionGroupId();
            this.assignedGroupId = backendCallbacks.GetAssignedGroupId();
            this.journalId = backendCallbacks.GetJournalId();
            this.courseId = backendCallbacks.GetCourseId();
            this.id = backendCallbacks.GetId();
            this.calendarId = backendCallbacks.GetCalendarId();
            this.itemSourceType = backendCallbacks.GetItemSourceType();
            this.itemSourceId = backendCallbacks.GetItemSourceId();
            this.streamEntryId = backendCallbacks.GetStreamEntryId();
            this.announcementId = backendCallbacks.GetAnnouncementId();
            this.conversationId = backendCallbacks.GetConversationId();
            this.offset = backendCallbacks.GetOffset();
            this.count = backendCallbacks.GetCount();
            this.gradeitemView = backendCallbacks.GetGradeitemView();
            this.action = backendCallbacks.GetAction();
            this.attemptId = backendCallbacks.GetAttemptId();
            this.columnId = backendCallbacks.GetColumnId();
            this.sessionUrl = backendCallbacks.GetSessionUrl();
            this.newScreen = backendCallbacks.GetNewScreen();
            this.pop = backendCallbacks.GetPop();
            this.showTabs = backendCallbacks.GetShowTabs();
            this.isLanding = backendCallbacks.GetIsLanding();
            // Permissions are converted only when the native getter returns a non-null object that
            // is not isNull(), so an absent block becomes a null field rather than a bean of
            // all-false flags.
            if (backendCallbacks.GetPermissions() != null && !backendCallbacks.GetPermissions().isNull()) {
                this.permissions = new BackendCallbackPermissionsBean(backendCallbacks.GetPermissions());
            }
        }
    }

    /**
     * Writes the bean into an existing, non-null native object, copying strings only when they are
     * non-null, so the target keeps its own value for every string left null here. Example: a bean
     * with only courseId "c1" and newScreen 2 calls SetCourseId("c1"), SetNewScreen(2), SetPop(0),
     * SetShowTabs(false) and SetIsLanding(false), and no other setter.
     */
    public void convertToNativeObject(BackendCallbacks backendCallbacks) {
        if (this.getType() != null) {
            backendCallbacks.SetType(this.getType());
        }
        if (this.getCorrelationId() != null) {
            backendCallbacks.SetCorrelationId(this.getCorrelationId());
        }
        if (this.getContentId() != null) {
            backendCallbacks.SetContentId(this.getContentId());
        }
        if (this.getContentType() != null) {
            backendCallbacks.SetContentType(this.getContentType());
        }
        if (this.getContentTitle() != null) {
            backendCallbacks.SetContentTitle(this.getContentTitle());
        }
        if (this.getPageTitle() != null) {
            backendCallbacks.SetPageTitle(this.getPageTitle());
        }
        if (this.getPrevState() != null) {
            backendCallbacks.SetPrevState(this.getPrevState());
        }
        if (this.getEvent() != null) {
            backendCallbacks.SetEvent(this.getEvent());
        }
        if (this.getDiscussionId() != null) {
            backendCallbacks.SetDiscussionId(this.getDiscussionId());
        }
        if (this.getDiscussionGroupId() != null) {
            backendCallbacks.SetDiscussionGroupId(this.getDiscussionGroupId());
        }
        if (this.getAssignedGroupId() != null) {
            backendCallbacks.SetAssignedGroupId(this.getAssignedGroupId());
        }
        if (this.getJournalId() != null) {
            backendCallbacks.SetJournalId(this.getJournalId());
        }
        if (this.getCourseId() != null) {
            backendCallbacks.SetCourseId(this.getCourseId());
        }
        if (this.getId() != null) {
            backendCallbacks.SetId(this.getId());
        }
        if (this.getCalendarId() != null) {
            backendCallbacks.SetCalendarId(this.getCalendarId());
        }
        if (this.getItemSourceType() != null) {
            backendCallbacks.SetItemSourceType(this.getItemSourceType());
        }
        if (this.getItemSourceId() != null) {
            backendCallbacks.SetItemSourceId(this.getItemSourceId());
        }
        if (this.getStreamEntryId() != null) {
            backendCallbacks.SetStreamEntryId(this.getStreamEntryId());
        }
        if (this.getAnnouncementId() != null) {
            backendCallbacks.SetAnnouncementId(this.getAnnouncementId());
        }
        if (this.getConversationId() != null) {
            backendCallbacks.SetConversationId(this.getConversationId());
        }
        if (this.getOffset() != null) {
            backendCallbacks.SetOffset(this.getOffset());
        }
        if (this.getCount() != null) {
            backendCallbacks.SetCount(this.getCount());
        }
        if (this.getGradeitemView() != null) {
            backendCallbacks.SetGradeitemView(this.getGradeitemView());
        }
        if (this.getAction() != null) {
            backendCallbacks.SetAction(this.getAction());
        }
        if (this.getAttemptId() != null) {
            backendCallbacks.SetAttemptId(this.getAttemptId());
        }
        if (this.getColumnId() != null) {
            backendCallbacks.SetColumnId(this.getColumnId());
        }
        if (this.getSessionUrl() != null) {
            backendCallbacks.SetSessionUrl(this.getSessionUrl());
        }
        // The numeric and boolean fields are written unconditionally after all strings, so 0 and
        // false here may come from values never set on the bean.
        backendCallbacks.SetNewScreen(this.getNewScreen());
        backendCallbacks.SetPop(this.getPop());
        backendCallbacks.SetShowTabs(this.isShowTabs());
        backendCallbacks.SetIsLanding(this.isLanding());
        // Permissions become a new native object through the nested bean's toNativeObject, which
        // writes all twelve flags; with null permissions SetPermissions is never called.
        if (this.getPermissions() != null) {
            backendCallbacks.SetPermissions(this.getPermissions().toNativeObject());
        }
    }

    /**
     * Getters return the stored Java values; they do not re-read native memory.
     */
    public String getAction()
    {
        return this.action;
    }

    public String getAnnouncementId()
    {
        return this.announcementId;
    }

    public String getAssignedGroupId()
    {
        return this.assignedGroupId;
    }

    public String getAttemptId()
    {
        return this.attemptId;
    }

    public String getCalendarId()
    {
        return this.calendarId;
    }

    public String getColumnId()
    {
        return this.columnId;
    }

    public String getContentId()
    {
        return this.contentId;
    }

    public String getContentTitle()
    {
        return this.contentTitle;
    }

    public String getContentType()
    {
        return this.contentType;
    }

    public String getConversationId()
    {
        return this.conversationId;
    }

    public String getCorrelationId()
    {
        return this.correlationId;
    }

    public String getCount()
    {
        return this.count;
    }

    public String getCourseId()
    {
        return this.courseId;
    }

    public String getDiscussionGroupId()
    {
        return this.discussionGroupId;
    }

    public String getDiscussionId()
    {
        return this.discussionId;
    }

    public String getEvent()
    {
        return this.event;
    }

    public String getGradeitemView()
    {
        return this.gradeitemView;
    }

    public String getId()
    {
        return this.id;
    }

    public String getItemSourceId()
    {
        return this.itemSourceId;
    }

    public String getItemSourceType()
    {
        return this.itemSourceType;
    }

    public String getJournalId()
    {
        return this.journalId;
    }

    public int getNewScreen()
    {
        return this.newScreen;
    }

    public String getOffset()
    {
        return this.offset;
    }

    public String getPageTitle()
    {
        return this.pageTitle;
    }

    /**
     * Returns the nested bean itself, not a copy, so editing it changes what later conversions of
     * this bean write.
     */
    public BackendCallbackPermissionsBean getPermissions()
    {
        return this.permissions;
    }

    public int getPop()
    {
        return this.pop;
    }

    public String getPrevState()
    {
        return this.prevState;
    }

    public String getSessionUrl()
    {
        return this.sessionUrl;
    }

    public String getStreamEntryId()
    {
        return this.streamEntryId;
    }

    public String getType()
    {
        return this.type;
    }

    public boolean isLanding()
    {
        return this.isLanding;
    }

    public boolean isShowTabs()
    {
        return this.showTabs;
    }

    /**
     * Setters accept null for strings, which makes convertToNativeObject skip that field rather
     * than clear it on the native side.
     */
    public void setAction( String action )
    {
        this.action = action;
    }

    public void setAnnouncementId( String announcementId )
    {
        this.announcementId = announcementId;
    }

    public void setAssignedGroupId( String assignedGroupId )
    {
        this.assignedGroupId = assignedGroupId;
    }

    public void setAttemptId( String attemptId )
    {
        this.attemptId = attemptId;
    }

    public void setCalendarId( String calendarId )
    {
        this.calendarId = calendarId;
    }

    public void setColumnId( String columnId )
    {
        this.columnId = columnId;
    }

    public void setContentId( String contentId )
    {
        this.contentId = contentId;
    }

    public void setContentTitle( String contentTitle )
    {
        this.contentTitle = contentTitle;
    }

    public void setContentType( String contentType )
    {
        this.contentType = contentType;
    }

    public void setConversationId( String conversationId )
    {
        this.conversationId = conversationId;
    }

    public void setCorrelationId( String correlationId )
    {
        this.correlationId = correlationId;
    }

    public void setCount( String count )
    {
        this.count = count;
    }

    public void setCourseId( String courseId )
    {
        this.courseId = courseId;
    }

    public void setDiscussionGroupId( String discussionGroupId )
    {
        this.discussionGroupId = discussionGroupId;
    }

    public void setDiscussionId( String discussionId )
    {
        this.discussionId = discussionId;
    }

    public void setEvent( String event )
    {
        this.event = event;
    }

    public void setGradeitemView( String gradeitemView )
    {
        this.gradeitemView = gradeitemView;
    }

    public void setId( String id )
    {
        this.id = id;
    }

    public void setIsLanding( boolean isLanding )
    {
        this.isLanding = isLanding;
    }

    public void setItemSourceId( String itemSourceId )
    {
        this.itemSourceId = itemSourceId;
    }

    public void setItemSourceType( String itemSourceType )
    {
        this.itemSourceType = itemSourceType;
    }

    public void setJournalId( String journalId )
    {
        this.journalId = journalId;
    }

    /**
     * Any int is stored as given; no range is enforced before it reaches SetNewScreen.
     */
    public void setNewScreen( int newScreen )
    {
        this.newScreen = newScreen;
    }

    public void setOffset( String offset )
    {
        this.offset = offset;
    }

    public void setPageTitle( String pageTitle )
    {
        this.pageTitle = pageTitle;
    }

    /**
     * Stores the reference as given; passing null makes conversion leave the native permissions
     * unchanged.
     */
    public void setPermissions( BackendCallbackPermissionsBean permissions )
    {
        this.permissions = permissions;
    }

    public void setPop( int pop )
    {
        this.pop = pop;
    }

    public void setPrevState( String prevState )
    {
        this.prevState = prevState;
    }

    public void setSessionUrl( String sessionUrl )
    {
        this.sessionUrl = sessionUrl;
    }

    public void setShowTabs( boolean showTabs )
    {
        this.showTabs = showTabs;
    }

    public void setStreamEntryId( String streamEntryId )
    {
        this.streamEntryId = streamEntryId;
    }

    public void setType( String type )
    {
        this.type = type;
    }

    /**
     * Allocates a new BackendCallbacks and fills it. Any string left null keeps whatever value the
     * native constructor gives it, and the nested permissions, when present, become a second newly
     * allocated native object.
     */
    public BackendCallbacks toNativeObject() {
        BackendCallbacks backendCallbacks = new BackendCallbacks();
        this.convertToNativeObject(backendCallbacks);
        return backendCallbacks;
    }
}
