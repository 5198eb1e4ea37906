/*
 * Wraps the native CourseWorkService for Java callers: each public method calls a private JavaCPP
 * native counterpart. Where the native response holds a course work or submission, the method
 * attaches Java bean views of those objects before returning it. Methods that take a
 * SubmissionBean or TestQuestionBean convert it with toNativeObject before the native call. Most
 * of them answer a null bean with a locally built error response and make no native call.
 * Background submit and save work is tracked through two registered callback types and through the
 * queue and status queries at the end.
 */
package com.melnofen.mobile.api.deviceapi.student;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.models.student.outline.CourseWorkResponse;
import com.melnofen.mobile.models.student.outline.Submission;
import com.melnofen.mobile.models.student.outline.SubmissionResponse;
import com.melnofen.mobile.models.student.outline.TestQuestion;
import com.melnofen.mobile.models.student.outline.bean.CourseWorkBean;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;
import com.melnofen.mobile.models.student.outline.bean.TestQuestionBean;
import com.melnofen.mobile.models.student.queue.CourseWorkSubmissionProgress;
import com.melnofen.mobile.models.student.queue.bean.CourseWorkSubmissionProgressBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Binds the class to BBMobileSDK::CourseWorkService from the named header, linked from the
 * BlackboardMobile library, so every native method below resolves against that C++ class.
 */
@Namespace("BBMobileSDK")
@Name("CourseWorkService")
@Platform(include = "deviceapis/services/student/CourseWorkService.h", link="BlackboardMobile")
public class BBCourseWorkService extends Pointer {
    /**
     * Allocates a new native CourseWorkService and stores its address in this wrapper.
     */
    public BBCourseWorkService() {allocate();}
    
    /**
     * Wraps an existing native CourseWorkService address without allocating a new one.
     */
    public BBCourseWorkService(Pointer p) { super(p); }

    public native void allocate ();

    /**
     * The response comes back as a BBMobileSDK::CourseWorkResponse shared pointer wrapped in a
     * Java CourseWorkResponse.
     */
    private @SmartPtr(retType = "BBMobileSDK::CourseWorkResponse")  native CourseWorkResponse GetCourseWorkById(String course_id,
                                                                        String course_work_id);
    /**
     * Returns the native response unchanged except for one case. When both the response and its
     * course work point at real objects, it attaches a CourseWorkBean built from that course work.
     * Otherwise the response carries no bean, and a null result is returned as null.
     */
    public CourseWorkResponse getCourseWorkById(String courseId, String courseWorkId) {
        CourseWorkResponse courseWorkResponse = GetCourseWorkById(courseId, courseWorkId);
        // isNull tests for a zero native address, so both a Java null and an empty pointer skip
        // bean creation.
        if(courseWorkResponse != null && !courseWorkResponse.isNull() && courseWorkResponse.GetCourseWork() != null
                && !courseWorkResponse.GetCourseWork().isNull()) {
            courseWorkResponse.setCourseWorkBean(new CourseWorkBean(courseWorkResponse.GetCourseWork()));
        }
        return courseWorkResponse;
    }

    /**
     * Same arguments as GetCourseWorkById plus force_refresh, which goes straight to native code.
     */
    private @SmartPtr(retType = "BBMobileSDK::CourseWorkResponse")  native CourseWorkResponse RefreshCourseWorkById(String course_id,
                                                                                                  String course_work_id,
                                                                                                  boolean force_refresh);

    /**
     * Attaches a CourseWorkBean by the same rule as getCourseWorkById: only when the response and
     * its course work both have real native addresses.
     */
    public CourseWorkResponse refreshCourseWorkById(String courseId, String courseWorkId, boolean forceRefresh) {
        CourseWorkResponse courseWorkResponse = RefreshCourseWorkById(courseId, courseWorkId, forceRefresh);
        if(courseWorkResponse != null && !courseWorkResponse.isNull() && courseWorkResponse.GetCourseWork() != null
                && !courseWorkResponse.GetCourseWork().isNull()) {
            courseWorkResponse.setCourseWorkBean(new CourseWorkBean(courseWorkResponse.GetCourseWork()));
        }
        return courseWorkResponse;
    }

