/*
 * Converts SDK beans for course-timeline terms, timeline paces and timeline extra info into
 * app-side data objects, and sets the add-course error type on a course modal.
 * convertAptCourseTimeline builds one timeline per term bean: it copies the term fields, picks
 * COURSE or CLASS type by whether classes exist, fills the course list to match, and appends
 * general elective entries to COURSE terms. convertAptTimelineExtInfo hands its selected pace to
 * convertAptTimelinePaceData, and both fall back to defaults on a null bean.
 * generalModalAddCourseErrorType checks the credit ceiling before requisites.
 */
package com.melnofen.android.bblearncourses.util;

import android.content.Context;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataContent;
import com.melnofen.android.bblearncourses.data.apt.AptCurriculumTimeline;
import com.melnofen.android.bblearncourses.data.apt.AptTimelineExtInfoData;
import com.melnofen.android.bblearncourses.data.apt.AptTimelinePaceData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseModalData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseRequisiteData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;
import com.melnofen.android.bbstudentshared.util.sdk.AptCurriculumSDKDataUtil;
import com.melnofen.mobile.models.apt.academicplan.bean.ProgramEnrolmentBean;
import com.melnofen.mobile.models.apt.course.bean.AptClassBean;
import com.melnofen.mobile.models.apt.course.bean.AptCourseBean;
import com.melnofen.mobile.models.apt.course.bean.AptCourseTimelineBean;
import com.melnofen.mobile.models.apt.course.bean.AptTimelineExtInfoBean;
import com.melnofen.mobile.models.apt.program.bean.TimelineBean;
import com.melnofen.mobile.models.apt.schedule.bean.UserClassScheduleBean;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;

import java.util.ArrayList;
import java.util.List;

public class AptCourseTimelineSDKDataUtil
{
    /**
     * The comparison is strictly greater, so a total of exactly 25.0 raises no error; 25.5 yields
     * ADD_COURSE_MAX_CREDIT_REACHED.
     */
    public static final double MAX_CREDITS_IN_A_TERM = 25.0;

