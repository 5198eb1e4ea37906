/*
 * JavaCPP binding for the native BBMobileSDK::CalendarEventsAvailable response. It adds one
 * availability flag to the cache and error fields of SharedBaseResponse. Each value is read and
 * written in native memory through paired getters and setters.
 */
package com.melnofen.mobile.shared.model.calendar;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK") 
@Name("CalendarEventsAvailable")
@Platform(include={"shared/model/SharedBaseResponse.h", "shared/model/calendar/CalendarEventsAvailable.h"}, link = "BlackboardMobile")
public class CalendarEventsAvailable extends SharedBaseResponse {

    // Allocation goes through this class's own native allocate, so the object created is a
    // CalendarEventsAvailable, not a plain SharedBaseResponse.
    public CalendarEventsAvailable() { allocate(); }
    private native void allocate();
    // Passes an existing address up through SharedBaseResponse to Pointer without allocating.
    public CalendarEventsAvailable(Pointer p) { super(p); }
    public CalendarEventsAvailable(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    public native boolean GetIsCalendarEventsAvailable();
    public native void SetIsCalendarEventsAvailable(boolean isCalendarEventsAvailable);

	// These cache and error accessors are declared again here so that they bind under this class's
	// native name and use its header.
	public native boolean GetIsCacheValid();
	public native void SetIsCacheValid(boolean isCacheValid);
	
	public native long GetCacheUpdateTime();
	public native void SetCacheUpdateTime(long cacheUpdateTime);
	
	public native int GetCode();
	public native void SetCode(int code);
	
	public native @StdString String GetErrorMessage();
	public native void SetErrorMessage(@StdString String errorMessage);
	
	public native int GetErrorCode();
	public native void SetErrorCode(int errorCode);
	
	// Both codes are int values passed through as the native object holds them; nothing is mapped
	// on the Java side.
	public native int GetOriginalHttpStatusCode();
	public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);
	
	public native boolean GetIsUseErrorMessageFromServer();
	public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);
}
