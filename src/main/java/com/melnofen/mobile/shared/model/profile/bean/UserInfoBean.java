/*
 * Copies a user profile out of the native UserInfo peer into plain Java fields, so it can be read
 * and edited without touching native memory, and later writes it into a native object on demand.
 * The UserInfo constructor pulls every value in a single pass. The setters change only these
 * fields. convertToNativeObject pushes the fields into a given native object, and toNativeObject
 * supplies a new one. String fields that are null are skipped on the way back, while int and
 * boolean fields are always written, so a bean built from a null source writes only its zeros and
 * falses.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.UserInfo;

/**
 * Java copy of the native UserInfo. The constructor reads each field once; toNativeObject builds a
 * new native object from the fields.
 */
public class UserInfoBean {
    /**
     * String fields use null to mean "not known": convertToNativeObject leaves the native value of
     * any null one as it was.
     */
    private String userId;
    private String userName;
    private String displayName;
    private String firstName;
    private String lastName;
    private String email;
    private String systemRole;
    private String systemRoleIdentifier;
    private String avatarUrl;
    private String localeName;
    private String locale;
    /**
     * Kept as the raw int the native getter returns and written back as is, including 0 when it
     * was never set.
     */
    private int ultraUiLandingPage;
    /**
     * Carried as a string rather than a flag, and passed through unchanged in both directions.
     */
    private String avatarChangeable;
    /**
     * The four show flags and the int fields have no "unset" state: false and 0 are written to the
     * native object like any other value.
     */
    private boolean showWorkInfo;
    private boolean showAddContactInfo;
    private boolean showAddressInfo;
    private boolean showEmailInfo;
    private int visibilityScope;

    /**
     * Leaves every string null and every flag and number at false or 0; fill it with the setters
     * before converting.
     */
    public UserInfoBean() {
    }

    public UserInfoBean(UserInfo nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        this.userId = nativeObject.GetUserId();
        this.userName = nativeObject.GetUserName();
        this.displayName = nativeObject.GetDisplayName();
        this.firstName = nativeObject.GetFirstName();
        this.lastName = nativeObject.GetLastName();
        this.email = nativeObject.GetEmail();
        this.systemRole = nativeObject.GetSystemRole();
        this.systemRoleIdentifier = nativeObject.GetSystemRoleIdentifier();
        this.avatarUrl = nativeObject.GetAvatarUrl();
        this.localeName = nativeObject.GetLocaleName();
        this.locale = nativeObject.GetLocale();
        this.ultraUiLandingPage = nativeObject.GetUltraUiLandingPage();
        this.avatarChangeable = nativeObject.GetAvatarChangeable();
        this.showWorkInfo = nativeObject.GetShowWorkInfo();
        this.showAddContactInfo = nativeObject.GetShowAddContactInfo();
        this.showAddressInfo = nativeObject.GetShowAddressInfo();
        this.showEmailInfo = nativeObject.GetShowEmailInfo();
        this.visibilityScope = nativeObject.GetVisibilityScope();
    }

    /**
     * Writes this bean into an existing native object in field order. Example: a bean with userId
     * null and showWorkInfo false, applied to a native object holding userId "u1" and showWorkInfo
     * true, leaves "u1" in place but turns showWorkInfo off. A null nativeObject always ends in
     * NullPointerException, because at least the unconditional setters are called on it.
     */
    public void convertToNativeObject(UserInfo nativeObject) {
        if (this.userId != null) {
            nativeObject.SetUserId(this.userId);
        }
        if (this.userName != null) {
            nativeObject.SetUserName(this.userName);
        }
        if (this.displayName != null) {
            nativeObject.SetDisplayName(this.displayName);
        }
        if (this.firstName != null) {
            nativeObject.SetFirstName(this.firstName);
        }
        if (this.lastName != null) {
            nativeObject.SetLastName(this.lastName);
        }
        if (this.email != null) {
            nativeObject.SetEmail(this.email);
        }
        if (this.systemRole != null) {
            nativeObject.SetSystemRole(this.systemRole);
        }
        if (this.systemRoleIdentifier != null) {
            nativeObject.SetSystemRoleIdentifier(this.systemRoleIdentifier);
        }
        if (this.avatarUrl != null) {
            nativeObject.SetAvatarUrl(this.avatarUrl);
        }
        if (this.localeName != null) {
            nativeObject.SetLocaleName(this.localeName);
        }
        if (this.locale != null) {
            nativeObject.SetLocale(this.locale);
        }
        nativeObject.SetUltraUiLandingPage(this.ultraUiLandingPage);
        if (this.avatarChangeable != null) {
            nativeObject.SetAvatarChangeable(this.avatarChangeable);
        }
        nativeObject.SetShowWorkInfo(this.showWorkInfo);
        nativeObject.SetShowAddContactInfo(this.showAddContactInfo);
        nativeObject.SetShowAddressInfo(this.showAddressInfo);
        nativeObject.SetShowEmailInfo(this.showEmailInfo);
        nativeObject.SetVisibilityScope(this.visibilityScope);
    }

    /**
     * Starts from a newly constructed UserInfo, so any string field still null here keeps that new
     * object's own starting value rather than one from an earlier native object.
     */
    public UserInfo toNativeObject() {
        UserInfo nativeObject = new UserInfo();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Passing null makes later conversions skip the user id instead of clearing it; the same holds
     * for every string setter in this class.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSystemRole() {
        return systemRole;
    }

    public void setSystemRole(String systemRole) {
        this.systemRole = systemRole;
    }

    public String getSystemRoleIdentifier() {
        return systemRoleIdentifier;
    }

    public void setSystemRoleIdentifier(String systemRoleIdentifier) {
        this.systemRoleIdentifier = systemRoleIdentifier;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getLocaleName() {
        return localeName;
    }

    public void setLocaleName(String localeName) {
        this.localeName = localeName;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public int getUltraUiLandingPage() {
        return ultraUiLandingPage;
    }

    /**
     * Any int is accepted; no range is checked before it reaches the native setter.
     */
    public void setUltraUiLandingPage(int ultraUiLandingPage) {
        this.ultraUiLandingPage = ultraUiLandingPage;
    }

    public String getAvatarChangeable() {
        return avatarChangeable;
    }

    public void setAvatarChangeable(String avatarChangeable) {
        this.avatarChangeable = avatarChangeable;
    }

    public boolean isShowWorkInfo() {
        return showWorkInfo;
    }

    public void setShowWorkInfo(boolean showWorkInfo) {
        this.showWorkInfo = showWorkInfo;
    }

    public boolean isShowAddContactInfo() {
        return showAddContactInfo;
    }

    public void setShowAddContactInfo(boolean showAddContactInfo) {
        this.showAddContactInfo = showAddContactInfo;
    }

    public boolean isShowAddressInfo() {
        return showAddressInfo;
    }

    public void setShowAddressInfo(boolean showAddressInfo) {
        this.showAddressInfo = showAddressInfo;
    }

    public boolean isShowEmailInfo() {
        return showEmailInfo;
    }

    public void setShowEmailInfo(boolean showEmailInfo) {
        this.showEmailInfo = showEmailInfo;
    }

    public int getVisibilityScope() {
        return visibilityScope;
    }

    /**
     * Like the landing page, stored and forwarded unchecked.
     */
    public void setVisibilityScope(int visibilityScope) {
        this.visibilityScope = visibilityScope;
    }
}