    /**
     * Returns a new list with one timeline per input bean, in input order; the context is used
     * only for the localized general elective title.
     */
    public static List<AptCurriculumTimeline> convertAptCourseTimeline(List<AptCourseTimelineBean> courseTimelineSDKDataList, Context context)
    {
        List<AptCurriculumTimeline> autoAddingDataList = new ArrayList<>();
        for (AptCourseTimelineBean courseTimelineBean : courseTimelineSDKDataList)
        {
            AptCurriculumTimeline timelineData = new AptCurriculumTimeline();
            // The list is attached to the timeline before it is filled, so every later add through
            // courses shows up in the timeline.
            List<AptCurriculumData> courses = new ArrayList<>();
            timelineData.setCourses(courses);
            // FUTURE is kept only when the bean has no term; a term replaces it with its own
            // status.
            timelineData.setState(AptAcademicPlanDataContent.AptAcademicPlanProgressState.FUTURE);

            ProgramEnrolmentBean programEnrolmentBean = courseTimelineBean.getTerm();
            // With no term, the id, name, registration times and status type stay unset, and the
            // elective credit below falls back to 0.
            if (programEnrolmentBean != null)
            {
                timelineData.setId(programEnrolmentBean.getId());
                timelineData.setName(programEnrolmentBean.getName());
                timelineData.setTermRegistrationStartTime(programEnrolmentBean.getEnrolStartDate());
                timelineData.setTermRegistrationEndTime(programEnrolmentBean.getEnrolEndDate());
                timelineData.setSchedulePublished(programEnrolmentBean.isCourseSchedulePublished());
                BbAptConstantEnum.BbTermRegistrationStatusType registrationStatusType = BbAptConstantEnum.BbTermRegistrationStatusType.getTypeFromValue(programEnrolmentBean.getRegistrationStatus());
                AptCurriculumTimeline.TermRegistrationStatusType statusResult = null;
                // Any registration status type other than these three cases leaves statusResult
                // null.
                switch (registrationStatusType) {
                    case UPCOMING:
                        statusResult = AptCurriculumTimeline.TermRegistrationStatusType.UPCOMING;
                        break;
                    case INPROGRESS:
                        statusResult = AptCurriculumTimeline.TermRegistrationStatusType.IN_PROGRESS;
                        break;
                    case COMPLETED:
                        statusResult = AptCurriculumTimeline.TermRegistrationStatusType.COMPLETED;
                        break;
                }
                timelineData.setTermRegistrationStatusType(statusResult);

                // This state is read below to disable every class in a COMPLETED term.
                timelineData.setState(AptAcademicPlanDataContent.AptAcademicPlanProgressState.fromStatus(programEnrolmentBean.getStatus()));
                timelineData.setAptClassScheduleWarningType(AptCurriculumTimeline.AptClassScheduleWarningType.getAptClassScheduleWarningType(programEnrolmentBean.getCourseScheduleWarning()));
                timelineData.setSavedBeforeRegistering(convertUserClassScheduleToIsSavedBeforeRegistering(programEnrolmentBean.getMyCourseSchedule()));
                timelineData.setAllCoursesEnrolled(programEnrolmentBean.isAllCoursesEnrolled());
                timelineData.setShowScheduleWarning(programEnrolmentBean.isShowScheduleWarning());
            }

            // A term with at least one class becomes CLASS and only its classes are listed, so its
            // course beans are not converted.
            timelineData.setType(AptCurriculumTimeline.AptTimelineType.COURSE);
            if (CollectionUtil.isNotEmpty(courseTimelineBean.getClasses()))
            {
                timelineData.setType(AptCurriculumTimeline.AptTimelineType.CLASS);
            }

            timelineData.setTotalCredit(courseTimelineBean.getTotalCredits());
            if (timelineData.getType() == AptCurriculumTimeline.AptTimelineType.COURSE)
            {
                for (AptCourseBean course : courseTimelineBean.getCourses())
                {
                    courses.add(AptCurriculumSDKDataUtil.getAptCourseFromSDKAptCourseBean(course));
                }
            }
            else if (timelineData.getType() == AptCurriculumTimeline.AptTimelineType.CLASS)
            {
                for (AptClassBean aptClasBean : courseTimelineBean.getClasses())
                {
                    AptClassData aptClassData = AptCurriculumSDKDataUtil.getAptClassFromSDKAptClassBean(aptClasBean);
                    // A class is enabled only if it has a non-empty class id and its term is not
                    // COMPLETED; for example, a class with an empty id in a FUTURE term is
                    // disabled.
                    aptClassData.setEnabled(StringUtil.isNotEmpty(aptClasBean.getClassId()) && timelineData.getState() != AptAcademicPlanDataContent.AptAcademicPlanProgressState.COMPLETED);
                    courses.add(aptClassData);
                }
            }

            // Double.MAX_VALUE is treated as no requirement and mapped to 0, the same as a missing
            // term; for example, 6.0 stays 6.0.
            double generalElectiveCredit = programEnrolmentBean != null ? (programEnrolmentBean.getRequiredElectiveCredits() == Double.MAX_VALUE ? 0 : programEnrolmentBean.getRequiredElectiveCredits()) : 0;
            timelineData.setGeneralCredit(generalElectiveCredit);
            if (timelineData.getType() == AptCurriculumTimeline.AptTimelineType.COURSE)
            {
                // General elective entries are generated from the credit, the localized title and
                // the term id and name, and go after the real courses; CLASS terms get none.
                List<AptCourseData> generalElectiveCourse = AptGeneralElectiveCourseUtil.generateGeneralElectiveCourse(generalElectiveCredit, context.getString(R.string.student_apt_course_scheduler_general_elective_title), timelineData.getId(), timelineData.getName());
                courses.addAll(generalElectiveCourse);
            }

            autoAddingDataList.add(timelineData);
        }

        return autoAddingDataList;
    }

    /**
     * True only when a selected schedule index is set and parses to a positive int other than
     * Integer.MAX_VALUE, and no register index is set (empty or the literal string "null"). For
     * example, selected "2" with register "null" gives true, selected "0" gives false, and
     * selected "abc" fails to parse, leaves -1 and gives false.
     */
    public static boolean convertUserClassScheduleToIsSavedBeforeRegistering(UserClassScheduleBean userClassScheduleBean)
    {
        if (userClassScheduleBean == null)
        {
            return false;
        }

        String selectedCourseScheduleIdxStr = userClassScheduleBean.getSelectedCourseScheduleIdx();
        String registerCourseScheduleIdxStr = userClassScheduleBean.getRegisterCourseScheduleIdx();
        // The -1 start keeps the result false whenever parsing fails.
        int selectedCourseScheduleIdx = -1;
        try
        {
            selectedCourseScheduleIdx = Integer.parseInt(selectedCourseScheduleIdxStr);
        }
        catch (NumberFormatException e)
        {
            // A failed parse is only logged; Integer.parseInt also throws NumberFormatException
            // for a null string, so a missing index ends here too.
            Logr.warn(e.toString());
        }

        return StringUtil.isNotEmpty(selectedCourseScheduleIdxStr)
                && (StringUtil.isEmpty(registerCourseScheduleIdxStr) || StringUtil.equals("null", registerCourseScheduleIdxStr))
                && selectedCourseScheduleIdx > 0
                && selectedCourseScheduleIdx != Integer.MAX_VALUE;
    }

