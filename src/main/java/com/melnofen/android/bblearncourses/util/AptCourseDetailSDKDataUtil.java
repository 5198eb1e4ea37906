/*
 * Converts course data, from service beans or from an existing course object, into the detail
 * model shown for a course. That model holds an ordered list of text sections and, on the
 * modal-bean path, an alert message and whether the action may go ahead. Each of the three convert
 * methods builds an AptCourseDetailData, marks it as the kept course when its id matches the given
 * id, and fills its sections through convertAptCourseDetailSectionListFromAptCourseData. Only the
 * modal-bean path calls buildAlertText, which can block processing through a one-element boolean
 * array and draws on the plan status, rescheduled classes and current term.
 */
package com.melnofen.android.bblearncourses.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.AptCourseDetailData;
import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.DetailSectionDataBase;
import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.DetailSectionDataBase.AptCourseDetailBaseSectionType;
import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.DetailSectionDataPreCo;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData.EnrollStatusType;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseRequisiteData.AptRequisiteStatus;
import com.melnofen.android.bbstudentshared.feature.CourseFeature.CourseOutlineAction;
import com.melnofen.android.bbstudentshared.util.sdk.AptCurriculumSDKDataUtil;
import com.melnofen.mobile.models.apt.course.bean.AptClassBean;
import com.melnofen.mobile.models.apt.course.bean.AptCourseBean;
import com.melnofen.mobile.models.apt.course.bean.AptCourseModalObjectBean;
import com.melnofen.mobile.models.apt.course.bean.CourseRequisiteBean;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum.BbEstGradChangeType;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum.BbRequisitesSatisficationStatusType;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum.PlanUpdatingStatus;

import java.util.ArrayList;
import java.util.List;

public class AptCourseDetailSDKDataUtil {

    public static AptCourseDetailData convertAptCourseDetailDataFromCourseModalBeanData(CourseOutlineAction action, String aptCourseBeanId, AptCourseModalObjectBean aptCourseModalObjectBean,
                                                                                        Context context, String currentTermId, AptAcademicPlanData aptAcademicPlanData) {
        AptCourseDetailData aptCourseDetailData = new AptCourseDetailData();

        // The plan-status flag is set before conversion so it survives the early return below.
        aptCourseDetailData.setPlanStatusNotSatisfied(aptCourseModalObjectBean.getPlanStatus() == PlanUpdatingStatus.REQUISITES_NOT_SATISFIED.value());
        AptCourseData aptCourseData = AptCurriculumSDKDataUtil.convertAptCourseBeanToAptCourse(aptCourseModalObjectBean.getAptCourse()
                , aptCourseModalObjectBean.getCourseEquivalent(), aptCourseModalObjectBean.getCoRequisites(), aptCourseModalObjectBean.getPreRequisites(), currentTermId);
        // When conversion yields null, the method returns null unless the plan status says
        // requisites are not satisfied. In that case it returns a detail carrying only that flag,
        // so the caller can still report it.
        if(aptCourseData == null)
        {
            if(!aptCourseDetailData.isPlanStatusNotSatisfied()){
                aptCourseDetailData = null;
            }
            return aptCourseDetailData;
        }
        aptCourseDetailData.setAptCourseData(aptCourseData);
        List<AptClassData> aptClassList = new ArrayList<>();
        for (AptClassBean aptClassBean : aptCourseModalObjectBean.getReScheduledCourses()){
            aptClassList.add(AptCurriculumSDKDataUtil.convertAptClassBeanToAptClass(aptClassBean));
        }

        aptCourseDetailData.setRescheduleList(aptClassList);
        aptCourseDetailData.setIsKeep(aptCourseDetailData.getAptCourseData().getId().equals(aptCourseBeanId));
        // The term can be scheduled only when the course is offered in a term and is not already
        // in its scheduled term. This is the starting value that buildAlertText may lower.
        boolean isTermCanBeScheduled = (aptCourseData.isAvailInTerm() && !aptCourseData.getIsScheduledTerm());
        aptCourseDetailData.setSectionList(convertAptCourseDetailSectionListFromAptCourseData(aptCourseDetailData.getAptCourseData(), context,
                aptCourseModalObjectBean.isProgramUndeclaredOrUndecided()));
        // The one-element array lets buildAlertText hand back an enable flag along with the alert
        // text. Only the ADD case can set the element to false; CHANGE and other actions leave it
        // as it is.
        boolean [] isEnabledToProcess = new boolean[]{isTermCanBeScheduled};
        aptCourseDetailData.setAlertString(buildAlertText(context, aptCourseModalObjectBean, action, isEnabledToProcess, currentTermId, aptAcademicPlanData));
        // A kept course can always be processed, whatever the alert logic decided, though its
        // alert text is still set.
        if(aptCourseDetailData.isKeepCourse())
        {
            aptCourseDetailData.setIsEnableToProcess(true);
        }
        else {
            aptCourseDetailData.setIsEnableToProcess(isEnabledToProcess[0]);
        }

        // True only when there is exactly one rescheduled class, its course data exists, and its
        // scheduled term id differs from currentTermId. currentTermId must be non-null once the
        // first two checks pass, because equals is called on it.
        aptCourseDetailData.setRescheduledCourseInDifferentTerm(CollectionUtil.size(aptCourseDetailData.getRescheduleList()) == 1 &&
                aptCourseDetailData.getRescheduleList().get(0).getAptCourseData() != null && !currentTermId.equals(aptCourseDetailData.getRescheduleList().get(0).getAptCourseData().getScheduledTermId()));
        return aptCourseDetailData;
    }

