/*
 * Wraps a native C++ progress-tracker object with JavaCPP so that Java code can read and write its
 * fields. Every getter and setter is a native call on the same-named C++ method, and @StdString
 * converts between Java String and std::string. Three constructors pick how the native memory is
 * obtained: one new object, an array of n, or wrapping an existing pointer. The class builds on
 * SharedBaseResponse and also declares the response-status accessors itself.
 */
package com.melnofen.mobile.shared.model.progressTracker;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("ProgressTracker") @Namespace("BBMobileSDK") @Platform(include = {"shared/model/SharedBaseResponse.h","shared/model/progressTracker/ProgressTracker.h"}, link="BlackboardMobile")
public class ProgressTracker  extends SharedBaseResponse{

    // Allocates a native array of n objects, not a single one.
    public ProgressTracker(int n) {
        allocateArray(n);
    }

    private native void allocateArray(int n);

    public  native  boolean GetTracked();

    public  native  @StdString String GetTitle();

    public  native  @StdString String GetState();

    public  native  @StdString String GetId();

    public  native  boolean GetHasProgressed();
    public native boolean GetProgressTrackingEnabled();
    public  native  @StdString String GetCourseId();
    // Allocates one native object for this peer.
    public ProgressTracker() {
        allocate();
    }

    private native void allocate();


    // Wraps native memory that already exists at p; nothing new is allocated.
    public ProgressTracker(Pointer p) {
        super(p);
    }

    // These status accessors bind to the same-named C++ methods through this class's own native
    // mapping.
    public native void SetCode(int code);

    public  native  void SetErrorCode(int errorCode);

    public  native  void SetErrorMessage(@StdString String message);

    public  native  void SetOriginalHttpStatusCode(int code);

    public  native  void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    public  native  void SetIsCacheValid(boolean isCacheValid);

    public  native  void SetCacheUpdateTime(long ticks);

    public  native  int GetCode();

    public  native  int GetErrorCode();

    public  native  @StdString String GetErrorMessage();

    public  native  int GetOriginalHttpStatusCode();

    public  native  boolean GetIsUseErrorMessageFromServer();

    public  native  boolean GetIsCacheValid();

    public  native  long GetCacheUpdateTime();




    // Setters write straight into the native object.
    public  native  void SetTracked(boolean tracked);

    public  native  void SetTitle(@StdString String title);

    public  native  void SetState(@StdString String state);

    public  native  void SetId(@StdString String id);

    public  native  void SetHasProgressed(boolean hasProgressed);

    public  native  void SetProgressTrackingEnabled(boolean isEnabled);

    public  native  void SetCourseId(@StdString String courseId);



}
