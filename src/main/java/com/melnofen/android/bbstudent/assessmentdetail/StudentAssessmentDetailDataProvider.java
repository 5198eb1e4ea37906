/*
 * Serves assessment details to the assessment detail component and relays upload progress from the
 * upload service to a registered listener. The detail requests funnel into loadDetail or
 * loadDetailByColumnId, which fetch a course work response from cache or by refresh, check it for
 * errors, and map it with AssessmentDetailMapper using the role set by setUserMembershipType.
 * Upload updates arrive through onProgressUpdate and are either delivered to the current listener
 * or held in pendingProgress until registerToUploadService replays them with refresh set.
 */
package com.melnofen.android.bbstudent.assessmentdetail;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.assessmentdetail.AssessmentDetailDataProvider;
import com.melnofen.android.assessmentdetail.base.AssessmentUploadListener;
import com.melnofen.android.assessmentdetail.data.CheckPasswordData;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentOperationMode;
import com.melnofen.android.bbstudent.submissiondetail.service.UploadServiceManager;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.exception.BaseException;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.outline.CourseWorkResponse;
import com.melnofen.mobile.shared.model.outline.SubmissionResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;
import com.melnofen.mobile.shared.service.BBSharedCourseWorkService;
import com.melnofen.mobile.student.consts.Constants;
import com.melnofen.mobile.student.model.queue.bean.CourseWorkSubmissionProgressBean;
import com.melnofen.mobile.student.service.BBCourseWorkService;

public class StudentAssessmentDetailDataProvider extends BaseDataProviderImpl implements AssessmentDetailDataProvider, UploadServiceManager.UploadServiceInterface {

    /**
     * Used for non-instructor detail loads and for every column-id lookup.
     */
    public final BBCourseWorkService courseWorkService;
    /**
     * Obtained from ServiceManager and used for instructor detail loads, while the separately
     * built sharedCourseWorkClient is used only for password checks.
     */
    public final BBSharedCourseWorkService sharedCourseWorkService;
    public final BBSharedCourseOutlineService sharedCourseOutlineService;
    public final BBSharedCourseWorkService sharedCourseWorkClient;
    /**
     * Latest upload update, kept when no listener is registered so registerToUploadService can
     * replay it; cleared once an update has been delivered.
     */
    public CourseWorkSubmissionProgressBean pendingProgress;
    /**
     * Null until setUserMembershipType is called; both loaders read it to pick the fetch path and
     * pass it to the mapper.
     */
    public RoleMembershipType membershipType;
    public AssessmentUploadListener uploadListener;
    public UploadServiceManager uploadServiceManager;

    public StudentAssessmentDetailDataProvider() {
        courseWorkService = ServiceManager.getInstance().get(BBCourseWorkService.class);
        sharedCourseWorkService = ServiceManager.getInstance().get(BBSharedCourseWorkService.class);
        sharedCourseOutlineService = new BBSharedCourseOutlineService();
        sharedCourseWorkClient = new BBSharedCourseWorkService();
    }

    @Override
    public CheckPasswordData checkPassword(String courseMembershipId, String courseworkId, String password, boolean isContinueAttempt, boolean createNewAttempt) throws BaseException {
        SubmissionResponse data = sharedCourseWorkClient.checkPassword(courseMembershipId, courseworkId, password, isContinueAttempt, createNewAttempt);
        // A null response becomes a general error before any code is examined.
        if (data == null) {
            throw new CommonException(CommonError.GENERAL);
        }
        if (ResponseUtil.isOk(data.GetErrorCode())) {
            CheckPasswordData checkPasswordData = new CheckPasswordData();
            SubmissionBean submissionBean = data.getSubmissionBean();
            checkPasswordData.setRwdUrl(submissionBean.getRwdUrl());
            checkPasswordData.setContinueAttempt(submissionBean.isContinueAttempt());
            return checkPasswordData;
        }

        // Errors are resolved in order: a specific common error first, and when conversion yields
        // GENERAL or null the raw code goes to AssessmentDetailExceptionUtil, which can still give
        // a submission-specific exception or a common one.
        CommonError c = CommonExceptionUtil.convert2CommonError(data, false);

        if (c != null && c != CommonError.GENERAL) {
            throw CommonExceptionUtil.buildCommonException(c);
        }

        throw AssessmentDetailExceptionUtil.getBaseException(data.GetCode());
    }

    @Override
    public AssessmentDetail detail(String organizationId, String columnId, boolean fromCache) throws CommonException {
        // The four detail entry points differ only in the loader and in the isOrganization flag
        // passed on to refresh calls: false here, true for detailOfOrganization.
        return loadDetail(organizationId, columnId, fromCache, false);
    }

    @Override
    public AssessmentDetail detailOfOrganization(String courseId, String columnId, boolean fromCache) throws CommonException {
        return loadDetail(courseId, columnId, fromCache, true);
    }

    @Override
    public AssessmentDetail detailOfOrganizationWithColumnId(String courseId, String courseWorkId, String columnId, boolean fromCache) throws CommonException {
        return loadDetailByColumnId(courseId, courseWorkId, columnId, fromCache, true);
    }

    @Override
    public AssessmentDetail detailWithColumnId(String courseId, String courseWorkId, String columnId, boolean fromCache) throws CommonException {
        return loadDetailByColumnId(courseId, courseWorkId, columnId, fromCache, false);
    }

    @Override
    public void updateLearningModuleOpenedState(String courseId, String resourceId, ContentType contentType, boolean readState) {
        sharedCourseOutlineService.updateLearningModuleOpenedState(courseId, resourceId, contentType.getValue(), readState);
    }

