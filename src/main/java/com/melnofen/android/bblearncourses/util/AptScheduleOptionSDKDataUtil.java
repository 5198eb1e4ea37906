/*
 * Converts SDK schedule-option beans into the app's schedule data objects. The top-level converter
 * maps the term through the program enrolment converter and maps each schedule section through the
 * section converter. The section converter converts each class schedule and then appends
 * placeholder elective entries built from the term's required elective credits. Each converter
 * returns a new, empty data object when its bean is null, never null.
 */
package com.melnofen.android.bblearncourses.util;

import android.content.Context;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptProgramEnrolmentData;
import com.melnofen.android.bblearncourses.data.apt.AptScheduleOptionObjectData;
import com.melnofen.android.bblearncourses.data.apt.AptScheduleSectionData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassScheduleData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.util.sdk.AptCurriculumSDKDataUtil;
import com.melnofen.mobile.models.apt.academicplan.bean.ProgramEnrolmentBean;
import com.melnofen.mobile.models.apt.schedule.bean.ClassScheduleBean;
import com.melnofen.mobile.models.apt.schedule.bean.ScheduleOptionObjectBean;
import com.melnofen.mobile.models.apt.schedule.bean.ScheduleSectionBean;

import java.util.ArrayList;
import java.util.List;

public class AptScheduleOptionSDKDataUtil {

    public static AptScheduleOptionObjectData convertSdkScheduleOptionObjectBeanToAptScheduleOptionObjectData(ScheduleOptionObjectBean bean, Context context) {
        AptScheduleOptionObjectData resultData = new AptScheduleOptionObjectData();
        if(bean != null) {
            // Copied first so the fallback below can check whether the bean supplied a usable
            // selection.
            resultData.setSelectedScheduleIdx(bean.getSelectedScheduleIdx());
            resultData.setTerm(convertSDKProgramEnrolmentBeanToAptProgramEnrolmentData(bean.getTerm()));
            resultData.setTotalCredits(bean.getTotalCredits());

            List<ScheduleSectionBean> scheduleSectionBeans = bean.getScheduleSections();
            List<AptScheduleSectionData> scheduleSectionDatas = new ArrayList<>();
            String firstIdx = "";
            if(CollectionUtil.isNotEmpty(scheduleSectionBeans)) {
                for(ScheduleSectionBean scheduleSectionBean : scheduleSectionBeans) {
                    // Passes the term bean so each section can size and label its elective
                    // placeholders.
                    scheduleSectionDatas.add(convertSDKScheduleSectionBeanToAptScheduleSectionData(context, scheduleSectionBean, bean.getTerm()));
                }
                // Only the first section's index is kept, as the default selection; with no
                // sections it stays "".
                firstIdx = scheduleSectionBeans.get(0).getScheduleIdx();
            }

            // A missing selection, whether null or the literal text "null", falls back to the
            // first section's scheduleIdx.
            if(resultData.getSelectedScheduleIdx() == null || resultData.getSelectedScheduleIdx().equals("null")) {
                resultData.setSelectedScheduleIdx(firstIdx);
            }

            resultData.setScheduleSections(scheduleSectionDatas);
        }

        return resultData;
    }

    /**
     * Copies each enrolment field one to one; a null bean yields an object with default field
     * values.
     */
    public static AptProgramEnrolmentData convertSDKProgramEnrolmentBeanToAptProgramEnrolmentData(ProgramEnrolmentBean bean) {
        AptProgramEnrolmentData resultData = new AptProgramEnrolmentData();
        if(bean != null) {
            resultData.setId(bean.getId());
            resultData.setName(bean.getName());
            resultData.setAcademicYear(bean.getAcademicYear());
            resultData.setStartDate(bean.getStartDate());
            resultData.setEndDate(bean.getEndDate());
            resultData.setEnrolStartDate(bean.getEnrolStartDate());
            resultData.setEnrolEndDate(bean.getEnrolEndDate());
            resultData.setStatus(bean.getStatus());
            resultData.setRequiredElectiveCredits(bean.getRequiredElectiveCredits());
            resultData.setCourseSchedulePublished(bean.isCourseSchedulePublished());
            resultData.setRegistrationStatus(bean.getRegistrationStatus());
        }

        return resultData;
    }

    public static AptScheduleSectionData convertSDKScheduleSectionBeanToAptScheduleSectionData(Context context, ScheduleSectionBean bean, ProgramEnrolmentBean program) {
        AptScheduleSectionData resultData = new AptScheduleSectionData();

        if(bean != null) {
            resultData.setStatus(bean.getStatus());
            resultData.setScheduleIdx(bean.getScheduleIdx());

            List<AptClassScheduleData> datas = new ArrayList<>();
            if(CollectionUtil.isNotEmpty(bean.getClassSchedules())) {
                for(ClassScheduleBean classBean : bean.getClassSchedules()) {
                    datas.add(convertSDKClassScheduleBeanToAptClassScheduleData(classBean));
                }
            }

            // Stays 0 when there is no program.
            double requiredElectiveCredits = 0;

            if (program != null) {
                // Double.MAX_VALUE is treated as unset and becomes 0 credits.
                requiredElectiveCredits = program.getRequiredElectiveCredits() == Double.MAX_VALUE ? 0 : program.getRequiredElectiveCredits();
            }

            // The placeholder elective courses are labeled with the localized "choose an elective"
            // text and carry the program id and name, or null for both when there is no program.
            List<AptCourseData> elects = AptGeneralElectiveCourseUtil.generateGeneralElectiveCourse(requiredElectiveCredits, context.getString(R.string.student_apt_class_schedule_option_choose_an_elective), program != null ? program.getId() : null, program != null ? program.getName() : null);
            for(AptCourseData course : elects) {
                AptClassScheduleData classData = new AptClassScheduleData();
                // The same object viewed as AptClassData, so setting the course here also sets it
                // on classData.
                AptClassData electClass = classData;
                electClass.setAptCourseData(course);
                classData.setCourseIdx(course.getId());
                // The id and schedule index are set to empty strings, and the entry is appended
                // after the converted class schedules.
                classData.setId("");
                classData.setScheduleIdx("");
                datas.add(classData);
            }

            resultData.setClassSchedules(datas);
        }

        return resultData;
    }

    public static AptClassScheduleData convertSDKClassScheduleBeanToAptClassScheduleData(ClassScheduleBean bean) {
        AptClassScheduleData resultData = new AptClassScheduleData();

        if(bean != null) {
            // The shared curriculum converter fills the course fields into resultData, and the
            // lines after it add the schedule-specific ids.
            AptCurriculumSDKDataUtil.convertAptClassBeanToAptClass(bean.getCourse(), resultData);
            resultData.setClassScheduleId(bean.getId());
            resultData.setScheduleIdx(bean.getScheduleIdx());
            resultData.setCourseIdx(bean.getCourseIdx());
        }

        return resultData;
    }
}
