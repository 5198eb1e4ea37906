/*
 * Native response object, reached through JavaCPP, that carries one calendar item's fields
 * together with the status and cache fields declared by its base response type. Every value lives
 * natively behind paired getters and setters; the four nested values (dynamic props, course,
 * permissions, recurrence rules) also get bean accessors that turn the native wrapper into its
 * bean and back. The bean getters return null when no nested value is present, and the bean
 * setters convert through the bean's toNativeObject before calling the native setter.
 */
package com.melnofen.mobile.shared.model.calendar;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.calendar.bean.BackendCalendarItemPermissionsBean;
import com.melnofen.mobile.shared.model.calendar.bean.BackendDynamicCalendarItemPropsBean;
import com.melnofen.mobile.shared.model.calendar.bean.RecurRulesBean;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CalendarOfficeHoursResponse")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/SharedBaseResponse.h",
		"shared/model/calendar/BackendCalendarItemPermissions.h",
		"shared/model/calendar/BackendDynamicCalendarItemProps.h",
		"shared/model/calendar/RecurRules.h",
		"shared/model/course/Course.h",
		"shared/model/calendar/CalendarOfficeHoursResponse.h" }, link = "BlackboardMobile")
public class CalendarOfficeHoursResponse extends SharedBaseResponse {

	// Allocates a new native response that this wrapper owns through JavaCPP's deallocator.
	public CalendarOfficeHoursResponse() {
		allocate();
	}

	private native void allocate();

	// Views a response already present in native memory; nothing is allocated.
	public CalendarOfficeHoursResponse(Pointer p) {
		super(p);
	}

	// Allocates a native array of size responses rather than a single one.
	public CalendarOfficeHoursResponse(int size) {
		allocateArray(size);
	}

	private native void allocateArray(int size);

	@SmartPtr(paramType = "BBMobileSDK::BackendDynamicCalendarItemProps")
	public native void SetBackendDynamicCalendarItemProps(
			BackendDynamicCalendarItemProps var);

	@SmartPtr(retType = "BBMobileSDK::BackendDynamicCalendarItemProps")
	public native BackendDynamicCalendarItemProps GetBackendDynamicCalendarItemProps();

	// Returns null unless the native props exist, otherwise a bean built from them.
	public BackendDynamicCalendarItemPropsBean getBackendDynamicCalendarItemPropsBean() {
		BackendDynamicCalendarItemPropsBean item = null;
		// Each getter call crosses into native code and returns a new wrapper, so this line calls
		// it twice and the bean constructor a third time; the isNull test catches a wrapper whose
		// address is 0.
		if (GetBackendDynamicCalendarItemProps() != null && !GetBackendDynamicCalendarItemProps().isNull()) {
			item = new BackendDynamicCalendarItemPropsBean(GetBackendDynamicCalendarItemProps());
		}
		return item;
	}

	public void setBackendDynamicCalendarItemPropsBean(
			BackendDynamicCalendarItemPropsBean bean) {
		// bean must not be null, since toNativeObject is called on it directly; a null argument
		// throws NullPointerException before any native call.
		SetBackendDynamicCalendarItemProps(bean.toNativeObject());
	}

	@SmartPtr(paramType = "BBMobileSDK::Course")
	public native void SetCourse(Course var);

	@SmartPtr(retType = "BBMobileSDK::Course")
	public native Course GetCourse();

	// Same pattern as the props bean: null unless the native course exists and has a nonzero
	// address.
	public CourseBean getCourseBean() {
		CourseBean item = null;
		if (GetCourse() != null && !GetCourse().isNull()) {
			item = new CourseBean(GetCourse());
		}
		return item;
	}

	public void setCourseBean(CourseBean bean) {
		// A null bean throws NullPointerException here, before SetCourse runs.
		SetCourse(bean.toNativeObject());
	}

	public native void SetCalendarId(@StdString String var);

	@StdString
	public native String GetCalendarId();

	@SmartPtr(paramType = "BBMobileSDK::BackendCalendarItemPermissions")
	public native void SetCalendarItemPermissions(
			BackendCalendarItemPermissions var);

	@SmartPtr(retType = "BBMobileSDK::BackendCalendarItemPermissions")
	public native BackendCalendarItemPermissions GetCalendarItemPermissions();

