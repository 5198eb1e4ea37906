/*
 * Supplies course and organization grades by reading or refreshing a graded course through a
 * course outline service and turning it into CourseGrades with CourseGradesUtil. Both fetch
 * methods delegate to loadCourseGrades and differ only in the organization flag they pass. Setting
 * the instructor role configures the SDK user role on its own, independent of any fetch.
 */
package com.melnofen.android.bbstudent.coursegrades;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursegrades.CourseGradesDataProvider;
import com.melnofen.android.bbcoursegrades.data.CourseGrades;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.shared.model.course.CourseResponse;
import com.melnofen.mobile.student.service.BBCourseOutlineService;

public class CourseGradesDataProviderImpl extends CourseGradesDataProvider {
    public final BBCourseOutlineService courseOutlineService;

    public CourseGradesDataProviderImpl() {
        courseOutlineService = new BBCourseOutlineService();
    }

    /**
     * The firstPage flag becomes getCacheGrades in loadCourseGrades, so a first page reads the
     * stored graded course instead of refreshing it.
     */
    @Override
    public Response<CourseGrades> fetchGrades(String courseId, int type, int size, boolean firstPage) throws CommonException {
        return loadCourseGrades(courseId, firstPage, false, type, size);
    }

    @Override
    public Response<CourseGrades> fetchOrganizationGrades(String orgId, int type, int size, boolean firstPage) throws CommonException {
        return loadCourseGrades(orgId, firstPage, true, type, size);
    }

    @Override
    public void setIsInstructorRole(boolean isInstructorRole) {
        // Any false value maps to the student role, so there are only two outcomes: instructor or
        // student.
        SdkUtil.configureUserRole(isInstructorRole ? RoleMembershipType.BB_INSTRUCTOR : RoleMembershipType.BB_STUDENT);
    }

    /**
     * When getCacheGrades is true the course comes from getGradedCourseById, and when false from
     * refreshGradedCourseById with isOrg. The same flag is then handed on to the wrapper response.
     * A null service response returns an unsuccessful Response with no data. Otherwise
     * checkException runs before conversion, so a failed response raises an error instead of being
     * converted.
     */
    public final Response<CourseGrades> loadCourseGrades(String id, boolean getCacheGrades, boolean isOrg, int type, int size) throws CommonException {
        CourseResponse response;
        if (getCacheGrades) {
            response = this.courseOutlineService.getGradedCourseById(id, size);
        } else {
            response = this.courseOutlineService.refreshGradedCourseById(id, isOrg, size, true);
        }

        if (response == null) {
            return new Response<>(false, null);
        }

        CommonExceptionUtil.checkException(response);
        return CourseSDKUtil.getWrapperResponse(response,
                CourseGradesUtil.convertCourseBean(response.getGradedCourseBean(), id, type), getCacheGrades);
    }

}