    /**
     * A null bean gives id "", type -1, both bounds -1 and not customized;
     * generateCourseChangeToastData rejects such a negative type and negative bounds.
     */
    public static AptTimelinePaceData convertAptTimelinePaceData(TimelineBean timelineBean)
    {
        String aptTimelinePaceData_id = "";
        int aptTimelinePaceData_type = -1;
        double aptTimelinePaceData_lowerBound = -1;
        double aptTimelinePaceData_upperBound = -1;
        boolean isCustomized = false;

        if (timelineBean != null)
        {
            aptTimelinePaceData_id = timelineBean.getId();
            aptTimelinePaceData_type = timelineBean.getType();
            aptTimelinePaceData_lowerBound = timelineBean.getLowerBound();
            aptTimelinePaceData_upperBound = timelineBean.getUpperBound();
            isCustomized = timelineBean.isCustomized();
        }

        AptTimelinePaceData aptTimelinePaceData = new AptTimelinePaceData();
        aptTimelinePaceData.setId(aptTimelinePaceData_id);
        aptTimelinePaceData.setType(aptTimelinePaceData_type);
        aptTimelinePaceData.setLowerBound(aptTimelinePaceData_lowerBound);
        aptTimelinePaceData.setUpperBound(aptTimelinePaceData_upperBound);
        aptTimelinePaceData.setCustomizedTimeline(isCustomized);
        return aptTimelinePaceData;
    }

    /**
     * A null bean gives empty ids and a default-constructed pace, not the -1 values that
     * convertAptTimelinePaceData sets for a null pace bean.
     */
    public static AptTimelineExtInfoData convertAptTimelineExtInfo(AptTimelineExtInfoBean aptTimelineExtInfoBean)
    {
        String aptTimelineExtInfoData_activePlanId = "";
        String aptTimelineExtInfoData_programId = "";
        String aptTimelineExtInfoData_subProgramId = "";
        AptTimelinePaceData aptTimelineExtInfoData_selectedTimelinePace = new AptTimelinePaceData();

        if (aptTimelineExtInfoBean != null)
        {
            aptTimelineExtInfoData_activePlanId = aptTimelineExtInfoBean.getActivePlanId();
            aptTimelineExtInfoData_programId = aptTimelineExtInfoBean.getProgramId();
            aptTimelineExtInfoData_subProgramId = aptTimelineExtInfoBean.getSubProgramId();
            TimelineBean selectedTimelinePaceBean = aptTimelineExtInfoBean.getSelectedTimelineOption();
            aptTimelineExtInfoData_selectedTimelinePace = convertAptTimelinePaceData(selectedTimelinePaceBean);
        }

        AptTimelineExtInfoData aptTimelineExtInfoData = new AptTimelineExtInfoData();
        aptTimelineExtInfoData.setActivePlanId(aptTimelineExtInfoData_activePlanId);
        aptTimelineExtInfoData.setProgramId(aptTimelineExtInfoData_programId);
        aptTimelineExtInfoData.setSubProgramId(aptTimelineExtInfoData_subProgramId);
        aptTimelineExtInfoData.setSelectedTimelinePace(aptTimelineExtInfoData_selectedTimelinePace);
        return aptTimelineExtInfoData;
    }

    /**
     * Writes the error type into the modal in place and records only the first match: credit
     * ceiling, then prerequisites, then corequisites. Missing requisite data counts as satisfied,
     * and a null modal or null course data is only logged and leaves the modal as it is.
     */
    public static void generalModalAddCourseErrorType(AptCourseModalData aptCourseModalData)
    {
        if (aptCourseModalData == null || aptCourseModalData.getAptCourseData() == null)
        {
            Logr.warn("generalModalAddCourseErrorType aptCourseModalData or apt course data is null!");
            return;
        }

        AptCourseModalData.ModalErrorType modalErrorType = AptCourseModalData.ModalErrorType.NO_ERROR;
        // For example, 26 credits with unsatisfied prerequisites gives only
        // ADD_COURSE_MAX_CREDIT_REACHED.
        if (aptCourseModalData.getTotalCredits() > MAX_CREDITS_IN_A_TERM)
        {
            modalErrorType = AptCourseModalData.ModalErrorType.ADD_COURSE_MAX_CREDIT_REACHED;
        }
        else if (aptCourseModalData.getAptCourseData().getPreRequisiteData() != null && aptCourseModalData.getAptCourseData().getPreRequisiteData().getAptRequisiteStatus() != AptCourseRequisiteData.AptRequisiteStatus.SATISFIED)
        {
            modalErrorType = AptCourseModalData.ModalErrorType.ADD_COURSE_WITH_UNSATISFIED_PRE_REQUISITES;
        }
        else if (aptCourseModalData.getAptCourseData().getCoRequisiteData() != null && aptCourseModalData.getAptCourseData().getCoRequisiteData().getAptRequisiteStatus() != AptCourseRequisiteData.AptRequisiteStatus.SATISFIED)
        {
            modalErrorType = AptCourseModalData.ModalErrorType.ADD_COURSE_WITH_UNSATISFIED_CO_REQUISITES;
        }
        aptCourseModalData.setModalErrorType(modalErrorType);
    }
}
