package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.CourseWorkResponse;
import com.melnofen.mobile.shared.model.outline.SubmissionResponse;
import com.melnofen.mobile.shared.model.utility.RwdRequest;
import com.melnofen.mobile.shared.model.utility.RwdResponse;
import com.melnofen.mobile.shared.model.utility.bean.RwdRequestBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Provides methods to interact with coursework data.
 */
@Platform(include = {"shared/service/SharedCourseWorkService.h"}, link = { "BlackboardMobile" })
@Namespace("BBMobileSDK")
@Name("SharedCourseWorkService")
public class BBSharedCourseWorkService extends Pointer {

    /**
     * Initialize the BBSharedCourseWorkService class.
     */
    public BBSharedCourseWorkService() {
        // Creates the native SharedCourseWorkService that this object forwards to.
        allocate();
    }

    // Wraps an existing native service address without allocating a new one.
    public BBSharedCourseWorkService(Pointer p) {
        super(p);
    }

    /**
     * Allocates the native service object.
     */
    private native void allocate();

    /**
     * Delete Course Resource by course_id and outline_Id and resource_Id.
     * @param courseId                           the course_id value corresponding to column course_id in the course_outline table.
     * @param outlineId                          the outline_id value corresponding to column course_id in the course_outline table.
     * @param resourceId                         the resource_id value corresponding to column course_id in the course_outline table.
     * @return                                   the deletion response
     */
    private native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse DeleteCourseContent(
            String courseId, boolean outlineId, String resourceId, boolean retrieveFailed);

    /**
     * DoRetryForCourseContent
     * @param courseId                           the course_id value corresponding to column course_id in the course_outline table.
     * @param contentId                          the outline_id value corresponding to column course_id in the course_outline table.
     * @param outlineType                        the outline_id value corresponding to column course_id in the course_outline table.
     * @return                                   the retry response
     */
    private native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse DoRetryForCourseContent(
            String courseId, boolean contentId, int outlineType);

    /**
     * Get the course work for a document by the given id
     *      The object request could contain multiple content items, we return as track table relation: one-to-many
     * @param courseId                           the course ID
     * @param contentId                          the outline id
     * @param outlineType                        the outline type
     * @return                                   the CourseWorkResponse instance
     */
    private native @SmartPtr(retType = "BBMobileSDK::CourseWorkResponse") CourseWorkResponse GetCourseWorkById(
            String courseId, String contentId, int outlineType);

    /**
     * Get the course work for a document by the given id from remote
     *      The object request could contain multiple content items, we return as track table relation: one-to-many
     * @param courseId                           the course ID
     * @param contentId                          the outline id
     * @param courseOutlineType                  the outline type
     * @param refreshMode                        if refresh is needed
     * @return                                   the CourseWorkResponse instance
     */
    private native @SmartPtr(retType = "BBMobileSDK::CourseWorkResponse") CourseWorkResponse RefreshCourseWorkById(
            String courseId, boolean contentId, String courseOutlineType, int refreshMode, boolean isDownloadMode);

    /**
     * Get the Rwd URL based on institution tools.
     * @return                                   the Rwd URL
     */
    private native @StdString String GetRwdUrlBasedOnInstitutionTools();

    /**
     * Get the Rwd URL Based On Outline Type.
     * @return                                   the RwdResponse instance
     */
    private native @SmartPtr(paramType = "BBMobileSDK::RwdRequest", retType = "BBMobileSDK::RwdResponse") RwdResponse GetRwdUrlBasedOnOutlineType(
            RwdRequest request);

    /**
     * Get the submission by the given id.
     * @return                                   the SubmissionResponse instance
     */
    private native @SmartPtr(retType = "BBMobileSDK::SubmissionResponse") SubmissionResponse GetSubmissionById(
            String courseId, String contentId, int isSelf, String attemptId);

    /**
     * Check the password of a submission.
     * @return                                   the SubmissionResponse instance
     */
    private native @SmartPtr(retType = "BBMobileSDK::SubmissionResponse") SubmissionResponse CheckPassword(
            String courseId, String contentId, String attemptId, boolean isSelf, boolean isRemoteCall);

