/*
 * Loads a submission's grading data and drafts new scores or rubric criteria through the grading
 * service. It attaches a number formatter, built from the course's grade display settings, to the
 * grades it returns. loadAssessmentGrading reads the submission from local data or by a refresh,
 * converts it with AssessmentGradingDataUtil, and stores the course view type in a shared field.
 * getCourseGradeDisplaySetting reads that field to choose the ultra or original settings bean.
 * Settings, and so formatters, exist only after a load has stored a view type. Both draft methods
 * turn an app-version-too-low response into its own exception before the general error check.
 */
package com.melnofen.android.bbstudent.assessmentgrading;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingRecycleFragmentDataProvider;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGrading;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionInfo;
import com.melnofen.android.bbassessmentgrading.library.exception.AssessmentGradingException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeFormatter;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.inst.model.grade.InstDraftSubmissionGradeResponse;
import com.melnofen.mobile.inst.model.grade.InstSubmissionDetailResponse;
import com.melnofen.mobile.inst.service.BBInstAssessmentService;
import com.melnofen.mobile.inst.service.BBInstGradingService;
import com.melnofen.mobile.inst.service.BBInstSubmissionService;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.grade.GradeDisplaySettingResponse;
import com.melnofen.mobile.shared.model.grade.bean.CourseGradeDisplaySettingBean;
import com.melnofen.mobile.shared.model.grade.bean.FieldGradeDisplaySettingBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.math.RoundingMode;

import lombok.SneakyThrows;

public class AssessmentGradingDataProviderImpl extends AssessmentGradingRecycleFragmentDataProvider
{
    public final BBInstSubmissionService submissionService;
    public final BBUtilityService utilityService;
    public final BBInstGradingService gradingService;

    /**
     * Set only by loadAssessmentGrading and read by getCourseGradeDisplaySetting. It stays null
     * until a load finds a course with an in-range view type. It keeps its last value when a later
     * load cannot resolve one.
     */
    public SharedConst.CourseViewType courseViewType;

    public AssessmentGradingDataProviderImpl()
    {
        super();

        ServiceManager serviceManager = ServiceManager.getInstance();

        // These lookups are not wrapped in a try block, so an exception from the service manager
        // propagates out of the constructor.
        submissionService = serviceManager.get(BBInstSubmissionService.class);
        gradingService = serviceManager.get(BBInstGradingService.class);
        BBInstAssessmentService assessmentService = serviceManager.get(BBInstAssessmentService.class);
        utilityService = serviceManager.get(BBUtilityService.class);
    }

    @Override
    public AssessmentGrading fetchAssessmentGrading(String courseId, String orgId, String assessmentId, String submissionId, boolean isCourseCategoryView, boolean uselocal) throws CommonException
    {
        return loadAssessmentGrading(courseId, orgId, submissionId, assessmentId, isCourseCategoryView, uselocal);
    }

    @SneakyThrows
    public final AssessmentGrading loadAssessmentGrading(String courseId, String orgId, String submissionId, String assessmentId, boolean isCourseCategoryView, boolean uselocal) {

        InstSubmissionDetailResponse response;
        // With uselocal, the local lookup takes only assessmentId and submissionId is not read.
        // Otherwise refreshGradingSubmission receives both ids and the category-view flag.
        if (uselocal) {
            response = submissionService.getGradingSubmission(courseId, orgId, assessmentId);
        } else {
            response = submissionService.refreshGradingSubmission(courseId, isCourseCategoryView, orgId, submissionId, assessmentId, true);
        }

        // The error check runs before any bean is read from the response.
        CommonExceptionUtil.checkException(response);

        AssessmentGrading assessmentGrading = AssessmentGradingDataUtil.convertSubmissionBean2AssessmentGrading(response.getGradeItemBean(), response.getCurrentSubmissionBean(), response.GetIsRubricGrading());

        CourseOutlineObjectBean courseWork = AssessmentGradingDataUtil.convert2CourseWorkByType(response.getGradeItemBean());

        if(courseWork != null) {
            CourseBean course = courseWork.getCourse();
            if(course != null) {
                int type = course.getCourseViewType();

                // The integer is used as an index into CourseViewType.values(). A value at or
                // above the number of constants is skipped, and the previous courseViewType stays.
                if (type < SharedConst.CourseViewType.values().length) {
                    SharedConst.CourseViewType courseViewType  = SharedConst.CourseViewType.values()[type];
                    this.courseViewType = courseViewType;
                }
            }
        }

        // This call must come after the view-type step, because the setting lookup returns null
        // while courseViewType is null. Passing true sets the error-reporting flag given to
        // checkException.
        CourseGradeDisplaySettingBean settingBean = getCourseGradeDisplaySetting(true);

        SubmissionInfo submissionInfo = assessmentGrading.getSubmission();
        if(submissionInfo != null)
        {
            Grade currentGrade = submissionInfo.getCurrentGrade();
            if(currentGrade != null)
            {
                // Each grade gets its own formatter instance built from the same settings. A null
                // settings bean yields a null formatter, which is still set on the grade.
                GradeFormatter gradeFormatter = createGradeFormatter(settingBean);
                currentGrade.setInputFormatter(gradeFormatter);
            }

            GradingCriteria criteria = submissionInfo.getCurrentGradingCriteria();
            if (criteria != null) {
                Grade criteriaGrade = criteria.getGrade();
                if (criteriaGrade != null) {
                    GradeFormatter criteriaGradeFormatter = createGradeFormatter(settingBean);
                    criteriaGrade.setInputFormatter(criteriaGradeFormatter);
                }
            }
        }

        return assessmentGrading;
    }