    /**
     * Batch form of the course work lookup; Java handles its response the same way as the single
     * lookup.
     */
    private @SmartPtr(retType = "BBMobileSDK::CourseWorkResponse")  native CourseWorkResponse GetCourseWorkBatchById(String course_id,
                                                                        String course_work_id);

    /**
     * Same bean rule as getCourseWorkById, applied to the batch response.
     */
    public CourseWorkResponse getCourseWorkBatchById(String courseId, String courseWorkId) {
        CourseWorkResponse batchCourseWorkResponse = GetCourseWorkBatchById(courseId, courseWorkId);
        if(batchCourseWorkResponse != null && !batchCourseWorkResponse.isNull() && batchCourseWorkResponse.GetCourseWork() != null
                && !batchCourseWorkResponse.GetCourseWork().isNull()) {
            batchCourseWorkResponse.setCourseWorkBean(new CourseWorkBean(batchCourseWorkResponse.GetCourseWork()));
        }
        return batchCourseWorkResponse;
    }

    /**
     * Batch refresh; force_refresh passes through unchanged.
     */
    private @SmartPtr(retType = "BBMobileSDK::CourseWorkResponse") native CourseWorkResponse RefreshCourseWorkBatchById(String course_id,
                                                                        String course_work_id,
                                                                        boolean force_refresh);
    /**
     * Attaches a CourseWorkBean only when the refreshed batch response carries a course work with
     * a real address.
     */
    public CourseWorkResponse refreshCourseWorkBatchById(String courseId, String courseWorkId, boolean forceRefresh) {
        CourseWorkResponse courseWorkResponse = RefreshCourseWorkBatchById(courseId, courseWorkId, forceRefresh);
        if(courseWorkResponse != null && !courseWorkResponse.isNull() && courseWorkResponse.GetCourseWork() != null
                && !courseWorkResponse.GetCourseWork().isNull()) {
            courseWorkResponse.setCourseWorkBean(new CourseWorkBean(courseWorkResponse.GetCourseWork()));
        }
        return courseWorkResponse;
    }

    /**
     * Returns a CourseWorkResponse rather than a SubmissionResponse, so the result is handled like
     * a course work lookup.
     */
    private @SmartPtr(retType = "BBMobileSDK::CourseWorkResponse")  native CourseWorkResponse GetSubmissionsById(String course_id,
                                                                                              String course_work_id);

    /**
     * Attaches a CourseWorkBean under the same rule as getCourseWorkById; no separate submission
     * bean is built here.
     */
    public CourseWorkResponse getSubmissionsById(String courseId, String courseWorkId) {
        CourseWorkResponse submissionResponse = GetSubmissionsById(courseId, courseWorkId);
        if(submissionResponse != null && !submissionResponse.isNull() && submissionResponse.GetCourseWork() != null
                && !submissionResponse.GetCourseWork().isNull()) {
            submissionResponse.setCourseWorkBean(new CourseWorkBean(submissionResponse.GetCourseWork()));
        }
        return submissionResponse;
    }

    /**
     * Refresh counterpart of GetSubmissionsById, with force_refresh passed through.
     */
    private @SmartPtr(retType = "BBMobileSDK::CourseWorkResponse") native CourseWorkResponse RefreshSubmissionsById(String course_id,
            String course_work_id,
            boolean force_refresh);
    /**
     * Same CourseWorkBean rule as getSubmissionsById, applied after the refresh.
     */
    public CourseWorkResponse refreshSubmissionsById(String courseId, String courseWorkId, boolean forceRefresh) {
        CourseWorkResponse courseWorkResponse = RefreshSubmissionsById(courseId, courseWorkId, forceRefresh);
        if(courseWorkResponse != null && !courseWorkResponse.isNull() && courseWorkResponse.GetCourseWork() != null
                && !courseWorkResponse.GetCourseWork().isNull()) {
            courseWorkResponse.setCourseWorkBean(new CourseWorkBean(courseWorkResponse.GetCourseWork()));
        }
        return courseWorkResponse;
    }

