package com.melnofen.android.bblogin.data.pojo;

/**
 * A school the user can sign in to: how it is named and shown, where its login page is, and
 * which login flow it needs.
 */
public interface Institution {

    String getId();

    String getName();

    String getLoginUrl();

    String getUserNamePlaceholder();

    String getPeopleSoftInstitutionId();

    boolean isForceWebLogin();

    boolean isMobileSupported();

    boolean isNeedCheckUserLicense();

    boolean isPollingLogin();
}
