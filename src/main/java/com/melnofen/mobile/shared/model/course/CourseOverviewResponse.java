/*
 * Binds a native course-overview response that gathers, for one course, counts, support flags,
 * grades, a roster, the next due calendar item and a needs-attention outline object. Scalar fields
 * are plain native getters and setters with no Java-side state; object fields come back through
 * shared-pointer bindings and are turned into beans by the lowercase methods. Each bean getter
 * re-reads the native field on every call and returns null when the field is absent, while each
 * bean setter converts the bean with toNativeObject and writes it straight through.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.course.bean.CourseCalendarBean;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.profile.Roster;
import com.melnofen.mobile.shared.model.profile.bean.RosterBean;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseOverviewResponse")
@Namespace("BBMobileSDK")
@Platform(
        include={"shared/model/course/Course.h",
                "shared/model/grade/Grade.h",
                "shared/model/profile/Roster.h",
                "shared/model/SharedBaseResponse.h",
                "shared/model/course/CourseCalendar.h",
                "shared/model/outline/CourseOutlineObject.h",
                "shared/model/course/CourseOverviewResponse.h"},
        link = "BlackboardMobile")
public class CourseOverviewResponse extends SharedBaseResponse{

    // Creates a new native instance through JavaCPP's allocate binding.
    public CourseOverviewResponse() {
        this.allocate();
    }

    // Wraps native memory that already exists; nothing is allocated.
    public CourseOverviewResponse(Pointer p) {
        super(p);
    }
    // Allocates a native array of size instances.
    public CourseOverviewResponse(int size) {
        this.allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    // The overrides below redeclare the base response accessors as native so they bind to this
    // class's native type.
    @Override
    public native long GetCacheUpdateTime();
    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native int GetCode();
    @Override
    public native void SetCode(int code);

    @Override
    public native int GetErrorCode();
    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    @StdString
    public native String GetErrorMessage();
    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native boolean GetIsCacheValid();
    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();
    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native int GetOriginalHttpStatusCode();
    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    // Object-valued fields use @SmartPtr, so the getter returns a wrapper around the object held
    // by the native shared pointer and the setter passes its argument as one.
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourseDetail();
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourseDetail(Course courseDetail);

    // Fields from here down are plain native accessors; the Java class keeps no copy of any value.
    public native boolean GetIsSupportCourseDetail();
    public native void SetIsSupportCourseDetail(boolean isSupportCourseDetail);

    // Counts are native ints; nothing here checks their range or sign.
    public native int GetCourseAssessmentGradesCount();
    public native void SetCourseAssessmentGradesCount(int courseAssessmentGradesCount);

    public native int GetCourseContentCount();
    public native void SetCourseContentCount(int courseContentCount);

    public native int GetUnReadDiscussionCount();
    public native void SetUnReadDiscussionCount(int gradeDiscussionCount);

    @SmartPtr(retType = "BBMobileSDK::CourseCalendar")
    public native CourseCalendar GetNextDue();
    @SmartPtr(paramType = "BBMobileSDK::CourseCalendar")
    public native void SetNextDue(CourseCalendar nextDue);

    public native int GetNextDueDay();
    public native void SetNextDueDay(int nextDueDay);

    public native boolean GetIsSupportNextDue();
    public native void SetIsSupportNextDue(boolean isSupportNextDue);

    public native int GetAnnouncementsCount();
    public native void SetAnnouncementsCount(int announcementsCount);

    public native boolean GetIsSupportCourseDiscussion();
    public native void SetIsSupportCourseDiscussion(boolean isSupportCourseDiscussion);

    public native boolean GetIsSupportCourseMessages();
    public native void SetIsSupportCourseMessages(boolean isSupportCourseMessages);

    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetAverageGrade();
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetAverageGrade(Grade averageGrade);

    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetCurrentGrade();
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetCurrentGrade(Grade currentGrade);

    public native int GetMessagesTotalCount();
    public native void SetMessagesTotalCount(int messagesTotalCount);

    public native int GetMessagesUnreadCount();
    public native void SetMessagesUnreadCount(int messagesUnreadCount);

    public native int GetNewAnnouncementsCount();
    public native void SetNewAnnouncementsCount(int newAnnouncementsCount);

    @SmartPtr(retType = "BBMobileSDK::Roster")
    public native Roster GetRoster();
    @SmartPtr(paramType = "BBMobileSDK::Roster")
    public native void SetRoster(Roster roster);

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObject")
    public native CourseOutlineObject GetNeedAttention();
    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineObject")
    public native void SetNeedAttention(CourseOutlineObject needAttention);

    // Read-only: there is no matching setter, and getNeedAttentionBean reads through this wrapper
    // rather than through GetNeedAttention.
    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectWrapper")
    public native CourseOutlineObjectWrapper GetNeedAttentionOutlineObjectWrapper();

    public native boolean GetNeedLoadNeedAttentionGradeSummary();
    public native void SetNeedLoadNeedAttentionGradeSummary(boolean needLoadNeedAttentionGradeSummary);

    public native boolean GetIsSupportCollaborate();
    public native void SetIsSupportCollaborate(boolean isSupportCollaborate);

    public native int GetCollaborateCount();
    public native void SetCollaborateCount(int collaborateCount);

    public native int GetDueItemCount();
    public native void SetDueItemCount(int dueItemCount);

    public native int GetDiscussionCount();
    public native void SetDiscussionCount(int discussionCount);

    public native boolean GetIsSupportAnnouncement();
    public native void SetIsSupportAnnouncement(boolean isSupportAnnouncement);

    public native boolean GetIsSupportGrade();
    public native void SetIsSupportGrade(boolean isSupportGrade);


    // Calls GetCurrentGrade up to three times, once for the null test, once for isNull and once to
    // build the bean; a native field with no grade yields null rather than an empty bean.
    public GradeBean getCurrentGradeBean() {
        if (GetCurrentGrade() != null && !GetCurrentGrade().isNull()) {
            return new GradeBean(GetCurrentGrade());
        } else {
            return null;
        }
    }

    // Writes the bean's native form through SetCurrentGrade; a null bean throws
    // NullPointerException.
    public void setCurrentGradeBean(GradeBean gradeBean) {
        SetCurrentGrade(gradeBean.toNativeObject());
    }

    // Same null handling as getCurrentGradeBean, applied to the average grade.
    public GradeBean getAverageGradeBean(){
        if( GetAverageGrade() != null && !GetAverageGrade().isNull()){
            return new GradeBean(GetAverageGrade());
        } else {
            return null;
        }
    }
    // A null bean throws NullPointerException before anything is written.
    public void setAverageGradeBean(GradeBean averageGradeBean) {
        SetAverageGrade(averageGradeBean.toNativeObject());
    }

    // Returns null when the native roster is missing or points at null.
    public RosterBean getRosterBean() {
        if ( GetRoster() != null && !GetRoster().isNull()) {
            return new RosterBean( GetRoster());
        } else {
            return null;
        }
    }

    // Replaces the native roster with the bean's native form.
    public void setRosterBean(RosterBean rosterBean) {
        SetRoster(rosterBean.toNativeObject());
    }

    // Resolves the needs-attention item in two steps: the wrapper must be present and non-null,
    // then ObjectWrapperUtil must turn it into a non-null CourseOutlineObject; a failure at either
    // step returns null. Only then is a bean built through CourseOutlineObjectBean.newInstance.
    public CourseOutlineObjectBean getNeedAttentionBean() {
        CourseOutlineObjectWrapper wrapper = GetNeedAttentionOutlineObjectWrapper();
        if (wrapper != null && !wrapper.isNull()) {
            CourseOutlineObject object = ObjectWrapperUtil.getCourseOutlineObjectByWrapper(wrapper);
            if(object != null && !object.isNull())
                return CourseOutlineObjectBean.newInstance(object);
        }
        return null;
    }

    // Writes through SetNeedAttention directly; the wrapper the getter reads has no Java setter.
    public void setNeedAttentionBean(CourseOutlineObjectBean needAttentionBean) {
        SetNeedAttention(needAttentionBean.toNativeObject());
    }

    // Returns null when no next due item is set natively.
    public CourseCalendarBean getNextDueBean(){
        if( GetNextDue() != null && !GetNextDue().isNull()) {
            return new CourseCalendarBean( GetNextDue());
        } else {
            return null;
        }
    }

    // A null bean throws NullPointerException at toNativeObject.
    public void setNextDueBean(CourseCalendarBean nextDueBean) {
        SetNextDue(nextDueBean.toNativeObject());
    }

    // Returns null unless the native course detail is present and non-null; a new CourseBean is
    // built on each call.
    public CourseBean getCourseDetailBean(){
        if( GetCourseDetail() != null && !GetCourseDetail().isNull()){
            return new CourseBean( GetCourseDetail());
        } else{
            return null;
        }
    }
    // Writes the bean's native course through the smart-pointer setter.
    public void setCourseDetailBean(CourseBean courseDetailBean) {
        SetCourseDetail(courseDetailBean.toNativeObject());
    }

}