    /**
     * Looks up one submission by course, course work, attempt index and submission id; the result
     * is a BBMobileSDK::SubmissionResponse shared pointer.
     */
    private @SmartPtr(retType = "BBMobileSDK::SubmissionResponse")   native SubmissionResponse GetSubmissionById(String course_id,
                                                                                              String course_work_id,
                                                                                              int attempt_index,
                                                                                              String submission_id);

    /**
     * Attaches a SubmissionBean only when the response and its submission both have real native
     * addresses. A response without a submission is returned with no bean, so callers must check
     * for one.
     */
    public SubmissionResponse getSubmissionById(String courseId, String courseWorkId, int attemptIndex, String submissionId) {
        SubmissionResponse submissionResponse = GetSubmissionById(courseId, courseWorkId,attemptIndex, submissionId);
        if(submissionResponse != null && !submissionResponse.isNull() && submissionResponse.GetSubmission() != null
                && !submissionResponse.GetSubmission().isNull()) {
            submissionResponse.setSubmissionBean(new SubmissionBean(submissionResponse.GetSubmission()));
        }
        return submissionResponse;
    }

    /**
     * Refresh overload without an attempt id.
     */
    private @SmartPtr(retType = "BBMobileSDK::SubmissionResponse") native SubmissionResponse RefreshSubmissionById(String course_id,
            String course_work_id,
            int attempt_index,
            String submission_id,
            boolean force_refresh);
    /**
     * Same SubmissionBean rule as getSubmissionById, applied after the refresh.
     */
    public SubmissionResponse refreshSubmissionById(String courseId, String courseWorkId, int attemptIndex,
            String submissionId, boolean forceRefresh) {
        SubmissionResponse submissionResponse = RefreshSubmissionById(courseId, courseWorkId,attemptIndex, submissionId, forceRefresh);
        if(submissionResponse != null && !submissionResponse.isNull() && submissionResponse.GetSubmission() != null
                && !submissionResponse.GetSubmission().isNull()) {
            submissionResponse.setSubmissionBean(new SubmissionBean(submissionResponse.GetSubmission()));
        }
        return submissionResponse;
    }

    /**
     * Overload that also takes the attempt id; Java picks between the two natives by argument
     * list.
     */
    private @SmartPtr(retType = "BBMobileSDK::SubmissionResponse") native SubmissionResponse RefreshSubmissionById(String course_id,
            String course_work_id,
            int attempt_index,
            String submission_id,
            String attempt_id,
            boolean force_refresh);
    /**
     * Passes attemptId through and attaches a SubmissionBean under the same rule as
     * getSubmissionById.
     */
    public SubmissionResponse refreshSubmissionById(String courseId, String courseWorkId, int attemptIndex,
            String submissionId, String attemptId, boolean forceRefresh) {
        SubmissionResponse submissionResponse = RefreshSubmissionById(courseId, courseWorkId, attemptIndex, submissionId,
                attemptId, forceRefresh);
        if (submissionResponse != null && !submissionResponse.isNull() && submissionResponse.GetSubmission() != null
                && !submissionResponse.GetSubmission().isNull()) {
            submissionResponse.setSubmissionBean(new SubmissionBean(submissionResponse.GetSubmission()));
        }
        return submissionResponse;
    }

