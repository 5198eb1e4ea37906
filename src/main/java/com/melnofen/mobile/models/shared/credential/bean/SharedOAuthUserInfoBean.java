/*
 * Keeps a Java copy of a native SharedOAuthUserInfo (provider, user id, display name and email)
 * and converts back through toNativeObject. When the bean is built from a native object, the
 * fields are read in through the setters, and they are written out through the getters.
 */
package com.melnofen.mobile.models.shared.credential.bean;

import com.melnofen.mobile.models.shared.credential.SharedOAuthUserInfo;

public class SharedOAuthUserInfoBean {

    private int provider;
    private String userId;
    private String displayName;
    private String emailAddress;

    public SharedOAuthUserInfoBean() {
    }

    public SharedOAuthUserInfoBean(SharedOAuthUserInfo userInfo) {

        // A null argument or a wrapper around a null pointer stops here, leaving the provider at
        // zero and the strings null.
        if (userInfo == null || userInfo.isNull()) {
            return;
        }

        this.setProvider(userInfo.GetProvider());
        this.setUserId(userInfo.GetUserId());
        this.setDisplayName(userInfo.GetDisplayName());
        this.setEmailAddress(userInfo.GetEmailAddress());

    }

    public void setProvider(int provider) {
        this.provider = provider;
    }

    public int getProvider() {
        return provider;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Allocates a fresh native object on each call and fills it from the current Java values.
     */
    public SharedOAuthUserInfo toNativeObject() {
        SharedOAuthUserInfo userInfo = new SharedOAuthUserInfo();
        userInfo.SetProvider(this.getProvider());
        userInfo.SetUserId(this.getUserId());
        userInfo.SetDisplayName(this.getDisplayName());
        userInfo.SetEmailAddress(this.getEmailAddress());

        return userInfo;
    }
}
