/*
 * Carries an app error category as a CommonError alongside the usual message and cause, and
 * bridges it to the older CommonErrorCode values. Newer constructors store the CommonError
 * directly, while the deprecated ones convert a CommonErrorCode through toCommonError. getCode
 * converts back, so code written against either enum sees the same error. fromCode builds an
 * exception from a textual code plus a message.
 */
package com.melnofen.android.appkit.exception;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.melnofen.mobile.android.bbfoundation.exception.BaseException;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Use this class for the app specific exception.
 * The exception code used by this class has to defined in a Java enum
 *
 */
public class CommonException extends BaseException {

    /**
     * Every constructor sets this category, and getCode and SpecialErrorHandler depend on it.
     * getCode needs it non-null because switching on a null enum throws NullPointerException.
     */
    private CommonError mError;

    public CommonException(CommonError error) {
        mError = error;
    }

    public CommonException(String message, CommonError error) {
        super(message);
        mError = error;
    }

    public CommonException(String message, Throwable cause, CommonError error) {
        super(message, cause);
        mError = error;
    }

    public CommonException(Throwable cause, CommonError error) {
        super(cause);
        mError = error;
    }

    /**
     * Available only from API 24, the first level at which Android offers the Throwable
     * constructor with suppression and stack-trace flags.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public CommonException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace, CommonError error) {
        super(message, cause, enableSuppression, writableStackTrace);
        mError = error;
    }

    /**
     * Maps the legacy code first: PRIVATE_ACCESSIBLE_ERROR becomes FORBIDDEN, which getCode later
     * turns back into PRIVATE_ACCESSIBLE_ERROR.
     */
    @Deprecated
    public CommonException(CommonErrorCode errorCode) {
        this(toCommonError(errorCode));
    }

    @Deprecated
    public CommonException(CommonErrorCode errorCode, String message) {
        this(message, toCommonError(errorCode));
    }

    @Deprecated
    public CommonException(CommonErrorCode errorCode, String message, Throwable cause) {
        this(message, cause, toCommonError(errorCode));
    }

    @Deprecated
    public CommonException(CommonErrorCode errorCode, Throwable cause) {
        this(cause, toCommonError(errorCode));
    }

    public static CommonException fromCode(String code, String message) throws IllegalArgumentException {
        // find searches anywhere in the input, so other text may come before the literal
        // CommonError. Group 2 is whatever follows that literal and the one character after it, so
        // "CommonError.NETWORK" yields "NETWORK".
        final Pattern pattern = Pattern.compile("(CommonError).(.*)");

        final Matcher matcher = pattern.matcher(code);
        if (!matcher.find() || matcher.groupCount() != 2) {
            throw new IllegalArgumentException(code + " is not a valid common exception code.");
        }

        final String value = matcher.group(2);
        // A null result from fromValue means the text names no known CommonError, and this is
        // reported as IllegalArgumentException instead of building an exception with no error.
        final CommonError error = CommonError.fromValue(value);
        if (error == null) {
            throw new IllegalArgumentException(value + " is not a valid common exception value.");
        }

        return new CommonException(message, error);
    }

    public CommonError getError() {
        return mError;
    }

    @Deprecated
    public CommonErrorCode getCode() {
        // Any CommonError not listed here, GENERAL included, falls to GENERAL_ERROR, so categories
        // the legacy enum cannot name all collapse into that one code.
        switch(getError()) {
            case NETWORK:
                return CommonErrorCode.NETWORK_ERROR;
            case SERVER:
                return CommonErrorCode.SERVER_ERROR;
            case B2_UNAVAILABLE:
                return CommonErrorCode.B2_UNAVAILABLE_ERROR;
            case SESSION_EXPIRED:
                return CommonErrorCode.SESSION_EXPIRED_ERROR;
            case OFFLINE:
                return CommonErrorCode.OFFLINE_MODE_ERROR;
            case FORBIDDEN:
                return CommonErrorCode.PRIVATE_ACCESSIBLE_ERROR;
            case CONTENT_DELETED:
                return CommonErrorCode.CONTENT_DELETED_ERROR;
            default:
                return CommonErrorCode.GENERAL_ERROR;
        }
    }

    /**
     * This is the inverse of getCode for the seven named codes. Every other CommonErrorCode,
     * GENERAL_ERROR included, becomes CommonError.GENERAL, and a null code throws
     * NullPointerException from the switch.
     */
    public static CommonError toCommonError(CommonErrorCode code) {
        switch(code) {
            case NETWORK_ERROR:
                return CommonError.NETWORK;
            case SERVER_ERROR:
                return CommonError.SERVER;
            case B2_UNAVAILABLE_ERROR:
                return CommonError.B2_UNAVAILABLE;
            case SESSION_EXPIRED_ERROR:
                return CommonError.SESSION_EXPIRED;
            case OFFLINE_MODE_ERROR:
                return CommonError.OFFLINE;
            case PRIVATE_ACCESSIBLE_ERROR:
                return CommonError.FORBIDDEN;
            case CONTENT_DELETED_ERROR:
                return CommonError.CONTENT_DELETED;
            default:
                return CommonError.GENERAL;
        }
    }
}
