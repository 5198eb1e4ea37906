/*
 * Checked exception that carries a LoginErrorCode next to an optional message, so callers can
 * branch on the kind of login failure instead of parsing text.
 */
package com.melnofen.android.bblogin.exception;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginException extends Exception {
    public final LoginErrorCode code;

    public LoginException(@NonNull LoginErrorCode code) {
        super();
        this.code = code;
    }

    public LoginException(@NonNull LoginErrorCode code, @Nullable String message) {
        super(message);
        this.code = code;
    }

    public LoginErrorCode getCode() {
        return code;
    }
}