    /**
     * Builds a detail with no alert and with processing turned off. The converted course must be
     * non-null, because its id is read at once.
     */
    public static AptCourseDetailData convertAptCourseDetailDataFromCourseBeanData(CourseOutlineAction action, String aptCourseBeanId,
                                                                                   AptCourseBean aptCourseBean, AptCourseBean courseEquivalentBean,
                                                                                   CourseRequisiteBean coRequisiteBean, CourseRequisiteBean preRequisiteBean,
                                                                                   boolean isProgramUndeclared, Context context)
    {
        AptCourseDetailData aptCourseDetailData = new AptCourseDetailData();
        aptCourseDetailData.setAptCourseData(AptCurriculumSDKDataUtil.convertAptCourseBeanToAptCourse(aptCourseBean,
                courseEquivalentBean, coRequisiteBean, preRequisiteBean));
        aptCourseDetailData.setIsKeep(aptCourseDetailData.getAptCourseData().getId().equals(aptCourseBeanId));
        aptCourseDetailData.setIsEnableToProcess(false);
        aptCourseDetailData.setSectionList(convertAptCourseDetailSectionListFromAptCourseData(aptCourseDetailData.getAptCourseData(), context, isProgramUndeclared));
        return aptCourseDetailData;
    }

    /**
     * Wraps a course that is already converted. Passing false as the undeclared flag means a
     * non-required section is added unless the course is applied to a program. A transferred
     * course that is not applied gets only the transfer credit section instead.
     */
    public static AptCourseDetailData convertAptCourseDetailDataFromAptCourseData(CourseOutlineAction action, String AptCourseId,
                                                                                   AptCourseData aptCourseData, Context context)
    {
        AptCourseDetailData aptCourseDetailData = new AptCourseDetailData();
        aptCourseDetailData.setAptCourseData(aptCourseData);
        aptCourseDetailData.setIsKeep(aptCourseDetailData.getAptCourseData().getId().equals(AptCourseId));
        aptCourseDetailData.setIsEnableToProcess(false);
        aptCourseDetailData.setSectionList(convertAptCourseDetailSectionListFromAptCourseData(aptCourseData, context, false));
        return aptCourseDetailData;
    }

