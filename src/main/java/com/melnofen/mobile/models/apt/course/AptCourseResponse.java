package com.melnofen.mobile.models.apt.course;

import com.melnofen.mobile.models.apt.course.bean.AptCourseBean;
import com.melnofen.mobile.models.apt.course.bean.CourseRequisiteBean;
import com.melnofen.mobile.models.student.BaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Response of Apt course service
 */
@Name("AptCourseResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/course/AptCourseResponse.h", link = "BlackboardMobile")
public class AptCourseResponse extends BaseResponse {

    /**
     * Allocates a new native AptCourseResponse. The Java-side bean fields below start out null.
     */
    public AptCourseResponse() {
        allocate();
    }

    /**
     * Wraps an existing native object without allocating. The bean fields are plain Java fields,
     * so a wrapper built this way always starts with every bean null, even if another wrapper of
     * the same address had them set.
     */
    public AptCourseResponse(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size elements rather than a single response.
     */
    public AptCourseResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    /**
     * The bean fields live only on this Java object. Nothing here copies them to or from the
     * native accessors below, so SetCourse leaves aptCourseBean untouched and setAptCourseBean
     * does not reach the native course.
     */
    AptCourseBean aptCourseBean;

    public AptCourseBean getAptCourseBean() {
        return aptCourseBean;
    }

    public void setAptCourseBean(AptCourseBean aptCourseBean) {
        this.aptCourseBean = aptCourseBean;
    }

    AptCourseBean courseEquivalentBean;

    public AptCourseBean getCourseEquivalentBean() {
        return courseEquivalentBean;
    }

    public void setCourseEquivalentBean(AptCourseBean courseEquivalentBean) {
        this.courseEquivalentBean = courseEquivalentBean;
    }

    /**
     * Co-requisites and pre-requisites share the CourseRequisiteBean type, so mixing up their
     * setters compiles without error.
     */
    CourseRequisiteBean coRequisitesBean;

    public CourseRequisiteBean getCoRequisitesBean() {
        return coRequisitesBean;
    }

    public void setCoRequisitesBean(CourseRequisiteBean coRequisitesBean) {
        this.coRequisitesBean = coRequisitesBean;
    }

    CourseRequisiteBean preRequisitesBean;

    public CourseRequisiteBean getPreRequisitesBean() {
        return preRequisitesBean;
    }

    public void setPreRequisitesBean(CourseRequisiteBean preRequisitesBean) {
        this.preRequisitesBean = preRequisitesBean;
    }

    /**
     * Gets apt course info that the response contains.
     *
     * @return AptCourse
     */
    public native @SmartPtr(retType = "BBMobileSDK::AptCourse")
    AptCourse GetCourse();

    /**
     * Sets apt course info that the response contains.
     */
    @SmartPtr(paramType = "BBMobileSDK::AptCourse")
    public native void SetCourse(AptCourse value);

    /**
     * Gets apt course equivalent info that the response contains.
     *
     * @return AptCourse
     */
    public native @SmartPtr(retType = "BBMobileSDK::AptCourse")
    AptCourse GetCourseEquivalent();

    /**
     * Sets apt course equivalent info that the response contains.
     */
    @SmartPtr(paramType = "BBMobileSDK::AptCourse")
    public native void SetCourseEquivalent(AptCourse value);

    /**
     * Gets apt co-requisites course info that the response contains.
     *
     * @return CourseRequisite
     */
    public native @SmartPtr(retType = "BBMobileSDK::CourseRequisite")
    CourseRequisite GetCoRequisites();

    /**
     * Sets apt co-requisites course info that the response contains.
     */
    @SmartPtr(paramType = "BBMobileSDK::CourseRequisite")
    public native void SetCoRequisites(CourseRequisite value);

    /**
     * Gets apt pre-requisites course info that the response contains.
     *
     * @return CourseRequisite
     */
    public native @SmartPtr(retType = "BBMobileSDK::CourseRequisite")
    CourseRequisite GetPreRequisites();

    /**
     * Sets apt pre-requisites course info that the response contains.
     */
    @SmartPtr(paramType = "BBMobileSDK::CourseRequisite")
    public native void SetPreRequisites(CourseRequisite value);

    /**
     * Gets apt course plan status that the response contains.
     */
    public native int GetPlanStatus();

    /**
     * Sets apt course plan status that the response contains.
     */
    public native void SetPlanStatus(int planStatus);

    /**
     * Gets the flag of if program is undeclared or undecided.
     */
    public native boolean GetProgramUndeclaredOrUndecided();

    /**
     * Sets the flag of if program is undeclared or undecided.
     */
    public native void SetProgramUndeclaredOrUndecided(boolean programUndeclaredOrUndecided);
}
