/*
 * A user profile given as three strings: username, avatar and cookie.
 */
package com.melnofen.android.collaborate.data.dataprovider;

public interface IUserProfile {
    String getUsername();
    String getAvatar();
    String getCookie();
}
