/*
 * Exposes a native course outline object to Java through JavaCPP, so each getter and setter is a
 * native call that reads or writes the C++ object this pointer addresses rather than a Java field.
 * An instance either allocates its own native object or array, or wraps an address handed over by
 * other native code. Nested settings, permissions, conditional availability and course objects
 * move in and out as shared smart pointers. AddList fills a natively allocated array from a Java
 * list by copy assignment, one element at a time.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.config.ContentSettingsConfig;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.progressTracker.ProgressTrackerPermissions;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Binds to the native class of the same name in the given namespace; the Platform annotation names
 * the headers and library JavaCPP builds the JNI glue against and loads, so they must match the
 * native build.
 */
@Name("CourseOutlineObject")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/outline/CourseOutlineObject.h", "shared/model/config/ContentSettingsConfig.h" }, link = "BlackboardMobile")
public class CourseOutlineObject extends Pointer {
    // Creates a fresh native object through allocate; the Pointer owns it and releases it when it
    // is deallocated.
    public CourseOutlineObject() {
        allocate();
    }

    // Allocates a native array of arraySize elements with position 0; AddList needs an instance
    // made this way, since it reaches each slot by moving the position.
    public CourseOutlineObject(int arraySize) {
        allocateArray(arraySize);
    }

    // Wraps an existing native address without allocating; a null argument gives an instance whose
    // isNull is true.
    public CourseOutlineObject(Pointer p) {
        super(p);
    }

    // Each @StdString getter builds a new Java String from the native std::string on every call,
    // so a later setter call does not change a string already returned.
    @StdString
    public native String GetId();


    @StdString
    public native String GetViewUrl();


    @StdString
    public native String GetTitle();


    @StdString
    public native String GetDescription();


    // The Java String is converted to a temporary std::string for the length of the native call.
    public native void SetTitle(@StdString String title);


    // State, type and count values pass through unchanged, with no range check on the Java side.
    public native int GetState();


    public native void SetState(int state);


    public native boolean GetGradeExpandedStatus();


    public native boolean GetFeedbackExpandedSatus();


    public native boolean GetContentExpandedStatus();


    public native boolean GetIsPostedGrade();


    public native void SetIsDescriptionExpanded(boolean isDescriptionExpanded);


    public native boolean GetIsDescriptionExpanded();


    public native void SetFeedbackExpandedSatus(boolean feedbackExpandedSatus);


    public native void SetGradeExpandedStatus(boolean gradeExpandedStatus);


    public native void SetContentExpandedStatus(boolean contentExpandedStatus);


    public native int GetCourseOutLineType();


    public native int GetLocalObjectState();


    public native boolean GetHasEntries();


    public native boolean GetIsAllowedEntries();


    public native boolean GetBbpage();


    public native boolean GetIsAllowedComments();


    public native boolean GetIsDraftSupported();


    public native boolean GetIsProhibitNewAttempts();


    public native boolean GetCanCreateThread();


    public native boolean GetLaunchInNewWindow();


    public native boolean GetOutlineTypesWithConditionalAvailability();


    public native boolean GetIsDueDateEnforced();


    public native boolean GetIsAvailable();


    // Date and time values are passed as long with no unit or time-zone conversion in this
    // binding, so they arrive exactly as the native object holds them.
    public native long GetAvailableStartDate();


    public native long GetAvailableEndDate();


    public native boolean GetIsGroup();


    public native long GetLastSubmitDate();


    public native long GetDueDate();


    public native long GetCreatedDate();


    public native long GetRemainingTime();


    public native boolean GetIsNew();


    public native int GetTotalUnreadPosts();


    public native int GetTotalItemsCount();


    public native int GetVisibleState();


    public native int GetAssesmentDueType();


    public native void SetAssesmentDueType(int assesmentDueType);


    public native void SetAvailableStartDate(long availableStartDate);


    public native void SetAvailableEndDate(long availableEndDate);


    public native int GetCourseContentDeleteCriteria();


    public native boolean GetIsSettingsSupportedForContent();


    public native void SetIsNew(boolean isNew);


    public native void SetTotalUnreadPosts(int totalUnreadPosts);


    public native void SetTotalItemsCount(int totalItemsCount);


    public native void SetVisibleState(int visibleState);


    public native void SetDescription(@StdString String description);


    public native void SetIsAllowedComments(boolean isAllowedComments);


    @StdString
    public native String GetText();


    public native void SetText(@StdString String text);


    public native void SetCourseOutLineType(int courseOutLineType);


    public native void SetIsAllowedEntries(boolean isAllowedEntries);


    public native void SetHasEntries(boolean hasEntries);


    public native void SetLocalObjectState(int localObjectState);


