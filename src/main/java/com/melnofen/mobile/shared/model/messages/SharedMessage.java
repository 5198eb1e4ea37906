/*
 * Wraps a native BBMobileSDK SharedMessage. Its id, date, flags and text fields go straight
 * through native getters and setters. The sender and attachment sit behind native smart pointers,
 * and the participant, cc and bcc lists are native vectors of Profile. Each list has a Java getter
 * that walks the returned native array into Profile wrappers, and a setter that moves a Java list
 * into a new native Profile array before calling the vector setter. AddList and put let a native
 * array of SharedMessage objects be filled slot by slot.
 */
package com.melnofen.mobile.shared.model.messages;

import com.melnofen.mobile.models.student.outline.Attachment;
import com.melnofen.mobile.shared.model.profile.Profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * The annotations name the C++ class and namespace, plus the headers and library JavaCPP compiles
 * against.
 */
@Name("SharedMessage")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/outline/Attachment.h",
		"shared/model/profile/Profile.h",
		"shared/model/messages/SharedMessage.h" }, link = "BlackboardMobile")
public class SharedMessage extends Pointer {

	// Wraps an existing native address without allocating anything.
	public SharedMessage(Pointer p) {
		super(p);
	}

	// Allocates a native array of capacity messages, which AddList can then fill.
	public SharedMessage(int capacity) {
		allocateArray(capacity);
	}

	public SharedMessage() {
		allocate();
	}

	private native void allocate();

	private native void allocateArray(int capacity);

	public native @StdString String GetId();

	public native void SetId(@StdString String value);

	// The post date is passed as a plain long; no unit conversion happens on the Java side.
	public native long GetPostDate();

	public native void SetPostDate(long value);

	public native @StdString String GetConversationId();

	public native void SetConversationId(@StdString String value);

	public native boolean GetIsRead();

	public native void SetIsRead(boolean value);

	public native boolean GetIsReply();

	public native void SetIsReply(boolean value);

	public native @StdString String GetSubject();

	public native void SetSubject(@StdString String value);

	public native @StdString String GetMessageDescription();

	public native void SetMessageDescription(@StdString String value);

	// The attachment and the sender sit behind native smart pointers, so these calls pass or
	// return the pointed-to object through one.
	@SmartPtr(retType = "BBMobileSDK::Attachment")
	public native Attachment GetAttachment();

	@SmartPtr(paramType = "BBMobileSDK::Attachment")
	public native void SetAttachment(Attachment value);

	// The three Profile list accessors use VectorAdapter to map a native vector to a Java Profile
	// pointer over its elements.
	public native @Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile GetParticipants();

	public native void SetParticipants(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile value);

	@SmartPtr(retType = "BBMobileSDK::Profile")
	public native Profile GetSender();

	@SmartPtr(paramType = "BBMobileSDK::Profile")
	public native void SetSender(Profile value);

	public native boolean GetIsExistingAttachment();

	public native void SetIsExistingAttachment(boolean value);

	public native @Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile GetCcParticipants();

	public native void SetCcParticipants(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile value);

	public native @Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile GetBccParticipants();

	public native void SetBccParticipants(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile value);

	// All three list getters use the same slot walk: position(i) moves the returned pointer to
	// slot i before a Profile wrapper is built over it. A null return yields an empty list, never
	// null.
	public ArrayList<Profile> getBccParticipants() {
		Pointer Pointers = GetBccParticipants();
		ArrayList<Profile> retArray = new ArrayList<Profile>();
		if (Pointers != null) {
			for (int i = 0; i < Pointers.capacity(); i++) {
				retArray.add(new Profile(Pointers.position(i)));
			}
		}
		return retArray;
	}

	public ArrayList<Profile> getCcParticipants() {
		Pointer Pointers = GetCcParticipants();
		ArrayList<Profile> retArray = new ArrayList<Profile>();
		if (Pointers != null) {
			for (int i = 0; i < Pointers.capacity(); i++) {
				retArray.add(new Profile(Pointers.position(i)));
			}
		}
		return retArray;
	}

	public ArrayList<Profile> getParticipants() {
		Pointer Pointers = GetParticipants();
		ArrayList<Profile> retArray = new ArrayList<Profile>();
		if (Pointers != null) {
			for (int i = 0; i < Pointers.capacity(); i++) {
				retArray.add(new Profile(Pointers.position(i)));
			}
		}
		return retArray;
	}

	// nativeArray must not be null. A native Profile array of its size is filled by AddList and
	// passed to the setter, so for example two profiles give a two-element bcc vector.
	public void setBccParticipants(ArrayList<Profile> nativeArray) {
		Profile Pointers = new Profile(nativeArray.size());
		Pointers.AddList(nativeArray);
		SetBccParticipants(Pointers);
	}

	public void setCcParticipants(ArrayList<Profile> nativeArray) {
		Profile Pointers = new Profile(nativeArray.size());
		Pointers.AddList(nativeArray);
		SetCcParticipants(Pointers);
	}

	public void setParticipants(ArrayList<Profile> nativeArray) {
		Profile Pointers = new Profile(nativeArray.size());
		Pointers.AddList(nativeArray);
		SetParticipants(Pointers);
	}

	// Copies the list's objects into the slots of this array (made with the int constructor), in
	// order, through the native copy assignment; position goes back to 0 for the vector setters.
	public void AddList(List<? extends SharedMessage> list) {
		// list.size() must not exceed this array's allocated capacity, since each index i
		// addresses native slot i.
		for (int i = 0; i < list.size(); i++) {
			// position(i) returns this same object moved to slot i, so slot is an alias of this,
			// not a new wrapper.
			SharedMessage slot = position(i);
			slot.put(list.get(i));
		}
		// For a two-item list the loop leaves the position at 1; this puts it back to 0.
		position(0);
	}

	// Maps to the C++ copy assignment on the object at the current position. It takes other by
	// reference and returns a reference to this object.
	public native @Name("operator =") @ByRef SharedMessage put(@ByRef SharedMessage other);
}