    private AssessmentDetail loadDetail(String organizationId, String columnId, boolean fromCache, boolean isOrganization) throws CommonException {
        AssessmentDetail assessmentDetail;
        CourseWorkBean courseWorkBean;
        // Non-instructors read through the student course work service and instructors through the
        // shared one with the COURSE_WORK_DETAIL load field; in both, fromCache picks the cached
        // read and otherwise a refresh.
        if(!CommonUtil.isInstructorRole(membershipType)) {
            CourseWorkResponse response = fromCache ? courseWorkService.getCourseWorkBatchById(organizationId, columnId) : courseWorkService.refreshCourseWorkBatchById(organizationId, isOrganization, columnId, true);
            // Throws on an error response before the course work bean is read.
            CommonExceptionUtil.checkException(response);
            courseWorkBean = response.getCourseWorkBean();
        } else {
            int type = SharedConst.CourseWorkLoadField.COURSE_WORK_DETAIL.value();
            CourseWorkResponse response = fromCache ? sharedCourseWorkService.getCourseWorkById(organizationId, columnId, type) : sharedCourseWorkService.refreshCourseWorkById(organizationId, isOrganization, columnId, type, true);
            CommonExceptionUtil.checkException(response);
            courseWorkBean = response.getCourseWorkBean();
        }
        assessmentDetail = AssessmentDetailMapper.buildAssessmentDetail(courseWorkBean, membershipType);
        return assessmentDetail;
    }

    private AssessmentDetail loadDetailByColumnId(String organizationId, String courseWorkId, String columnId, boolean fromCache, boolean isOrganization) throws CommonException {
        if(columnId == null){
            // A null column id is sent on as an empty string, so neither the cached nor the
            // refresh lookup receives null.
            columnId = "";
        }
        AssessmentDetail assessmentDetail;
        // Uses the student course work service whatever the role, unlike loadDetail.
        CourseWorkResponse submissionResponse = fromCache ? courseWorkService.getSubmissionsByColumnId(organizationId, courseWorkId, columnId) : courseWorkService.refreshSubmissionsByColumnId(organizationId, isOrganization, courseWorkId, columnId, true);
        CommonExceptionUtil.checkException(submissionResponse);
        assessmentDetail = AssessmentDetailMapper.buildAssessmentDetail(submissionResponse.getCourseWorkBean(), membershipType);
        return assessmentDetail;
    }

    @Override
    public void onProgressUpdate(CourseWorkSubmissionProgressBean bean) {
        // Stored first so an update that finds no listener is kept for a later replay; a null bean
        // also clears any held update.
        pendingProgress = bean;
        if(uploadListener == null||bean == null){
            return;
        }
        int state = bean.getCourseWorkState();
        Constants.CourseWorkOperation lastOperation = Constants.CourseWorkOperation.getTypeFromValue(bean.getLastOperation());
        // Only SUBMIT counts as submitting; any other or unmatched last operation is reported as
        // saving.
        AssessmentOperationMode operationMode = lastOperation == Constants.CourseWorkOperation.SUBMIT ? AssessmentOperationMode.SUBMITTING : AssessmentOperationMode.SAVING;
        // SUCCESS and FAILED end the upload, with a null exception on success and one built from
        // the failed reason on failure; any other queue state is reported as progress.
        if(state == Constants.QueueingObjectStateType.SUCCESS.value()){
            //Save/submit success;
            uploadListener.onUploadFinished(bean.getCourseWorkId(), null, operationMode);
        } else if(state == Constants.QueueingObjectStateType.FAILED.value()){
            BaseException exception = AssessmentDetailExceptionUtil.getBaseException(bean.getFailedReason());
            uploadListener.onUploadFinished(bean.getCourseWorkId(), exception, operationMode);
        } else{
            uploadListener.onProgressUpdate(bean.getCourseWorkId(), bean.getCourseWorkProgress(), operationMode);
        }
        // Cleared after delivery so a later replay does not repeat this update.
        pendingProgress = null;
    }

    @Override
    public void registerToUploadService(AssessmentUploadListener listener, boolean refresh) {
        // Set before the replay below so that replayed progress reaches this listener.
        uploadListener = listener;
        if (uploadServiceManager == null) {
            // Fetched once per provider with the application instance and reused on later
            // registrations.
            uploadServiceManager = UploadServiceManager.getInstance(BbAppKitApplication.getInstance());
        }
        uploadServiceManager.startAndBindService();
        uploadServiceManager.registerClient(this);
        // With refresh, an update held while no listener was registered is delivered now.
        if(refresh){
            // Replay progress that arrived before a listener was registered
            if(pendingProgress != null){
                onProgressUpdate(pendingProgress);
                pendingProgress = null;
            }
        }
    }

    @Override
    public void setUserMembershipType(RoleMembershipType roleMembershipType) {
        // Also written to the static field in AssessmentDetailBeanUtil, which all providers share,
        // so the last call from any instance decides isPreview.
        this.membershipType = roleMembershipType;
        // this will be used in AssessmentDetailBeanUtil
        AssessmentDetailBeanUtil.setUserMembershipType(roleMembershipType);
    }

    @Override
    public void unregisterToUploadService(AssessmentUploadListener listener) {
        // Only the registered listener can clear itself, so an unregister from an older listener
        // leaves a newer one in place; the client registration with the upload manager stays, and
        // later updates are held in pendingProgress.
        if(uploadListener == listener){
            uploadListener = null;
        }
    }
}
