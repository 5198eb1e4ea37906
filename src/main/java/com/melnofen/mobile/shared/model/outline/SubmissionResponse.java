/*
 * Binds the native BBMobileSDK::SubmissionResponse, which has three Submission slots (local, draft
 * in a new attempt, and the current submission) plus the course work, alongside the inherited
 * error fields. Each submission slot has a bean pair: setters convert a SubmissionBean with
 * toNativeObject, and getters wrap the native result in a new SubmissionBean.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;

@Namespace("BBMobileSDK")
@Name("SubmissionResponse")
@Platform(include = { "shared/model/outline/SubmissionResponse.h" },
		link="BlackboardMobile" )
public class SubmissionResponse extends SharedBaseResponse{
	// The implicit base no-argument constructor runs first, then allocate() creates the native
	// response.
	public SubmissionResponse(){
		allocate();
	}	
	public SubmissionResponse(Pointer p){
		super(p);
	}

    private native void allocate();

    // The local submission.
    public native @SmartPtr(paramType = "BBMobileSDK::Submission") void SetLocalSubmission(Submission value);
    public native @SmartPtr(retType = "BBMobileSDK::Submission") Submission GetLocalSubmission();

    // A null bean throws NullPointerException because toNativeObject is called on it.
    public void SetLocalSubmissionBean(SubmissionBean submission) {
        SetLocalSubmission(submission.toNativeObject());
    }

    public SubmissionBean getLocalSubmissionBean() {
        // No null check here: whatever GetLocalSubmission returns, including null, goes straight
        // to the SubmissionBean constructor, unlike getCourseWorkBean.
        return new SubmissionBean(GetLocalSubmission());
    }

    // The draft submission in a new attempt.
    public native @SmartPtr(paramType = "BBMobileSDK::Submission") void SetDraftSubmissionInNewAttempt(Submission value);
    public native @SmartPtr(retType = "BBMobileSDK::Submission") Submission GetDraftSubmissionInNewAttempt();

    public void SetDraftSubmissionInNewAttemptBean(SubmissionBean submission) {
        SetDraftSubmissionInNewAttempt(submission.toNativeObject());
    }

    public SubmissionBean getDraftSubmissionInNewAttemptBean() {
        // Same direct wrapping as getLocalSubmissionBean, with no null check on the native result.
        return new SubmissionBean(GetDraftSubmissionInNewAttempt());
    }

    // The submission.
    public native @SmartPtr(paramType = "BBMobileSDK::Submission") void SetSubmission(Submission value);
    public native @SmartPtr(retType = "BBMobileSDK::Submission") Submission GetSubmission();

    public SubmissionBean getSubmissionBean() {
        // Wraps the current submission, passing the native result to SubmissionBean unchanged.
        return new SubmissionBean(GetSubmission());
    }
    public void setSubmissionBean(SubmissionBean submission) {
        SetSubmission(submission.toNativeObject());
    }

    // Only the error code, error message and original HTTP status accessors are redeclared here,
    // so they resolve against this native class.
    @Override
    public native int GetErrorCode();
    @Override
    public native void SetErrorCode(int code);

    @Override
    public native @StdString String GetErrorMessage();
    @Override
    public native void SetErrorMessage(@StdString String message);

    @Override
    public native int GetOriginalHttpStatusCode();
    @Override
    public native void SetOriginalHttpStatusCode(int statusCode);

    // Held natively as a shared pointer to BBMobileSDK::CourseWork, and read back by
    // getCourseWorkBean below.
    @SmartPtr(retType = "BBMobileSDK::CourseWork") public native CourseWork GetCourseWork();
    @SmartPtr(paramType = "BBMobileSDK::CourseWork")
    public native void SetCourseWork(CourseWork value);

    // The course work the submissions belong to; null, not an empty bean, when none is set.
    public CourseWorkBean getCourseWorkBean() {
        CourseWork obj = GetCourseWork();
        return obj != null ? new CourseWorkBean(obj) : null;
    }

}
