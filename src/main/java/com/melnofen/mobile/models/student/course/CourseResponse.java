package com.melnofen.mobile.models.student.course;

import com.melnofen.mobile.models.shared.profile.Roster;
import com.melnofen.mobile.models.shared.profile.bean.RosterBean;
import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.discussion.DiscussionFolder;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionFolderBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * JavaCPP binding for BBMobileSDK::CourseResponse. The native methods call into the C++ object.
 * The bean fields are plain Java state, and the native side never sees them.
 */
@Name("CourseResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/course/CourseResponse.h", link = "BlackboardMobile")
public class CourseResponse extends BaseResponse {
    /**
     * Wraps an existing native object at the address held by p. No new native instance is
     * allocated.
     */
    public CourseResponse(Pointer p) {super(p);}

    private native void allocate();
    /**
     * Creates a new native CourseResponse that this object points to.
     */
    public CourseResponse() { allocate(); }

    /**
     * Course bean.
     */
    CourseBean courseBean;

    /**
     * Java-only field, filled only through setCourseWithDetailBean. GetCourseWithDetail is not
     * consulted to fill it.
     */
    CourseBean courseWithDetailBean;

    /**
     * Java-only field, filled only through setGradedCourseBean. GetGradedCourse is not consulted
     * to fill it.
     */
    CourseBean gradedCourseBean;

    /**
     * Course membership (roster) bean.
     */
    RosterBean membershipBean;

    /**
     * Field to hold Discussion Folder Bean.
     */
    DiscussionFolderBean discussionFolderBean;

    /**
     * Gets discussion folder Bean.
     *
     * @return the discussion folder Bean.
     */
    public DiscussionFolderBean getDiscussionFolderBean() {
        return discussionFolderBean;
    }

    /**
     * Sets discussion folder Bean.
     *
     * @param discussionFolderBean the discussion folder Bean.
     */
    public void setDiscussionFolderBean(DiscussionFolderBean discussionFolderBean) {
        this.discussionFolderBean = discussionFolderBean;
    }

    /**
     * Get course bean.
     *
     * @return - course bean.
     */
    public CourseBean getCourseBean() { return courseBean; }

    /**
     * Get course with detail bean.
     *
     * @return - course with detail bean.
     */
    public CourseBean getCourseWithDetailBean() { return courseWithDetailBean; }

    /**
     * Set course with detail bean.
     *
     * @param courseWithDetailBean - course with detail bean.
     */
    public void setCourseWithDetailBean(CourseBean courseWithDetailBean) { this.courseWithDetailBean = courseWithDetailBean; }

    /**
     * Set graded course bean.
     *
     * @param gradedCourseBean - graded course bean.
     */
    public void setGradedCourseBean(CourseBean gradedCourseBean) { this.gradedCourseBean = gradedCourseBean; }

    /**
     * Get graded course bean.
     *
     * @return - graded course bean.
     */
    public CourseBean getGradedCourseBean() { return gradedCourseBean; }

    /**
     * Sets Course Bean.
     *
     * @param courseBean - course bean.
     */
    public void setCourseBean(CourseBean courseBean) {
        this.courseBean = courseBean;
    }

    /**
     * Gets Course Membership.
     *
     * @return - Membership bean.
     */
    public RosterBean getMembershipBean() {
        // Every call rebuilds the bean from the native roster. This overwrites any bean stored
        // through setMembershipBean, so that setter's value is never returned here.
        membershipBean = new RosterBean(GetMembership());
        return membershipBean;
    }

    /**
     * Sets Course Membership Bean.
     *
     * @param membershipBean -Course membership bean.
     */
    public void setMembershipBean(RosterBean membershipBean) {
        // The stored bean is replaced on the next getMembershipBean call, and the native roster is
        // left unchanged.
        this.membershipBean = membershipBean;
    }

    /**
     * These overrides route the BaseResponse accessors to the native CourseResponse members.
     */
    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int statusCode);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native boolean GetIsCacheExpired();

    @Override
    public native void SetIsCacheExpired(boolean shouldForceRefresh);

    /**
     * Separate native flag from GetIsCacheExpired; setting one does not change the other here.
     */
    public native boolean GetIsCacheUpToDateForForcedRefresh();

    public native void SetIsCacheUpToDateForForcedRefresh(boolean shouldBypassServer);

    /**
     * The native side returns a smart pointer to a BBMobileSDK::Course, wrapped as a Java Course.
     */
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    @SmartPtr(retType = "BBMobileSDK::DiscussionFolder")
    public native DiscussionFolder GetDiscussionFolder();

    @SmartPtr(retType = "BBMobileSDK::Roster")
    public native Roster GetMembership();

    /**
     * The roster is passed to native code as a BBMobileSDK::Roster smart pointer.
     */
    @SmartPtr(paramType = "BBMobileSDK::Roster")
    public native void SetMembership(Roster profile);

    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourseWithDetail();

    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetGradedCourse();
}
