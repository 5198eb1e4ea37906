/*
 * Wraps a native C++ schedule response through JavaCPP and converts its schedule list between the
 * native vector and Java lists. The native accessors read and write the C++ object directly. The
 * lowercase helpers build on them: getSchedule splits the adapted vector into Schedule wrappers,
 * and getScheduleBeans turns those into beans. In the other direction, setScheduleBeans converts
 * beans to native Schedule objects, and setSchedule hands them to the native setter.
 */
package com.melnofen.mobile.shared.model.calendar;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.calendar.bean.ScheduleBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
* Represents a schedule response object
*
*  File: ScheduleResponse.java
*/
@Namespace("BBMobileSDK")
@Name("ScheduleResponse")
@Platform(include = {"shared/model/SharedBaseResponse.h",
		"shared/model/calendar/Schedule.h",
		"shared/model/calendar/ScheduleResponse.h"},
		link = "BlackboardMobile")
public class ScheduleResponse extends SharedBaseResponse{
	// The VectorAdapter exchanges the native vector of Schedule as a single Schedule pointer
	// covering all elements; getSchedule and setSchedule below convert that form to and from Java
	// lists.
	public native @Adapter("VectorAdapter<BBMobileSDK::Schedule>") Schedule GetSchedule();
	public native void SetSchedule(@Adapter("VectorAdapter<BBMobileSDK::Schedule>") Schedule schedule);
	
	// Each override delegates a base response field to the native object, so no Java-side copy of
	// these values exists.
	@Override public native long GetCacheUpdateTime();
	@Override public native int GetCode();
	@Override public native int GetErrorCode();
	@Override public native @StdString String GetErrorMessage();
	@Override public native boolean GetIsCacheValid();
	@Override public native boolean GetIsUseErrorMessageFromServer();
	@Override public native int GetOriginalHttpStatusCode();
	@Override public native void SetCacheUpdateTime(long cacheUpdateTime);
	@Override public native void SetCode(int code);
	@Override public native void SetErrorCode(int errorCode);
	@Override public native void SetErrorMessage(@StdString String errorMessage);
	@Override public native void SetIsCacheValid(boolean isCacheValid);
	@Override public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);
	@Override public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);
	
	// Allocates a new native object. The int form allocates a native array of that many objects,
	// and the Pointer form wraps existing native memory without allocating.
	public ScheduleResponse() { allocate(); }
	public ScheduleResponse(int size) { allocateArray(size); }
	public ScheduleResponse(Pointer p) { super(p); }
	private native void allocate();
	private native void allocateArray(int size);
	
	
	/**
	 * Helper function to convert the native vector to a java ArrayList
	 * @return the schedules
	 */
	public ArrayList<Schedule> getSchedule()
	{
		// capacity() serves as the element count, and position(i) moves this pointer to element i
		// before each wrapper is built from it. A null pointer yields an empty list.
		Pointer ptr = GetSchedule();
		ArrayList<Schedule> schedules = new ArrayList<Schedule>();
		if(ptr != null)
		{
			for(int i=0; i<ptr.capacity(); i++)
			{
				schedules.add(new Schedule(ptr.position(i)));
			}
		}
		return schedules;
	}
	
	public ArrayList<ScheduleBean> getScheduleBeans()
	{
		// Never returns null: with no native schedules the result is simply empty.
		ArrayList<ScheduleBean> scheduleBeanArrayList = new ArrayList<ScheduleBean>();
		
		ArrayList<Schedule> schedules = getSchedule();
		
		if(schedules != null) {
			for(int i = 0; i < schedules.size(); i++) {
				scheduleBeanArrayList.add(new ScheduleBean(schedules.get(i)));
			}
		}
		
		return scheduleBeanArrayList;
	}
	
	/**
	 * Helper function to convert a java ArrayList to the native vector
	 * @param schedules the schedules to set
	 */
	public void setSchedule(ArrayList<Schedule> schedules)
	{
		// The schedules list must not be null, since size() is read first; an empty list yields an
		// empty native array.
		Schedule schedule = new Schedule(schedules.size());
		schedule.AddList(schedules);
		this.SetSchedule(schedule);
	}
	
	public void setScheduleBeans(ArrayList<ScheduleBean> scheduleBeans)
	{
		ArrayList<Schedule> nativeScheduleObjArrayList = new ArrayList<Schedule>();
		
		// A null list gives an empty native vector, and null entries are skipped, so three beans
		// with one null produce two native schedules.
		if (scheduleBeans != null) {
			for (int i=0; i<scheduleBeans.size(); i++) {
				ScheduleBean scheduleBean = scheduleBeans.get(i);
				
				if (scheduleBean != null) {
					nativeScheduleObjArrayList.add(scheduleBean.toNativeObject());
				}
			}
		}
		
		setSchedule(nativeScheduleObjArrayList);
	}
	
	
	
}
