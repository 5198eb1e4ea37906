/*
 * Serves assessment submission data for the student side: it calls course-work services to start,
 * continue, preview and view submissions, and turns the returned beans into Submission objects
 * through SubmissionDetailAdapter. Each successful fetch stores its beans and outline type in
 * instance fields, mostly through resolveSubmission. The save and submit methods then copy the
 * caller's Submission into the stored submissionBean and send it with the stored
 * courseOutlineType, so a fetch has to succeed before any save. Failed responses become
 * SubmissionException or CommonException, and some draft errors also leave a draft in draftBean
 * for getLocalSubmission.
 */
package com.melnofen.android.bbstudent.submissiondetail;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbstudent.submissiondetail.service.BackendUploadService;
import com.melnofen.android.bbstudent.submissiondetail.service.BackendUploadServiceSdk;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.android.submissiondetail.AssessmentSubmissionDetailDataProvider;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.data.SubmissionException;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.data.submissionDetail.SubmissionDuration;
import com.melnofen.android.submissiondetail.data.submissionDetail.Summary;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.inst.service.BBInstCourseWorkService;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.CourseWorkResponse;
import com.melnofen.mobile.shared.model.outline.SubmissionResponse;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.shared.service.BBSharedCourseWorkService;
import com.melnofen.mobile.shared.service.BBUtilityService;
import com.melnofen.mobile.student.service.BBCourseWorkService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Student planet associated AssessmentSubmissionDetailDataProvider implementation.
 */
public class StudentSubmissionDetailDataProvider extends BaseDataProviderImpl implements AssessmentSubmissionDetailDataProvider {
    /**
     * Each service is fetched once per provider instance from the ServiceManager registry when the
     * field is initialised.
     */
    public final BBCourseWorkService courseWorkService = ServiceManager.getInstance().get(BBCourseWorkService.class);
    public final BBInstCourseWorkService instCourseWorkService = ServiceManager.getInstance().get(BBInstCourseWorkService.class);
    public final BBSharedCourseWorkService sharedCourseWorkService = ServiceManager.getInstance().get(BBSharedCourseWorkService.class);
    /**
     * Looked up under the BackendUploadServiceSdk key but used only through the
     * BackendUploadService type.
     */
    public final BackendUploadService backendUploadService = ServiceManager.getInstance().get(BackendUploadServiceSdk.class);

    /**
     * Filled by preview and by the column-based path of view, then passed to every adapter call.
     * start and continueDraft reuse whatever was last loaded here, which may be null.
     */
    public CourseWorkBean courseWorkBean;
    /**
     * The working submission: each successful fetch replaces it, and saveDraft replaces it again
     * after a successful refresh. The save and submit methods write into it and send it.
     */
    public SubmissionBean submissionBean;
    /**
     * Set only when a response reports DraftExist or NewDraftVersionFound; nothing here clears it
     * again.
     */
    public SubmissionBean draftBean;
    /**
     * Outline type of the last loaded course work, handed to every backend save or submit call.
     */
    public int courseOutlineType;

    @Override
    public Submission start(String courseId, String contentId, int maxAttempt, String deviceTimezoneId, boolean isOffline) throws SubmissionException, CommonException {
        // Asks the service for a new attempt; the outcome, including assessment errors, is decided
        // by resolveSubmission.
        SubmissionResponse resp = courseWorkService.createSubmissionById(courseId, isOffline, contentId, maxAttempt, deviceTimezoneId);
        return resolveSubmission(courseId, contentId, resp);
    }

    @Override
    public Submission continueDraft(String courseId, String contentId, String submissionId, int maxAttempt, String password, boolean local, boolean isOffline) throws SubmissionException, CommonException {
        // Resumes an existing submission by id, with its password and local flag, then resolves it
        // the same way as start.
        SubmissionResponse resp = courseWorkService.continueSubmissionById(courseId, isOffline, contentId, maxAttempt, submissionId, password, local);
        return resolveSubmission(courseId, contentId, resp);
    }

