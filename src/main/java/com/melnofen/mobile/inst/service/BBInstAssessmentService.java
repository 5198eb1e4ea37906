/*
 * Java entry point to a native assessment service for an assessment's overview, its grade summary
 * and its mobile grading type. Each of the three has a plain read and a refresh variant that takes
 * extra flags. The native methods are private. Every public method checks that courseId and
 * assessmentId are non-null and only then delegates, returning the native response unchanged. When
 * either id is null the native service is not called. A freshly allocated response carrying the
 * request-error code is returned instead, so a null id shows up as an error code rather than an
 * exception.
 */
package com.melnofen.mobile.inst.service;

import com.melnofen.mobile.inst.model.grade.InstAssessmentGradeSummaryResponse;
import com.melnofen.mobile.inst.model.grade.InstAssessmentOverviewResponse;
import com.melnofen.mobile.inst.model.grade.InstMobileGradingTypeResponse;
import com.melnofen.mobile.shared.consts.SharedConst;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Binds this class to the native assessment service type in the given namespace and links the
 * named library.
 */
@Name("InstAssessmentService")
@Namespace("BBMobileSDK")
@Platform(include = "inst/service/InstAssessmentService.h", link = "BlackboardMobile")
public class BBInstAssessmentService extends Pointer {
    /**
     * Allocates a new native service instance; the Pointer constructor instead wraps one that
     * already exists.
     */
    public BBInstAssessmentService() { allocate(); }

    public BBInstAssessmentService(Pointer p) {
        super(p);
    }

    public native void allocate();

    /**
     * Each private native method returns a shared pointer wrapped as its response class. StdString
     * converts the Java id strings to std::string for the call.
     */
    @SmartPtr(retType = "BBMobileSDK::InstAssessmentOverviewResponse")
    private native InstAssessmentOverviewResponse GetAssessmentOverview(@StdString String courseId, @StdString String assessmentId);

    @SmartPtr(retType = "BBMobileSDK::InstAssessmentGradeSummaryResponse")
    private native InstAssessmentGradeSummaryResponse GetGradeSummary(@StdString String courseId, @StdString String assessmentId);

    @SmartPtr(retType = "BBMobileSDK::InstMobileGradingTypeResponse")
    private native InstMobileGradingTypeResponse GetMobileGradingType(@StdString String courseId, @StdString String assessmentId);

    /**
     * The refresh variants forward their boolean flags unchanged; any meaning those flags carry is
     * decided on the native side.
     */
    @SmartPtr(retType = "BBMobileSDK::InstAssessmentOverviewResponse")
    private native InstAssessmentOverviewResponse RefreshAssessmentOverview(@StdString String courseId, boolean useCache, @StdString String assessmentId, boolean fetchMobileGradingType, boolean includeDetails);

    @SmartPtr(retType = "BBMobileSDK::InstAssessmentGradeSummaryResponse")
    private native InstAssessmentGradeSummaryResponse RefreshGradeSummary(@StdString String courseId, boolean useCache, @StdString String assessmentId, boolean fetchMobileGradingType, boolean includeDetails);


    /**
     * gradingType and isForceOffline are forwarded as given; Java makes no range check on
     * gradingType.
     */
    @SmartPtr(retType = "BBMobileSDK::InstMobileGradingTypeResponse")
    private native InstMobileGradingTypeResponse RefreshMobileGradingType(@StdString String courseId, boolean useCache, @StdString String assessmentId, int gradingType, boolean isForceOffline);

    /**
     * All six public methods share one pattern: the response is built before the check, but it is
     * only returned on the error path, and the native result is returned otherwise.
     */
    public InstAssessmentOverviewResponse getAssessmentOverview(String courseId, String assessmentId) {
        InstAssessmentOverviewResponse assessmentOverviewResponse = new InstAssessmentOverviewResponse();
        // Both ids must be non-null. Empty strings pass this check and reach native code.
        if (null != courseId && null != assessmentId) {
            return GetAssessmentOverview(courseId, assessmentId);
        } else {
            // For example, getAssessmentOverview(null, "a1") skips the native call and returns a
            // new response whose error code is the value of ResponseCodeRequestError.
            assessmentOverviewResponse.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
        }
        return assessmentOverviewResponse;
    }

    /**
     * Same null-id guard as above, delegating to the native grade-summary read.
     */
    public InstAssessmentGradeSummaryResponse getGradeSummary(String courseId, String assessmentId) {
        InstAssessmentGradeSummaryResponse gradeSummaryResponse = new InstAssessmentGradeSummaryResponse();
        if (null != courseId && null != assessmentId) {
            return GetGradeSummary(courseId, assessmentId);
        } else {
            gradeSummaryResponse.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
        }
        return gradeSummaryResponse;
    }

    /**
     * Same guard, delegating to the native mobile grading type read.
     */
    public InstMobileGradingTypeResponse getMobileGradingType(String courseId, String assessmentId) {
        InstMobileGradingTypeResponse mobileGradingTypeResponse = new InstMobileGradingTypeResponse();
        if (null != courseId && null != assessmentId) {
            return GetMobileGradingType(courseId, assessmentId);
        } else {
            mobileGradingTypeResponse.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
        }
        return mobileGradingTypeResponse;
    }

    /**
     * useCache, fetchMobileGradingType and includeDetails pass straight through; only the two ids
     * are checked.
     */
    public InstAssessmentOverviewResponse refreshAssessmentOverview(String courseId, boolean useCache, String assessmentId, boolean fetchMobileGradingType, boolean includeDetails) {
        InstAssessmentOverviewResponse assessementOverviewResponse = new InstAssessmentOverviewResponse();
        if (null != courseId && null != assessmentId) {
            return RefreshAssessmentOverview(courseId, useCache, assessmentId, fetchMobileGradingType, includeDetails);
        } else {
            assessementOverviewResponse.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
        }
        return assessementOverviewResponse;
    }

    /**
     * Same guard as refreshAssessmentOverview with identical flags, returning a grade-summary
     * response instead.
     */
    public InstAssessmentGradeSummaryResponse refreshGradeSummary(String courseId, boolean useCache, String assessmentId, boolean fetchMobileGradingType, boolean includeDetails) {
        InstAssessmentGradeSummaryResponse gradeSummaryResponse = new InstAssessmentGradeSummaryResponse();
        if (null != courseId && null != assessmentId) {
            return RefreshGradeSummary(courseId, useCache, assessmentId, fetchMobileGradingType, includeDetails);
        } else {
            gradeSummaryResponse.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
        }
        return gradeSummaryResponse;
    }

    /**
     * Only the ids are validated; gradingType and isForceOffline go to native code as supplied.
     */
    public InstMobileGradingTypeResponse refreshMobileGradingType(String courseId, boolean useCache, String assessmentId, int gradingType, boolean isForceOffline) {
        InstMobileGradingTypeResponse mobileGradingTypeResponse = new InstMobileGradingTypeResponse();
        if (null != courseId && null != assessmentId) {
            return RefreshMobileGradingType(courseId, useCache, assessmentId, gradingType, isForceOffline);
        } else {
            mobileGradingTypeResponse.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
        }
        return mobileGradingTypeResponse;
    }

}
