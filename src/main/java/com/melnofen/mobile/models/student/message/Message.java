/*
 * Wraps the native BBMobileSDK Message through JavaCPP. The id, text, creation time and flag pass
 * by value or as std::string, while the attachment and sender cross as smart pointers to a native
 * CourseOutlineObject and Profile. The int constructor and AddList build a native Message array,
 * which Conversation.setMessages hands to its vector setter.
 */
package com.melnofen.mobile.models.student.message;

import com.melnofen.mobile.models.shared.profile.Profile;
import com.melnofen.mobile.models.student.outline.CourseOutlineObject;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Namespace("BBMobileSDK")
@Name("Message")
@Platform(include={"deviceapis/models/student/message/Message.h"}, link = {"BlackboardMobile"})
public class Message extends Pointer {

	public Message() { allocate(); }
	private native void allocate();
	public Message(Pointer p) { super(p); }
	public Message(int size) { allocateArray(size); }
	private native void allocateArray(int size);

	public native void SetId(@StdString String value);
	@StdString public native String GetId();
	public native void SetMsg(@StdString String value);
	@StdString public native String GetMsg();
	public native void SetCreatedTime(long value);
	public native long GetCreatedTime();
	// The SmartPtr annotations name the native type held by the smart pointer, so JavaCPP converts
	// between it and the Java wrapper in both the setter and the getter.
	@SmartPtr(paramType="BBMobileSDK::CourseOutlineObject") public native void SetAttachement(CourseOutlineObject value);
	@SmartPtr(retType="BBMobileSDK::CourseOutlineObject") public native CourseOutlineObject GetAttachement();
	@SmartPtr(paramType="BBMobileSDK::Profile") public native void SetSender(Profile value);
	@SmartPtr(retType="BBMobileSDK::Profile") public native Profile GetSender();
	public native void SetFlagged(boolean flagged);
	public native boolean GetFlagged();
	

	// Copies the list's objects into the slots of this array (made with the int constructor), in
	// order, through the native copy assignment; position goes back to 0 for the vector setters.
	public void AddList(List<? extends Message> list) {
		for (int i = 0; i < list.size(); i++) {
			Message slot = position(i);
			slot.put(list.get(i));
		}
		position(0);
	}

	// Maps to the native copy assignment, so the argument's fields are copied into the slot at
	// this pointer's current position. AddList fills its array through this call.
	public native @Name("operator =") @ByRef Message put(@ByRef Message other);
}
