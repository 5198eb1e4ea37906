/*
 * Mirrors a SharedCredentials native object as a mutable Java bean holding login state for one
 * account: user and school identifiers, password, cookies, XSRF token, login flags and
 * session-control values. Data comes in through the copy constructor, which reads every field from
 * the native object. It goes back out through toNativeObject or convertToNativeObject, which write
 * the bean's values into a native object. Setters can change any field in between, and neither
 * direction checks or transforms the values.
 */
package com.melnofen.mobile.shared.model.credential.bean;

import com.melnofen.mobile.shared.model.credential.SharedCredentials;

public class SharedCredentialsBean {

	private  String userName;

	private  String password;

	private  String userId;

	private  String schoolId;

	private  String schoolName;

	private  String cookies;

	/**
	 * Copied as a raw long in both directions; the bean does no unit conversion, so it keeps
	 * whatever unit the native side uses.
	 */
	private  long lastLoginTime;

	private  boolean isKeepMeLoggedIn;

	private  boolean isLoggedIn;

	private  boolean isProspectiveStudent;

	private  String siteId;

	private  String xsrfToken;

	/**
	 * Kept as an int rather than a boolean, so any value the native side returns passes through
	 * unchanged.
	 */
	private  int showSaveAccountDetailsPopUp;

	private  boolean passwordExpired;

	/**
	 * An int copied both ways with no range check.
	 */
	private  int concurrentSessionControl;

	private  boolean concurrentSessionsTerminated;
      
	public  SharedCredentialsBean() {
	}
	
	/**
	 * Copies all fields only when the native object is non-null and its isNull() is false.
	 * Otherwise strings stay null, booleans false and numbers zero, which are the Java defaults.
	 */
	public  SharedCredentialsBean(SharedCredentials nativeObject) {
		if ((nativeObject != null) && (!nativeObject.isNull())) {
			this.userName = nativeObject.GetUserName();
			this.password = nativeObject.GetPassword();
			this.userId = nativeObject.GetUserId();
			this.schoolId = nativeObject.GetSchoolId();
			this.schoolName = nativeObject.GetSchoolName();
			this.cookies = nativeObject.GetCookies();
			this.lastLoginTime = nativeObject.GetLastLoginTime();
			this.isKeepMeLoggedIn = nativeObject.GetIsKeepMeLoggedIn();
			this.isLoggedIn = nativeObject.GetIsLoggedIn();
			this.isProspectiveStudent = nativeObject.GetIsProspectiveStudent();
			this.siteId = nativeObject.GetSiteId();
			this.xsrfToken = nativeObject.GetXsrfToken();
			this.showSaveAccountDetailsPopUp = nativeObject.GetShowSaveAccountDetailsPopUp();
			this.passwordExpired = nativeObject.GetPasswordExpired();
			this.concurrentSessionControl = nativeObject.GetConcurrentSessionControl();
			this.concurrentSessionsTerminated = nativeObject.GetConcurrentSessionsTerminated();
		}
	}
	
    /**
     * Writes bean values into an existing native object, which must be non-null because several of
     * its setters are called without a guard. Null string fields are skipped, so the target keeps
     * whatever it already held for them. Primitive fields are always written, so a freshly
     * constructed bean overwrites them with zero or false.
     */
    public void convertToNativeObject(SharedCredentials nativeObject) {
        if (getUserName() != null) {
            nativeObject.SetUserName(getUserName());
        }

		if (getPassword() != null) {
            nativeObject.SetPassword(getPassword());
        }

		if (getUserId() != null) {
            nativeObject.SetUserId(getUserId());
        }

		if (getSchoolId() != null) {
            nativeObject.SetSchoolId(getSchoolId());
        }

		if (getSchoolName() != null) {
            nativeObject.SetSchoolName(getSchoolName());
        }

		if (getCookies() != null) {
            nativeObject.SetCookies(getCookies());
        }

		// From here the primitives are copied with no null guard, since they cannot be null; a
		// bean value of 0 or false replaces the target's value.
		nativeObject.SetLastLoginTime(getLastLoginTime());

		nativeObject.SetIsKeepMeLoggedIn(isKeepMeLoggedIn());

		nativeObject.SetIsLoggedIn(isLoggedIn());

		nativeObject.SetIsProspectiveStudent(isProspectiveStudent());

		if (getSiteId() != null) {
            nativeObject.SetSiteId(getSiteId());
        }

		if (getXsrfToken() != null) {
            nativeObject.SetXsrfToken(getXsrfToken());
        }

		nativeObject.SetShowSaveAccountDetailsPopUp(getShowSaveAccountDetailsPopUp());

		nativeObject.SetPasswordExpired(getPasswordExpired());

		nativeObject.SetConcurrentSessionControl(getConcurrentSessionControl());

		nativeObject.SetConcurrentSessionsTerminated(getConcurrentSessionsTerminated());

    }

