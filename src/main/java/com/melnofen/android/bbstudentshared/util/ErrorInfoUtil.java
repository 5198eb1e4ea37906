/*
 * Turns any throwable into error info for display. A CommonException carrying a non-null
 * CommonError is converted by ErrorUtil; everything else, null included, becomes the general
 * error.
 */
package com.melnofen.android.bbstudentshared.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbkit.exception.ErrorUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

/**
 * Marked for use only within its own library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ErrorInfoUtil {

    @NonNull
    public static BbKitErrorInfo toErrorInfo(@Nullable Throwable throwable) {

        if(throwable != null && throwable instanceof CommonException) {
            CommonError commonError = ((CommonException)throwable).getError();
            if(commonError != null) {
                return ErrorUtil.convert(commonError);
            }
        }

        return BbKitErrorInfo.GENERAL_ERROR;
    }
}
