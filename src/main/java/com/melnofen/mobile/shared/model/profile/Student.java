package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * A student user
 */
@Name("Student") @Namespace("BBMobileSDK")
@Platform(include = {"shared/model/profile/Profile.h", "shared/model/profile/Student.h"}, 
link="BlackboardMobile")
public class Student extends Profile {
	
	/**
	 * Create an empty Student
	 */
	public Student() { allocate(); }
	/**
	 * Create a Student given its native pointer
	 * @param p A pointer to a native Student C++ object, to be wrapped by the converted Java class
	 */
	public Student(Pointer p) { super(p); }
	/**
	 * Create a Student array of size length
	 * @param length The size of the created array
	 */
	public Student(int length) { allocateArray(length); }
	/**
	 * Whether the student is online.
	 * 
	 * @return TRUE if the student is online. Otherwise, FALSE.
	 */
	public native boolean GetIsOnline();
	/**
	 * Get the student's timestamp when he or she was last online.
	 * 
	 * @return the timestamp when the student was last online.
	 */
    public native long GetLastOnlineTime();

	/**
	 * Get the student's major. 
	 * 
	 * @return student's major
	 */
	public native @StdString String GetMajor();
	/**
	 * Set the student's online status.
	 * @param isOnline true if the student is online, else false
	 */
	public native void SetIsOnline(boolean isOnline);
	/**
	 * Set the student's last online time.
	 *
	 * @param lastOnlineTime A timestamp of when the student was last online.
	 */
	public native void SetLastOnlineTime(long lastOnlineTime);
	/**
	 * Set the student's major.
	 * @param major The student's major
	 */
	public native void SetMajor(@StdString String major);
	/**
	 * Create a new student instance
	 */
	private native void allocate();
	/**
	 * Create a new student instance given array size
	 */
	private native void allocateArray(int length);
    // Each Profile accessor is declared again here so that JavaCPP generates binding code for this
    // class. Calls then go to the native BBMobileSDK Student object that this wrapper points at,
    // using the declarations from the headers listed in @Platform. Without these overrides, calls
    // would resolve to the bindings generated for Profile.
    @Override
    public native boolean GetAvatarChangeable();

    @Override
    public native @StdString String GetAvatarUrl();

    @Override
    public native @StdString String GetCity();

    @Override
    public native @StdString String GetCountry();

    // Flags cross the boundary as plain Java booleans, so there is no null or unset state on the
    // Java side.
    @Override
    public native boolean GetDisabled();

    @Override
    public native @StdString String GetDisplayName();

    @Override
    public native @StdString String GetEmail();

    @Override
    public native @StdString String GetFirstName();

    // String getters convert the native std::string to a Java String on every call, so cache the
    // result if it is read repeatedly.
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

	// The student id is kept apart from GetId and GetUserId. Each of the three is read and written
	// on its own, and setting one does not change the others.
	@Override
	public native @StdString String GetStudentId();

    @Override
    public native @StdString String GetTitle();

    // The type is a plain int passed straight through, and no range is enforced on the Java side.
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

    // Setters write directly into the native object, so every wrapper holding the same address
    // sees the new value at once.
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
		for (int i = 0; i < list.size(); i++) {
			Student slot = position(i);
			slot.put((Student) list.get(i));
		}
		position(0);
	}

	public native @Name("operator =") @ByRef Student put(@ByRef Student other);
}
