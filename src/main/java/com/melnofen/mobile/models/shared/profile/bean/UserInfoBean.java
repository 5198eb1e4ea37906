/*
 * Mirrors a native UserInfo as five optional strings: first, last, display and user names, and an
 * avatar URL. No field depends on another, so each is read and written on its own. Writing skips
 * null fields, so a bean with every field null produces a native UserInfo that still holds its
 * defaults.
 */
package com.melnofen.mobile.models.shared.profile.bean;

import com.melnofen.mobile.models.shared.profile.UserInfo;

/**
 * Java copy of the native UserInfo. The constructor reads each field once; toNativeObject builds a
 * new native object from the fields.
 */
public class UserInfoBean {
    private String firstName;
    private String lastName;
    private String displayName;
    private String userName;
    private String avatarUrl;

    public UserInfoBean() {
    }

    public UserInfoBean(UserInfo nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        // Each getter result is stored as returned, with no trimming or check for an empty value.
        this.firstName = nativeObject.GetFirstName();
        this.lastName = nativeObject.GetLastName();
        this.displayName = nativeObject.GetDisplayName();
        this.userName = nativeObject.GetUserName();
        this.avatarUrl = nativeObject.GetAvatarUrl();
    }

    public void convertToNativeObject(UserInfo nativeObject) {
        // A null field leaves the target's value in place. For example, a bean holding only
        // displayName changes just the display name of an existing UserInfo.
        if (this.firstName != null) {
            nativeObject.SetFirstName(this.firstName);
        }
        if (this.lastName != null) {
            nativeObject.SetLastName(this.lastName);
        }
        if (this.displayName != null) {
            nativeObject.SetDisplayName(this.displayName);
        }
        if (this.userName != null) {
            nativeObject.SetUserName(this.userName);
        }
        if (this.avatarUrl != null) {
            // The avatar URL is passed on as a string and is not parsed or checked here.
            nativeObject.SetAvatarUrl(this.avatarUrl);
        }
    }

    public UserInfo toNativeObject() {
        // Each call allocates a separate native UserInfo, so the returned objects share no state
        // with each other or with this bean.
        UserInfo nativeObject = new UserInfo();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
