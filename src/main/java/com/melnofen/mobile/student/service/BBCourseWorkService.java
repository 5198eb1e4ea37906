/*
 * Exposes a native course-work service to Java through JavaCPP. Each private native method maps to
 * the C++ member of the same name on the CourseWorkService class, and a public lower-camel-case
 * wrapper calls it. Wrappers that return responses build bean objects from the native submission
 * or course-work objects inside them before returning, and wrappers that return lists copy native
 * vectors into ArrayLists of beans. Wrappers that take a bean convert it with toNativeObject, and
 * several return a request-error response without calling native code when that bean is null.
 * Progress flows back from native code through the two FunctionPointer callback classes once they
 * are registered.
 */
package com.melnofen.mobile.student.service;

import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.CourseWorkResponse;
import com.melnofen.mobile.shared.model.outline.Question;
import com.melnofen.mobile.shared.model.outline.Submission;
import com.melnofen.mobile.shared.model.outline.SubmissionResponse;
import com.melnofen.mobile.shared.model.outline.SubmissionShared;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.QuestionBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.student.model.queue.CourseWorkSubmissionProgress;
import com.melnofen.mobile.student.model.queue.bean.CourseWorkSubmissionProgressBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * These annotations tell JavaCPP which C++ class and namespace this type binds to, which headers
 * to include in the generated JNI code, and which native library to link.
 */
@Name("CourseWorkService")
@Namespace("BBMobileSDK")
@Platform(include = {"student/service/CourseWorkService.h", "shared/model/outline/Question.h", "shared/model/outline/SubmissionResponse.h",
                     "shared/model/outline/CourseWorkResponse.h"}, link = "BlackboardMobile")
public class BBCourseWorkService extends Pointer
{
    // Creates a fresh native instance through allocate, which JavaCPP binds to the C++ default
    // constructor.
    public BBCourseWorkService()
    {
        allocate();
    }

    // Wraps a native object that already exists, such as one handed out by other native code,
    // without constructing a new one.
    public BBCourseWorkService(Pointer p)
    {
        super(p);
    }

    public native void allocate();

    // Cancels every background submit and save for one user in one course and passes the native
    // boolean through unchanged.
    private native boolean CancelAllSubmitAndSaveInBackground(String userId, String courseId);
    public boolean cancelAllSubmitAndSaveInBackground(String userId, String courseId)
    {
        return CancelAllSubmitAndSaveInBackground(userId, courseId);
    }

    // Parameters here run course, submission, user, unlike the all-items variant above, which
    // takes the user before the course.
    private native boolean CancelSubmitOrSaveInBackground(String courseId, String submissionId, String userId);
    public boolean cancelSubmitOrSaveInBackground(String courseId, String submissionId, String userId)
    {
        return CancelSubmitOrSaveInBackground(courseId, submissionId, userId);
    }

    // retType tells JavaCPP that the C++ method returns a smart pointer to a SubmissionResponse.
    // Unlike createSubmissionById, this wrapper returns the response without filling any bean
    // fields.
    @SmartPtr(retType="BBMobileSDK::SubmissionResponse")
    private native SubmissionResponse ContinueSubmissionById(String localUser, boolean online, String courseId, int grade, String attachmentKey, String userId, boolean onlyModifyQuestion);
    public SubmissionResponse continueSubmissionById(String localUser, boolean online, String courseId, int grade, String attachmentKey, String userId, boolean onlyModifyQuestion)
    {
        return ContinueSubmissionById(localUser, online, courseId, grade, attachmentKey, userId, onlyModifyQuestion);
    }

    @SmartPtr(retType="BBMobileSDK::SubmissionResponse")
    private native SubmissionResponse CreateSubmissionById(String courseId, boolean online, String targetId, int attempt, String localUser);
    public SubmissionResponse createSubmissionById(String courseId, boolean online, String targetId, int attempt, String localUser)
    {
        // The native call may give back null or a wrapper around a null address, and both are
        // returned as they are, so callers check before reading any bean.
        SubmissionResponse response = CreateSubmissionById(courseId, online, targetId, attempt, localUser);
        if (response == null || response.isNull()) {
            return response;
        }

        // Each of the three native submissions in the response is turned into a SubmissionBean
        // only when it is present. A missing part leaves its bean field unset instead of holding a
        // bean built from a null pointer.
        if (response.GetSubmission() != null && !response.GetSubmission().isNull()) {
            response.setSubmissionBean(new SubmissionBean(response.GetSubmission()));
        }

        if (response.GetLocalSubmission() != null && !response.GetLocalSubmission().isNull()) {
            response.SetLocalSubmissionBean(new SubmissionBean(response.GetLocalSubmission()));
        }

        if (response.GetDraftSubmissionInNewAttempt() != null && !response.GetDraftSubmissionInNewAttempt().isNull()) {
            response.SetDraftSubmissionInNewAttemptBean(new SubmissionBean(response.GetDraftSubmissionInNewAttempt()));
        }

        return response;
    }

