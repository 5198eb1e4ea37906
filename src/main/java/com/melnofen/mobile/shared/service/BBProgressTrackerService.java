/*
 * Exposes a native progress-tracking service to Java through JavaCPP. The class maps onto the C++
 * class and namespace named in its annotations, and each native method forwards straight to the
 * matching C++ member of the object this pointer addresses. The lower-case public methods only
 * forward to the capitalised native ones, so either form reaches the same native code. An instance
 * has to point at a native object before any method is called, either one made by the no-argument
 * constructor or one passed in.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.progressTracker.ProgressTracker;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ProgressTrackerService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/ProgressTrackerService.h", link = "BlackboardMobile")
public class BBProgressTrackerService extends Pointer {
    
    /**
     * Calls the native default constructor through allocate, creating a fresh C++ service object
     * and storing its address in this pointer.
     */
    public BBProgressTrackerService() { 
    	allocate();
    }
    
    /**
     * Wraps an existing native service without creating one, so p must address an object of the
     * mapped C++ class.
     */
    public BBProgressTrackerService(Pointer p) {
        super(p);
    }
	
    /**
     * The result comes back as a smart pointer to the named C++ type, held by the returned Java
     * object.
     */
    @SmartPtr(retType =  "BBMobileSDK::ProgressTracker")
    public native ProgressTracker GetCourseProgressState(String courseId);
    
    @SmartPtr(retType =  "BBMobileSDK::ProgressTracker")
    public native ProgressTracker RefreshCourseProgressState(String courseId, boolean sync);
    
    @SmartPtr(retType =  "BBMobileSDK::SharedBaseResponse")
    public native SharedBaseResponse UpdateProgressTrackingSetting(String courseId, boolean courseSetting, boolean courseItemSetting);
    
    @SmartPtr(retType =  "BBMobileSDK::SharedBaseResponse")
    public native SharedBaseResponse UpdateProgressTrackingState(String userId, String courseId, int courseItemAction, int progressValue, String trackedDateTime, boolean isDeleted); 
    
    public native void allocate(); 
    
    public ProgressTracker getCourseProgressState(String courseId) {
    	return GetCourseProgressState(courseId);
    }
    
    public ProgressTracker refreshCourseProgressState(String courseId, boolean sync) {
    	return RefreshCourseProgressState(courseId, sync);
    }
    
    public SharedBaseResponse updateProgressTrackingSetting(String courseId, boolean courseSetting, boolean courseItemSetting) {
    	return UpdateProgressTrackingSetting(courseId, courseSetting, courseItemSetting);
    }
    
    public SharedBaseResponse updateProgressTrackingState(String userId, String courseId, int courseItemAction, int progressValue, String trackedDateTime, boolean isDeleted) {
    	return UpdateProgressTrackingState(userId, courseId, courseItemAction, progressValue, trackedDateTime, isDeleted);
    }
}
