/*
 * Copies a set of login values out of the native UserCredentials peer into Java fields, and writes
 * them back into a native object on request. The UserCredentials constructor reads all nine values
 * in one pass. Later edits go through the setters and reach native memory only when
 * convertToNativeObject or toNativeObject runs. Null strings are skipped when writing back, but
 * the keep-me-logged-in flag and authMethod are always written.
 */
package com.melnofen.mobile.student.model.credential.bean;

import com.melnofen.mobile.student.model.credential.UserCredentials;

/**
 * Java copy of the native UserCredentials. The constructor reads each field once; toNativeObject
 * builds a new native object from the fields.
 */
public class UserCredentialsBean {
    private String userId;
    private String userName;
    private String schoolId;
    private String schoolName;
    private String password;
    /**
     * Backs two accessor pairs, getIsKeepMeLogin/setIsKeepMeLogin and
     * getKeepMeLoggedIn/setKeepMeLoggedIn; both pairs read and write this one field.
     */
    private boolean isKeepMeLogin;
    private String cookies;
    private String lastLoginTime;
    /**
     * Stored as the raw int from the native getter and written back unchecked, 0 when never set.
     */
    private int authMethod;

    public UserCredentialsBean() {
    }

    public UserCredentialsBean(UserCredentials nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        this.userId = nativeObject.GetUserId();
        this.userName = nativeObject.GetUserName();
        this.schoolId = nativeObject.GetSchoolId();
        this.schoolName = nativeObject.GetSchoolName();
        this.password = nativeObject.GetPassword();
        this.isKeepMeLogin = nativeObject.GetIsKeepMeLogin();
        this.cookies = nativeObject.GetCookies();
        this.lastLoginTime = nativeObject.GetLastLoginTime();
        this.authMethod = nativeObject.GetAuthMethod();
    }

    /**
     * Applies the bean onto an existing native object. Example: a bean with password null and
     * isKeepMeLogin false, applied to a native object holding a password and true, keeps that
     * password but clears the flag. Setting a string to null here never clears it on the native
     * side, since null means skip.
     */
    public void convertToNativeObject(UserCredentials nativeObject) {
        if (this.userId != null) {
            nativeObject.SetUserId(this.userId);
        }
        if (this.userName != null) {
            nativeObject.SetUserName(this.userName);
        }
        if (this.schoolId != null) {
            nativeObject.SetSchoolId(this.schoolId);
        }
        if (this.schoolName != null) {
            nativeObject.SetSchoolName(this.schoolName);
        }
        if (this.password != null) {
            nativeObject.SetPassword(this.password);
        }
        nativeObject.SetIsKeepMeLogin(this.isKeepMeLogin);
        if (this.cookies != null) {
            nativeObject.SetCookies(this.cookies);
        }
        if (this.lastLoginTime != null) {
            nativeObject.SetLastLoginTime(this.lastLoginTime);
        }
        nativeObject.SetAuthMethod(this.authMethod);
    }

    /**
     * Starts from a fresh UserCredentials, so string fields left null keep that object's starting
     * values.
     */
    public UserCredentials toNativeObject() {
        UserCredentials nativeObject = new UserCredentials();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean getIsKeepMeLogin() {
        return isKeepMeLogin;
    }

    public void setIsKeepMeLogin(boolean isKeepMeLogin) {
        this.isKeepMeLogin = isKeepMeLogin;
    }

    public String getCookies() {
        return cookies;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public int getAuthMethod() {
        return authMethod;
    }

    public void setAuthMethod(int authMethod) {
        this.authMethod = authMethod;
    }

    // The login calls read the keep-me-logged-in choice under this name.
    public boolean getKeepMeLoggedIn() {
        return isKeepMeLogin;
    }

    /**
     * Writes the same field as setIsKeepMeLogin, so whichever of the two runs last decides the
     * value.
     */
    public void setKeepMeLoggedIn(boolean keepMeLoggedIn) {
        this.isKeepMeLogin = keepMeLoggedIn;
    }
}
