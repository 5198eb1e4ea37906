/*
 * Holds one shared integer request code constant for implementers and callers.
 */
package com.melnofen.android.bblearnshared.login.util;

public interface IActivityExpiry {
    public static final int REQUEST_CODE_LOGIN_FOR_AUTHORIZATION_ERROR = 9514;
}
