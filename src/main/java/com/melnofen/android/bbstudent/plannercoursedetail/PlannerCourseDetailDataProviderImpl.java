/*
 * Loads one course's detail from the planner course service, either from cache or by refresh, and
 * maps it onto the Course model. getCourseDetail fetches through fetchCourseDetail and turns any
 * non-OK response into a CommonException. Only after that does it convert the course bean, logging
 * a dump of it first. The service is looked up from ServiceManager when the instance is built and
 * stays fixed afterwards.
 */
package com.melnofen.android.bbstudent.plannercoursedetail;

import android.support.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.android.plannercoursedetail.PlannerCourseDetailDataProvider;
import com.melnofen.android.plannercoursedetail.model.Course;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.planner.model.course.CourseDetailResponse;
import com.melnofen.mobile.planner.model.course.bean.PepCourseBean;
import com.melnofen.mobile.planner.service.BBPlannerCourseService;

public class PlannerCourseDetailDataProviderImpl extends PlannerCourseDetailDataProvider {
    public PlannerCourseDetailDataProviderImpl() {
    }

    private final BBPlannerCourseService plannerCourseService;

    {
        // Runs before the constructor body. Because the field is final, the lookup result, even
        // null, is kept for the life of the instance.
        plannerCourseService = ServiceManager.getInstance().get(BBPlannerCourseService.class);
    }

    @Override
    public Course getCourseDetail(
            String courseId, boolean isFromCache) throws CommonException {
        CourseDetailResponse response = fetchCourseDetail(courseId, isFromCache);
        // Every response that is not OK is rejected here, so toCourse only ever sees an accepted
        // response.
        if (!ResponseUtil.isOk(response)) {
            CommonError commonError = CommonExceptionUtil.convert2CommonError(response);
            // Falls back to GENERAL when the response yields no specific error, so this branch
            // always throws.
            commonError = commonError != null ? commonError : CommonError.GENERAL;
            throw CommonExceptionUtil.buildCommonException(commonError);
        }
        // An OK response without a course bean returns null instead of throwing.
        return toCourse(response.getCourseBean());
    }

    private Course toCourse(PepCourseBean pepCourseBean) {
        // describeCourseBean handles a null bean itself, so the log call can come before the null
        // check.
        Logr.debug("PlannerCourseDetailDataProviderImpl", describeCourseBean(pepCourseBean));

        Course course = null;
        if (pepCourseBean != null) {
            course = new Course();
            // Only the id, name, description, catalog number, department and credits are copied.
            // The color and faded flag that appear in the log dump are not carried over.
            course.setIdStr(pepCourseBean.getId());
            course.setName(pepCourseBean.getName());
            course.setDescriptionStr(pepCourseBean.getDescription());
            course.setCatalogNo(pepCourseBean.getCatalogNo());
            course.setDepartment(pepCourseBean.getDepartment());
            course.setCredits(pepCourseBean.getCredits());
        }

        return course;
    }

    @Nullable
    private CourseDetailResponse fetchCourseDetail(String courseId, boolean isFromCache) {
        CourseDetailResponse response = null;
        // A missing service leaves the response null instead of throwing here.
        if (plannerCourseService != null) {
            // The cache path reads the stored detail. The refresh path passes false to
            // refreshCourseDetailById.
            response = isFromCache ?
                    plannerCourseService.getCourseDetailById(courseId) :
                    plannerCourseService.refreshCourseDetailById(courseId, false);
        }
        return response;
    }

    @SuppressWarnings("SpellCheckingInspection")
    private static String describeCourseBean(PepCourseBean courseBean) {
        // Puts each field on its own line for the debug log, and returns null for a null bean.
        return null != courseBean ? ("PepCourseBean: " +
                "\nid=" + courseBean.getId() +
                "\ncolor=" + courseBean.getColor() +
                "\nname=" + courseBean.getName() +
                "\ncatalog=" + courseBean.getCatalogNo() +
                "\ncredits=" + courseBean.getCredits() +
                "\ndepartment=" + courseBean.getDepartment() +
                "\ndescription=" + courseBean.getDescription() +
                "\nisFaded=" + courseBean.isFaded()) : null;
    }
}
