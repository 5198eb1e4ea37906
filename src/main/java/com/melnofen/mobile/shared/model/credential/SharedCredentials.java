/*
 * JavaCPP view of a native credentials object. Each Get/Set pair reads or writes one native field
 * directly, so nothing is cached in Java. @StdString converts between Java String and std::string
 * on every call. Because Java strings are immutable, a String already obtained does not change
 * after a later Set.
 */
package com.melnofen.mobile.shared.model.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SharedCredentials")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/credential/SharedCredentials.h", link = "BlackboardMobile")
public class SharedCredentials extends Pointer {
	/**
	 * Allocates a new native object that this wrapper owns.
	 */
	public SharedCredentials() {
		super();
		allocate();
	}

	/**
	 * Views an existing native object; nothing is allocated.
	 */
	public SharedCredentials(Pointer p) {
		super(p);
	}

	/**
	 * Allocates n objects in one block. position(i) selects which one the accessors read and
	 * write.
	 */
	public SharedCredentials(int n) {
		super();
		allocateArray(n);
	}

	private native void allocate();

	private native void allocateArray(int n);

	public native int GetConcurrentSessionControl();

	public native boolean GetConcurrentSessionsTerminated();

	/**
	 * Each call builds a new Java String from the native std::string.
	 */
	@StdString
	public native String GetCookies();

	public native boolean GetIsKeepMeLoggedIn();

	public native boolean GetIsLoggedIn();

	public native boolean GetIsProspectiveStudent();

	/**
	 * Returned as a Java long (64-bit) and stored back through SetLastLoginTime as the same type.
	 */
	public native long GetLastLoginTime();

	@StdString
	public native String GetPassword();

	public native boolean GetPasswordExpired();

	@StdString
	public native String GetSchoolId();

	@StdString
	public native String GetSchoolName();

	public native int GetShowSaveAccountDetailsPopUp();

	@StdString
	public native String GetSiteId();

	@StdString
	public native String GetUserId();

	@StdString
	public native String GetUserName();

	@StdString
	public native String GetXsrfToken();

	public native void SetConcurrentSessionControl(
			int iConcurrentSessionControl);

	public native void SetConcurrentSessionsTerminated(
			boolean isConcurrentSessionsTerminated);

	public native void SetCookies(@StdString String strCookies);

	public native void SetIsKeepMeLoggedIn(boolean isKeepMeLoggedIn);

	public native void SetIsLoggedIn(boolean isLoggedIn);

	public native void SetIsProspectiveStudent(boolean isProspectiveStudent);

	public native void SetLastLoginTime(long iLastLoginTime);

	public native void SetPassword(@StdString String strPassword);

	public native void SetPasswordExpired(boolean isPasswordExpired);

	public native void SetSchoolId(@StdString String strSchoolId);

	public native void SetSchoolName(@StdString String strSchoolName);

	public native void SetShowSaveAccountDetailsPopUp(
			int iShowSaveAccountDetailsPopUp);

	public native void SetSiteId(@StdString String strSiteId);

	public native void SetUserId(@StdString String strUserId);

	public native void SetUserName(@StdString String strUserName);

	public native void SetXsrfToken(@StdString String strXsrfToken);
}
