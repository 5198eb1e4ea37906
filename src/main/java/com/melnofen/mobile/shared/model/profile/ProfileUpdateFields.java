/*
 * Wraps a native profile record through JavaCPP so Java code can read and write each profile field
 * in native memory. Every getter and setter crosses into the linked library. String fields are
 * converted between Java String and std::string on each call, so a returned String is a separate
 * Java copy and only a setter changes the native record. Booleans and ints pass through as plain
 * primitives. The constructor that is called decides where the native object comes from: a new
 * object, a new array, or an existing address.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "shared/model/profile/ProfileUpdateFields.h", link = "BlackboardMobile")
@Name("ProfileUpdateFields")
@Namespace("BBMobileSDK")
public class ProfileUpdateFields extends Pointer {
	/**
	 * Runs the native default constructor, so fields start at whatever the native type gives them,
	 * not at Java defaults.
	 */
	public ProfileUpdateFields()                    { allocate(); }
	/**
	 * Allocates a native array of size records in one block; the wrapper starts at the first, and
	 * position(i) moves it to element i.
	 */
	public ProfileUpdateFields(int size)            { allocateArray(size); }
	/**
	 * Wraps an address that other code already holds, without allocating; that native record must
	 * stay alive for as long as this wrapper is used.
	 */
	public ProfileUpdateFields(Pointer p)           { super(p); }
	/**
	 * JavaCPP binds this to the native constructor; it is private so only the constructors above
	 * create native memory.
	 */
	private native void allocate();
	private native void allocateArray(int size);

	@StdString public native String GetId();
	/**
	 * Copies the argument into native memory at call time, so the native field keeps its own copy
	 * of the text.
	 */
	public native void SetId(@StdString String Id);

	@StdString public native String GetUuid();
	public native void SetUuid(@StdString String Uuid);

	@StdString public native String GetBirthDate();
	public native void SetBirthDate(@StdString String BirthDate);

	@StdString public native String GetBusinessFax();
	public native void SetBusinessFax(@StdString String BusinessFax);

	@StdString public native String GetBusinessPhone1();
	public native void SetBusinessPhone1(@StdString String BusinessPhone1);

	@StdString public native String GetCity();
	public native void SetCity(@StdString String City);

	@StdString public native String GetCompany();
	public native void SetCompany(@StdString String Company);

	@StdString public native String GetCountry();
	public native void SetCountry(@StdString String Country);

	@StdString public native String GetDepartment();
	public native void SetDepartment(@StdString String Department);

	@StdString public native String GetEducationLevel();
	public native void SetEducationLevel(@StdString String EducationLevel);

	@StdString public native String GetEmailAddress();
	public native void SetEmailAddress(@StdString String EmailAddress);

	@StdString public native String GetFamilyName();
	public native void SetFamilyName(@StdString String FamilyName);

	@StdString public native String GetGender();
	public native void SetGender(@StdString String Gender);

	@StdString public native String GetGivenName();
	public native void SetGivenName(@StdString String GivenName);

	@StdString public native String GetHomePhone1();
	public native void SetHomePhone1(@StdString String HomePhone1);

	@StdString public native String GetJobTitle();
	public native void SetJobTitle(@StdString String JobTitle);

	@StdString public native String GetLandingPage();
	public native void SetLandingPage(@StdString String LandingPage);

	/**
	 * The modification time is stored as text, not as a number or date; nothing in this wrapper
	 * parses or checks its format.
	 */
	@StdString public native String GetLastModifiedAt();
	public native void SetLastModifiedAt(@StdString String LastModifiedAt);

	@StdString public native String GetMiddleName();
	public native void SetMiddleName(@StdString String MiddleName);

	@StdString public native String GetMobilePhone();
	public native void SetMobilePhone(@StdString String MobilePhone);

	@StdString public native String GetOtherName();
	public native void SetOtherName(@StdString String OtherName);

	@StdString public native String GetPreferredDisplayName();
	public native void SetPreferredDisplayName(@StdString String PreferredDisplayName);

	@StdString public native String GetPronouns();
	public native void SetPronouns(@StdString String Pronouns);

	@StdString public native String GetPronunciation();
	public native void SetPronunciation(@StdString String Pronunciation);

	@StdString public native String GetState();
	public native void SetState(@StdString String State);

	@StdString public native String GetStreet1();
	public native void SetStreet1(@StdString String Street1);

	@StdString public native String GetStreet2();
	public native void SetStreet2(@StdString String Street2);

	@StdString public native String GetStudentId();
	public native void SetStudentId(@StdString String StudentId);

	@StdString public native String GetSuffix();
	public native void SetSuffix(@StdString String Suffix);

	@StdString public native String GetSystemRole();
	public native void SetSystemRole(@StdString String SystemRole);

	@StdString public native String GetSystemRoleIdentifier();
	public native void SetSystemRoleIdentifier(@StdString String SystemRoleIdentifier);

	@StdString public native String GetTitle();
	public native void SetTitle(@StdString String Title);

	@StdString public native String GetUserName();
	public native void SetUserName(@StdString String UserName);

	@StdString public native String GetVisibilityScope();
	public native void SetVisibilityScope(@StdString String VisibilityScope);

	@StdString public native String GetWebPage();
	public native void SetWebPage(@StdString String WebPage);

	@StdString public native String GetZipCode();
	public native void SetZipCode(@StdString String ZipCode);

	/**
	 * The Show flags are native booleans and pass straight through with no conversion.
	 */
	public native boolean GetShowEmailInfo();
	public native void SetShowEmailInfo(boolean ShowEmailInfo);

	public native boolean GetShowWorkInfo();
	public native void SetShowWorkInfo(boolean ShowWorkInfo);

	public native boolean GetShowAddressInfo();
	public native void SetShowAddressInfo(boolean ShowAddressInfo);

	public native boolean GetShowAddContactInfo();
	public native void SetShowAddContactInfo(boolean ShowAddContactInfo);

	/**
	 * The Selected values are plain ints held apart from the string fields such as Gender; nothing
	 * in this wrapper keeps an int and its string in step.
	 */
	public native int GetSelectedGender();
	public native void SetSelectedGender(int SelectedGender);

	public native int GetSelectedEducationLevel();
	public native void SetSelectedEducationLevel(int SelectedEducationLevel);

	public native int GetSelectedDisplayName();
	public native void SetSelectedDisplayName(int SelectedDisplayName);
}
