/*
 * Wraps a native service for a course's assessment list. It offers a direct read, a refresh whose
 * data is handed to a callback, and a call that stops a load for a course. Public methods reject a
 * null course id, and for refresh a null callback too, with a request-error response before any
 * native call. Refresh returns only an int error code, which is placed into a new
 * SharedBaseResponse. The assessment data comes through IBBCourseAssessmentCallback instead.
 */
package com.melnofen.mobile.inst.service;

import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.grade.InstCourseAssessmentResponse;
import com.melnofen.mobile.shared.model.grade.InstCourseAssessmentResponseShared;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Binds this class to the native course-assessment service type and compiles against both the
 * service and response headers.
 */
@Name("InstCourseAssessmentService")
@Namespace("BBMobileSDK")
@Platform(include = {"inst/service/InstCourseAssessmentService.h", "shared/model/grade/InstCourseAssessmentResponse.h"}, link = "BlackboardMobile")
public class BBInstCourseAssessmentService extends Pointer {

    public BBInstCourseAssessmentService() { allocate(); }

    public BBInstCourseAssessmentService(Pointer p) {
        super(p);
    }

    public native void allocate();

    // Returns the native shared pointer wrapped as InstCourseAssessmentResponse; includeDetail is
    // forwarded unchanged.
    @SmartPtr(retType = "BBMobileSDK::InstCourseAssessmentResponse")
    private native InstCourseAssessmentResponse GetCourseAssessments(@StdString String courseId, boolean includeDetail);

    // ByVal passes the function pointer object itself to native code, which later invokes its call
    // method.
    private native int RefreshCourseAssessments(@StdString String courseId, boolean includeDetail, @ByVal IBBCourseAssessmentCallback callback);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse StopLoadingCourseAssessments(@StdString String courseId);

    // A null course id is answered in Java with a request-error response; otherwise the native
    // result is returned as is.
    public InstCourseAssessmentResponse getCourseAssessments(String courseId, boolean includeDetail) {
        InstCourseAssessmentResponse response = new InstCourseAssessmentResponse();
        if (null == courseId) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        } else {
            return GetCourseAssessments(courseId, includeDetail);
        }
    }

    // Both courseId and callback are required; either one being null skips the native call.
    public SharedBaseResponse refreshCourseAssessments(String courseId, boolean includeDetail, IBBCourseAssessmentCallback callback) {
        SharedBaseResponse response = new SharedBaseResponse();
        if (null == courseId || null == callback) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        } else {
            // Whatever int the native refresh returns is copied verbatim into the response's error
            // code, with no mapping in Java.
            int errorCode = RefreshCourseAssessments(courseId, includeDetail, callback);
            response.SetErrorCode(errorCode);
            return response;
        }
    }

    // A null course id yields a request-error response; otherwise the native stop result is
    // returned unchanged.
    public SharedBaseResponse stopLoadingCourseAssessments(String courseId) {
        SharedBaseResponse response = new SharedBaseResponse();
        if (null == courseId) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        } else {
            return StopLoadingCourseAssessments(courseId);
        }
    }

    // Native code calls call with the shared-pointer wrapper. call unwraps it with get() and hands
    // the response to invoked, which subclasses implement. The constructor runs allocate so each
    // instance becomes a native-callable function pointer.
    public static abstract class IBBCourseAssessmentCallback extends FunctionPointer {
        public IBBCourseAssessmentCallback() {
            allocate();
        }
        private native void allocate();

        public void call(@ByVal InstCourseAssessmentResponseShared response) {
            invoked(response.get());
        }

        public abstract void invoked(InstCourseAssessmentResponse response);
    }
}
