/*
 * Binds a native course calendar service with two reads keyed by course id. One is a plain get,
 * and the other is a refresh that also passes flags for hidden items and first-time fetching. Both
 * return a calendar response held through a smart pointer. The public methods only forward to the
 * private native ones.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.course.CourseCalendarResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("SharedCourseCalendarService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/SharedCourseCalendarService.h", link = "BlackboardMobile")
public class BBSharedCourseCalendarService extends Pointer {
    
    public BBSharedCourseCalendarService() { 
    	allocate();
    }
    
    public BBSharedCourseCalendarService(Pointer p) {
        super(p);
    }
	
    @SmartPtr(retType =  "BBMobileSDK::CourseCalendarResponse")
    private native CourseCalendarResponse GetCourseCalendarById(String courseId);
    
    /**
     * Both boolean flags go to the native call unchanged, and what they select is decided on the
     * C++ side.
     */
    @SmartPtr(retType =  "BBMobileSDK::CourseCalendarResponse")
    private native CourseCalendarResponse RefreshCourseCalendarById(String courseId, boolean hiddenItem, boolean firstTimeFetch);
    
    /**
     * Kept private, so native objects are created only through the no-argument constructor.
     */
    private native void allocate();
    
    public CourseCalendarResponse getCourseCalendarById(String courseId)
    {
    	return GetCourseCalendarById(courseId);
    }
    
    /**
     * Forwards all three arguments in their declared order, so callers must keep hiddenItem before
     * firstTimeFetch.
     */
    public CourseCalendarResponse refreshCourseCalendarById(String courseId, boolean hiddenItem, boolean firstTimeFetch)
    {
    	return RefreshCourseCalendarById(courseId, hiddenItem, firstTimeFetch);
    }
    
    
}