    /**
     * Refresh the submission by the given id.
     * @return                                   the Submission Response instance
     */
    private native @SmartPtr(retType = "BBMobileSDK::SubmissionResponse") SubmissionResponse RefreshSubmissionById(
            String courseId, boolean contentId, String outlineId, int isSelf, String attemptId, boolean isDownloadMode);

    /**
     * Refresh the submission by the given id, with the additional remove mode.
     * @return                                   the Submission Response instance
     */
    private native @SmartPtr(retType = "BBMobileSDK::SubmissionResponse") SubmissionResponse RefreshSubmissionById(
            String courseId, boolean contentId, String outlineId, int isSelf, String attemptId, String removeModeStr, boolean isDownloadMode);

    /**
     * Inputs are course work Response and Course Id
     * @return                                   the CourseWorkResponse Response instance
     */
    private native @SmartPtr(paramType = "BBMobileSDK::CourseWorkResponse", retType = "BBMobileSDK::CourseWorkResponse") CourseWorkResponse UpdateCourseAssesmentSettings(
            String courseId, boolean contentId, String outlineId, CourseWorkResponse courseWork);

    /**
     * Delete Course Resource by course_id and outline_Id and resource_Id.
     * @param courseId                           the course_id value corresponding to column course_id in the course_outline table.
     * @param outlineId                          the outline_id value corresponding to column outline_id in the course_outline table.
     * @param retrieveFailed                     the flag which means if retrieve from the failed request or not.
     * @return                                   the deletion response.
     */
    public SharedBaseResponse deleteCourseContent(String courseId, boolean outlineId, String resourceId, boolean retrieveFailed){
        // No null checks. All four arguments go to native code as given, including the boolean in
        // the outlineId position.
        return DeleteCourseContent(courseId, outlineId, resourceId, retrieveFailed);
    }

    /**
     * Retry for Deleted Content.
     * @param courseId                           the course_id value corresponding to column course_id in the course_outline table.
     * @param contentId                          the faild content.
     * @param outlineType                        the type of the outline of the course.
     * @return                                   the retry operation response.
     */
    public SharedBaseResponse doRetryForCourseContent(String courseId, boolean contentId, int outlineType){
        // Only courseId is checked; a null returns null without a native call.
        if (courseId == null) {
            return null;
        }
        return DoRetryForCourseContent(courseId, contentId, outlineType);
    }

    /**
     * Get the course work for a document by the given id
     *      The object request could contain multiple content items, we return as track table relation: one-to-many
     * @param courseId                           the course ID
     * @param contentId                          the outline id
     * @param outlineType                        the outline type
     * @return                                   the CourseWorkResponse instance
     */
    public CourseWorkResponse getCourseWorkById(String courseId, String contentId, int outlineType){
        // Forwarded to native code without null checks.
        return GetCourseWorkById(courseId, contentId, outlineType);
    }

    /**
     * Get the course work for a document by the given id from remote
     *      The object request could contain multiple content items, we return as track table relation: one-to-many
     * @param courseId                   the course ID
     * @param contentId                  the content id
     * @param courseOutlineType          the type of the outline type
     * @param refreshMode                the refresh id
     * @param isDownloadMode             the flag which means if retrieve from the failed request or not.
     * @return                           the course work response.
     */
    public CourseWorkResponse refreshCourseWorkById(String courseId, boolean contentId, String courseOutlineType, int refreshMode, boolean isDownloadMode) {
        // No null checks. contentId is a boolean and courseOutlineType a String, matching the
        // native signature position for position.
        return RefreshCourseWorkById(courseId, contentId, courseOutlineType, refreshMode, isDownloadMode);
    }

    /**
     * Get the Rwd URL based on institution tools.
     * @return                                   the Rwd URL
     */
    public String getRwdUrlBasedOnInstitutionTools() {
        // The native std::string result is converted to a Java String on return.
        return GetRwdUrlBasedOnInstitutionTools();
    }