    /**
     * A null course gives an empty list. A transferred course that is not applied to a program
     * gets only the transfer credit section. Otherwise sections appear in this order: a
     * transferred course's equivalent, description, pre-requisites, co-requisites, non-required,
     * then a non-transferred course's equivalent. For example, a declared, unapplied,
     * non-transferred course with a description and an equivalent gives description, non-required,
     * equivalent.
     */
    public static List<DetailSectionDataBase> convertAptCourseDetailSectionListFromAptCourseData(AptCourseData aptCourseData, Context context, boolean isProgramUndeclared)
    {
        List<DetailSectionDataBase> sectionList = new ArrayList<>();

        if(aptCourseData != null){
            boolean isApplied = aptCourseData.isApplyToProgram();

            // Transfer credit
            if(aptCourseData.isTransferred() && !isApplied){
                DetailSectionDataBase detailSectionDataBase = new DetailSectionDataBase(AptCourseDetailBaseSectionType.TRANSFER_CREDIT);
                detailSectionDataBase.setSectionTitle(context.getString(R.string.student_apt_course_detail_transfer_credit_section_header));
                detailSectionDataBase.setContent(context.getString(R.string.student_apt_course_detail_transfer_credit_section_content));
                sectionList.add(detailSectionDataBase);
            }
            else{
                DetailSectionDataBase noReuqiredSection = null;
                DetailSectionDataBase courseEquivalentSection = null;
                boolean hasCourseEquivalent = false;

                // not required course
                if(isProgramUndeclared || isApplied){
                    // no need to add section when undeclared or there're program apply
                }
                else{
                    // The non-required section is built here but added only after the requisite
                    // sections below.
                    noReuqiredSection = new DetailSectionDataBase(AptCourseDetailBaseSectionType.NON_REQUIRED);
                    noReuqiredSection.setSectionTitle(context.getString(R.string.student_apt_course_detail_non_required_course_section_header));
                    noReuqiredSection.setContent(context.getString(R.string.student_apt_course_detail_non_required_course_section_content));
                }

                // course equivalent
                if(aptCourseData.isTransferred()){
                    // A transferred course adds its equivalent section at once, before the
                    // description, and its text uses only the equivalent's name. A non-transferred
                    // course holds the section back for the end, with name and serial code, and
                    // records this in hasCourseEquivalent.
                    if(aptCourseData.getCourseEquivalent() != null){
                        courseEquivalentSection = new DetailSectionDataBase(AptCourseDetailBaseSectionType.COURSE_EQUIVALENT);
                        courseEquivalentSection.setSectionTitle(context.getString(R.string.student_apt_course_detail_course_equivalent_section_header));
                        courseEquivalentSection.setContent(context.getString(R.string.student_apt_course_detail_transerfer_credit_course_equivalent_section_content, aptCourseData.getCourseEquivalent().getName()));
                        sectionList.add(courseEquivalentSection);
                    }
                }
                else{
                    if(aptCourseData.getCourseEquivalent() != null){
                        hasCourseEquivalent = true;
                        courseEquivalentSection = new DetailSectionDataBase(AptCourseDetailBaseSectionType.COURSE_EQUIVALENT);
                        courseEquivalentSection.setSectionTitle(context.getString(R.string.student_apt_course_detail_course_equivalent_section_header));
                        courseEquivalentSection.setContent(context.getString(R.string.student_apt_course_detail_course_equivalent_section_content, aptCourseData.getCourseEquivalent().getName(), aptCourseData.getCourseEquivalent().getSerialCode()));
                    }
                }

                // course description
                if(StringUtil.isNotEmpty(aptCourseData.getDescription())){
                    // This section gets no section type argument, and it is added only when the
                    // description text is not empty.
                    DetailSectionDataBase detailSectionDataBase = new DetailSectionDataBase();
                    detailSectionDataBase.setSectionTitle(context.getString(R.string.student_apt_course_detail_course_description_section_header));
                    detailSectionDataBase.setContent(aptCourseData.getDescription());
                    sectionList.add(detailSectionDataBase);
                }

                // pre-requisites
                if(aptCourseData.getPreRequisiteData() != null && !TextUtils.isEmpty(aptCourseData.getPreRequisiteData().getRequisiteText())){
                    // A requisite section appears only when its text is not empty. It is marked
                    // satisfied only for status SATISFIED, so any other status shows as
                    // unsatisfied.
                    DetailSectionDataPreCo detailSectionDataPreCo = new DetailSectionDataPreCo();
                    detailSectionDataPreCo.setSectionTitle(context.getString(R.string.student_apt_course_detail_pre_requisites_section_header));
                    detailSectionDataPreCo.setIsSatisfied(aptCourseData.getPreRequisiteData().getAptRequisiteStatus() == AptRequisiteStatus.SATISFIED);
                    detailSectionDataPreCo.setContent(aptCourseData.getPreRequisiteData().getRequisiteText());
                    sectionList.add(detailSectionDataPreCo);
                }
                // co-requisites
                if(aptCourseData.getCoRequisiteData() != null && !TextUtils.isEmpty(aptCourseData.getCoRequisiteData().getRequisiteText())){
                    DetailSectionDataPreCo detailSectionDataPreCo = new DetailSectionDataPreCo();
                    detailSectionDataPreCo.setSectionTitle(context.getString(R.string.student_apt_course_detail_co_requisites_section_header));
                    detailSectionDataPreCo.setIsSatisfied(aptCourseData.getCoRequisiteData().getAptRequisiteStatus() == AptRequisiteStatus.SATISFIED);
                    detailSectionDataPreCo.setContent(aptCourseData.getCoRequisiteData().getRequisiteText());
                    sectionList.add(detailSectionDataPreCo);
                }

                // Added last so that both follow the requisite sections.
                if(noReuqiredSection != null){
                    sectionList.add(noReuqiredSection);
                }

                if(hasCourseEquivalent){
                    sectionList.add(courseEquivalentSection);
                }
            }
        }

        return sectionList;
    }

