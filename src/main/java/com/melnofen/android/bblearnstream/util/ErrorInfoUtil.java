/*
 * Maps any throwable to the error info shown by the kit views. Only a CommonException that carries
 * a non-null CommonError is converted, through ErrorUtil.convert. Null, any other throwable, and a
 * CommonException with no error all fall back to GENERAL_ERROR.
 */
package com.melnofen.android.bblearnstream.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbkit.exception.ErrorUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ErrorInfoUtil {

    @NonNull
    public static BbKitErrorInfo toErrorInfo(@Nullable Throwable throwable) {
        if (throwable == null || !(throwable instanceof CommonException)) {
            return BbKitErrorInfo.GENERAL_ERROR;
        }

        CommonError error = ((CommonException) throwable).getError();

        return error != null ? ErrorUtil.convert(error) : BbKitErrorInfo.GENERAL_ERROR;
    }

}