    /**
     * Deprecated native without force_refresh; it sits beside the six-argument native further
     * down.
     */
    @Deprecated
    private @SmartPtr(retType = "BBMobileSDK::SubmissionResponse") native SubmissionResponse ContinueSubmissionById(String course_id,
            String course_work_id,
            int attempt_index,
            String submission_id,
            String attempt_id);
    /**
     * Deprecated form of continueSubmissionById; it fills the same three optional beans as the
     * newer overload.
     */
    @Deprecated
    public SubmissionResponse continueSubmissionById(String courseId, String courseWorkId, int attemptIndex,
                                                          String submissionId, String attemptId) {
        SubmissionResponse submissionResponse = ContinueSubmissionById(courseId, courseWorkId, attemptIndex,
                submissionId, attemptId);
        // Once the response exists, each of its three submissions is checked on its own, so any
        // subset of beans may be attached. A missing main submission does not stop the local or
        // draft one from being wrapped.
        if(submissionResponse != null && !submissionResponse.isNull()) {
            if(submissionResponse.GetSubmission() != null && !submissionResponse.GetSubmission().isNull()) {
                submissionResponse.setSubmissionBean(new SubmissionBean(submissionResponse.GetSubmission()));
            }
            // The local submission gets its own bean through SetLocalSubmissionBean, separate from
            // the main submission's bean.
            if(submissionResponse.GetLocalSubmission() != null && !submissionResponse.GetLocalSubmission().isNull()) {
                submissionResponse.SetLocalSubmissionBean(new SubmissionBean(submissionResponse.GetLocalSubmission()));
            }
            // A draft held in a new attempt is wrapped separately from the main and local
            // submissions.
            if(submissionResponse.GetDraftSubmissionInNewAttempt() != null && !submissionResponse.GetDraftSubmissionInNewAttempt().isNull()) {
                submissionResponse.SetDraftSubmissionInNewAttemptBean(new SubmissionBean(submissionResponse.GetDraftSubmissionInNewAttempt()));
            }
        }
        return submissionResponse;
    }

    /**
     * Current continue call; it adds force_refresh to the deprecated form's arguments.
     */
    private @SmartPtr(retType = "BBMobileSDK::SubmissionResponse") native SubmissionResponse ContinueSubmissionById(String course_id,
            String course_work_id,
            int attempt_index,
            String submission_id,
            String attempt_id,
            boolean force_refresh);
    /**
     * Builds up to three beans, one each for the main submission, the local one and the draft in a
     * new attempt. Each is built only when its pointer is non-null with a real address.
     */
    public SubmissionResponse continueSubmissionById(String courseId, String courseWorkId, int attemptIndex,
                String submissionId, String attemptId, boolean forceRefresh) {
        SubmissionResponse submissionResponse = ContinueSubmissionById(courseId, courseWorkId, attemptIndex,
                submissionId, attemptId, forceRefresh);
        if(submissionResponse != null && !submissionResponse.isNull()) {
            if(submissionResponse.GetSubmission() != null && !submissionResponse.GetSubmission().isNull()) {
                submissionResponse.setSubmissionBean(new SubmissionBean(submissionResponse.GetSubmission()));
            }
            if(submissionResponse.GetLocalSubmission() != null && !submissionResponse.GetLocalSubmission().isNull()) {
                submissionResponse.SetLocalSubmissionBean(new SubmissionBean(submissionResponse.GetLocalSubmission()));
            }
            if(submissionResponse.GetDraftSubmissionInNewAttempt() != null && !submissionResponse.GetDraftSubmissionInNewAttempt().isNull()) {
                submissionResponse.SetDraftSubmissionInNewAttemptBean(new SubmissionBean(submissionResponse.GetDraftSubmissionInNewAttempt()));
            }
        }
        return submissionResponse;
    }

    /**
     * Creates a submission for the given attempt index and submission id; the response can carry
     * the same three submissions as a continue call.
     */
    private @SmartPtr(retType = "BBMobileSDK::SubmissionResponse") native SubmissionResponse CreateSubmissionById(String course_id,
                                                                                     String course_work_id,
                                                                                     int attempt_index,
                                                                                     String submission_id);
    /**
     * Uses the same three independent bean checks as continueSubmissionById.
     */
    public SubmissionResponse createSubmissionById(String courseId, String courseWorkId, int attemptIndex,
                                                     String submissionId) {
        SubmissionResponse submissionResponse = CreateSubmissionById(courseId, courseWorkId, attemptIndex, submissionId);
        if(submissionResponse != null && !submissionResponse.isNull()) {
            if(submissionResponse.GetSubmission() != null && !submissionResponse.GetSubmission().isNull()) {
                submissionResponse.setSubmissionBean(new SubmissionBean(submissionResponse.GetSubmission()));
            }
            if(submissionResponse.GetLocalSubmission() != null && !submissionResponse.GetLocalSubmission().isNull()) {
                submissionResponse.SetLocalSubmissionBean(new SubmissionBean(submissionResponse.GetLocalSubmission()));
            }
            if(submissionResponse.GetDraftSubmissionInNewAttempt() != null && !submissionResponse.GetDraftSubmissionInNewAttempt().isNull()) {
                submissionResponse.SetDraftSubmissionInNewAttemptBean(new SubmissionBean(submissionResponse.GetDraftSubmissionInNewAttempt()));
            }
        }
        return submissionResponse;
    }

