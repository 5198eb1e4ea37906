/*
 * Wraps the native BBMobileSDK CalendarService through JavaCPP to fetch deadline lists for a
 * course over a startTime to endTime range. Each direction, forward or backward, has a refresh
 * form taking forceRefresh and a get form without it. Every public method calls its private native
 * counterpart. It then walks the returned native CalendarDaily array and stores a Java list of
 * CalendarDailyBean objects on the response. A null response passes through unchanged.
 */
package com.melnofen.mobile.api.deviceapi.student;

import com.melnofen.mobile.models.student.calendar.CalendarDaily;
import com.melnofen.mobile.models.student.calendar.CalendarDailyListResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("CalendarService")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/services/student/CalendarService.h", link = "BlackboardMobile")
public class BBCalendarService extends Pointer {

    /**
     * Creates a new native CalendarService through allocate.
     */
    public BBCalendarService() {
        allocate();
    }

    /**
     * Adopts an existing native pointer instead of allocating.
     */
    public BBCalendarService(Pointer p) {
        super(p);
    }
    
    /**
     * Forward refresh query. forceRefresh goes straight to native code, and the rest of the method
     * only reshapes the result.
     */
    public CalendarDailyListResponse refreshDeadlineDailyListForward(long startTime, long endTime, int globalCourseId, boolean forceRefresh){
    	CalendarDailyListResponse ret = RefreshDeadlineDailyListForward(startTime, endTime, globalCourseId, forceRefresh);
    	if(ret != null){
    		ArrayList<com.melnofen.mobile.models.student.calendar.bean.CalendarDailyBean> dailyList = new ArrayList<com.melnofen.mobile.models.student.calendar.bean.CalendarDailyBean>();
    		// Treated as the start of a native array whose capacity() is the element count.
    		CalendarDaily dailyShared = ret.GetCalendarDailyList();
			if(dailyShared != null){
	            for (int i = 0; i < dailyShared.capacity(); i++) {
	            	// position(i) moves dailyShared to element i, and the new CalendarDaily
	            	// captures that position. A capacity of 2 therefore adds beans for elements 0
	            	// and 1, in order.
	            	CalendarDaily calendar = new CalendarDaily(dailyShared.position(i));
	            	dailyList.add(new com.melnofen.mobile.models.student.calendar.bean.CalendarDailyBean(calendar));
	            }
			}
			// Set whenever ret exists, so a null native array leaves an empty bean list rather
			// than a missing one.
			ret.setCalendarDailyBean(dailyList);
    	}
    	return ret;
    }
    
    /**
     * Backward refresh query. The conversion is the same as in the forward method; only the native
     * call differs.
     */
    public CalendarDailyListResponse refreshDeadlineDailyListBackward (long startTime, long endTime, int globalCourseId, boolean forceRefresh){
    	CalendarDailyListResponse ret = RefreshDeadlineDailyListBackward(startTime, endTime, globalCourseId, forceRefresh);
    	if(ret != null){
    		ArrayList<com.melnofen.mobile.models.student.calendar.bean.CalendarDailyBean> dailyList = new ArrayList<com.melnofen.mobile.models.student.calendar.bean.CalendarDailyBean>();
    		CalendarDaily dailyShared = ret.GetCalendarDailyList();
			if(dailyShared != null){
	            for (int i = 0; i < dailyShared.capacity(); i++) {
	            	CalendarDaily calendar = new CalendarDaily(dailyShared.position(i));
	            	dailyList.add(new com.melnofen.mobile.models.student.calendar.bean.CalendarDailyBean(calendar));
	            }
			}
			ret.setCalendarDailyBean(dailyList);
    	}
    	return ret;
    }
    
    /**
     * Forward get query without forceRefresh, with the same bean conversion.
     */
    public CalendarDailyListResponse getDeadlineDailyListForward(long startTime, long endTime, int globalCourseId){
    	CalendarDailyListResponse ret = GetDeadlineDailyListForward(startTime, endTime, globalCourseId);
    	if(ret != null){
    		ArrayList<com.melnofen.mobile.models.student.calendar.bean.CalendarDailyBean> dailyList = new ArrayList<com.melnofen.mobile.models.student.calendar.bean.CalendarDailyBean>();
    		CalendarDaily dailyShared = ret.GetCalendarDailyList();
			if(dailyShared != null){
	            for (int i = 0; i < dailyShared.capacity(); i++) {
	            	CalendarDaily calendar = new CalendarDaily(dailyShared.position(i));
	            	dailyList.add(new com.melnofen.mobile.models.student.calendar.bean.CalendarDailyBean(calendar));
	            }
			}
			ret.setCalendarDailyBean(dailyList);
    	}
    	return ret;
    }
    
    /**
     * Backward get query without forceRefresh, with the same bean conversion.
     */
    public CalendarDailyListResponse getDeadlineDailyListBackward(long startTime, long endTime, int globalCourseId){
    	CalendarDailyListResponse ret = GetDeadlineDailyListBackward(startTime, endTime, globalCourseId);
    	if(ret != null){
    		ArrayList<com.melnofen.mobile.models.student.calendar.bean.CalendarDailyBean> dailyList = new ArrayList<com.melnofen.mobile.models.student.calendar.bean.CalendarDailyBean>();
    		CalendarDaily dailyShared = ret.GetCalendarDailyList();
			if(dailyShared != null){
	            for (int i = 0; i < dailyShared.capacity(); i++) {
	            	CalendarDaily calendar = new CalendarDaily(dailyShared.position(i));
	            	dailyList.add(new com.melnofen.mobile.models.student.calendar.bean.CalendarDailyBean(calendar));
	            }
			}
			ret.setCalendarDailyBean(dailyList);
    	}
    	return ret;
    }
    
    /**
     * The native constructor hook that the no-argument constructor relies on.
     */
    public native void allocate();
    
    /**
     * SmartPtr marks the native return as a smart pointer to CalendarDailyListResponse. All four
     * natives are private, so callers only receive responses that already carry the bean list.
     */
    @SmartPtr(retType="BBMobileSDK::CalendarDailyListResponse")
	private native CalendarDailyListResponse RefreshDeadlineDailyListForward(long startTime, long endTime, int globalCourseId, boolean forceRefresh);
    
    @SmartPtr(retType="BBMobileSDK::CalendarDailyListResponse")
	private native CalendarDailyListResponse RefreshDeadlineDailyListBackward(long startTime, long endTime, int globalCourseId, boolean forceRefresh);
    
    @SmartPtr(retType="BBMobileSDK::CalendarDailyListResponse")
	private native CalendarDailyListResponse GetDeadlineDailyListForward(long startTime, long endTime, int globalCourseId);
    
    @SmartPtr(retType="BBMobileSDK::CalendarDailyListResponse")
	private native CalendarDailyListResponse GetDeadlineDailyListBackward(long startTime, long endTime, int globalCourseId);
}
