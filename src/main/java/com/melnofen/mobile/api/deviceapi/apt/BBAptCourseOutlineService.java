/*
 * Java binding, built with JavaCPP, for a native course outline service that returns a course
 * together with its equivalent course, corequisites and prerequisites. Each public method checks
 * its ids and then calls the matching private native method. If the response is neither null nor
 * wrapping a null address, the method attaches four Java beans built from those native parts. The
 * two single-id methods are deprecated and build each bean only when its part is present; the
 * three-id methods build all four beans without checking the parts. A null id or a null response
 * gives null.
 */
package com.melnofen.mobile.api.deviceapi.apt;

import com.melnofen.mobile.models.apt.course.AptCourseResponse;
import com.melnofen.mobile.models.apt.course.bean.AptCourseBean;
import com.melnofen.mobile.models.apt.course.bean.CourseRequisiteBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("AptCourseOutlineService")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/services/apt/AptCourseOutlineService.h", link = {"BlackboardMobile"})
public class BBAptCourseOutlineService extends Pointer {

    // allocate() creates the native service object that the native methods below operate on.
    public BBAptCourseOutlineService() {
        allocate();
    }

    public BBAptCourseOutlineService(Pointer instance) {
        super(instance);
    }

    // The smart pointer annotation makes JavaCPP hand back the C++ result, of the named type, as
    // the Java response object.
    @SmartPtr(retType = "BBMobileSDK::AptCourseResponse")
    private native AptCourseResponse GetAptCourseOutlineById(String id);

    @Deprecated
    public AptCourseResponse getAptCourseOutlineById(String id) {
        AptCourseResponse response = null;

        if (id != null) {
            response = GetAptCourseOutlineById(id);
            // isNull() catches a response object whose native address is null, which a plain null
            // check would miss.
            if (response != null && !response.isNull()) {
                // Each of the four parts is checked on its own, so a course with no prerequisites
                // still gets its other beans and leaves the prerequisite bean unset.
                if (response.GetCourse() != null)
                    response.setAptCourseBean(new AptCourseBean(response.GetCourse()));

                if (response.GetCourseEquivalent() != null)
                    response.setCourseEquivalentBean(new AptCourseBean(response.GetCourseEquivalent()));

                if (response.GetCoRequisites() != null)
                    response.setCoRequisitesBean(new CourseRequisiteBean(response.GetCoRequisites()));

                if (response.GetPreRequisites() != null)
                    response.setPreRequisitesBean(new CourseRequisiteBean(response.GetPreRequisites()));
            }
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AptCourseResponse")
    private native AptCourseResponse RefreshAptCourseOutlineById(String id, boolean forceRefresh);

    @Deprecated
    public AptCourseResponse refreshAptCourseOutlineById(String id, boolean forceRefresh) {
        AptCourseResponse response = null;

        if (id != null) {
            // forceRefresh is passed through unchanged; the bean step matches
            // getAptCourseOutlineById.
            response = RefreshAptCourseOutlineById(id, forceRefresh);
            if (response != null && !response.isNull()) {
                if (response.GetCourse() != null)
                    response.setAptCourseBean(new AptCourseBean(response.GetCourse()));

                if (response.GetCourseEquivalent() != null)
                    response.setCourseEquivalentBean(new AptCourseBean(response.GetCourseEquivalent()));

                if (response.GetCoRequisites() != null)
                    response.setCoRequisitesBean(new CourseRequisiteBean(response.GetCoRequisites()));

                if (response.GetPreRequisites() != null)
                    response.setPreRequisitesBean(new CourseRequisiteBean(response.GetPreRequisites()));
            }
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AptCourseResponse")
    private native AptCourseResponse GetAptCourseOutlineByIds(String id, String courseId, String programId);

    public AptCourseResponse getAptCourseOutlineByIds(String schoolId, String id, String programId) {
        AptCourseResponse response = null;

        if (schoolId != null && id != null && programId != null) {
            // Arguments are passed by position: schoolId fills the native method's first
            // parameter, id its second and programId its third.
            response = GetAptCourseOutlineByIds(schoolId, id, programId);
            if (response != null && !response.isNull()) {
                // Unlike the single-id methods, these four native parts go to the bean
                // constructors without a null check.
                response.setAptCourseBean(new AptCourseBean(response.GetCourse()));
                response.setCourseEquivalentBean(new AptCourseBean(response.GetCourseEquivalent()));
                response.setCoRequisitesBean(new CourseRequisiteBean(response.GetCoRequisites()));
                response.setPreRequisitesBean(new CourseRequisiteBean(response.GetPreRequisites()));
            }
        }

        return response;
    }


    @SmartPtr(retType = "BBMobileSDK::AptCourseResponse")
    private native AptCourseResponse RefreshAptCourseOutlineByIds(String id, String courseId, String programId, boolean forceRefresh);

    public AptCourseResponse refreshAptCourseOutlineByIds(String schoolId, String id, String programId, boolean forceRefresh) {
        AptCourseResponse response = null;

        // All three ids must be non-null; otherwise the native layer is never called and null is
        // returned.
        if (schoolId != null && id != null && programId != null) {
            response = RefreshAptCourseOutlineByIds(schoolId, id, programId, forceRefresh);
            if (response != null && !response.isNull()) {
                response.setAptCourseBean(new AptCourseBean(response.GetCourse()));
                response.setCourseEquivalentBean(new AptCourseBean(response.GetCourseEquivalent()));
                response.setCoRequisitesBean(new CourseRequisiteBean(response.GetCoRequisites()));
                response.setPreRequisitesBean(new CourseRequisiteBean(response.GetPreRequisites()));
            }
        }

        return response;
    }

    // Native allocator called by the no-argument constructor.
    public native void allocate();
}
