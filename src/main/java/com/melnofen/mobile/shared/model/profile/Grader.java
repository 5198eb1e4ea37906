/*
 * Binds Java to the native BBMobileSDK Grader through JavaCPP, as a subclass of the Profile
 * binding. A Grader is allocated singly, allocated as a native array of a given size, or made to
 * wrap memory another Pointer already addresses. Each Get/Set call reads or writes one field of
 * the native object at the current position, converting strings to and from std::string. AddList
 * copies Java objects into an array, and the int constructor must have created that array first.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Maps the class to C++ Grader in namespace BBMobileSDK; the generated JNI code includes Profile.h
 * before Grader.h and links the named native library.
 */
@Name("Grader")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/profile/Profile.h",
		"shared/model/profile/Grader.h" }, link = "BlackboardMobile")
public class Grader extends Profile {
	public Grader() {
		allocate();
	}

	// Wraps the object p already addresses; no new native Grader is allocated here.
	public Grader(Pointer p) {
		super(p);
	}

;

	public Grader(int size) {
		allocateArray(size);
	}

	private native void allocate();

	private native void allocateArray(int size);

	public native boolean GetAvatarChangeable();

	public native @StdString String GetAvatarUrl();

	public native @StdString String GetCity();

	public native @StdString String GetCountry();

	public native boolean GetDisabled();

	public native @StdString String GetDisplayName();

	public native @StdString String GetEmail();

	public native long GetEndOfOfficeHour();

	public native @StdString String GetFirstName();

	public native boolean GetIsPrimary();

	public native boolean GetIsPrivateFromOthers();

	public native @StdString String GetLastName();

	public native @StdString String GetStudentId();

	public native @StdString String GetMembershipId();

	public native @StdString String GetInitial();

	public native @StdString String GetId();

	public native @StdString String GetUserId();

	public native @StdString String GetTitle();

	public native int GetType();

	public native @StdString String GetUserName();

	public native @StdString String GetMyEduUrl();

	public native long GetStartOfOfficeHour();

	public native @StdString String GetState();

	public native @StdString String GetStreet1();

	public native @StdString String GetStreet2();

	public native @StdString String GetZipCode();

	public native void SetAvatarChangeable(boolean GetAvatarChangeable);

	public native void SetAvatarUrl(@StdString String GetAvatarUrl);

	public native void SetCity(@StdString String GetCity);

	public native void SetCountry(@StdString String GetCountry);

	public native void SetDisabled(boolean GetDisabled);

	public native void SetDisplayName(@StdString String GetDisplayName);

	public native void SetEmail(@StdString String GetEmail);

	public native void SetEndOfOfficeHour(long GetEndOfOfficeHour);

	public native void SetFirstName(@StdString String GetFirstName);

	public native void SetIsPrimary(boolean GetIsPrimary);

	public native void SetIsPrivateFromOthers(boolean GetIsPrivateFromOthers);

	public native void SetLastName(@StdString String GetLastName);

	public native void SetStudentId(@StdString String GetStudentId);

	public native void SetMembershipId(@StdString String GetMembershipId);

	public native void SetInitial(@StdString String GetInitial);

	public native void SetId(@StdString String GetId);

	public native void SetUserId(@StdString String GetUserId);

	public native void SetTitle(@StdString String GetTitle);

	public native void SetType(int GetType);

	public native void SetUserName(@StdString String GetUserName);

	public native void SetMyEduUrl(@StdString String GetMyEduUrl);

	public native void SetStartOfOfficeHour(long GetStartOfOfficeHour);

	public native void SetState(@StdString String GetState);

	public native void SetStreet1(@StdString String GetStreet1);

	public native void SetStreet2(@StdString String GetStreet2);

	public native void SetZipCode(@StdString String GetZipCode);

	public native void SetUserRole(@StdString String GetUserRole);

	public native @StdString String GetUserRole();

	// Copies the list's objects into the slots of this array (made with the int constructor), in
	// order, through the native copy assignment; position goes back to 0 for the vector setters.
	public void AddList(List<? extends Profile> list) {
		// An empty list skips the loop and only resets the position; otherwise the array needs at
		// least list.size() elements, because one is written per index.
		for (int i = 0; i < list.size(); i++) {
			// position(i) moves this wrapper itself and returns it, so slot is this same object,
			// now addressing element i.
			Grader slot = position(i);
			// Every element has to be a Grader; any other Profile subclass fails the cast with
			// ClassCastException, and the slots before it stay copied.
			slot.put((Grader) list.get(i));
		}
		// Without the reset, the wrapper would stay on the last element written, and later native
		// calls would start there.
		position(0);
	}

	// Binds C++ copy assignment: copies other into the element at this wrapper's current position
	// and returns that element by reference.
	public native @Name("operator =") @ByRef Grader put(@ByRef Grader other);
}