    /**
     * True when the course is offered in a term, has a scheduled term whose id differs from
     * currentTermId, and has no classes to reschedule. A null bean, course, scheduled term or
     * current term id gives false.
     */
    private static boolean isTermChangeNeeded(AptCourseModalObjectBean aptCourseModalObjectBean, String currentTermId){
        boolean bRet = false;
        if (aptCourseModalObjectBean != null && currentTermId != null) {
            AptCourseBean aptCourse = aptCourseModalObjectBean.getAptCourse();
            if (aptCourse != null && aptCourse.getCourseScheduledTerm() != null
                    && aptCourse.isAvailInTerm()) {
                bRet = !StringUtil.equals(aptCourse.getCourseScheduledTerm().getId(), currentTermId)
                        && CollectionUtil.isEmpty(aptCourseModalObjectBean.getReScheduledCourses());
            }
        }
        return bRet;
    }

    /**
     * Waitlisted or pre-program enrollment counts as pending, and a null plan does not. Pending
     * students never get the text saying graduation is delayed.
     */
    private static boolean isEnrollPending(AptAcademicPlanData aptAcademicPlanData){
        return aptAcademicPlanData != null
                && (aptAcademicPlanData.getEnrollStatusType() == EnrollStatusType.WAITLIST ||
                aptAcademicPlanData.getEnrollStatusType() == EnrollStatusType.PRE_PROGRAM);
    }