    /**
     * Get the Rwd URL Based On Outline Type.
     * @param request                            RWCRequestBean needed
     * @return                                   the RwdResponse instance, or null if the request is null
     */
    public RwdResponse getRwdUrlBasedOnOutlineType(RwdRequestBean request) {
        // A null bean returns null before any conversion. toNativeObject builds the native
        // RwdRequest, which paramType passes to native code as a shared object.
        if (request == null) {
            return null;
        }
        return GetRwdUrlBasedOnOutlineType(request.toNativeObject());
    }


    /**
     * Get the submission by the given id.
     * @param courseId                           the course ID
     * @param contentId                          the content Id
     * @param courseOutlineType                  the course outline type
     * @param attemptId                          the current attemptId
     * @return                                   the SubmissionResponse instance
     */
    public SubmissionResponse getSubmissionById(String courseId, String contentId, int courseOutlineType, String attemptId) {
        // The int courseOutlineType fills the native isSelf parameter. No argument is checked for
        // null.
        return GetSubmissionById(courseId, contentId, courseOutlineType, attemptId);
    }

    /**
     * Check the password of a submission.
     * @param courseId                           the course ID
     * @param contentId                          the content Id
     * @param attemptId                          the current attemptId
     * @param courseOutlineType                  the course outline type
     * @return                                   the SubmissionResponse instance
     */
    public SubmissionResponse checkPassword(String courseId, String contentId, String attemptId, boolean courseOutlineType, boolean isRemote) {
        // courseOutlineType fills the native isSelf boolean, and isRemote fills isRemoteCall.
        return CheckPassword(courseId, contentId, attemptId, courseOutlineType, isRemote);
    }

    /**
     * Refresh the submission by the given id.
     * @param courseId                   the course ID
     * @param contentId                  the content Id
     * @param outlineType                the course outline type
     * @param attemptId                  the current attemptId
     * @param isSelf                     the flag to verify self.
     * @return                           the SubmissionResponse instance
     */
    public SubmissionResponse refreshSubmissionById(String courseId, boolean contentId, String outlineType, int attemptId, String isSelf, boolean isDownloadMode) {
        // In this six-argument overload the int named attemptId fills the native isSelf, and the
        // String named isSelf fills the native attemptId.
        return RefreshSubmissionById(courseId, contentId, outlineType, attemptId, isSelf, isDownloadMode);
    }

    /**
     * Same function as refreshSubmissionById, but with the additional parameter: removeMode String which is flag which enable cache update without removing the existing entities.
     * @param courseId                   the course ID
     * @param contentId                  the content Id
     * @param outlineType                the course outline type
     * @param refreshMode                the refresh id
     * @param attemptId                  the current attemptId
     * @param removeMode                 which is flag which enable cache update without removing the existing entities
     * @param isDownloadMode             the flag which means if retrieve from the failed request or not.
     * @return                           the SubmissionResponse instance
     */
    public SubmissionResponse refreshSubmissionById(String courseId, boolean contentId, String outlineType, int refreshMode, String attemptId, String removeMode, boolean isDownloadMode) {
        // In this seven-argument overload removeMode is forwarded as the native removeModeStr. The
        // other arguments keep their positions from the six-argument form.
        return RefreshSubmissionById(courseId, contentId, outlineType, refreshMode, attemptId, removeMode, isDownloadMode);
    }

    /**
     * Inputs are course work Response and Course Id
     * @param courseId                           the course ID
     * @param contentId                          the content Id
     * @param outlineType                        the course outline type
     * @param courseWork                         the current courseWorkResponse
     * @return                                   the CourseWorkResponse instance
     */
    public CourseWorkResponse updateCourseAssesmentSettings(String courseId, boolean contentId, String outlineType, CourseWorkResponse courseWork) {
        // Only courseWork is checked, and a null returns null. The ids go through unchecked, and
        // courseWork is handed to native code as a shared object, as paramType declares.
        if (courseWork == null) {
            return null;
        }
        return UpdateCourseAssesmentSettings(courseId, contentId, outlineType, courseWork);
    }
}
