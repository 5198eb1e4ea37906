/*
 * Turns SDK responses and integer codes into SharedConst.ResponseCode values and tests them for
 * success. The overloads chain: a response gives its error code, the code maps to an enum value,
 * and success means equality with ResponseCodeOk, so null responses and unrecognized codes both
 * count as not OK.
 */
package com.melnofen.android.bbstudent.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

public class ResponseUtil {
    public static boolean isOk(@Nullable SharedBaseResponse response){
        return response != null && isOk(response.GetErrorCode());
    }

    @NonNull
    public static SharedConst.ResponseCode toResponseCode(@Nullable SharedBaseResponse response){
        SharedConst.ResponseCode responseCode = SharedConst.ResponseCode.ResponseCodeUnknwonError;
        if(response != null){
            responseCode = toResponseCode(response.GetErrorCode());
        }

        return responseCode;
    }

    public static boolean isOk(int errorCode){
        return isOk(toResponseCode(errorCode));
    }

    public static boolean isOk(@Nullable SharedConst.ResponseCode responseCode){
        return SharedConst.ResponseCode.ResponseCodeOk == responseCode;
    }

    @NonNull
    public static SharedConst.ResponseCode toResponseCode(int errorCode){
        // Codes with no matching enum value become ResponseCodeUnknwonError rather than null.
        SharedConst.ResponseCode responseCode = SharedConst.ResponseCode.getTypeFromValue(errorCode);
        if(responseCode == null){
            responseCode = SharedConst.ResponseCode.ResponseCodeUnknwonError;
        }

        return responseCode;
    }

    /**
     * Reads the response's GetCode value, not GetErrorCode as the other methods do; a null
     * response gives ResponseCodeUnknwonError.
     */
    @NonNull
    public static SharedConst.ResponseCode toResponseGetCode(SharedBaseResponse sharedBaseResponse){
        SharedConst.ResponseCode responseCode = SharedConst.ResponseCode.ResponseCodeUnknwonError;
        if(sharedBaseResponse != null){
            responseCode = SharedConst.ResponseCode.getTypeFromValue(sharedBaseResponse.GetCode());
        }

        return responseCode;
    }
}