    /**
     * Returns null when the bean or action is null, or for actions other than ADD and CHANGE. Only
     * the ADD branch writes to isEnabledToProcess.
     */
    private static String buildAlertText(Context context, AptCourseModalObjectBean aptCourseModalObjectBean,
                                         CourseOutlineAction action, boolean []isEnabledToProcess, String currentTermId, AptAcademicPlanData aptAcademicPlanData)
    {
        CourseRequisiteBean preRequisiteBean = null;
        String alertText = null;
        if(aptCourseModalObjectBean != null && action != null) {
            Resources res = context.getResources();
            switch (action) {

                case ADD:
                    // pre-reqs
                    preRequisiteBean = aptCourseModalObjectBean.getPreRequisites();
                    // The ADD checks form a priority chain in which the first matching condition
                    // picks the alert. This value works as a keep-enabled flag: 1 keeps the
                    // incoming value and 0 forces it to false.
                    int isHavePreRequisiteProgram = 0;
                    // An unavailable pre-requisite tied to a program requirement names that
                    // program, or shows an empty name when it has none. The flag stays 0, which
                    // blocks the add.
                    if (preRequisiteBean != null && preRequisiteBean.getWithProgramRequirement() != null &&
                            preRequisiteBean.getStatus() == BbRequisitesSatisficationStatusType.UNAVAILABLE.value()) {
                        String program = preRequisiteBean.getWithProgramRequirement().getName();
                        alertText = res.getString(R.string.student_apt_course_detail_add_alert_text_pre_requisite_enrolled_student_non_accepted, program != null ? program : "");
                    }
                    else if (preRequisiteBean != null &&
                            preRequisiteBean.getStatus() == BbRequisitesSatisficationStatusType.UNAVAILABLE.value()) {
                        // Without a program requirement, an unavailable pre-requisite still shows
                        // the not-available text but keeps the add enabled.
                        alertText = res.getString(R.string.student_apt_course_detail_add_alert_text_not_available);
                        isHavePreRequisiteProgram = 1;
                    }
                    else if (aptCourseModalObjectBean.getTotalCredits() > 25) {
                        // More than 25 total credits blocks the add. For example, 26 credits with
                        // no unavailable pre-requisite gives the exceed-credit alert and a false
                        // result.
                        alertText = res.getString(R.string.student_apt_course_registration_exceed_credit);
                    }
                    else if (((aptCourseModalObjectBean.getCoRequisites() != null &&
                            aptCourseModalObjectBean.getCoRequisites().getStatus() == BbRequisitesSatisficationStatusType.UNSATISFIED.value()) ||
                            (aptCourseModalObjectBean.getPreRequisites() != null &&
                                    aptCourseModalObjectBean.getPreRequisites().getStatus() == BbRequisitesSatisficationStatusType.UNSATISFIED.value()))
                            && CollectionUtil.size(aptCourseModalObjectBean.getReScheduledCourses()) > 0) {
                        // Reached only when a requisite is unsatisfied and at least one class
                        // would be rescheduled. The delay text, with the estimated graduation
                        // term, is chosen only for a DELAY change when enrollment is not pending;
                        // otherwise the no-delay text is used. Either way the add stays enabled.
                        if (aptCourseModalObjectBean.getEstGradChange() == BbEstGradChangeType.DELAY.ordinal() &&
                                !isEnrollPending(aptAcademicPlanData)) {
                            alertText = res.getString(R.string.student_apt_course_modal_alert_add_course_will_delay_graduation,
                                    aptCourseModalObjectBean.getEstGradTerm());
                        } else {
                            alertText = res.getString(R.string.student_apt_course_modal_alert_add_course_will_not_delay_graduation);
                        }
                        isHavePreRequisiteProgram = 1;
                    }
                    else if(aptCourseModalObjectBean.isShowConflictWarning())
                    {
                        // A schedule conflict warning alerts but keeps the add enabled.
                        alertText = res.getString(R.string.student_apt_course_detail_add_alert_text_student_schedule_saved_or_enrolled);
                        isHavePreRequisiteProgram = 1;
                    }
                    else if(isTermChangeNeeded(aptCourseModalObjectBean, currentTermId)){
                        // A term move that is needed gives the no-move alert with the course name,
                        // or an empty name when there is no course, and blocks the add.
                        String courseName = aptCourseModalObjectBean.getAptCourse() == null? "" : aptCourseModalObjectBean.getAptCourse().getName();
                        alertText = res.getString(R.string.student_apt_course_modal_alert_add_course_no_move, courseName);
                        isHavePreRequisiteProgram = 0;
                    }
                    else {
                        // When no condition matches, there is no alert and the add stays enabled.
                        isHavePreRequisiteProgram = 1;
                    }
                    // Combines the flag with the caller's term check. Incoming true with flag 0
                    // becomes false, and incoming false stays false even with flag 1.
                    isEnabledToProcess[0] = isEnabledToProcess[0] && isHavePreRequisiteProgram == 1;
                    break;

                // CHANGE never touches the enable flag. With more than one rescheduled class or an
                // unsatisfied requisite, it alerts only when graduation is delayed and enrollment
                // is not pending. Otherwise it returns null without going on to the conflict
                // check.
                case CHANGE:
                    CourseRequisiteBean coRequisiteBeanL = aptCourseModalObjectBean.getCoRequisites();
                    preRequisiteBean = aptCourseModalObjectBean.getPreRequisites();
                    if (CollectionUtil.size(aptCourseModalObjectBean.getReScheduledCourses()) > 1 ||
                            (preRequisiteBean != null && preRequisiteBean.getStatus() == BbRequisitesSatisficationStatusType.UNSATISFIED.ordinal())                            ||
                            (coRequisiteBeanL != null && coRequisiteBeanL.getStatus() == BbRequisitesSatisficationStatusType.UNSATISFIED.ordinal())
                                    ) {
                        if (aptCourseModalObjectBean.getEstGradChange() == BbEstGradChangeType.DELAY.ordinal() &&
                                !isEnrollPending(aptAcademicPlanData)) {
                            alertText = res.getString(R.string.student_apt_course_detail_change_alert_text_will_delay_graduation,
                                    aptCourseModalObjectBean.getEstGradTerm());
                        }
                    }
                    else  if(aptCourseModalObjectBean.isShowConflictWarning())
                    {
                        alertText = res.getString(R.string.student_apt_course_detail_change_alert_text_student_schedule_saved_or_enrolled);
                    }
                    break;
            }
        }

        return alertText;
    }
}
