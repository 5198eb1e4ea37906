/*
 * Binds Java to a native C++ TeachingAssistant class in the BBMobileSDK namespace, as a Profile
 * subtype. Each native method calls the C++ member of the same name. The constructors either
 * allocate one object, allocate an array, or wrap an existing native pointer. AddList fills an
 * array built with the int constructor by assigning each list element through the native
 * operator=, then moves the position back to 0.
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
 * A teaching assistant user
 */
@Name("TeachingAssistant") @Namespace("BBMobileSDK")
@Platform(include = {"shared/model/profile/Profile.h", "shared/model/profile/TeachingAssistant.h"}, 
link="BlackboardMobile")
public class TeachingAssistant extends Profile {
	
	/**
	 * Create an empty Teaching Assistant
	 */
	public TeachingAssistant(){
		// allocate creates the native object and stores its address in this wrapper, so the native
		// getters and setters below have an object to act on.
		allocate();
	}
	/**
	 * Create Teaching Assistant given Pointer
	 * @param p A pointer to a native Teaching Assistant C++ object, 
	 * to be wrapped by the converted Java class
	 */
	public TeachingAssistant(Pointer p) { super(p); }
	/**
	 * Create a Teaching Assistant array of size length
	 * @param length
	 * 	Size of array
	 */
	public TeachingAssistant(int length) { allocateArray(length); }
	
	// The office-hour bounds and the primary flag cross the native boundary as plain long and
	// boolean values, with no conversion in Java.
	public native long GetEndOfOfficeHour();

	public native boolean GetIsPrimary();
	
	public native long GetStartOfOfficeHour();
	
	public native void SetEndOfOfficeHour(long endHour);

	public native void SetIsPrimary(boolean isPrimary);
	
	public native void SetStartOfOfficeHour(long startHour);
	
    // Because allocate and allocateArray are private, callers reach them only through the
    // constructors.
    private native void allocate();

    private native void allocateArray( int length);

    // These overrides redeclare Profile's accessors as native, so calls on a TeachingAssistant go
    // to the bound C++ members. Each @StdString value is converted between a Java String and a
    // std::string.
    @Override
    public native boolean GetAvatarChangeable();

    @Override
    public native @StdString String GetAvatarUrl();

    @Override
    public native @StdString String GetCity();

    @Override
    public native @StdString String GetCountry();

    @Override
    public native boolean GetDisabled();

    @Override
    public native @StdString String GetDisplayName();

    @Override
    public native @StdString String GetEmail();

    @Override
    public native @StdString String GetFirstName();

    @Override
    public native @StdString String GetId();

    @Override
    public native @StdString String GetInitial();

    @Override
    public native boolean GetIsPrivateFromOthers();

    @Override
    public native @StdString String GetLastName();

    @Override
    public native @StdString String GetMembershipId();

    @Override
    public native @StdString String GetMyEduUrl();

    @Override
	public native @StdString String GetState();

	@Override
    public native @StdString String GetStreet1();

	@Override
    public native @StdString String GetStreet2();

	@Override
	public native @StdString String GetStudentId();

    @Override
    public native @StdString String GetTitle();

    @Override
    public native int GetType();

    @Override
    public native @StdString String GetUserId();

    @Override
    public native @StdString String GetUserName();

    @Override
    public native @StdString String GetUserRole();

    @Override
    public native @StdString String GetZipCode();

    @Override
    public native void SetAvatarChangeable(boolean avatarChangeable);

    @Override
    public native void SetAvatarUrl(@StdString String avatarUrl);

    @Override
    public native void SetCity(@StdString String city);

    @Override
    public native void SetCountry(@StdString String country);

    @Override
    public native void SetDisabled(boolean disabled);

    @Override
    public native void SetDisplayName(@StdString String displayName);

    @Override
    public native void SetEmail(@StdString String email);

    @Override
    public native void SetFirstName(@StdString String firstName);

    @Override
    public native void SetId(@StdString String id);

    @Override
    public native void SetInitial(@StdString String initial);

    @Override
    public native void SetIsPrivateFromOthers(boolean isPrivateFromOthers);

    @Override
    public native void SetLastName(@StdString String lastName);

    @Override
    public native void SetMembershipId(@StdString String membershipId);

    @Override
    public native void SetMyEduUrl(@StdString String myEduUrl);

    @Override
	public native void SetState(@StdString String state);

	@Override
    public native void SetStreet1(@StdString String street1);

	@Override
    public native void SetStreet2(@StdString String street2);

	@Override
	public native void SetStudentId(@StdString String studentId);

    @Override
    public native void SetTitle(@StdString String title);

    @Override
    public native void SetType(int type);

    @Override
    public native void SetUserId(@StdString String userId);

    @Override
    public native void SetUserName(@StdString String userName);

    @Override
    public native void SetUserRole(@StdString String userRole);

    @Override
    public native void SetZipCode(@StdString String zipCode);

	// Copies the list's objects into the slots of this array (made with the int constructor), in
	// order, through the native copy assignment; position goes back to 0 for the vector setters.
	public void AddList(List<? extends Profile> list) {
		// A list of size n writes slots 0 to n-1, so the array needs a capacity of at least n; for
		// example, TeachingAssistant(3) with a 3-element list fills slots 0, 1 and 2. With an
		// empty list the loop is skipped and only the reset below runs.
		for (int i = 0; i < list.size(); i++) {
			// JavaCPP's position(i) changes this wrapper's own position and returns the same
			// object, so slot is this wrapper pointed at element i.
			TeachingAssistant slot = position(i);
			// The cast throws ClassCastException if an element is a different Profile subtype. put
			// then copies the element into the slot at the current position.
			slot.put((TeachingAssistant) list.get(i));
		}
		// Resetting the position makes later native uses of this pointer start at slot 0 rather
		// than at the last slot written.
		position(0);
	}

	// Both the argument and the result are references, so the native assignment copies the other
	// object into this one and returns the assigned object.
	public native @Name("operator =") @ByRef TeachingAssistant put(@ByRef TeachingAssistant other);
}
