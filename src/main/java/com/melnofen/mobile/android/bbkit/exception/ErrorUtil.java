/*
 * Maps a CommonError category to a BbKitErrorInfo value in a single switch, falling back to
 * GENERAL_ERROR for anything it does not list.
 */
package com.melnofen.mobile.android.bbkit.exception;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

public class ErrorUtil {

    @NonNull
    public static BbKitErrorInfo convert(CommonError type) {
        // This default is what gets returned for any CommonError constant without a case below. A
        // null type throws NullPointerException at the switch, so the result is never null.
        BbKitErrorInfo errorTypeEnum = BbKitErrorInfo.GENERAL_ERROR;
        switch (type) {
            case B2_UNAVAILABLE:
                errorTypeEnum = BbKitErrorInfo.B2_UNAVAILABLE_ERROR;
                break;
            case SERVER:
                errorTypeEnum = BbKitErrorInfo.SERVER_ERROR;
                break;
            // FORBIDDEN and PRIVATE_ACCESSIBLE both collapse to GENERAL_ERROR and log a warning,
            // so callers that need to tell them apart must check the CommonError themselves.
            case FORBIDDEN:
                errorTypeEnum = BbKitErrorInfo.GENERAL_ERROR;
                Logr.warn("ErrorUtil", "Please handle forbidden error in your own component.");
                break;
            case OFFLINE:
                errorTypeEnum = BbKitErrorInfo.OFFLINE_ERROR;
                break;
            case NETWORK:
                errorTypeEnum = BbKitErrorInfo.NETWORK_ERROR;
                break;
            case PRIVATE_ACCESSIBLE:
                errorTypeEnum = BbKitErrorInfo.GENERAL_ERROR;
                Logr.warn("ErrorUtil", "Please handle private accessible error in your own component.");
                break;
            case SESSION_EXPIRED:
                errorTypeEnum = BbKitErrorInfo.SESSION_EXPIRED;
                break;
            case CONTENT_DELETED:
                errorTypeEnum = BbKitErrorInfo.CONTENT_DELETED_ERROR;
                break;
        }
        return errorTypeEnum;
    }
}
