/*
 * Exposes the native BBMobileSDK Notification, the base type that AutomatedCheckInOpen,
 * CourseAnnouncement, ItemDueToday and SchoolAlert extend. Each method forwards through JavaCPP to
 * the native accessor of the same name, converting strings to and from std::string.
 */
package com.melnofen.mobile.models.student.notification;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("Notification")
@Platform(include={"deviceapis/models/student/notification/Notification.h"}, link = {"BlackboardMobile"})
public class Notification extends Pointer {
	public Notification() { allocate(); }
	private native void allocate();
	public Notification(Pointer p) { super(p); }
	public Notification(int size) { allocateArray(size); }
	private native void allocateArray(int size);


	public native void SetId(@StdString String value);
	@StdString public native String GetId();	
	public native void SetTitle(@StdString String value);
	@StdString public native String GetTitle();
	public native void SetDate(long value);
	public native long GetDate();
	public native void SetType(int value);
	public native int GetType();

	// The notification id, new flag, announcement group, editable flag and completed-course flag
	// are declared only on this base type, so the subclasses reach them through inheritance.
	public native @StdString String GetNotificationId();

	public native void SetNotificationId(@StdString String value);

	public native boolean GetIsNew();

	public native void SetIsNew(boolean value);

	public native int GetAnnouncementGroup();

	public native void SetAnnouncementGroup(int value);

	public native boolean GetEditable();

	public native void SetEditable(boolean value);

	public native boolean GetCompletedCourse();

	public native void SetCompletedCourse(boolean value);
}
