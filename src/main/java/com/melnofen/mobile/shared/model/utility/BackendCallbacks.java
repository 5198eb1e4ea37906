package com.melnofen.mobile.shared.model.utility;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Java view of the native BBMobileSDK::BackendCallbacks. Both headers are included because
 * GetPermissions and SetPermissions pass a BBMobileSDK::BackendCallbackPermissions smart pointer
 * rather than a plain value.
 */
@Name("BackendCallbacks")
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/utility/BackendCallbackPermissions.h", "shared/model/utility/BackendCallbacks.h"}, link="BlackboardMobile")
public class BackendCallbacks extends Pointer {
    // Allocates a new native callbacks object for this wrapper.
    public BackendCallbacks() {
        allocate();
    }

    // Wraps the native object p already points to. Nothing is allocated, and p's position and
    // capacity are kept.
    public BackendCallbacks(Pointer p) {
        super(p);
    }

    // Allocates a native array of size callback objects; capacity equals size.
    public BackendCallbacks(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // New screen and pop are plain ints with no range check on the Java side.
    public native int GetNewScreen();

    public native int GetPop();

    public native boolean GetIsLanding();

    public native boolean GetShowTabs();

    // @StdString converts the native std::string into a new Java String on each call. Changing the
    // returned String never changes the native value, so call the matching setter instead.
    @StdString
    public native String GetEvent();

    @StdString
    public native String GetAction();

    @StdString
    public native String GetCorrelationId();

    @StdString
    public native String GetPrevState();

    @StdString
    public native String GetSessionUrl();

    @StdString
    public native String GetPageTitle();

    // Id and type are separate from the course, content and item source ids below. Each one is its
    // own native field.
    @StdString
    public native String GetId();

    @StdString
    public native String GetType();

    @StdString
    public native String GetItemSourceId();

    @StdString
    public native String GetItemSourceType();

    @StdString
    public native String GetCourseId();

    @StdString
    public native String GetAssignedGroupId();

    @StdString
    public native String GetAttemptId();

    @StdString
    public native String GetContentId();

    @StdString
    public native String GetContentTitle();

    @StdString
    public native String GetContentType();

    // Count is a string here, unlike the int count in Paging. Parse it before any arithmetic; text
    // that is not a number fails only when parsed.
    @StdString
    public native String GetCount();

    // Offset is also a string, unlike Paging's int offset. The same parsing rule applies.
    @StdString
    public native String GetOffset();

    @StdString
    public native String GetConversationId();

    @StdString
    public native String GetAnnouncementId();

    @StdString
    public native String GetDiscussionId();

    @StdString
    public native String GetDiscussionGroupId();

    @StdString
    public native String GetCalendarId();

    @StdString
    public native String GetColumnId();

    @StdString
    public native String GetGradeitemView();

    @StdString
    public native String GetJournalId();

    // The remaining fields are independent strings. Setting one never clears or changes another.
    @StdString
    public native String GetStreamEntryId();
    /**
     * Get permissions.
     * @return Permissions.
     */
    @SmartPtr(retType="BBMobileSDK::BackendCallbackPermissions")
    public native BackendCallbackPermissions GetPermissions();
    // Setter

    /**
     * Set new screen.
     * @param newScreen New screen.
     */
    public native void SetNewScreen(int newScreen);

    /**
     * Set pop.
     * @param pop Pop.
     */
    public native void SetPop(int pop);

    /**
     * Set is landing.
     * @param isLanding Whether it's landing.
     */
    public native void SetIsLanding(boolean isLanding);

    /**
     * Set show tabs.
     * @param showTabs True if show tabs.
     */
    public native void SetShowTabs(boolean showTabs);

    /**
     * Set event.
     * @param event Event string.
     */
    public native void SetEvent(@StdString String event);

    /**
     * Set action.
     * @param action Action string.
     */
    public native void SetAction(@StdString String action);

    /**
     * Set correlation id.
     * @param correlationId Correlation id string.
     */
    public native void SetCorrelationId(@StdString String correlationId);

    /**
     * Set previous state.
     * @param prevState Previous state.
     */
    public native void SetPrevState(@StdString String prevState);

    /**
     * Set session URL.
     * @param sessionUrl Session URL.
     */
    public native void SetSessionUrl(@StdString String sessionUrl);

    /**
     * Set title of the page.
     * @param pageTitle Page title.
     */
    public native void SetPageTitle(@StdString String pageTitle);

    /**
     * Set id.
     * @param id Id.
     */
    public native void SetId(@StdString String id);

    /**
     * Set type.
     * @param type Type.
     */
    public native void SetType(@StdString String type);

    /**
     * Set item source id.
     * @param itemSourceId Item source id.
     */
    public native void SetItemSourceId(@StdString String itemSourceId);

    /**
     * Set item source type.
     * @param itemSourceType Item source type.
     */
    public native void SetItemSourceType(@StdString String itemSourceType);

    /**
     * Set course id.
     * @param courseId Course id.
     */
    public native void SetCourseId(@StdString String courseId);

    /**
     * Set assigned group id.
     * @param assignedGroupId Assigned group id.
     */
    public native void SetAssignedGroupId(@StdString String assignedGroupId);

    /**
     * Set attempt id.
     * @param attemptId Attempt id.
     */
    public native void SetAttemptId(@StdString String attemptId);

    /**
     * Set content id.
     * @param contentId Content id.
     */
    public native void SetContentId(@StdString String contentId);

    /**
     * Set content title.
     * @param contentTitle Content title.
     */
    public native void SetContentTitle(@StdString String contentTitle);

    /**
     * Set content type.
     * @param contentType Content type.
     */
    public native void SetContentType(@StdString String contentType);

    /**
     * Set count.
     * @param count Count
     */
    public native void SetCount(@StdString String count);

    /**
     * Set offset.
     * @param offset Offset
     */
    public native void SetOffset(@StdString String offset);

    /**
     * Set conversation id.
     * @param conversationId Conversation id.
     */
    public native void SetConversationId(@StdString String conversationId);

    /**
     * Set announcement id.
     * @param announcementId Announcement id.
     */
    public native void SetAnnouncementId(@StdString String announcementId);

    /**
     * Set discussion id.
     * @param discussionId Discussion id.
     */
    public native void SetDiscussionId(@StdString String discussionId);

    /**
     * Set discussion group id.
     * @param discussionGroupId Discussion group id.
     */
    public native void SetDiscussionGroupId(@StdString String discussionGroupId);

    /**
     * Set calendar id.
     * @param calendarId Calendar id.
     */
    public native void SetCalendarId(@StdString String calendarId);

    /**
     * Set column id.
     * @param columnId column id.
     */
    public native void SetColumnId(@StdString String columnId);

    /**
     * Set gradeitem view.
     * @param gradeitemView Gradeitem view.
     */
    public native void SetGradeitemView(@StdString String gradeitemView);

    /**
     * Set journal id.
     * @param journalId Journal id.
     */
    public native void SetJournalId(@StdString String journalId);

    /**
     * Set stream entry id.
     * @param streamEntryId Stream entry id.
     */
    public native void SetStreamEntryId(@StdString String streamEntryId);

    /**
     * Set permissions.
     * @param permissions Permissions.
     */
    @SmartPtr(paramType="BBMobileSDK::BackendCallbackPermissions")
    public native void SetPermissions(BackendCallbackPermissions permissions);
}
