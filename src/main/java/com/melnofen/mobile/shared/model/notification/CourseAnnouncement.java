/*
 * Binds the native BBMobileSDK::CourseAnnouncement through JavaCPP as a subclass of the
 * Notification peer, so an announcement can be used wherever a Notification is expected. Each
 * native method forwards to the native member of the same name. Strings cross as std::string and
 * dates as long values, while the poster's Profile and the linked CourseLink cross as smart
 * pointers. AddList fills a native array made by the int constructor from a list typed by the base
 * class.
 */
package com.melnofen.mobile.shared.model.notification;


import com.melnofen.mobile.models.student.notification.Notification;
import com.melnofen.mobile.shared.model.profile.Profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;
import com.melnofen.mobile.shared.model.outline.CourseLink;

@Namespace("BBMobileSDK")
@Name("CourseAnnouncement")
@Platform(include={"shared/model/notification/CourseAnnouncement.h"}, link = {"BlackboardMobile"})
public class CourseAnnouncement extends Notification {
	public CourseAnnouncement() { allocate(); }
	private native void allocate();
	// Wraps an existing native address without allocating.
	public CourseAnnouncement(Pointer p) { super(p); }
	public CourseAnnouncement(int size) { allocateArray(size); }
	private native void allocateArray(int size);
	
	public native void SetId(@StdString String value);
	@StdString public native String GetId();	
	public native void SetTitle(@StdString String value);
	@StdString public native String GetTitle();
	public native void SetDate(long value);
	public native long GetDate();
	public native void SetType(int value);
	public native int GetType();
	public native void SetCourseId(@StdString String value);
	@StdString public native String GetCourseId();	
	// The Profile crosses as a smart pointer to BBMobileSDK::Profile, the same form in which
	// GetUser returns it.
	@SmartPtr(paramType="BBMobileSDK::Profile") public native void SetUser(Profile value);
	@SmartPtr(retType="BBMobileSDK::Profile") public native Profile GetUser();
	public native void SetTxt(@StdString String value);
	@StdString public native String GetTxt();

	// Copies the list's objects into the slots of this array (made with the int constructor), in
	// order, through the native copy assignment; position goes back to 0 for the vector setters.
	public void AddList(List<? extends Notification> list) {
		// Each element must really be a CourseAnnouncement. On any other Notification the cast
		// throws ClassCastException, and then the slots before it are already assigned and
		// position is not reset to 0.
		for (int i = 0; i < list.size(); i++) {
			CourseAnnouncement slot = position(i);
			slot.put((CourseAnnouncement) list.get(i));
		}
		position(0);
	}

	// This overload takes only a CourseAnnouncement, which is why AddList casts each Notification
	// first.
	public native @Name("operator =") @ByRef CourseAnnouncement put(@ByRef CourseAnnouncement other);

	// This second group of fields declares all its setters first; each one pairs with the getter
	// of the same name further down.
	public native void SetStartDate(long value);

	public native void SetEndDate(long value);

	public native void SetModifyDate(long value);

	public native void SetText(@StdString String value);

	// The course link crosses as a smart pointer to BBMobileSDK::CourseLink in both directions.
	@SmartPtr(paramType = "BBMobileSDK::CourseLink")
	public native void SetCourseLink(CourseLink value);

	public native void SetMailPushNotify(boolean value);

	public native long GetStartDate();

	public native long GetEndDate();

	public native long GetModifyDate();

	public native @StdString String GetText();

	@SmartPtr(retType = "BBMobileSDK::CourseLink") public native CourseLink GetCourseLink();

	public native boolean GetMailPushNotify();
}