	public  int getConcurrentSessionControl() {
		return this.concurrentSessionControl;
	}
	
	public  void setConcurrentSessionControl(int value) {
		this.concurrentSessionControl = value;
	}

	public  boolean getConcurrentSessionsTerminated() {
		return this.concurrentSessionsTerminated;
	}
	
	public  void setConcurrentSessionsTerminated(boolean value) {
		this.concurrentSessionsTerminated = value;
	}

	public  String getCookies() {
		return this.cookies;
	}
	
	public  void setCookies(String value) {
		this.cookies = value;
	}

	public  long getLastLoginTime() {
		return this.lastLoginTime;
	}
	
	public  void setLastLoginTime(long value) {
		this.lastLoginTime = value;
	}

	public  String getPassword() {
		return this.password;
	}
	
	public  void setPassword(String value) {
		this.password = value;
	}

	/**
	 * Exposed as getPasswordExpired rather than an is-prefixed getter, and convertToNativeObject
	 * reads it by this name.
	 */
	public  boolean getPasswordExpired() {
		return this.passwordExpired;
	}
	
	public  void setPasswordExpired(boolean value) {
		this.passwordExpired = value;
	}

	public  String getSchoolId() {
		return this.schoolId;
	}
	
	public  void setSchoolId(String value) {
		this.schoolId = value;
	}

	public  String getSchoolName() {
		return this.schoolName;
	}
	
	public  void setSchoolName(String value) {
		this.schoolName = value;
	}

	public  int getShowSaveAccountDetailsPopUp() {
		return this.showSaveAccountDetailsPopUp;
	}
	
	public  void setShowSaveAccountDetailsPopUp(int value) {
		this.showSaveAccountDetailsPopUp = value;
	}

	public  String getSiteId() {
		return this.siteId;
	}
	
	public  void setSiteId(String value) {
		this.siteId = value;
	}

	public  String getUserId() {
		return this.userId;
	}
	
	public  void setUserId(String value) {
		this.userId = value;
	}

	public  String getUserName() {
		return this.userName;
	}
	
	public  void setUserName(String value) {
		this.userName = value;
	}

	public  String getXsrfToken() {
		return this.xsrfToken;
	}
	
	public  void setXsrfToken(String value) {
		this.xsrfToken = value;
	}

	public  boolean isKeepMeLoggedIn() {
		return this.isKeepMeLoggedIn;
	}
	
	public  void setIsKeepMeLoggedIn(boolean value) {
		this.isKeepMeLoggedIn = value;
	}

	public  boolean isLoggedIn() {
		return this.isLoggedIn;
	}
	
	public  void setIsLoggedIn(boolean value) {
		this.isLoggedIn = value;
	}

	public  boolean isProspectiveStudent() {
		return this.isProspectiveStudent;
	}
	
	public  void setIsProspectiveStudent(boolean value) {
		this.isProspectiveStudent = value;
	}

	/**
	 * Builds a new SharedCredentials and fills it through convertToNativeObject. String fields
	 * left null in the bean are not set on it, so they keep the new object's own defaults.
	 */
	public  SharedCredentials toNativeObject() {
		SharedCredentials nativeObject = new SharedCredentials();    
        convertToNativeObject(nativeObject);
		return nativeObject;
	}

};