    /**
     * paramType sends the Submission argument as a BBMobileSDK::Submission shared pointer; retType
     * sets the shared-pointer response type.
     */
    private @SmartPtr(paramType = "BBMobileSDK::Submission", retType = "BBMobileSDK::SubmissionResponse") native SubmissionResponse CreateSubmissionByIdAndOldSubmission(String course_id,
                                                                                     String course_work_id,
                                                                                     int attempt_index,
                                                                                     Submission attempt,
                                                                                     String submission_id);
    /**
     * Builds the new submission from an existing attempt; a null attempt is answered without any
     * native call.
     */
    public SubmissionResponse createSubmissionByIdAndOldSubmission(String courseId, String courseWorkId, int attemptIndex,
                                                                  SubmissionBean attempt, String submissionId) {
        SubmissionResponse ret;
        // With no attempt to convert, it builds an empty SubmissionResponse whose error code is
        // SC_REQUEST_ERROR and returns it with no beans.
        if(attempt == null) {
            ret = new SubmissionResponse();
            ret.SetErrorCode(Constants.SDKResponseStatusEnum.SC_REQUEST_ERROR.value());
        } else {
            // The bean is converted with toNativeObject just before the call, and the response
            // then gets the same three optional beans as createSubmissionById.
            ret = CreateSubmissionByIdAndOldSubmission(courseId, courseWorkId, attemptIndex, attempt.toNativeObject(), submissionId);
            if(ret != null && !ret.isNull()) {
                if(ret.GetSubmission() != null && !ret.GetSubmission().isNull()) {
                    ret.setSubmissionBean(new SubmissionBean(ret.GetSubmission()));
                }
                if(ret.GetLocalSubmission() != null && !ret.GetLocalSubmission().isNull()) {
                    ret.SetLocalSubmissionBean(new SubmissionBean(ret.GetLocalSubmission()));
                }
                if(ret.GetDraftSubmissionInNewAttempt() != null && !ret.GetDraftSubmissionInNewAttempt().isNull()) {
                    ret.SetDraftSubmissionInNewAttemptBean(new SubmissionBean(ret.GetDraftSubmissionInNewAttempt()));
                }
            }
        }
        return ret;
    }

    /**
     * update_attempt_header goes to native code as given; the result is a plain BaseResponse with
     * no beans to attach.
     */
    private @SmartPtr(paramType = "BBMobileSDK::Submission", retType = "BBMobileSDK::BaseResponse")  native BaseResponse SaveDraft(String course_id,
                                                                         String course_work_id,
                                                                         int attempt_index,
                                                                         Submission attempt,
                                                                         boolean update_attempt_header);
    /**
     * Returns a locally built SC_REQUEST_ERROR response for a null attempt; otherwise it returns
     * the native result unchanged.
     */
    public BaseResponse saveDraft(String courseId, String courseWorkId, int attemptIndex, SubmissionBean attempt, boolean updateAttemptHeader) {
        BaseResponse ret;
        if(attempt == null) {
            ret = new BaseResponse();
            ret.SetErrorCode(Constants.SDKResponseStatusEnum.SC_REQUEST_ERROR.value());
        } else {
            ret = SaveDraft(courseId, courseWorkId, attemptIndex, attempt.toNativeObject(), updateAttemptHeader);
        }
        return ret;
    }

