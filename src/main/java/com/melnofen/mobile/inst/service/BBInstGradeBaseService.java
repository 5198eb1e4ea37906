/*
 * Java binding for a native grade-book service. It covers timeline reads and refreshes, a
 * per-course grade-base read, a refresh that reports through a callback, and a matching stop.
 * Timeline calls forward their arguments without checks, while course calls reject a null course
 * id with a request-error response. On refresh, the caller's IBBInstGradeBaseCallbackPub is stored
 * in a shared registry map keyed by course id, and native code receives a new
 * GradeBaseCallbackRouter. stopLoadingGradeBase removes that registry entry before asking the
 * native side to stop.
 */
package com.melnofen.mobile.inst.service;

import com.melnofen.mobile.inst.model.grade.InstGradeBaseResponse;
import com.melnofen.mobile.inst.model.grade.InstGradeBaseResponseShared;
import com.melnofen.mobile.inst.model.grade.InstGradeBaseTimelineResponse;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import java.util.HashMap;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InstGradeBaseService")
@Namespace("BBMobileSDK")
@Platform(include = {"inst/service/InstGradeBaseService.h"}, link = "BlackboardMobile")
public class BBInstGradeBaseService extends Pointer {

    public BBInstGradeBaseService(){allocate();}

    public BBInstGradeBaseService(Pointer p) {
        super(p);
    }

    public native void allocate();

    @SmartPtr(retType = "BBMobileSDK::InstGradeBaseTimelineResponse")
    private native InstGradeBaseTimelineResponse GetGradeBaseTimeline();

    // No validation; the native timeline response is returned as is.
    public InstGradeBaseTimelineResponse getGradeBaseTimeline() {

        return GetGradeBaseTimeline();
    }

    @SmartPtr(retType = "BBMobileSDK::InstGradeBaseTimelineResponse")
    private native InstGradeBaseTimelineResponse RefreshGradeBaseTimeline(boolean useCache, boolean isLandingTerm, int effectiveTime, int currentTime);

    // effectiveTime and currentTime are Java ints forwarded unchanged, along with both flags; the
    // native side interprets them.
    public InstGradeBaseTimelineResponse refreshGradeBaseTimeline(boolean useCache, boolean isLandingTerm, int effectiveTime, int currentTime) {

        return RefreshGradeBaseTimeline(useCache, isLandingTerm, effectiveTime, currentTime);
    }


    @SmartPtr(retType = "BBMobileSDK::InstGradeBaseResponse")
    private native InstGradeBaseResponse GetGradeBase(@StdString String courseId);

    // A null course id gets a request-error response without a native call; otherwise the native
    // grade base is returned.
    public InstGradeBaseResponse getGradeBase(String courseId) {
        InstGradeBaseResponse gradeBaseResponse = new InstGradeBaseResponse();
        if (null == courseId) {
            gradeBaseResponse.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return gradeBaseResponse;
        } else {
            return GetGradeBase(courseId);
        }
    }

    // The native parameter type is the FunctionPointer subclass, not the public interface, so a
    // public callback cannot be passed here directly.
    private native int RefreshGradeBase(@StdString String courseId, int scoringSchema, @ByVal IBBInstGradeBaseCallback callback);

    public SharedBaseResponse refreshGradeBase(String courseId, int scoringSchema, IBBInstGradeBaseCallbackPub callback) {
        SharedBaseResponse response = new SharedBaseResponse();
        // A null callback or course id returns here, before anything is written to the registry.
        if (null == callback || null == courseId) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        } else {
            // The registry map is a static field shared by all instances and locked on itself. A
            // second refresh for the same course id replaces the earlier callback.
            HashMap callbacks = CallbackRegistry.callbacksByTermId;
            synchronized (callbacks) {
                callbacks.put(courseId, callback);
            }
            // The entry is stored before this call, so it is in place when the native refresh
            // starts. The caller's callback never goes to native code itself. The router, by the
            // parameter type an IBBInstGradeBaseCallback, is what native code receives, and the
            // returned int becomes the response's error code.
            int errorCode = RefreshGradeBase(courseId, scoringSchema, new GradeBaseCallbackRouter());
            response.SetErrorCode(errorCode);
            return response;
        }
    }

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse StopLoadingGradeBase(@StdString String courseId);

    public SharedBaseResponse stopLoadingGradeBase(String courseId) {
        SharedBaseResponse response = new SharedBaseResponse();
        if (null == courseId) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        } else {
            // Drops the caller's callback from the registry before the native stop. Removing a key
            // that is absent leaves the map unchanged.
            HashMap callbacks = CallbackRegistry.callbacksByTermId;
            synchronized (callbacks) {
                callbacks.remove(courseId);
            }
            return StopLoadingGradeBase(courseId);
        }
    }


    //Public callback for grade base responses
    public static interface IBBInstGradeBaseCallbackPub {
        /**
         * This is a plain interface, not a native function pointer, so callers can implement it
         * without native allocation and it can be held in the registry map.
         */
        public abstract void invoked(InstGradeBaseResponse response);
    }

    // Native-facing callback: native code calls call with the shared-pointer wrapper, get()
    // unwraps it, and the response goes to invoked. The router passed to RefreshGradeBase has this
    // type.
    public static abstract class IBBInstGradeBaseCallback extends FunctionPointer {
      public IBBInstGradeBaseCallback() {
          allocate();
      }

      private native void allocate();

      public void call(@ByVal InstGradeBaseResponseShared response) {
          invoked(response.get());
      }

      public abstract void invoked(InstGradeBaseResponse response);
    }
}
