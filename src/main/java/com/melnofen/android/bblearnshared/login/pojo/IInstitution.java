/*
 * Declares read-only accessors for an institution's id, name, application and login URLs, and five
 * boolean feature flags.
 */
package com.melnofen.android.bblearnshared.login.pojo;

public interface IInstitution {
    public String getId();
    public String getApplicationUrl();
    public String getLoginUrl();
    public String getName();
    public boolean isForceWebLogin();
    public boolean isMobileSupported();
    public boolean isAllowProspectiveStudentAccess();
    public boolean isNeedCheckUserLicense();
    public boolean isPollingLogin();
}