    /**
     * Saves a draft for a single test question, found by attempt id rather than attempt index.
     */
    private @SmartPtr(paramType = "BBMobileSDK::TestQuestion", retType = "BBMobileSDK::BaseResponse")  native BaseResponse SaveDraftForSpecQuestion(String course_id,
                                                                        String course_work_id,
                                                                        String attempt_id,
                                                                        TestQuestion test_question);
    /**
     * A null question yields a new BaseResponse with SC_REQUEST_ERROR. Otherwise the question is
     * converted with toNativeObject and the native response is returned as is.
     */
    public BaseResponse saveDraftForSpecQuestion(String courseId, String courseWorkId, String attemptId, TestQuestionBean test_question) {
        BaseResponse ret;
        if(test_question == null)
        {
            ret = new BaseResponse();
            ret.SetErrorCode(Constants.SDKResponseStatusEnum.SC_REQUEST_ERROR.value());
        } else {
            ret = SaveDraftForSpecQuestion(courseId, courseWorkId, attemptId, test_question.toNativeObject());
        }
        return ret;
    }

    /**
     * Whole-attempt submit that returns a response; SubmitInBackground returns only a boolean.
     */
    private @SmartPtr(paramType = "BBMobileSDK::Submission", retType = "BBMobileSDK::BaseResponse")  native BaseResponse Submit(String course_id,
                                                                       String course_work_id,
                                                                       int attempt_index,
                                                                       Submission attempt);
    /**
     * Same null handling as saveDraft: a null attempt never reaches native code and produces
     * SC_REQUEST_ERROR.
     */
    public BaseResponse submit(String courseId, String courseWorkId, int attemptIndex, SubmissionBean attempt) {
        BaseResponse ret;
        if(attempt == null)
        {
            ret = new BaseResponse();
            ret.SetErrorCode(Constants.SDKResponseStatusEnum.SC_REQUEST_ERROR.value());
        } else {
            ret = Submit(courseId, courseWorkId, attemptIndex, attempt.toNativeObject());
        }
        return ret;
    }

    /**
     * Posts a comment to an attempt; all four arguments pass through unchanged.
     */
    private @SmartPtr(retType = "BBMobileSDK::BaseResponse")  native BaseResponse PostCommentInSubmission(String course_id,
                                                                                        String course_work_id,
                                                                                        String attempt_id,
                                                                                        String comments);
    public BaseResponse postCommentInSubmission(String courseId, String courseWorkId, String attemptId, String comments) {
        return PostCommentInSubmission(courseId, courseWorkId, attemptId, comments);
    }

    /**
     * Cancel covering one course work as a whole; the boolean comes straight from native code.
     */
    private  native boolean CancelAllSubmitAndSaveInBackground(String course_id,
                                                                         String course_work_id);
    public boolean cancelAllSubmitAndSaveInBackground(String courseId, String courseWorkId) {
        return CancelAllSubmitAndSaveInBackground(courseId, courseWorkId);
    }

    /**
     * Narrower cancel that also names one submission id within the course work.
     */
    private  native boolean CancelSubmitOrSaveInBackground(String course_id,
            String course_work_id,
            String submission_id);
    public boolean cancelSubmitOrSaveInBackground(String courseId, String courseWorkId, String submissionId) {
        return CancelSubmitOrSaveInBackground(courseId, courseWorkId, submissionId);
    }

    /**
     * Background counterpart of Submit; it returns a boolean rather than a response.
     */
    private @SmartPtr (paramType="BBMobileSDK::Submission") native boolean SubmitInBackground(String course_id,
            String course_work_id,
            int attempt_index,
            Submission attempt);
    /**
     * Converts the attempt with toNativeObject and returns the native boolean directly.
     */
    public boolean submitInBackground(String courseId, String courseWorkId, int attemptIndex, SubmissionBean attempt) {
        return SubmitInBackground(courseId, courseWorkId, attemptIndex, attempt.toNativeObject());
    }

    /**
     * Background counterpart of SaveDraft; it takes no update_attempt_header flag.
     */
    private @SmartPtr (paramType="BBMobileSDK::Submission") native boolean SaveDraftInBackground(String course_id,
            String course_work_id,
            int attempt_index,
            Submission attempt);
    public boolean saveDraftInBackground(String courseId, String courseWorkId, int attemptIndex, SubmissionBean attempt) {
        return SaveDraftInBackground(courseId, courseWorkId, attemptIndex, attempt.toNativeObject());
    }

