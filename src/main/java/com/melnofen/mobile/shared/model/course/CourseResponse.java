/*
 * Binds a native course response that exposes a membership roster, a course, a course with
 * details, a graded course and a discussion folder, each through a read-only smart-pointer getter.
 * The lowercase accessors turn those into beans and cache them in fields, so later reads skip the
 * native call. Setting a bean only replaces the cached Java value; nothing is written back to the
 * native object, and a bean set before the first get hides the native value.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.discussion.DiscussionFolder;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionFolderBean;
import com.melnofen.mobile.shared.model.profile.Roster;
import com.melnofen.mobile.shared.model.profile.bean.RosterBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseResponse")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/course/CourseResponse.h", link = "BlackboardMobile")
public class CourseResponse extends SharedBaseResponse {

    /**
     * Allocates a new native instance; this class has no array constructor.
     */
    public CourseResponse() {
        this.allocate();
    }

    /**
     * Wraps an existing native response without allocating.
     */
    public CourseResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    /**
     * Base response accessors redeclared as native against this class's native type.
     */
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

    /**
     * These getters have no native setters here; the bean setters below only touch the Java cache.
     */
    @SmartPtr(retType = "BBMobileSDK::Roster")
    public native Roster GetMembership();

    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourseWithDetail();

    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetGradedCourse();

    @SmartPtr(retType = "BBMobileSDK::DiscussionFolder")
    public native DiscussionFolder GetDiscussionFolder();

    // Cached beans, built lazily from the native object or set directly
    private CourseBean courseBean;
    private RosterBean rosterBean;
    private CourseBean courseWithDetailBean;
    private CourseBean gradedCourseBean;
    private DiscussionFolderBean discussionFolderBean;

    /**
     * Overrides the cached roster; passing null clears it, so the next getMembershipBean reads the
     * native roster again.
     */
    public void setMembershipBean(RosterBean memberShipBean) {
        this.rosterBean = memberShipBean;
    }

    /**
     * Lazy: on the first call with an empty cache it reads GetMembership and caches a bean only if
     * the result is present and non-null. When the native roster is missing it returns null and
     * tries the native read again on the next call.
     */
    public RosterBean getMembershipBean(){
        if (this.rosterBean == null) {
            Roster rosterNative = GetMembership();
            if (rosterNative != null && !rosterNative.isNull()) {
                this.rosterBean = new RosterBean(rosterNative);
            }
        }
        return this.rosterBean;
    }

    /**
     * Replaces the cached course bean; the native course is left unchanged.
     */
    public void setCourseBean(CourseBean courseBean) {
        this.courseBean = courseBean;
    }

    /**
     * Same lazy pattern as getMembershipBean: for example, a first call caches a bean built from
     * GetCourse, and a second call returns that same bean without touching the native side.
     */
    public CourseBean getCourseBean() {
        if (this.courseBean == null) {
            Course courseNative = GetCourse();
            if(courseNative != null && !courseNative.isNull())
                this.courseBean = new CourseBean(courseNative);
        }
        return this.courseBean;
    }

    public void setCourseWithDetailBean(CourseBean courseWithDetailBean) {
        this.courseWithDetailBean = courseWithDetailBean;
    }

    /**
     * Caches the bean built from GetCourseWithDetail, separately from the plain course bean.
     */
    public CourseBean getCourseWithDetailBean() {
        if (this.courseWithDetailBean == null) {
            Course courseWithDetailNative = GetCourseWithDetail();
            if (courseWithDetailNative != null && !courseWithDetailNative.isNull()) {
                this.courseWithDetailBean = new CourseBean(courseWithDetailNative);
            }
        }
        return this.courseWithDetailBean;
    }

    public void setGradedCourseBean(CourseBean gradedCourseBean) {
        this.gradedCourseBean = gradedCourseBean;
    }

    /**
     * Caches the bean built from GetGradedCourse; stays null until the native graded course is
     * present.
     */
    public CourseBean getGradedCourseBean() {
        if (this.gradedCourseBean == null) {
            Course gradedCourseNative = GetGradedCourse();
            if (gradedCourseNative != null && !gradedCourseNative.isNull()) {
                this.gradedCourseBean  = new CourseBean(gradedCourseNative);
            }
        }

        return this.gradedCourseBean;
    }

    public void setDiscussionFolderBean(DiscussionFolderBean discussionFolderBean) {
        this.discussionFolderBean = discussionFolderBean;
    }

    /**
     * Caches the discussion-folder bean on the first successful native read; returns null while
     * the native folder is absent.
     */
    public DiscussionFolderBean getDiscussionFolderBean() {
        if (this.discussionFolderBean == null) {
            DiscussionFolder discussionFolderNative = GetDiscussionFolder();
            if (discussionFolderNative != null && !discussionFolderNative.isNull()) {
                this.discussionFolderBean = new DiscussionFolderBean(discussionFolderNative);
            }
        }
        return this.discussionFolderBean;
    }
}
