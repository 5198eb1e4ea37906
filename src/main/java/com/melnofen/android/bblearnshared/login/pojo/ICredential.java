/*
 * Declares read-only accessors for a saved login: school, user, cookies, password, last login time
 * and two login flags.
 */
package com.melnofen.android.bblearnshared.login.pojo;

public interface ICredential {
    public String getSchoolId();
    public String getSchoolName();
    public String getUserId();
    public String getCookies();
    public String getUserName();
    public long getLastLoginTime();
    public String getPassword();
    public boolean isLoggedIn();
    public boolean isKeepMeLoggedIn();
}
