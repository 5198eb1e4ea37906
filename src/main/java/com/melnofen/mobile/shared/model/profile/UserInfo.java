package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * This file defines the class used for user information response model.
 *
 */
@Name("UserInfo")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/profile/UserInfo.h", link="BlackboardMobile")
public class UserInfo extends Pointer {
    /**
     * Allocate a new native UserInfo instance
     */
    public UserInfo(){
        // Every accessor below needs the native object built here. Without allocate() the address
        // stays null, and the calls throw NullPointerException instead of returning empty values.
        allocate();
    }
    /**
     * Create a UserInfo instance given a native pointer
     * @param p The pointer to the native UserInfo instance
     */
    public UserInfo(Pointer p) { super(p);}

    /**
     * Create a UserInfo instance array
     * @param capacity
     */
    public UserInfo(int capacity) {super(); allocateArray(capacity);}


    /**
     * Get the native user id of this user info.
     *
     * @return the native user id of this user info.
     */
    public native @StdString String GetUserId();

    /**
     * Get the native user name of this user info.
     *
     * @return the native user name of this user info.
     */
    public native @StdString String GetUserName();

    /**
     * Get the display name of this user info.
     *
     * @return the display name of this user info.
     */
    public native @StdString String GetDisplayName();

    /**
     * Get the first name of this user info.
     *
     * @return the first name of this user info.
     */
    public native @StdString String GetFirstName();

    /**
     * Get the last name of this user info.
     *
     * @return the last name of this user info.
     */
    public native @StdString String GetLastName();


    /**
     * Get the email information for this user.
     *
     * @return the email information for this user.
     */
    public native @StdString String GetEmail();

    /**
     * Get the system role for this user.
     *
     * @return the system role for this user.
     */
    public native @StdString String GetSystemRole();

    /**
     * Get the system role identifier for this user.
     *
     * @return the system role identifier for this user.
     */
    public native @StdString String GetSystemRoleIdentifier();

    /**
     * Get the avatar url for this user.
     *
     * @return the avatar url for this user.
     */
    public native @StdString String GetAvatarUrl();

    /**
     * A text description of the locale of this user info.
     *
     * @return the locale name of this user info.
     */
    public native @StdString String GetLocaleName();

    /**
     * Get the locale of this user info.
     *
     * @return the locale of this user info.
     */
    public native @StdString String GetLocale();


    /**
     * Get the UltraUiLandingPage.
     */
    public native int GetUltraUiLandingPage();

    /**
     * UserInfo extends Pointer, not Profile, so this is not an override. Here the value is a
     * native std::string returned as a Java String, not the boolean that Profile's
     * GetAvatarChangeable returns. Callers must compare text rather than test a flag. The value is
     * converted from native on every call.
     */
    public native @StdString String GetAvatarChangeable();

    /**
     * Whether the platform will show the work info for this user.
     *
     * @return TRUE if the platform will show the work info for this user. Otherwise, FALSE.
     */
    public native boolean GetShowWorkInfo();

    /**
     * Whether the platform will show the contact info for this user.
     *
     * @return TRUE if the platform will show the contact info for this user. Otherwise, FALSE.
     */
    public native boolean GetShowAddContactInfo();

    /**
     * Whether the platform will show the address info for this user.
     *
     * @return TRUE if the platform will show the address info for this user.
     *  Otherwise, FALSE.
     */
    public native boolean GetShowAddressInfo();

    /**
     * Whether the platform will show the email info for this user.
     *
     * @return TRUE if the platform will show the email info for this currentUser. Otherwise, FALSE.
     */
    public native boolean GetShowEmailInfo();

    /**
     * Get the visibility scope of this user info.
     *
     * @return visibility scope of this user info.
     */
    public native int GetVisibilityScope();

    /**
     * Set the user id of this user info.
     *
     * @param userId the user id of this user info.
     */
    public native void SetUserId(@StdString String userId);

    /**
     * Set the user name of this user info.
     *
     * @param userName the user name of this user info.
     */
    public native void SetUserName(@StdString String userName);

    /**
     * Set the display name of this user info.
     *
     * @param displayName the display name of this user info.
     */
    public native void SetDisplayName(@StdString String displayName);

    /**
     * Set the first name of this user info.
     *
     * @param firstName the first name of this user info.
     */
    public native void SetFirstName(@StdString String firstName);

    /**
     * Set the last name of this user info.
     *
     * @param lastName the last name of this user info.
     */
    public native void SetLastName(@StdString String lastName);

    /**
     * Set the email information for this user.
     *
     * @param email the email information for this user.
     */
    public native void SetEmail(@StdString String email);

    /**
     * Set the system role for this user.
     *
     * @param systemRole  the system role for this user.
     */
    public native void SetSystemRole(@StdString String systemRole);

    /**
     * Set the system role identifier for this user.
     *
     * @param systemRoleIdentifier the system role identifier for this user.
     */
    public native void SetSystemRoleIdentifier(@StdString String systemRoleIdentifier);

    /**
     * Set the avatar url for this user.
     *
     * @param avatarUrl the avatar url for this user.
     */
    public native void SetAvatarUrl(@StdString String avatarUrl);

    /**
     * Set the locale name of this user info.
     *
     * @param localeName the locale name of this user info.
     */
    public native void SetLocaleName(@StdString String localeName);

    /**
     * Set the locale of this user info.
     *
     * @param locale the locale of this user info.
     */
    public native void SetLocale(@StdString String locale);

    /**
     * Set UltraUiLandingPage of this user info.
     *
     * @param ultraUiLandingPage the UltraUiLandingPage of this user info.
     */
    public native void SetUltraUiLandingPage(int ultraUiLandingPage);

    /**
     * This takes text to match GetAvatarChangeable above. Code copying a Profile boolean into this
     * field has to convert it to a String itself, because no overload here accepts a boolean.
     */
    public native void SetAvatarChangeable(@StdString String avatarChangeable);

    /**
     * Set the flag to indicate if this user allows showing the work info.
     *
     * @param showWorkInfo TRUE if this user allows to show the work information.
     */
    public native void SetShowWorkInfo(boolean showWorkInfo);

    /**
     * Set the flag to indicate if this user allows showing the Contact information.
     *
     * @param showAddContactInfo TRUE if this user allows to show the contact information.
     */
    public native void SetShowAddContactInfo(boolean showAddContactInfo);

    /**
     * Set the flag to indicate if this user allows showing the address information.
     *
     * @param showAddressInfo TRUE if this user allows to show the address information.
     */
    public native void SetShowAddressInfo(boolean showAddressInfo);

    /**
     * Set the flag to indicate if this user allows showing the email information.
     *
     * @param showEmailInfo TRUE if this user allows to show the email information.
     */
    public native void SetShowEmailInfo(boolean showEmailInfo);

    /**
     * Set the visibility scope of this user.
     *
     * @param visibilityScope the visibility scope of this user.
     */
    public native void SetVisibilityScope(int visibilityScope);

    /**
     * Create a new UserInfo instance
     */
    private native void allocate();
    /**
     * Create a new UserInfo instance given array size
     */
    private native void allocateArray(int capacity);

}