	// Null unless the native permissions exist and have a nonzero address; otherwise wraps them in
	// a bean.
	public BackendCalendarItemPermissionsBean getCalendarItemPermissionsBean() {
		BackendCalendarItemPermissionsBean item = null;
		if (GetCalendarItemPermissions() != null && !GetCalendarItemPermissions().isNull()) {
			item = new BackendCalendarItemPermissionsBean(GetCalendarItemPermissions());
		}
		return item;
	}

	public void setCalendarItemPermissionsBean(
			BackendCalendarItemPermissionsBean bean) {
		// Requires a non-null bean, because its toNativeObject is called directly.
		SetCalendarItemPermissions(bean.toNativeObject());
	}

	public native void SetUserCreated(boolean var);

	public native boolean GetUserCreated();

	public native void SetCreatedByUser(@StdString String var);

	@StdString
	public native String GetCreatedByUser();

	public native void SetDescription(@StdString String var);

	@StdString
	public native String GetDescription();

	public native void SetLocation(@StdString String var);

	@StdString
	public native String GetLocation();

	public native void SetViewUrl(@StdString String var);

	@StdString
	public native String GetViewUrl();

	public native void SetEndDate(@StdString String var);

	@StdString
	public native String GetEndDate();

	public native void SetStartDate(@StdString String var);

	@StdString
	public native String GetStartDate();

	public native void SetTitle(@StdString String var);

	@StdString
	public native String GetTitle();

	public native void SetCalendarEventType(int var);

	public native int GetCalendarEventType();

	public native void SetModifiedDate(@StdString String var);

	@StdString
	public native String GetModifiedDate();

	@SmartPtr(paramType = "BBMobileSDK::RecurRules")
	public native void SetRecurRules(RecurRules var);

	@SmartPtr(retType = "BBMobileSDK::RecurRules")
	public native RecurRules GetRecurRules();

	// Null unless the native recurrence rules exist and have a nonzero address.
	public RecurRulesBean getRecurRulesBean() {
		RecurRulesBean item = null;
		if (GetRecurRules() != null && !GetRecurRules().isNull()) {
			item = new RecurRulesBean(GetRecurRules());
		}
		return item;
	}

	public void setRecurRulesBean(RecurRulesBean bean) {
		// Requires a non-null bean, because its toNativeObject is called directly.
		SetRecurRules(bean.toNativeObject());
	}

	public native void SetCourseOutlineId(@StdString String var);

	@StdString
	public native String GetCourseOutlineId();

	public native void SetCourseOutlineType(int var);

	public native int GetCourseOutlineType();

	public native void SetOverDue(boolean var);

	public native boolean GetOverDue();

	public native void SetItemSourceId(@StdString String var);

	@StdString
	public native String GetItemSourceId();

	public native void SetItemSourceType(@StdString String var);

	@StdString
	public native String GetItemSourceType();

	public native void SetDisableResizing(boolean var);

	public native boolean GetDisableResizing();

	public native void SetAllDay(boolean var);

	public native boolean GetAllDay();

	public native void SetColor(@StdString String var);

	@StdString
	public native String GetColor();

	public native void SetIsOfficeHoursEnabledAllCourses(boolean var);

	public native boolean GetIsOfficeHoursEnabledAllCourses();

	public native void SetAllCourses(boolean var);

	public native boolean GetAllCourses();

	public native void SetAllDayEvent(boolean var);

	public native boolean GetAllDayEvent();

	// These overrides redeclare the base response's native accessors on this class, so JavaCPP
	// generates their bindings against this response's own native type.
	@Override
	public native void SetCode(int var);

	@Override
	public native int GetCode();

	@Override
	public native void SetErrorCode(int var);

	@Override
	public native int GetErrorCode();

	@Override
	public native void SetErrorMessage(@StdString String var);

	@Override
	@StdString
	public native String GetErrorMessage();

	@Override
	public native void SetOriginalHttpStatusCode(int var);

	@Override
	public native int GetOriginalHttpStatusCode();

	@Override
	public native void SetIsUseErrorMessageFromServer(boolean var);

	@Override
	public native boolean GetIsUseErrorMessageFromServer();

	@Override
	public native void SetIsCacheValid(boolean var);

	@Override
	public native boolean GetIsCacheValid();

	@Override
	public native void SetCacheUpdateTime(long var);

	@Override
	public native long GetCacheUpdateTime();
}
