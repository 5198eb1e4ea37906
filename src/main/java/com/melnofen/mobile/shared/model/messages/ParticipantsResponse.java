/*
 * Wraps a native BBMobileSDK ParticipantsResponse through JavaCPP. The base response status fields
 * are forwarded to native code. The participant list, a native vector of Profile objects, is
 * exposed both as Profile wrappers and as ProfileBean conversions. Reading walks the returned
 * native array slot by slot; writing allocates a native Profile array sized to the list, fills it,
 * and passes it to the vector setter.
 */
package com.melnofen.mobile.shared.model.messages;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.profile.Profile;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("ParticipantsResponse")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/SharedBaseResponse.h",
		"shared/model/profile/Profile.h",
		"shared/model/messages/ParticipantsResponse.h" }, link = "BlackboardMobile")
public class ParticipantsResponse extends SharedBaseResponse {

	// Wraps an existing native address without allocating anything.
	public ParticipantsResponse(Pointer p) {
		super(p);
	}

	// Allocates a native array of capacity response objects instead of one.
	public ParticipantsResponse(int capacity) {
		allocateArray(capacity);
	}

	public ParticipantsResponse() {
		allocate();
	}

	private native void allocate();

	private native void allocateArray(int capacity);

	// These overrides forward the SharedBaseResponse status fields to the native object.
	@Override
	public native long GetCacheUpdateTime();

	@Override
	public native void SetCacheUpdateTime(long value);

	@Override
	public native int GetCode();

	@Override
	public native void SetCode(int value);

	@Override
	public native int GetErrorCode();

	@Override
	public native void SetErrorCode(int value);

	@Override
	public native @StdString String GetErrorMessage();

	@Override
	public native void SetErrorMessage(@StdString String value);

	@Override
	public native boolean GetIsCacheValid();

	@Override
	public native void SetIsCacheValid(boolean value);

	@Override
	public native boolean GetIsUseErrorMessageFromServer();

	@Override
	public native void SetIsUseErrorMessageFromServer(boolean value);

	@Override
	public native int GetOriginalHttpStatusCode();

	@Override
	public native void SetOriginalHttpStatusCode(int value);

	// VectorAdapter maps between the native vector of Profile and a Java Profile pointer over its
	// elements.
	public native @Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile GetParticipants();

	public native void SetParticipants(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile value);

	// Moves the returned pointer to slot i with position(i) before each Profile wrapper is built
	// over it. A null return gives an empty list, never null.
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

	// Converts each Profile wrapper into a ProfileBean, in order; no native participants gives an
	// empty list.
	public ArrayList<ProfileBean> getParticipantsBeans() {
		ArrayList<ProfileBean> retArray = new ArrayList<ProfileBean>();
		ArrayList<Profile> nativeArray = getParticipants();
		if (nativeArray != null) {
			for (int i = 0; i < nativeArray.size(); i++) {
				retArray.add(new ProfileBean(nativeArray.get(i)));
			}
		}
		return retArray;
	}

	// nativeArray must not be null; its size fixes the length of the native array that AddList
	// fills.
	public void setParticipants(ArrayList<Profile> nativeArray) {
		Profile Pointers = new Profile(nativeArray.size());
		Pointers.AddList(nativeArray);
		SetParticipants(Pointers);
	}

	// A null clientArray and null items are dropped, so for example [p, null, q] sets a
	// two-participant vector, and a null list sets an empty one.
	public void setParticipantsBeans(ArrayList<ProfileBean> clientArray) {
		ArrayList<Profile> nativeArray = new ArrayList<Profile>();
		if (clientArray != null) {
			for (int i = 0; i < clientArray.size(); i++) {
				ProfileBean clientItem = clientArray.get(i);
				if (clientItem != null)
					nativeArray.add(clientItem.toNativeObject());
			}
		}
		setParticipants(nativeArray);
	}
}
