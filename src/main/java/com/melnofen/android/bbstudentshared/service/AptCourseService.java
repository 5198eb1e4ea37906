/*
 * Declares the operations on academic plans, course timelines, course outlines, class options,
 * schedules and preferences, binding the Service base type to AptCourseServiceCallbackActions.
 * Every method takes a requestId first and returns an int. Many reads come as get/refresh pairs
 * with matching parameters, and several trigger methods share their parameter list with a
 * modal-info query.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptClassPreferenceData;

public abstract interface AptCourseService extends Service<AptCourseServiceCallbackActions>
{
    public abstract int chooseClassSectionByTermId(int requestId, String termId, String sectionId, String courseId);

    public abstract int dismissProgramChangedWarning(int requestId, String planId);

    public abstract int dismissScheduleWarningByTermId(int requestId, String termId, int conflictType);

    /**
     * Same parameter list as triggerAddAptCourse, so one set of course, slot and view-mode values
     * can serve both.
     */
    public abstract int getAddAptCourseModalInfo(int requestId, String courseId, String slotId, long viewModeType);

    public abstract int getAptCourseOutlineById(int requestId, String termId, String planId, String courseId, long today);

    public abstract int getAptCourseTimeline(int requestId, long timeStamp);

    public abstract int getClassOptionsByTermId(int requestId, String termName, String termId, String slotId);

    public abstract int getMyAcademicPlan(int requestId);

    public abstract int getMyPreference(int requestId);

    public abstract int getRecommendedAptCourses(int requestId, String academicPlanId, boolean isRequirement, String termId, String slotId);

    /**
     * Matches the parameters of triggerRemoveAptCourse; it takes termId where the add variants
     * take slotId.
     */
    public abstract int getRemoveAptCourseModalInfo(int requestId, String courseId, String termId, long viewModeType);

    public abstract int getScheduleOptionsBatchById(int requestId, String scheduleId, long viewModeType);

    public abstract int getScheduleOptionsById(int requestId, String scheduleId);

    public abstract int previewPrimaryProgram(int requestId, String primaryProgramId, long viewModeType);

    public abstract int refreshAcademicPlanList(int requestId);

    /**
     * Same arguments as getAptCourseOutlineById plus a trailing isOldVersion flag.
     */
    public abstract int refreshAptCourseOutlineById(int requestId, String termId, String planId, String courseId, long today, boolean isOldVersion);

    public abstract int refreshAptCourseTimeline(int requestId, long timeStamp);

    /**
     * Parameters match triggerChangeAptCourse, with the previous course id before the new one.
     */
    public abstract int refreshChangeAptCourseModalInfo(int requestId, String previousCourseId, String newCourseId, String termId, long viewModeType);

    public abstract int refreshClassOptionsByTermId(int requestId, String termName, String termId, String slotId);

    public abstract int refreshMyAcademicPlan(int requestId);

    public abstract int refreshMyPreference(int requestId);

    /**
     * Same arguments as getRecommendedAptCourses with isGetMore inserted between isRequirement and
     * termId, so positional calls must keep that order.
     */
    public abstract int refreshRecommendedAptCourses(int requestId, String academicPlanId, boolean isRequirement, boolean isGetMore, String termId, String slotId);

    /**
     * Takes a courseId with creditHours, whereas triggerRemoveGeneralElectiveSlot takes a termId
     * with creditHours.
     */
    public abstract int refreshRemoveSlotModalInfo(int requestId, String courseId, double creditHours, long viewModeType);

    /**
     * Here isGetMore comes last, unlike in refreshRecommendedAptCourses, and a programId precedes
     * academicPlanId.
     */
    public abstract int refreshRequiredElectiveAptCourses(int requestId, String programId, String academicPlanId, String termId, String slotId, boolean isGetMore);

    public abstract int refreshScheduleOptionsBatchById(int requestId, String scheduleId, long viewModeType);

    public abstract int refreshScheduleOptionsById(int requestId, String scheduleId);

    public abstract int saveScheduleByTermIdAndSelectedIdx(int requestId, String termId, String selectId);

    public abstract int searchAptCourses(int requestId, String courseId, String slotId, boolean isTransfer);

    public abstract int setPreference(int requestId, AptClassPreferenceData preference);

    /**
     * Takes the arguments of getClassOptionsByTermId plus an int sortMode.
     */
    public abstract int sortClassOptionsByTermId(int requestId, String termName, String termId, String slotId, int sortMode);

    public abstract int switchMyAcademicPlanById(int requestId, String id, String programId, boolean needSwitchPrimary);

    public abstract int triggerAddAptCourse(int requestId, String courseId, String slotId, long viewModeType);

    /**
     * Unlike the other trigger methods, it takes a timeStamp rather than a viewModeType as its
     * last argument.
     */
    public abstract int triggerAddClassToScheduleBatchByTermId(int requestId, String courseId, String slotId, String sectionId, long timeStamp);

    public abstract int triggerChangeAptCourse(int requestId, String previousCourseId, String newCourseId, String termId, long viewModeType);

    public abstract int triggerRemoveAptCourse(int requestId, String courseId, String termId, long viewModeType);

    public abstract int triggerRemoveGeneralElectiveSlot(int requestId, String termId, double creditHours, long viewModeType);

    public abstract int updatePrimaryProgram(int requestId, String primaryProgramId);
}
