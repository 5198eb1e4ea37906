/*
 * Checked exception with the same shape as LoginException: a LoginErrorCode plus an optional
 * message. It extends Exception directly, not LoginException, so a catch of LoginException does
 * not catch it.
 */
package com.melnofen.android.bblogin.exception;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 密码过期异常
 */
public class PasswordExpiredException extends Exception {
    public final LoginErrorCode code;

    public PasswordExpiredException(@NonNull LoginErrorCode code) {
        super();
        this.code = code;
    }

    public PasswordExpiredException(@NonNull LoginErrorCode code, @Nullable String message) {
        super(message);
        this.code = code;
    }

    public LoginErrorCode getCode() {
        return code;
    }
}
