/*
 * Exposes the native BBMobileSDK AutomatedCheckInOpen, a Notification subtype, through JavaCPP. It
 * re-declares the base id, title, date and type accessors and adds a course that crosses as a
 * smart pointer to a native Course. The default constructor allocates one native object, the
 * Pointer constructor wraps an existing one, and the int constructor allocates a native array.
 */
package com.melnofen.mobile.models.student.notification;

import com.melnofen.mobile.models.student.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("AutomatedCheckInOpen")
@Platform(include={"deviceapis/models/student/notification/AutomatedCheckInOpen.h"}, link = {"BlackboardMobile"})
public class AutomatedCheckInOpen extends Notification {
	public AutomatedCheckInOpen() { allocate(); }
	private native void allocate();
	public AutomatedCheckInOpen(Pointer p) { super(p); }
	public AutomatedCheckInOpen(int size) { allocateArray(size); }
	private native void allocateArray(int size);
	
	public native void SetId(@StdString String value);
	@StdString public native String GetId();		
	public native void SetTitle(@StdString String value);
	@StdString public native String GetTitle();
	public native void SetDate(long value);
	public native long GetDate();
	public native void SetType(int value);
	public native int GetType();
	@SmartPtr(paramType="BBMobileSDK::Course") public native void SetCourse(Course value);
	@SmartPtr(retType="BBMobileSDK::Course") public native Course GetCourse();	
}
