/*
 * Reads an AptCourseUpdateResultData from a Bundle, stored under the name of the
 * APT_COURSE_UPDATE_RESULT_DATA response key. It exposes the result's term id, estimated
 * graduation term name, graduation change code and the ids of rescheduled courses. Each getter
 * returns null or -1 when the Bundle holds no such entry. The three generateCourseUpdateResultData
 * overloads go the other way, building that result object from a class schedule, a course modal or
 * a trigger bean. The Bundle overload of getCourseUpdatedIds feeds the stored rescheduled list and
 * term id into the list overload, which does the filtering.
 */
package com.melnofen.android.bblearncourses.util;

import android.os.Bundle;

import com.melnofen.android.bbstudentshared.data.AptCourseUpdateResultData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassScheduleData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseModalData;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.mobile.models.apt.course.bean.AptCourseTriggerObjectBean;

import java.util.ArrayList;
import java.util.List;

public class AptCourseUpdateHelper
{
    /**
     * Returns null when no result is stored. Otherwise the list overload below does the work, and
     * with filterCurrentTerm set it may remove entries from whatever list getRescheduledClassList
     * returns.
     */
    public static List<String> getCourseUpdatedIds(Bundle bundle, boolean filterCurrentTerm) {
        List<String> updatedCourseList;
        AptCourseUpdateResultData courseUpdateResultData = (AptCourseUpdateResultData)bundle.getParcelable(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_COURSE_UPDATE_RESULT_DATA.name());
        if (courseUpdateResultData == null)
        {
            updatedCourseList = null;
        }
        else
        {
            String termId = courseUpdateResultData.getTermId();
            updatedCourseList = getCourseUpdatedIds(courseUpdateResultData.getRescheduledClassList(), termId, filterCurrentTerm);
        }
        return updatedCourseList;
    }

    public static AptCourseUpdateResultData getCourseUpdateResultData(Bundle bundle) {
        return (AptCourseUpdateResultData)bundle.getParcelable(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_COURSE_UPDATE_RESULT_DATA.name());
    }

    /**
     * Null input gives null, while an empty list gives an empty id list. With filterCurrentTerm
     * set, courses whose scheduled term id differs from termId are removed from
     * rescheduledCourses, so the caller's list is changed in place. Without the flag every id is
     * kept, in list order. Example: termId T1 with scheduled terms T1, T2, T1 and the flag set
     * gives the ids of the first and third courses, and the input list shrinks to two entries.
     */
    public static List<String> getCourseUpdatedIds(List<AptClassData> rescheduledCourses, String termId, boolean filterCurrentTerm) {
        List<String> idList;
        if (rescheduledCourses == null)
        {
            idList = null;
        }
        else
        {
            idList = new ArrayList();
            // Non-matching courses are gathered here and removed after the scan, so the loop index
            // stays valid while the list is read.
            List<AptClassData> nonCurrentTermCourses = new ArrayList();
            int i = 0;
            while (i < rescheduledCourses.size()) {
                if ((filterCurrentTerm) && (!rescheduledCourses.get(i).getAptCourseData().getScheduledTermId().equals(termId))) {
                    nonCurrentTermCourses.add(rescheduledCourses.get(i));
                }
                i += 1;
            }
            rescheduledCourses.removeAll(nonCurrentTermCourses);
            i = 0;

            while (i < rescheduledCourses.size()) {
                idList.add(rescheduledCourses.get(i).getAptCourseData().getId());
                i += 1;
            }
        }
        return idList;
    }

    public static String getEstGradTermName(Bundle bundle) {
        AptCourseUpdateResultData courseUpdateResultData = (AptCourseUpdateResultData)bundle.getParcelable(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_COURSE_UPDATE_RESULT_DATA.name());
        return courseUpdateResultData == null ? null : courseUpdateResultData.getEstGradTermName();
    }

    public static int getGradChangeType(Bundle bundle) {
        AptCourseUpdateResultData courseUpdateResultData = (AptCourseUpdateResultData)bundle.getParcelable(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_COURSE_UPDATE_RESULT_DATA.name());
        // -1 marks a missing result; codes set by the modal overload are enum ordinals, which are
        // never negative.
        return courseUpdateResultData == null ? -1 : courseUpdateResultData.getEstGradChange();
    }

    public static String getUpdateTermId(Bundle bundle) {
        AptCourseUpdateResultData courseUpdateResultData = (AptCourseUpdateResultData)bundle.getParcelable(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_COURSE_UPDATE_RESULT_DATA.name());
        return courseUpdateResultData == null ? null : courseUpdateResultData.getTermId();
    }

    /**
     * Builds a CLASS_SCHEDULE result whose rescheduled list holds just this schedule; the term id,
     * graduation fields and credits are left unset.
     */
    public static AptCourseUpdateResultData generateCourseUpdateResultData(AptClassScheduleData classScheduleData, boolean isAdd)
    {
        AptCourseUpdateResultData resultData = new AptCourseUpdateResultData(AptCurriculumData.AptCurriculumDataType.CLASS_SCHEDULE);
        List classDataList = new ArrayList();
        classDataList.add(classScheduleData);
        resultData.setRescheduledClassList(classDataList);
        resultData.setIsAdd(isAdd);
        return resultData;
    }

    public static AptCourseUpdateResultData generateCourseUpdateResultData(AptCourseModalData courseModalData, boolean isAdd)
    {
        AptCourseUpdateResultData resultData = new AptCourseUpdateResultData(AptCurriculumData.AptCurriculumDataType.CLASS);
        resultData.setRescheduledClassList(courseModalData.getReScheduledCourses());
        resultData.setEstGradTermName(courseModalData.getEstGradTerm());
        // The grad change type is stored as its ordinal, so reordering that enum's constants
        // changes the stored codes.
        resultData.setEstGradChange(courseModalData.getGradChangeType().ordinal());
        resultData.setCreditsInTerm(courseModalData.getTotalCredits());
        resultData.setIsAdd(isAdd);
        return resultData;
    }

    /**
     * Carries credits and the graduation change but sets no rescheduled list and no term id.
     */
    public static AptCourseUpdateResultData generateCourseUpdateResultData(AptCourseTriggerObjectBean courseTriggerObjectBean, boolean isAdd)
    {
        AptCourseUpdateResultData resultData = new AptCourseUpdateResultData(AptCurriculumData.AptCurriculumDataType.CLASS);
        resultData.setCreditsInTerm(courseTriggerObjectBean.getCreditsInTerm());
        resultData.setEstGradChange(courseTriggerObjectBean.getEstGradChange());
        // A missing graduation term becomes an empty name rather than null.
        resultData.setEstGradTermName(courseTriggerObjectBean.getEstGradTerm() == null ? "" : courseTriggerObjectBean.getEstGradTerm().getName());
        resultData.setIsAdd(isAdd);
        return resultData;
    }
}
