package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptClassPreferenceData;

/**
 * Each call's outcome is reported through a constant of AptCourseServiceCallbackActions, the
 * service's type argument. A method added here needs a matching constant there.
 */
public abstract interface AptCourseService extends Service<AptCourseServiceCallbackActions>
{
    public abstract int chooseClassSectionByTermId(int paramInt, String paramString1, String paramString2, String paramString3);

    public abstract int dismissProgramChangedWarning(int paramInt, String paramString);

    public abstract int dismissScheduleWarningByTermId(int paramInt1, String paramString, int paramInt2);

    public abstract int getAddAptCourseModalInfo(int paramInt1, String paramString1, String paramString2, long paramLong);

    /**
     * The get and refresh forms of a call take the same arguments, except where refresh adds
     * flags. Here that is the trailing boolean of refreshAptCourseOutlineById. Keep each pair in
     * step when changing a signature.
     */
    public abstract int getAptCourseOutlineById(int paramInt1, String paramString1, String paramString2, String paramString3, long paramLong);

    public abstract int getAptCourseTimeline(int paramInt, long paramLong);

    public abstract int getClassOptionsByTermId(int paramInt, String paramString1, String paramString2, String paramString3);

    public abstract int getMyAcademicPlan(int paramInt);

    public abstract int getMyPreference(int paramInt);

    /**
     * refreshRecommendedAptCourses takes this call's arguments plus a second boolean, inserted
     * before the two trailing strings.
     */
    public abstract int getRecommendedAptCourses(int paramInt1, String paramString1, boolean paramBoolean, String paramString2, String paramString3);

    public abstract int getRemoveAptCourseModalInfo(int paramInt1, String paramString1, String paramString2, long paramLong);

    public abstract int getScheduleOptionsBatchById(int paramInt1, String paramString, long paramLong);

    public abstract int getScheduleOptionsById(int paramInt, String paramString);

    public abstract int previewPrimaryProgram(int paramInt, String paramString, long paramLong);

    public abstract int refreshAcademicPlanList(int paramInt);

    public abstract int refreshAptCourseOutlineById(int paramInt1, String paramString1, String paramString2, String paramString3, long paramLong, boolean paramBoolean);

    public abstract int refreshAptCourseTimeline(int paramInt, long paramLong);

    public abstract int refreshChangeAptCourseModalInfo(int paramInt1, String paramString1, String paramString2, String paramString3, long paramLong);

    public abstract int refreshClassOptionsByTermId(int paramInt, String paramString1, String paramString2, String paramString3);

    public abstract int refreshMyAcademicPlan(int paramInt);

    public abstract int refreshMyPreference(int paramInt);

    public abstract int refreshRecommendedAptCourses(int paramInt1, String paramString1, boolean paramBoolean1, boolean paramBoolean2, String paramString2, String paramString3);

    /**
     * This is the only refresh call with no get form. It shares its argument list with
     * triggerRemoveGeneralElectiveSlot, including the double.
     */
    public abstract int refreshRemoveSlotModalInfo(int paramInt1, String paramString1, double paramDouble, long paramLong);

    public abstract int refreshRequiredElectiveAptCourses(int paramInt1, String paramString1, String paramString2, String paramString3, String paramString4, boolean paramBoolean);

    public abstract int refreshScheduleOptionsBatchById(int paramInt1, String paramString, long paramLong);

    public abstract int refreshScheduleOptionsById(int paramInt, String paramString);

    public abstract int saveScheduleByTermIdAndSelectedIdx(int paramInt, String paramString1, String paramString2);

    public abstract int searchAptCourses(int paramInt1, String paramString1, String paramString2, boolean paramBoolean);

    /**
     * The only call here that takes a data object instead of plain ids.
     */
    public abstract int setPreference(int paramInt, AptClassPreferenceData paramAptClassPreferenceData);

    public abstract int sortClassOptionsByTermId(int paramInt1, String paramString1, String paramString2, String paramString3, int paramInt2);

    public abstract int switchMyAcademicPlanById(int paramInt1, String paramString1, String paramString2, boolean paramBoolean);

    public abstract int triggerAddAptCourse(int paramInt1, String paramString1, String paramString2, long paramLong);

    public abstract int triggerAddClassToScheduleBatchByTermId(int paramInt1, String paramString1, String paramString2, String paramString3, long paramLong);

    public abstract int triggerChangeAptCourse(int paramInt1, String paramString1, String paramString2, String paramString3, long paramLong);

    public abstract int triggerRemoveAptCourse(int paramInt1, String paramString1, String paramString2, long paramLong);

    public abstract int triggerRemoveGeneralElectiveSlot(int paramInt1, String paramString1, double paramDouble, long paramLong);

    public abstract int updatePrimaryProgram(int paramInt, String paramString);
}