    /**
     * Returns null when no settings bean is given. Otherwise the submission grade field settings
     * supply the rounding mode, the maximum digits (from the input character count) and the
     * maximum integer digits (from the digit count). RoundingMode.valueOf throws
     * IllegalArgumentException for a value it does not recognise.
     */
    public static GradeFormatter createGradeFormatter(CourseGradeDisplaySettingBean settingBean)
    {
        if(settingBean==null)
            return null;

        FieldGradeDisplaySettingBean fieldGradeDisplaySettingBean = settingBean.getSubmission().getGrade();

        GradeFormatter gradeFormatter = new GradeFormatter();
        gradeFormatter.setRoundingMode(RoundingMode.valueOf(fieldGradeDisplaySettingBean.getRoundingMode()));
        gradeFormatter.setMaximumDigits(fieldGradeDisplaySettingBean.getInputCharacterCount());
        gradeFormatter.setMaxIntegerDigits(fieldGradeDisplaySettingBean.getDigitCount());
        return gradeFormatter;
    }

    @Override
    public SubmissionInfo draftCriteria(String courseId, String orgId, String submissionId, GradingCriteria criteria, boolean isCourseCategoryView) throws CommonException
    {
        GradeCriteriaBean criteriaBean = AssessmentGradingDataUtil.toCriteriaBean(criteria);
        InstDraftSubmissionGradeResponse response = gradingService.draftSubmissionGrade(courseId, isCourseCategoryView, orgId, submissionId, null, null, criteriaBean);

        // The raw error code is checked first, so this one code becomes an
        // AssessmentGradingException instead of the generic error raised by checkException.
        SharedConst.ResponseCode responseCode = SharedConst.ResponseCode.getTypeFromValue(response.GetErrorCode());
        if(responseCode == SharedConst.ResponseCode.ResponseCodeAppVersionTooLowToGrade) {
            throw AssessmentGradingException.newAppVersionToLowException();
        }

        CommonExceptionUtil.checkException(response, false);

        // After a successful draft, the submission is reloaded from local data so the returned
        // SubmissionInfo carries formatters. The submission id goes in the assessmentId position,
        // the only id the local lookup reads.
        AssessmentGrading grading = loadAssessmentGrading(courseId, orgId, null, submissionId, isCourseCategoryView, true);
        return grading.getSubmission();
    }

    @Override
    public Grade draftSubmissionGrade(String courseId, String orgId, String submissionId, boolean isCourseCategoryView, Grade grade) throws CommonException
    {
        // Only the raw score string is sent, in the middle payload slot. The feedback and criteria
        // slots stay null.
        String gradeValue = grade.getRawScore();
        InstDraftSubmissionGradeResponse response = gradingService.draftSubmissionGrade(courseId, isCourseCategoryView, orgId, submissionId, null, gradeValue, null);

        SharedConst.ResponseCode responseCode = SharedConst.ResponseCode.getTypeFromValue(response.GetErrorCode());
        if(responseCode == SharedConst.ResponseCode.ResponseCodeAppVersionTooLowToGrade) {
            throw AssessmentGradingException.newAppVersionToLowException();
        }

        CommonExceptionUtil.checkException(response, false);

        // The returned grade is rebuilt from the response's submission bean. Its formatter comes
        // from settings loaded with error reporting off, so the formatter is null while
        // courseViewType is unknown.
        Grade result = CourseSDKUtil.convertGradeBean(response.getSubmissionBean().getGrade());

        if(result!=null)
            result.setInputFormatter(createGradeFormatter(getCourseGradeDisplaySetting(false)));

        return result;
    }

    @SneakyThrows
    public final CourseGradeDisplaySettingBean getCourseGradeDisplaySetting(boolean showError) {

        if (courseViewType!=null)
        {
            // Settings are fetched only once a view type is known. The SMART_CACHE policy value is
            // passed through to the utility service unchanged.
            int cachePolicy = SharedConst.CacheStrategy.SMART_CACHE.value();
            GradeDisplaySettingResponse response = utilityService.loadGradeDisplaySetting(cachePolicy);

            CommonExceptionUtil.checkException(response, showError);

            // Ultra and original views select their matching bean. Any other view type falls out
            // of the switch and returns null, the same as an unset view type.
            switch (courseViewType) {
                case ULTRA_COURSE_VIEW:
                    return response.getUltraCourseBean();
                case ORIGINAL_COURSE_VIEW:
                    return response.getOriginalCourseBean();
            }
        }
        return null;
    }

}
