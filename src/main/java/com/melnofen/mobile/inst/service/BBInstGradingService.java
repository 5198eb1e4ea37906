/*
 * Java binding to a native grading service for instructors, loaded through JavaCPP and linked
 * against the native BlackboardMobile library. Each public method checks its required arguments
 * first. If one is missing, it returns a newly built response carrying only the request-error
 * code, and no native call is made. Otherwise it turns its Java inputs (a criteria bean, a list of
 * IDs) into native forms and calls the matching private native method, which returns the response
 * object.
 */
package com.melnofen.mobile.inst.service;

import com.melnofen.mobile.inst.consts.InstConstants;
import com.melnofen.mobile.inst.model.grade.InstDraftSubmissionGradeResponse;
import com.melnofen.mobile.inst.model.grade.InstPostSubmissionGradeResponse;
import com.melnofen.mobile.inst.model.grade.InstPostUserGradeResponse;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.utils.shared.StringWrapper;
import com.melnofen.mobile.shared.utils.StringWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;

//"InstGradingService" is a native c++ class in the Native SDK
@Name("InstGradingService")
@Namespace("BBMobileSDK")
@Platform(include ={"inst/service/InstGradingService.h", "shared/model/grade/GradeCriteria.h"}, link = {"BlackboardMobile"})
public class BBInstGradingService extends Pointer {
	
	// Allocates a new native service instance that this object owns.
	public BBInstGradingService() { allocate(); }
	
	// Wraps an existing native instance instead of allocating one.
	public BBInstGradingService(Pointer p) {
		super(p);
	}
	
	public native void allocate();
	
	// The strategy argument is a bit mask of the draft parts supplied; feedback and grade cannot
	// be null here, so the public wrapper passes empty strings for parts left out.
	@SmartPtr(retType = "BBMobileSDK::InstDraftSubmissionGradeResponse", paramType = "BBMobileSDK::GradeCriteria")
	private native InstDraftSubmissionGradeResponse DraftSubmissionGrade(@StdString String courseId, boolean forceRefresh, @StdString String outcomeDefinitionId, @StdString String submissionId, @StdString String feedback,
			@StdString String grade, GradeCriteria gradeCriteria, int strategy);
	
	@SmartPtr(retType = "BBMobileSDK::InstPostSubmissionGradeResponse")
	private native InstPostSubmissionGradeResponse PostSubmissionsGrade(@StdString String courseId, boolean forceRefresh, @StdString String outcomeDefinitionId, @StdVector("BBMobileSDK::StringWrapper") StringWrapper submissionIds);
	
	
	@SmartPtr(retType = "BBMobileSDK::InstPostUserGradeResponse")
	private native InstPostUserGradeResponse PostUserGrade(@StdString String courseId, boolean forceRefresh, @StdString String outcomeDefinitionId, @StdVector("BBMobileSDK::StringWrapper") StringWrapper userIds);

	
	// The criteria bean is converted to its native object only when it is supplied.
	public InstDraftSubmissionGradeResponse draftSubmissionGrade(String courseId, boolean forceRefresh, String outcomeDefinitionId, String submissionId, String feedback,
			String grade, GradeCriteriaBean gradeCriteria) {
		InstDraftSubmissionGradeResponse response = new InstDraftSubmissionGradeResponse();
		// A draft needs all three IDs plus at least one of feedback, grade or rubric criteria; a
		// call with only IDs is rejected.
		if (courseId==null || outcomeDefinitionId==null || submissionId==null ||(feedback==null && grade==null && gradeCriteria==null)) {
			response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
			return response;
		}
		
		// each supplied part of the draft adds its flag to the strategy
		int strategy = 0;
		// A null part becomes an empty string and leaves its flag unset. For example, feedback and
		// grade with no criteria gives FEEDBACK | SCORE.
		if (feedback == null) {
			feedback = "";
		} else {
			strategy |= InstConstants.InstDraftGradeStrategy.FEEDBACK.value();
		}
		if (grade == null) {
			grade = "";
		} else {
			strategy |= InstConstants.InstDraftGradeStrategy.SCORE.value();
		}
		// An empty native criteria object stands in when no rubric is given, so the native call
		// always receives an object.
		GradeCriteria gradeCri = new GradeCriteria();
		if (gradeCriteria != null) {
			strategy |= InstConstants.InstDraftGradeStrategy.RUBRIC.value();
			gradeCri = gradeCriteria.toNativeObject();
		}
		return DraftSubmissionGrade(courseId, forceRefresh, outcomeDefinitionId, submissionId, feedback, grade, gradeCri, strategy);		
	}
	
	// The gradeColumnId is passed as the native outcomeDefinitionId argument.
	public InstPostSubmissionGradeResponse postSubmissionsGrade(String courseId, boolean forceRefresh,
			String gradeColumnId,
			ArrayList<String> submissionIds) {
		InstPostSubmissionGradeResponse response = new InstPostSubmissionGradeResponse();
		// Only the course and column IDs are checked here; the ID list goes to the converter as
		// given.
		if (null == courseId || null == gradeColumnId) {
 			response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
			return response;
		}
		new ArrayList<String>();
		StringWrapper strWrapper = StringWrapperUtil.StringListToStringWrapper(submissionIds);
		return PostSubmissionsGrade(courseId, forceRefresh, gradeColumnId, strWrapper);
	}
	
	
	// Same flow as postSubmissionsGrade, but posts grades by user ID instead of submission ID.
	public InstPostUserGradeResponse postUserGrade(String courseId, boolean forceRefresh,
			String gradeColumnId,
			ArrayList<String> userIds) {
		InstPostUserGradeResponse response = new InstPostUserGradeResponse();
		if (null == courseId || null == gradeColumnId) {
			response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
			return response;
		}
		new ArrayList<String>();
		StringWrapper strWrapper = StringWrapperUtil.StringListToStringWrapper(userIds);
		return PostUserGrade(courseId, forceRefresh, gradeColumnId, strWrapper);
	}
}
