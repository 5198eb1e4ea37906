/*
 * An exception whose error kind is a free-form string code instead of the CommonError enum. Each
 * constructor mirrors a BaseException constructor and adds the code.
 */
package com.melnofen.android.appkit.exception;

import com.melnofen.mobile.android.bbfoundation.exception.BaseException;

/**
 * Use this class for the app specific exception.
 */
public class ReactCommonException extends BaseException {

    /**
     * Stored as given, null included, and exposed both through this public final field and through
     * getCode. Nothing here checks it against a set of known codes.
     */
    public final String code;

    public ReactCommonException(String code) {
        super();
        this.code = code;
    }

    public ReactCommonException(String code, String message) {
        super(message);
        this.code = code;
    }

    public ReactCommonException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public ReactCommonException(String code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public ReactCommonException(String code, String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
