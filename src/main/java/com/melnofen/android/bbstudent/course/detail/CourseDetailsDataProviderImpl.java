/*
 * Supplies course details by fetching a CourseDetailsResponse from BBSharedCourseOutlineService
 * and shaping its CourseBean into a CourseDetail. getCourseDetails calls either
 * refreshCourseDetailsById or getCourseDetailsById. It passes non-OK error codes to
 * CommonExceptionUtil and chooses term or course dates. It gathers instructors and then teaching
 * assistants into a member list, and wraps the result with CourseSDKUtil.getWrapperResponse. A
 * null response or a missing course bean yields null rather than an exception.
 */
package com.melnofen.android.bbstudent.course.detail;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourse.detail.CourseDetailsDataProvider;
import com.melnofen.android.bbcourse.detail.data.model.CourseDetail;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.shared.model.course.CourseDetailsResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.models.student.course.bean.TermBean;
import com.melnofen.mobile.shared.model.profile.bean.InstructorBean;
import com.melnofen.mobile.shared.model.profile.bean.RosterBean;
import com.melnofen.mobile.shared.model.profile.bean.TeachingAssistantBean;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;

import java.util.ArrayList;
import java.util.List;

import unnamed.DueEventFunctions;

public class CourseDetailsDataProviderImpl extends CourseDetailsDataProvider {
    /**
     * Created once in the constructor and used by every getCourseDetails call on this provider.
     */
    public final BBSharedCourseOutlineService courseOutlineService;

    public CourseDetailsDataProviderImpl() {
        super();
        this.courseOutlineService = new BBSharedCourseOutlineService();
    }

    @Override
    public Response<CourseDetail> getCourseDetails(String courseId, boolean refresh) throws CommonException {
        CourseDetailsResponse response;
        BBSharedCourseOutlineService service;
        // refresh picks the service call, and its inverse is also passed to getWrapperResponse at
        // the end.
        if(refresh) {
            service = this.courseOutlineService;
            response = service.refreshCourseDetailsById(courseId, false, true);
        }
        else {
            service = this.courseOutlineService;
            response = service.getCourseDetailsById(courseId);
        }

        if(response == null) {
            return null;
        }

        // Only a non-OK error code is handed to CommonExceptionUtil.checkException; an OK response
        // goes straight on to its course bean.
        if(!ResponseUtil.isOk(response.GetErrorCode())) {
            CommonExceptionUtil.checkException(response);
        }

        CourseBean courseBean = response.getCourseBean();
        if(courseBean == null) {
            return null;
        }

        // A course with a term takes its dates from the term; one without takes its own dates and
        // is marked CUSTOM.
        CourseDetail.DurationType durationType = courseBean.getTerm() == null ? CourseDetail.DurationType.CUSTOM : CourseDetail.DurationType.TERM;
        Long startDate;
        Long endDate;
        // In both branches a date of Long.MAX_VALUE becomes null. For example, start
        // Long.MAX_VALUE and end 5000 give startDate null and endDate 5000.
        if(durationType == CourseDetail.DurationType.CUSTOM) {
            long start = courseBean.getStartDate();
            startDate = start == 9223372036854775807L ? null : Long.valueOf(start);
            long end = courseBean.getEndDate();
            endDate = end == 9223372036854775807L ? null : Long.valueOf(end);
        }
        else {
            TermBean term = courseBean.getTerm();
            if(term != null) {
                long start = term.getStartDate();
                startDate = start == 9223372036854775807L ? null : Long.valueOf(start);
                long end = term.getEndDate();
                endDate = end == 9223372036854775807L ? null : Long.valueOf(end);
            }
            else {
                startDate = null;
                endDate = null;
            }
        }

        String color = courseBean.getColor();
        RosterBean roster = courseBean.getRoster();
        // Stays null when there is no roster or it lists no instructors or assistants, so
        // CourseDetail then gets null rather than an empty list.
        List members = null;
        if(roster != null) {
            ArrayList<InstructorBean> instructors = roster.getInstructors();
            ArrayList<TeachingAssistantBean> teachingAssistants = roster.getTeachingAssistants();
            // Instructors are added before teaching assistants, which fixes the order of the
            // resulting member list.
            List rosterBeans = new ArrayList();
            if(CollectionUtil.isNotEmpty(instructors)) {
                rosterBeans.addAll(instructors);
            }

            if(CollectionUtil.isNotEmpty(teachingAssistants)) {
                rosterBeans.addAll(teachingAssistants);
            }

            if(CollectionUtil.isNotEmpty(rosterBeans)) {
                // Functional Java's List filters with one DueEventFunctions instance and maps with
                // another, then converts back to a java.util.List.
                members = fj.data.List.fromIterator(rosterBeans.iterator()).filter(new DueEventFunctions(7)).map(new DueEventFunctions(6)).toJavaList();
            }
        }

        // Schedule times are built from the course arrangements. The last flag is !refresh, so a
        // plain read is wrapped with true and a refresh with false.
        return CourseSDKUtil.getWrapperResponse(response, CourseDetail.createCourseDetail(color, members, CourseSDKUtil.getScheduleTimesFromArrangments(courseBean.getCourseArrangements()), startDate, endDate, durationType, courseBean.getDescription()), !refresh);
    }
}
