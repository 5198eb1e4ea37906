/*
 * Holds a Java copy of a native SharedCredentials object: user name, password, ids, school name,
 * cookies, last login time and two login flags. The copying constructor reads every field from the
 * native object, and toNativeObject builds a fresh native object from the Java fields, so values
 * cross between the two only at those two points.
 */
package com.melnofen.mobile.models.shared.credential.bean;

import com.melnofen.mobile.models.shared.bean.ISharedSerializableObjectBean;
import com.melnofen.mobile.models.shared.credential.SharedCredentials;

public class SharedCredentialsBean extends ISharedSerializableObjectBean {
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public String getCookies() {
        return cookies;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setIsKeepMeLoggedIn(boolean isKeepMeLoggedIn) {
        this.isKeepMeLoggedIn = isKeepMeLoggedIn;
    }

    public boolean isKeepMeLoggedIn() {
        return isKeepMeLoggedIn;
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }
    
    /**
     * The field declarations follow the accessors, and each field is copied one-for-one to and
     * from the native member of the same name.
     */
    private String userName;
    private String password;
    private String userId;
    private String schoolId;
    private String schoolName;
    private String cookies;
    private long lastLoginTime;
    private boolean isKeepMeLoggedIn;
    private boolean isLoggedIn;
    
    public SharedCredentialsBean(){}
    
    /**
     * Java requires super to run first, so the base class gets the argument before the null check.
     * A null argument or a null-pointer argument leaves every field at its default: null strings,
     * zero time and false flags.
     */
    public SharedCredentialsBean(SharedCredentials credentials) {
        super(credentials);
        if (credentials == null || credentials.isNull()) return;

        this.userName = credentials.GetUserName();
        this.password = credentials.GetPassword();
        this.userId = credentials.GetUserId();
        this.schoolId = credentials.GetSchoolId();
        this.schoolName = credentials.GetSchoolName();
        this.cookies = credentials.GetCookies();
        this.lastLoginTime = credentials.GetLastLoginTime();
        this.isKeepMeLoggedIn = credentials.GetIsKeepMeLoggedIn();
        this.isLoggedIn = credentials.GetIsLoggedIn();
    }

    /**
     * Allocates a new native object on every call and copies each field through the getters. The
     * bean keeps no reference to that object, so later changes on either side do not reach the
     * other.
     */
    @Override
    public SharedCredentials toNativeObject() {
        SharedCredentials credentials = new SharedCredentials();
        credentials.SetUserName(this.getUserName());
        credentials.SetPassword(this.getPassword());
        credentials.SetUserId(this.getUserId());
        credentials.SetSchoolId(this.getSchoolId());
        credentials.SetSchoolName(this.getSchoolName());
        credentials.SetCookies(this.getCookies());
        credentials.SetLastLoginTime(this.getLastLoginTime());
        credentials.SetIsKeepMeLoggedIn(this.isKeepMeLoggedIn());
        credentials.SetIsLoggedIn(this.isLoggedIn());
        
        return credentials;
    }
    
}
