package com.melnofen.android.appkit.exception;

/**
 * The legacy error codes of {@link CommonException}; CommonException converts each to and from a
 * CommonError.
 */
@Deprecated
public enum CommonErrorCode {
    GENERAL_ERROR,
    NETWORK_ERROR,
    SERVER_ERROR,
    B2_UNAVAILABLE_ERROR,
    SESSION_EXPIRED_ERROR,
    OFFLINE_MODE_ERROR,
    PRIVATE_ACCESSIBLE_ERROR,
    CONTENT_DELETED_ERROR
}