    /**
     * Returns only for an OK response; every other path throws. Example: a DraftExist code stores
     * the response's submission in both submissionBean and draftBean, reads the outline type from
     * its course work, then throws the SubmissionException so the caller can offer the draft
     * through getLocalSubmission.
     */
    public final Submission resolveSubmission(String courseId, String contentId, SubmissionResponse resp) throws SubmissionException, CommonException {
        Submission subValue = null;
        SubmissionException exception = null;

        if (resp == null) {
            // A null response fails with a general error before any field is changed.
            throw new CommonException(CommonError.GENERAL);
        }

        if (ResponseUtil.isOk(resp.GetErrorCode())) {
            submissionBean = resp.getSubmissionBean();
            // An OK response is expected to carry a submission together with its course work; the
            // outline type is read from that course work.
            courseOutlineType = submissionBean.getCourseWork().getCourseOutLineType();
            subValue = SubmissionDetailAdapter.getSubmissionFromBean(submissionBean, courseWorkBean);
            return subValue;
        }

        // Maps the response code to an assessment-specific exception; null means the code is not
        // one of those.
        exception = SubmissionDetailExceptionUtil.getSubmissionException(resp.GetErrorCode());
        if (exception == null) {
            // Codes that have no assessment meaning are turned into a CommonException built from
            // the response.
            throw CommonExceptionUtil.convert(resp);
        }

        // Handle local exist draft case first, then handle backend submission exceptions
        if (exception.getErrorCode() == SubmissionException.AssessmentErrorCode.NoAttemptsLeft) {
            //remove draft in background when no attempt left error.
            backendUploadService.cancelAllSubmitAndSaveInBackground(courseId, contentId);
        } else if (exception.getErrorCode() == SubmissionException.AssessmentErrorCode.DraftExist) {
            // For DraftExist, the response's main submission bean is the draft.
            submissionBean = resp.getSubmissionBean();
            draftBean = submissionBean;
        } else if (exception.getErrorCode() == SubmissionException.AssessmentErrorCode.NewDraftVersionFound) {
            // For NewDraftVersionFound, the draft comes from the bean of the new attempt instead.
            submissionBean = resp.getDraftSubmissionInNewAttemptBean();
            draftBean = submissionBean;
        }

        // draftBean is a field, so it can still hold a draft from an earlier call even when this
        // response matched none of the three codes.
        if (draftBean != null) {
            if (draftBean.getCourseWork() == null) {
                // A draft without course work gives no outline type, so a general error is thrown
                // instead of the assessment exception.
                throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
            }
            courseOutlineType = draftBean.getCourseWork().getCourseOutLineType();
        }

        //keep throwing the exception if no local draft exit,
        // or has local drafts but consumed by other case(NoAttemptsLeft, NewDraftVersionFound)
        throw exception;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Submission preview(final String courseId, String contentId, int maxAttempt ,String password, boolean isOffline) throws CommonException, SubmissionException{
        // Both the preview submission and the course-work detail are requested before the preview
        // response is checked for null.
        SubmissionResponse resp = instCourseWorkService.previewAssessment(courseId, isOffline, contentId, maxAttempt, password);
        CourseWorkResponse response = sharedCourseWorkService.getCourseWorkById(courseId, contentId, SharedConst.CourseWorkLoadField.COURSE_WORK_DETAIL.value());
        if (resp == null) {
            throw new CommonException(CommonErrorCode.GENERAL_ERROR);
        }

        if (ResponseUtil.isOk(resp.GetErrorCode())) {
            submissionBean = resp.getSubmissionBean();
            // Course work is optional here: it stays null when the response or its bean is
            // missing, and the adapter receives null.
            courseWorkBean = response != null && response.getCourseWorkBean() != null ? response.getCourseWorkBean() : null;
            if (courseWorkBean != null) {
                // Sets the SDK user role from the course membership role before the submission is
                // built.
                RoleMembershipType currentRole = RoleMembershipType.fromValue(courseWorkBean.getCourse().getMembershipRole());
                SdkUtil.configureUserRole(currentRole);
            }
            return SubmissionDetailAdapter.getSubmissionFromBean(submissionBean, courseWorkBean);
        }

        // A password error becomes PasswordVerifyFailure so the caller can ask for the password
        // again.
        if (ResponseUtil.toResponseCode(resp.GetErrorCode()) == SharedConst.ResponseCode.ResponseCodeTestAssignmentPasswordError) {
            throw new SubmissionException(SubmissionException.AssessmentErrorCode.PasswordVerifyFailure);
        }

        // Every other failure code is thrown from the response; the null return below is reached
        // only if this helper returns without throwing.
        CommonExceptionUtil.throwExceptionAlways(resp);

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Submission view(String courseId, String contentId, String columnId, int maxAttempt ,final String subId, boolean local, boolean isOffline) throws CommonException{
        // The column-based path runs only when contentId is missing (null or the literal "null"),
        // columnId and subId are both non-empty, and the course is not Ultra. In that case
        // columnId and subId must be non-null, because isEmpty is called on them.
        if ((contentId == null || contentId.equals("null")) && !columnId.isEmpty() && !subId.isEmpty() && !CommonUtil.isUltra(courseId)) {
            final CourseWorkResponse resp = fetchSubmissionDetailWithColumnId(courseId, isOffline, columnId, subId, local);
            if (resp == null || resp.getCourseWorkBean() == null) {
                return null;
            }
            // Scans the column's submissions for the one whose id equals subId; if none matches,
            // the method returns null.
            List<SubmissionBean> submissions = resp.getCourseWorkBean().getSubmissions();
            for (SubmissionBean submissionBean : submissions) {
                if (subId.equals(submissionBean.getId())) {
                    // On a match, the outline type and course work are kept in the fields so later
                    // save calls use them.
                    courseOutlineType = resp.getCourseWorkBean().getCourseOutLineType();
                    this.courseWorkBean = resp.getCourseWorkBean() != null ? resp.getCourseWorkBean() : null;
                    Submission result = SubmissionDetailAdapter.getSubmissionFromBean(submissionBean, this.courseWorkBean);
                    result.getInitParameter().setCourseworkName(resp.getCourseWorkBean().getTitle());
                    result.setGradeCriteriaId(resp.getCourseWorkBean().getGradeCriteriasId());
                    result.setContentType(ContentType.fromValue(resp.getCourseWorkBean().getCourseOutLineType()));
                    result.setAssessmentAttribute(CourseSDKUtil.convertAssessment(resp.getCourseWorkBean()));
                    Summary summary = new Summary();
                    summary.setSummary(resp.getCourseWorkBean().getInstruction());
                    List<AttachmentBean> attachmentBeanList = resp.getCourseWorkBean().getAttachments();
                    if (CollectionUtil.isNotEmpty(attachmentBeanList)) {
                        List<Attachment> attachmentList = new ArrayList<>(attachmentBeanList.size());
                        for (AttachmentBean bean : attachmentBeanList){
                            attachmentList.add(SubmissionDetailBeanUtil.getAttachmentFromBean(bean));
                        }
                        summary.setAttachments(attachmentList);
                    }
                    result.setSummary(summary);
                    // A duration is attached only when the course work has its timer on; otherwise
                    // the duration is set to null.
                    SubmissionDuration subDuration = null;
                    if (resp.getCourseWorkBean() != null && resp.getCourseWorkBean().isTimerOn()) {
                        subDuration = new SubmissionDuration();
                        // Offset is the current time minus the available start date, e.g. 10:05
                        // minus 10:00 gives 300000 ms.
                        subDuration.setTimeOffset(System.currentTimeMillis() - resp.getCourseWorkBean().getAvailableStartDate());
                        // In preview the full limit is used, so a 30-minute limit gives 1800000
                        // ms; otherwise the server's remaining time is used.
                        subDuration.setTimeLeft(SubmissionDetailBeanUtil.isPreview() ? TimeUnit.MINUTES.toMillis(resp.getCourseWorkBean().getTimeLimit()) : resp.getCourseWorkBean().getRemainingTime());
                    }
                    result.setDuration(subDuration);
                    return  result;
                }
            }
            return null;
        }

        // local reads the stored copy, otherwise the submission is refreshed from the server.
        SubmissionResponse resp = local ?
                sharedCourseWorkService.getSubmissionById(courseId, contentId, maxAttempt,subId) : // local
                sharedCourseWorkService.refreshSubmissionById(courseId, isOffline, contentId, maxAttempt ,subId, true)        // server update
                ;

        try {
            return resolveSubmission(courseId, contentId, resp);
        } catch (SubmissionException e) {
            // Assessment errors such as DraftExist are logged and turn into null, though
            // resolveSubmission may already have set draftBean and courseOutlineType.
            Logr.error(getClass().getSimpleName(), "unexpected error " + e.getMessage());
            return null;
        } catch (Exception e) {
            // Other failures are swallowed only for local reads; failures of server refreshes
            // reach the caller.
            if (local) {// mute local error
                return null;
            }
            throw e;
        }

    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    public String getLastRedirectUrlFromHtmlContent(String htmlContent) {
        // Delegates extraction of the last redirect URL from the HTML to the shared utility
        // service.
        BBUtilityService bbUtilityService = ServiceManager.getInstance().get(BBUtilityService.class);
        String lastRedirectUrl = bbUtilityService.getLastRedirectedUrl(htmlContent);

        return lastRedirectUrl;
    }

    @Override
    public void submitInBackground(String courseId, String contentId, Submission submission, boolean isOffline) {
        // The caller's answers are copied into the stored bean before the Ultra check, so the bean
        // changes even for Ultra courses, which then skip the upload.
        SubmissionDetailAdapter.takeSubmissionResult(submissionBean, submission);

        if (CommonUtil.isUltra(courseId)) {
            return;
        }

        backendUploadService.submitInBackground(courseId, contentId, courseOutlineType, submissionBean, isOffline);
    }

    @Override
    public synchronized void saveDraftInBackground(String courseId, String contentId, Submission submission, boolean isOffline) {
        SubmissionDetailAdapter.takeSubmissionResult(submissionBean, submission);

        if (CommonUtil.isUltra(courseId)) {
            return;
        }

        backendUploadService.saveDraftInBackend(courseId, contentId, courseOutlineType, submissionBean, isOffline);
    }

    @Override
    public synchronized void saveDraft(String courseId, String contentId, Submission submission, boolean isOffline) {
        SubmissionDetailAdapter.takeSubmissionResult(submissionBean, submission);

        // Saves synchronously; a null response leaves the stored bean unchanged.
        SharedBaseResponse res = courseWorkService.saveDraft(courseId, isOffline, contentId, courseOutlineType, submissionBean, true);
        if (res == null) {
            return;
        }
        if (ResponseUtil.isOk(res.GetErrorCode())) {
            // A missing or empty password is passed as an empty string.
            final String passwd = StringUtil.isEmpty(submissionBean.getPassword()) ? "" : submissionBean.getPassword();
            SubmissionResponse refreshResp = sharedCourseWorkService.refreshSubmissionById(courseId, isOffline, contentId, courseOutlineType, submissionBean.getId(), passwd, true);
            if (refreshResp != null
                    && ResponseUtil.isOk(refreshResp.GetErrorCode())
                    && refreshResp.getSubmissionBean() != null) {
                // The stored bean is replaced only when the refresh is OK and returns a bean;
                // otherwise the locally updated bean is kept.
                submissionBean = refreshResp.getSubmissionBean();
            }
        }
    }

    public CourseWorkResponse fetchSubmissionDetailWithColumnId(final String CourseId,final boolean isOffline,String contentId, final String columnId, boolean localFetch) throws CommonException {
        // localFetch chooses the stored copy; otherwise the column's submissions are refreshed
        // from the server.
        return localFetch ?
                courseWorkService.getSubmissionsByColumnId(CourseId, contentId, columnId) :
                courseWorkService.refreshSubmissionsByColumnId(CourseId , isOffline,  contentId, columnId, true);
    }

    @Override
    public Submission getLocalSubmission() {
        // Built from the draft stored by resolveSubmission, so it is meant to be used after a
        // DraftExist or NewDraftVersionFound error.
        return SubmissionDetailAdapter.getSubmissionFromBean(draftBean, courseWorkBean);
    }
}