    // paramType lets the Java Submission argument reach the C++ method as a smart pointer of that
    // type.
    @SmartPtr(paramType="BBMobileSDK::Submission", retType="BBMobileSDK::SubmissionResponse")
    private native SubmissionResponse CreateSubmissionByIdAndOldSubmission(String localUser, boolean online, String courseId, int grade, Submission submission, String userId);
    public SubmissionResponse createSubmissionByIdAndOldSubmission(String localUser, boolean online, String courseId, int grade, SubmissionBean submission, String userId)
    {
        // A null bean gets a response built here that carries the request-error code, so the
        // native method is never called without a submission to work from.
        if (submission == null) {
            SubmissionResponse response = new SubmissionResponse();
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }

        // toNativeObject turns the bean back into a native Submission for the call. The result is
        // then given beans exactly as in createSubmissionById.
        SubmissionResponse response = CreateSubmissionByIdAndOldSubmission(localUser, online, courseId, grade, submission.toNativeObject(), userId);
        if (response == null || response.isNull()) {
            return response;
        }

        if (response.GetSubmission() != null && !response.GetSubmission().isNull()) {
            response.setSubmissionBean(new SubmissionBean(response.GetSubmission()));
        }

        if (response.GetLocalSubmission() != null && !response.GetLocalSubmission().isNull()) {
            response.SetLocalSubmissionBean(new SubmissionBean(response.GetLocalSubmission()));
        }

        if (response.GetDraftSubmissionInNewAttempt() != null && !response.GetDraftSubmissionInNewAttempt().isNull()) {
            response.SetDraftSubmissionInNewAttemptBean(new SubmissionBean(response.GetDraftSubmissionInNewAttempt()));
        }

        return response;
    }

