/*
 * Java binding to a native submission service that loads grading submissions and their
 * attachments. Each public method returns a newly built response with only the request-error code
 * if any required ID is null. Otherwise it forwards its arguments to the private native method,
 * whose response object it returns. The Pointer constructor wraps an existing native instance, and
 * the default constructor allocates a new one.
 */
package com.melnofen.mobile.inst.service;

import com.melnofen.mobile.inst.model.grade.InstSubmissionDetailResponse;
import com.melnofen.mobile.inst.model.outline.InstSubmissionAttachmentResponse;
import com.melnofen.mobile.shared.consts.SharedConst;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InstSubmissionService")
@Namespace("BBMobileSDK")
@Platform(include ={"inst/service/InstSubmissionService.h"}, link = {"BlackboardMobile"})
public class BBInstSubmissionService extends Pointer {

	public BBInstSubmissionService() {
		allocate();
	}

	public BBInstSubmissionService(Pointer p) {
		super(p);
	}

	public native void allocate();
	
	@SmartPtr(retType = "BBMobileSDK::InstSubmissionDetailResponse")
	private native InstSubmissionDetailResponse GetGradingSubmission(@StdString String courseId, @StdString String outcomeDefinitionId, 
			@StdString String submissionId);
	
	@SmartPtr(retType = "BBMobileSDK::InstSubmissionDetailResponse")
	private native InstSubmissionDetailResponse RefreshGradingSubmission(@StdString String courseId, boolean forceRefresh, @StdString String outcomeDefinitionId, 
			@StdString String submissionId, @StdString String gcId, boolean isLocal);
	
	@SmartPtr(retType = "BBMobileSDK::InstSubmissionAttachmentResponse")
	private native InstSubmissionAttachmentResponse RefreshSubmissionAttachment(@StdString String courseId, boolean forceRefresh, @StdString String submissionId, @StdString String artifactId);
	
	// Plain load with no refresh flag; course, outcome definition and submission IDs are all
	// required.
	public InstSubmissionDetailResponse getGradingSubmission(String courseId, String outcomeDefinitionId, String submissionId) {
		InstSubmissionDetailResponse response = new InstSubmissionDetailResponse();
		if(null == courseId || null == outcomeDefinitionId || null == submissionId) {
			response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
			return response;
		}
		return GetGradingSubmission(courseId, outcomeDefinitionId, submissionId);
	}
	
	// Unlike the plain load, this also requires the gcId and passes the forceRefresh and isLocal
	// flags through to the native call.
	public InstSubmissionDetailResponse refreshGradingSubmission(String courseId, boolean forceRefresh, String outcomeDefinitionId, 
			String submissionId, String gcId, boolean isLocal) {
		InstSubmissionDetailResponse response = new InstSubmissionDetailResponse();
		if(null == courseId || null == outcomeDefinitionId || null == submissionId || null == gcId) {
			response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
			return response;
		}
		return RefreshGradingSubmission(courseId, forceRefresh, outcomeDefinitionId, submissionId, gcId, isLocal);
	}
	
	public InstSubmissionAttachmentResponse refreshSubmissionAttachment(String courseId, boolean forceRefresh, String submissionId, String artifactId) {
		// The error response is built only on this failure path, not ahead of the check as in the
		// other two methods.
		if(null == courseId || null == submissionId || null == artifactId) {
			InstSubmissionAttachmentResponse response = new InstSubmissionAttachmentResponse();
			response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
			return response;
		}
		return RefreshSubmissionAttachment(courseId, forceRefresh, submissionId, artifactId);
	}
}
