/*
 * Validates sign-in input and returns an int code, with emails in the 256 range and passwords in
 * the 512 range. Each check stops at the first rule that fails, so empty input never reaches the
 * pattern tests.
 */
package com.melnofen.android.bbstudentshared.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class LoginCheckUtil {

    public static final int TYPE_EMAIL_OK = 256;
    public static final int TYPE_EMAIL_EMPTY = 257;
    public static final int TYPE_EMAIL_INVALID = 258;
    public static final int TYPE_EMAIL_WITH_EDU = 259;

    public static final int TYPE_PASSWORD_OK = 512;
    public static final int TYPE_PASSWORD_EMPTY = 513;
    public static final int TYPE_PASSWORD_ERROR = 514;
    public static final int TYPE_PASSWORD_CONFIRM_NOT_MATCHED = 515;

    public static int checkEmailAddress(String userName) {
        if (TextUtils.isEmpty(userName)) {
            return TYPE_EMAIL_EMPTY;
        }

        if (!Pattern.compile("[a-zA-Z0-9!#$%&'\u2019*+/=?^_`{|}~.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")
                .matcher(userName).matches()) {

            return TYPE_EMAIL_INVALID;
        }

        if (Pattern.compile("(\\.edu)$|@.+(\\.edu\\.)[A-Za-z]+$").matcher(userName).find()) {
            return TYPE_EMAIL_WITH_EDU;
        }

        return TYPE_EMAIL_OK;
    }


    public static int checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return TYPE_PASSWORD_EMPTY;
        }
        // The password must be at least six characters long and contain a digit and one of $ @ !
        // #.
        if (!Pattern.compile("^(?=.*\\d)(?=.*[$@!#]).{6,}$").matcher(password).matches()) {
            return TYPE_PASSWORD_ERROR;
        }
        return TYPE_PASSWORD_OK;
    }

    public static int comparePassword(String password, String confirmPassword) {
        int resultCheckPassStrength = checkPassword(password);
        if (resultCheckPassStrength != TYPE_PASSWORD_OK) {
            return resultCheckPassStrength;
        }
        // This line runs only for a non-empty password, so equals is never called on null; a null
        // confirmation does not match.
        if (password.equals(confirmPassword)) {
            return TYPE_PASSWORD_OK;
        }

        return TYPE_PASSWORD_CONFIRM_NOT_MATCHED;
    }

}