    /**
     * Native count query over the converted attempt for one course work.
     */
    private @SmartPtr (paramType="BBMobileSDK::Submission") native int GetNumOfAttachmentsToUpload(String course_id,
            String course_work_id,
            Submission attempt);
    /**
     * Returns -1 for a null attempt without any native call; otherwise it passes the converted
     * attempt and returns the native int.
     */
    public int getNumOfAttachmentsToUpload(String courseId, String courseWorkId, SubmissionBean attempt) {
        if(attempt == null) {
            return -1;
        }

        return GetNumOfAttachmentsToUpload(courseId, courseWorkId, attempt.toNativeObject());
    }

    /**
     * The function pointer is passed by value; native code reports through its call method, which
     * forwards the double to invoked.
     */
    public native void RegisterSubmissionCallback(@ByVal BBCourseWorkService$IBBCourseWorkSubmissionCallback callback);

    /**
     * Registers the queue progress callback; each native report reaches its private call method,
     * which wraps the attempt in a SubmissionBean before invoked runs.
     */
    public native void RegisterCallbackSubmitQueueing(@ByVal BBCourseWorkService$IBBSubmissionProgressCallback callback);

    /**
     * VectorAdapter turns the returned std::vector into one pointer whose capacity is the element
     * count.
     */
    public @Adapter("VectorAdapter<BBMobileSDK::CourseWorkSubmissionProgress>") native CourseWorkSubmissionProgress GetAllCourseWorkSubmissionProgressByCourseId(String course_id);

    /**
     * Copies every entry into a new ArrayList; a null native result gives an empty list, never
     * null.
     */
    public ArrayList<CourseWorkSubmissionProgressBean> getAllCourseWorkSubmissionProgressByCourseId(String courseId) {
        CourseWorkSubmissionProgress courseWorkSubmissionProgress = GetAllCourseWorkSubmissionProgressByCourseId(courseId);
        ArrayList<CourseWorkSubmissionProgressBean> ret = new ArrayList<CourseWorkSubmissionProgressBean>();
        if(courseWorkSubmissionProgress != null) {
            // For example, a capacity of 3 visits positions 0, 1 and 2 and adds three beans.
            for(int i = 0; i < courseWorkSubmissionProgress.capacity(); i++) {
                // position(i) selects element i on the shared result pointer before it is wrapped
                // for the bean.
                CourseWorkSubmissionProgress submissionProgress = new CourseWorkSubmissionProgress(courseWorkSubmissionProgress.position(i));
                ret.add(new CourseWorkSubmissionProgressBean(submissionProgress));
            }
        }

        return ret;
    }

    /**
     * All queued submissions come back as a vector adapted to one Submission pointer sized by
     * element count.
     */
    private @Adapter("VectorAdapter<BBMobileSDK::Submission>") native Submission GetAllQueueingSubmissions();

    /**
     * Same copy loop as getAllCourseWorkSubmissionProgressByCourseId: one SubmissionBean per
     * element, and an empty list when native returns null.
     */
    public ArrayList<SubmissionBean> getAllQueueingSubmissions() {
        Submission submissions = GetAllQueueingSubmissions();
        ArrayList<SubmissionBean> ret = new ArrayList<SubmissionBean>();
        if(submissions != null){
            for(int i =0; i < submissions.capacity(); i++) {
                Submission sharedSubmission = new Submission(submissions.position(i));
                ret.add(new SubmissionBean(sharedSubmission));
            }
        }
        return ret;
    }

    private native int GetAllSubmitAndSaveStatusInBackground(@StdString String course_id,
            @StdString String course_work_id);
    public int getAllSubmitAndSaveStatusInBackground(String courseId, String courseWorkId) {
        return GetAllSubmitAndSaveStatusInBackground(courseId, courseWorkId);
    }

    /**
     * Status query for a single submission id within the course work; the int is returned as is.
     */
    private native int GetSubmitOrSaveStatusInBackground(String course_id,
            String course_work_id,
            String submission_id);
    public int getSubmitOrSaveStatusInBackground(String courseId, String courseWorkId, String submissionId) {
        return GetSubmitOrSaveStatusInBackground(courseId, courseWorkId, submissionId);
    }
}
