/*
 * Wraps a native SubmissionResponse through JavaCPP and adds three SubmissionBean fields that
 * exist only on the Java side. The native getters and setters carry the current, local and
 * new-attempt draft Submission as shared pointers, along with the error code, HTTP status and
 * error message inherited from BaseResponse. The bean fields and the native submissions are
 * separate: no shown method copies one into the other, so callers must set each side themselves.
 */
package com.melnofen.mobile.models.student.outline;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "deviceapis/models/student/outline/SubmissionResponse.h", link = "BlackboardMobile")
@Name("SubmissionResponse")
@Namespace("BBMobileSDK")
public class SubmissionResponse extends BaseResponse {
    /**
     * Runs the native default constructor and binds this wrapper to the new object.
     */
    public SubmissionResponse() { allocate(); }
    /**
     * Wraps memory that already exists at p's address; the bean fields then start as null.
     */
    public SubmissionResponse(Pointer p) {super(p);}
    private native void allocate();
    /**
     * Plain Java field, not read by GetSubmission or SetSubmission; it stays null until
     * setSubmissionBean is called.
     */
    private SubmissionBean submissionBean;
    private SubmissionBean localSubmissionBean;
    private SubmissionBean draftSubmissionInNewAttempt;

    /********************************************************************//**
     * \brief See SubmissionBean
     ***********************************************************************/
    public void setSubmissionBean(SubmissionBean submissionBean) { this.submissionBean = submissionBean; }

    /********************************************************************//**
     * \brief See SubmissionBean
     ***********************************************************************/
    public SubmissionBean getSubmissionBean() { return submissionBean; }
    /**
     * Stores only the Java bean; the native local submission is unchanged.
     */
    public void SetLocalSubmissionBean(SubmissionBean localSubmissionBean) { this.localSubmissionBean = localSubmissionBean; }
    public SubmissionBean getLocalSubmissionBean() { return localSubmissionBean; }
    /**
     * Stores only the Java bean; the native draft set by SetDraftSubmissionInNewAttempt is
     * unchanged.
     */
    public void SetDraftSubmissionInNewAttemptBean(SubmissionBean draftSubmissionInNewAttempt) { this.draftSubmissionInNewAttempt = draftSubmissionInNewAttempt; }
    public SubmissionBean getDraftSubmissionInNewAttemptBean() { return draftSubmissionInNewAttempt; }

    /**
     * Each of the three Submission pairs passes a native shared pointer, not a copied value.
     */
    @SmartPtr(retType = "BBMobileSDK::Submission") public native Submission GetSubmission();
    @SmartPtr(paramType = "BBMobileSDK::Submission") public native void SetSubmission(Submission submission);

    @SmartPtr(retType = "BBMobileSDK::Submission") public native Submission GetLocalSubmission();
    @SmartPtr(paramType = "BBMobileSDK::Submission") public native void SetLocalSubmission(Submission submission);

    @SmartPtr(retType = "BBMobileSDK::Submission") public native Submission GetDraftSubmissionInNewAttempt();
    @SmartPtr(paramType = "BBMobileSDK::Submission") public native void SetDraftSubmissionInNewAttempt(Submission submission);

    @Override
    public native int GetErrorCode();
    @Override
    public native void SetErrorCode(int errorCode);

    /**
     * The HTTP status is an int read from the native response, with no mapping in Java.
     */
    @Override
    public native int GetOriginalHttpStatusCode();
    @Override
    public native void SetOriginalHttpStatusCode(int statusCode);

    @Override
    @StdString public native String GetErrorMessage();
    @Override
    public native void SetErrorMessage(@StdString String errorMessage);
}