    public native void SetCourseContentDeleteCriteria(int courseContentDeleteCriteria);


    public native void SetIsSettingsSupportedForContent(boolean isSettingsSupportedForContent);


    @StdString
    public native String GetColumnId();


    public native void SetColumnId(@StdString String columnId);


    public native void SetBbpage(boolean bbpage);


    public native void SetCanCreateThread(boolean canCreateThread);


    public native void SetIsDraftSupported(boolean isDraftSupported);


    public native void SetIsProhibitNewAttempts(boolean isProhibitNewAttempts);


    public native void SetDueDate(long dueDate);


    public native void SetCreatedDate(long createdDate);


    public native void SetRemainingTime(long remainingTime);


    public native void SetLastSubmitDate(long lastSubmitDate);


    public native void SetIsGroup(boolean isgroup);


    public native void SetIsAvailable(boolean isAvailable);


    public native void SetIsDueDateEnforced(boolean isDueDateEnforced);


    public native void SetSettingsWebUrl(@StdString String settingsWebUrl);


    public native void SetLaunchInNewWindow(boolean launchInNewWindow);


    public native void SetOutlineTypesWithConditionalAvailability(boolean outlineTypesWithConditionalAvailability);


    public native void SetIsPostedGrade(boolean isPostedGrade);


    public native long GetCurrentTimeWithTimeZone();


    public native void SetCurrentTimeWithTimeZone(long currentTimeWithTimeZone);


    // These getters hand back the object held in a native shared smart pointer; callers such as
    // the response class test the result for both null and isNull before using it.
    @SmartPtr(retType = "BBMobileSDK::ContentSettingsConfig")
    public native ContentSettingsConfig GetContentSettingsConfig();


    @SmartPtr(retType = "BBMobileSDK::ContentSettingsValues")
    public native ContentSettingsValues GetContentSettingsValues();


    @SmartPtr(retType = "BBMobileSDK::ProgressTrackerPermissions")
    public native ProgressTrackerPermissions GetProgressTrackerPermissions();


    // Each setter passes the native object behind the Java argument to the native setter as a
    // shared smart pointer.
    @SmartPtr(paramType = "BBMobileSDK::ContentSettingsConfig")
    public native void SetContentSettingsConfig(ContentSettingsConfig config);


    @SmartPtr(paramType = "BBMobileSDK::ContentSettingsValues")
    public native void SetContentSettingsValues(ContentSettingsValues values);


    @SmartPtr(paramType = "BBMobileSDK::ProgressTrackerPermissions")
    public native void SetProgressTrackerPermissions(ProgressTrackerPermissions permissions);


    @StdString
    public native String GetSettingsWebUrl();


    @StdString
    public native String GetProctoringServiceHandle();

    @StdString
    public native String GetProctoringServiceVendor();

    public native void SetProctoringServiceHandle(@StdString String proctoringServiceHandle);

    public native void SetProctoringServiceVendor(@StdString String proctoringServiceVendor);

    public native boolean GetProctoringServiceEnabled();

    public native void SetProctoringServiceEnabled(boolean proctoringServiceEnabled);


    @StdString
    public native String GetRwdUrl();


    public native void SetRwdUrl(@StdString String rwdUrl);


    // Called from the no-argument constructor; the native calls below act on the address it sets.
    private native void allocate();


    // Backs the int constructor; the element count becomes the capacity within which position may
    // move.
    private native void allocateArray(int arraySize);


    public native void SetId(@StdString String id);


    public native void SetViewUrl(@StdString String viewUrl);


    @SmartPtr(retType = "BBMobileSDK::ConditionalAvailabilitySettings")
    public native ConditionalAvailabilitySettings GetConditionalAvailabilitySettings();


    @SmartPtr(paramType = "BBMobileSDK::ConditionalAvailabilitySettings")
    public native void SetConditionalAvailabilitySettings(ConditionalAvailabilitySettings conditionalAvailability);


    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();


    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CourseOutlineObject> list) {
        // An empty list copies nothing, and a null list throws NullPointerException from size
        // before any slot is touched.
        for (int i = 0; i < list.size(); i++) {
            // position returns this same Pointer moved to element i, so slot is an alias of this
            // object rather than a new allocation.
            CourseOutlineObject slot = position(i);
            // put runs the native operator=, copying the list element's native object into slot i
            // by value while the source keeps its own memory.
            slot.put(list.get(i));
        }
        // Without the reset, later native calls through this pointer would act on the last slot
        // written instead of the first.
        position(0);
    }

    // Maps the native copy-assignment operator; both sides are passed by reference and the result
    // refers to this object's current element.
    public native @Name("operator =") @ByRef CourseOutlineObject put(@ByRef CourseOutlineObject other);
}