    @SmartPtr(retType="BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse DeleteFailedSubmissionById(String userId, String attachmentKey, String localUser);
    // Deletes a failed submission and passes the native SharedBaseResponse through without any
    // bean conversion.
    public SharedBaseResponse deleteFailedSubmissionById(String userId, String attachmentKey, String localUser)
    {
        return DeleteFailedSubmissionById(userId, attachmentKey, localUser);
    }

    // Java side of a native progress callback for queued submissions. Subclass it, implement
    // invoked, and pass an instance to RegisterCallbackSubmitQueueing.
    public abstract static class IBBSubmissionProgressCallback extends FunctionPointer
    {
        public abstract void invoked(int statusCode, int callId, int type, double progress, SubmissionBean submission,int errorCode);
        /**
         * allocate creates the native function pointer that forwards to call, and the constructor
         * runs it so that the object has a native address to register.
         */
        private native void allocate();
        public IBBSubmissionProgressCallback()
        {
            allocate();
        }
        /**
         * Entry point reached from native code. It unwraps the shared submission with get and
         * hands invoked a SubmissionBean built from it, so subclasses never deal with the native
         * shared type.
         */
        private void call(int statusCode, int callId, int type, double progress, @ByVal SubmissionShared submission,int errorCode)
        {
            invoked(statusCode, callId, type, progress, new SubmissionBean(submission.get()), errorCode);
        }
    }

    // Simpler callback that carries only a progress value. It is registered through
    // RegisterSubmissionCallback, and call forwards the value to invoked unchanged.
    public abstract static class IBBCourseWorkSubmissionCallback extends FunctionPointer
    {
        public abstract void invoked(double progress);
        private native void allocate();
        public IBBCourseWorkSubmissionCallback()
        {
            allocate();
        }
        public void call(double progress)
        {
            invoked(progress);
        }
    }

    // ByVal passes the callback's native function pointer to the C++ registration method by value.
    public native void RegisterCallbackSubmitQueueing(@ByVal IBBSubmissionProgressCallback iCallback);
    public native void RegisterSubmissionCallback(@ByVal IBBCourseWorkSubmissionCallback iCallback);

    // VectorAdapter turns the returned C++ vector into a Java pointer whose capacity is the
    // element count, and the loop below uses that count.
    @Adapter("VectorAdapter<BBMobileSDK::CourseWorkSubmissionProgress>")
    public native CourseWorkSubmissionProgress GetAllCourseWorkSubmissionProgressByCourseId(String courseId);
    public ArrayList<CourseWorkSubmissionProgressBean> getAllCourseWorkSubmissionProgressByCourseId(String courseId)
    {
        // A null pointer and an empty vector both yield an empty list rather than null.
        Pointer p = GetAllCourseWorkSubmissionProgressByCourseId(courseId);
        ArrayList<CourseWorkSubmissionProgressBean> items = new ArrayList<>();
        if (p != null) {
            for (int i = 0; i < p.capacity(); i++) {
                // p.position(i) moves p itself to element i and returns it, so each
                // CourseWorkSubmissionProgress is built while p points at that element and is then
                // wrapped in a bean.
                CourseWorkSubmissionProgress progress = new CourseWorkSubmissionProgress(p.position(i));
                items.add(new CourseWorkSubmissionProgressBean(progress));
            }
        }

        return items;
    }

    @Adapter("VectorAdapter<BBMobileSDK::Submission>")
    private native Submission GetAllQueueingSubmissions();
    public ArrayList<SubmissionBean> getAllQueueingSubmissions()
    {
        // Same vector-to-list conversion as above: a null pointer or zero capacity gives an empty
        // list, and otherwise there is one SubmissionBean per queued native Submission, in vector
        // order.
        Pointer p = GetAllQueueingSubmissions();
        ArrayList<SubmissionBean> itemList = new ArrayList<>();
        if (p != null) {
            for (int i = 0; i < p.capacity(); i++) {
                Submission item = new Submission(p.position(i));
                SubmissionBean itemBean = new SubmissionBean(item);
                itemList.add(itemBean);
            }
        }

        return itemList;
    }

    // StdString passes both ids to native code as std::string values, and the int status comes
    // back unchanged.
    private native int GetAllSubmitAndSaveStatusInBackground(@StdString String userId, @StdString String courseId);
    public int getAllSubmitAndSaveStatusInBackground(String userId, String courseId)
    {
        return GetAllSubmitAndSaveStatusInBackground(userId, courseId);
    }

    // The course-work wrappers from here on fill the CourseWorkBean only when both the response
    // and its course work are non-null. In every other case they return the response untouched,
    // which may be null.
    @SmartPtr(retType="BBMobileSDK::CourseWorkResponse")
    private native CourseWorkResponse GetCourseWorkBatchById(String courseId, String courseWorkId);
    public CourseWorkResponse getCourseWorkBatchById(String courseId, String courseWorkId)
    {
        CourseWorkResponse courseWorkResponse = GetCourseWorkBatchById(courseId, courseWorkId);
        if (courseWorkResponse != null && !courseWorkResponse.isNull()) {
            if (courseWorkResponse.GetCourseWork() != null && !courseWorkResponse.GetCourseWork().isNull()) {
                courseWorkResponse.setCourseWorkBean(new CourseWorkBean(courseWorkResponse.GetCourseWork()));
            }
        }

        return courseWorkResponse;
    }

    @SmartPtr(retType="BBMobileSDK::CourseWorkResponse")
    private native CourseWorkResponse GetCourseWorkById(String courseId, String courseWorkId);
    // Non-batch form of the lookup above, with the same bean handling.
    public CourseWorkResponse getCourseWorkById(String courseId, String courseWorkId)
    {
        CourseWorkResponse courseWorkResponse = GetCourseWorkById(courseId, courseWorkId);
        if (courseWorkResponse != null && !courseWorkResponse.isNull()) {
            if (courseWorkResponse.GetCourseWork() != null && !courseWorkResponse.GetCourseWork().isNull()) {
                courseWorkResponse.setCourseWorkBean(new CourseWorkBean(courseWorkResponse.GetCourseWork()));
            }
        }

        return courseWorkResponse;
    }

    // The old submission is passed as a smart pointer, and the count comes from native code.
    @SmartPtr( paramType="BBMobileSDK::Submission")
    private native int GetNumOfAttachmentsToUpload(String localUser, String columnId, Submission oldSubmission);
    public int getNumOfAttachmentsToUpload(String localUser, String columnId, SubmissionBean oldSubmission)
    {
        // A null bean returns -1 without a native call, so -1 marks a missing submission and is
        // never a real attachment count.
        if (oldSubmission == null)
        {
            return -1;
        }

        return GetNumOfAttachmentsToUpload(localUser, columnId, oldSubmission.toNativeObject());
    }

    @SmartPtr(retType="BBMobileSDK::CourseWorkResponse")
    private native CourseWorkResponse GetSubmissionsByColumnId(String localUser, String attachmentKey, String userId);
    // Passes the three arguments through in this order and decorates the result with a
    // CourseWorkBean as in getCourseWorkById.
    public CourseWorkResponse getSubmissionsByColumnId(String localUser, String attachmentKey, String userId)
    {
        CourseWorkResponse courseWorkResponse = GetSubmissionsByColumnId(localUser, attachmentKey, userId);
        if (courseWorkResponse != null && !courseWorkResponse.isNull()) {
            if (courseWorkResponse.GetCourseWork() != null && !courseWorkResponse.GetCourseWork().isNull()) {
                courseWorkResponse.setCourseWorkBean(new CourseWorkBean(courseWorkResponse.GetCourseWork()));
            }
        }

        return courseWorkResponse;
    }

    @SmartPtr(retType="BBMobileSDK::CourseWorkResponse")
    private native CourseWorkResponse GetSubmissionsById(String localUser, String columnId);
    public CourseWorkResponse getSubmissionsById(String localUser, String columnId)
    {
        CourseWorkResponse courseWorkResponse = GetSubmissionsById(localUser, columnId);
        if (courseWorkResponse != null && !courseWorkResponse.isNull()) {
            if (courseWorkResponse.GetCourseWork() != null && !courseWorkResponse.GetCourseWork().isNull()) {
                courseWorkResponse.setCourseWorkBean(new CourseWorkBean(courseWorkResponse.GetCourseWork()));
            }
        }

        return courseWorkResponse;
    }

    // Status of a single background submit or save, returned as the native int without
    // interpretation here.
    private native int GetSubmitOrSaveStatusInBackground(String courseId, String submissionId, String userId);
    public int getSubmitOrSaveStatusInBackground(String courseId, String submissionId, String userId)
    {
        return GetSubmitOrSaveStatusInBackground(courseId, submissionId, userId);
    }

    @SmartPtr(retType="BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse PostCommentInSubmission(String attachmentKey, boolean online, String localUser, String courseId, String comment);
    // Passes all five arguments through unchanged and returns the native result as is.
    public SharedBaseResponse postCommentInSubmission(String attachmentKey, boolean online, String localUser, String courseId, String comment)
    {
        return PostCommentInSubmission(attachmentKey, online, localUser, courseId, comment);
    }

    // The online and isRefreshSelf flags go straight to native code. The returned response gets
    // the same CourseWorkBean handling as the get variants.
    @SmartPtr(retType="BBMobileSDK::CourseWorkResponse")
    private native CourseWorkResponse RefreshCourseWorkBatchById(String courseId, boolean online, String courseWorkId, boolean isRefreshSelf);
    public CourseWorkResponse refreshCourseWorkBatchById(String courseId, boolean online, String courseWorkId, boolean isRefreshSelf)
    {
        CourseWorkResponse courseWorkResponse = RefreshCourseWorkBatchById(courseId, online, courseWorkId, isRefreshSelf);
        if (courseWorkResponse != null && !courseWorkResponse.isNull()) {
            if (courseWorkResponse.GetCourseWork() != null && !courseWorkResponse.GetCourseWork().isNull()) {
                courseWorkResponse.setCourseWorkBean(new CourseWorkBean(courseWorkResponse.GetCourseWork()));
            }
        }

        return courseWorkResponse;
    }

    @SmartPtr(retType="BBMobileSDK::CourseWorkResponse")
    private native CourseWorkResponse RefreshCourseWorkById(String courseId, boolean online, String courseWorkId, boolean isRefreshSelf);
    public CourseWorkResponse refreshCourseWorkById(String courseId, boolean online, String courseWorkId, boolean isRefreshSelf)
    {
        CourseWorkResponse courseWorkResponse = RefreshCourseWorkById(courseId, online, courseWorkId, isRefreshSelf);
        if (courseWorkResponse != null && !courseWorkResponse.isNull()) {
            if (courseWorkResponse.GetCourseWork() != null && !courseWorkResponse.GetCourseWork().isNull()) {
                courseWorkResponse.setCourseWorkBean(new CourseWorkBean(courseWorkResponse.GetCourseWork()));
            }
        }

        return courseWorkResponse;
    }

    @SmartPtr(retType="BBMobileSDK::CourseWorkResponse")
    private native CourseWorkResponse RefreshSubmissionsByColumnId(String attachmentKey, boolean online, String userId, String columnId, boolean forceRefresh);
    // forceRefresh is passed through unchanged, and the result is decorated as in the other
    // refresh wrappers.
    public CourseWorkResponse refreshSubmissionsByColumnId(String attachmentKey, boolean online, String userId, String columnId, boolean forceRefresh)
    {
        CourseWorkResponse courseWorkResponse = RefreshSubmissionsByColumnId(attachmentKey, online, userId, columnId, forceRefresh);
        if (courseWorkResponse != null && !courseWorkResponse.isNull()) {

            if (courseWorkResponse.GetCourseWork() != null && !courseWorkResponse.GetCourseWork().isNull()) {
                courseWorkResponse.setCourseWorkBean(new CourseWorkBean(courseWorkResponse.GetCourseWork()));
            }
        }

        return courseWorkResponse;
    }

    @SmartPtr(retType="BBMobileSDK::CourseWorkResponse")
    private native CourseWorkResponse RefreshSubmissionsById(String attachmentKey, boolean online, String userId, boolean forceRefresh);
    public CourseWorkResponse refreshSubmissionsById(String attachmentKey, boolean online, String userId, boolean forceRefresh)
    {
        CourseWorkResponse courseWorkResponse = RefreshSubmissionsById(attachmentKey, online, userId, forceRefresh);
        if (courseWorkResponse != null && !courseWorkResponse.isNull()) {
            if (courseWorkResponse.GetCourseWork() != null && !courseWorkResponse.GetCourseWork().isNull()) {
                courseWorkResponse.setCourseWorkBean(new CourseWorkBean(courseWorkResponse.GetCourseWork()));
            }
        }

        return courseWorkResponse;
    }

    @SmartPtr(paramType="BBMobileSDK::Submission", retType="BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse SaveDraft(String courseId, boolean online, String userId, int attempt, Submission inputSubmission, boolean forceSave);
    // A null bean yields a SharedBaseResponse with the request-error code. Otherwise the bean is
    // converted and the native result is returned unchanged.
    public SharedBaseResponse saveDraft(String courseId, boolean online, String userId, int attempt, SubmissionBean inputSubmission, boolean forceSave)
    {
        if (inputSubmission == null) {
            SharedBaseResponse response = new SharedBaseResponse();
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }

        return SaveDraft(courseId, online, userId, attempt, inputSubmission.toNativeObject(), forceSave);
    }

    @SmartPtr(paramType="BBMobileSDK::Question", retType="BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse SaveDraftForSpecQuestion(String columnId, boolean online, String courseId, String userId, Question submission);
    // Saves a draft for a single question from a QuestionBean converted with toNativeObject, with
    // the same null handling as saveDraft.
    public SharedBaseResponse saveDraftForSpecQuestion(String columnId, boolean online, String courseId, String userId, QuestionBean submission)
    {
        if (submission == null) {
            SharedBaseResponse response = new SharedBaseResponse();
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }

        return SaveDraftForSpecQuestion(columnId, online, courseId, userId, submission.toNativeObject());
    }

    @SmartPtr(paramType="BBMobileSDK::Submission")
    private native boolean SaveDraftInBackground(String attachmentKey, boolean online, String localUser, int grade, Submission inputSubmission);
    // Returns the native boolean for a background draft save. inputSubmission must not be null,
    // because toNativeObject is called on it directly.
    public boolean saveDraftInBackground(String attachmentKey, boolean online, String localUser, int grade, SubmissionBean inputSubmission)
    {
        return SaveDraftInBackground(attachmentKey, online, localUser, grade, inputSubmission.toNativeObject());
    }

    @SmartPtr(paramType="BBMobileSDK::Submission", retType="BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse Submit(String columnId, boolean online, String courseId, int grade, Submission inputSubmission);
    // Synchronous submit: a null bean yields the request-error response, and otherwise the native
    // response is returned without bean conversion.
    public SharedBaseResponse submit(String columnId, boolean online, String courseId, int grade, SubmissionBean inputSubmission)
    {

        if (inputSubmission == null) {
            SharedBaseResponse response = new SharedBaseResponse();
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }

        return Submit(columnId, online, courseId, grade, inputSubmission.toNativeObject());
    }

    @SmartPtr(paramType="BBMobileSDK::Submission")
    private native boolean SubmitInBackground(String courseId, boolean online, String columnId, int attempt, Submission inputSubmission);
    // Background submit that converts the bean directly, so inputSubmission must not be null.
    public boolean submitInBackground(String courseId, boolean online, String columnId, int attempt, SubmissionBean inputSubmission)
    {
        return SubmitInBackground(courseId, online, columnId, attempt, inputSubmission.toNativeObject());
    }
}
