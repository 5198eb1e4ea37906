/*
 * Maps SDK responses and integer codes to SharedConst.ResponseCode values and tests them for
 * success, using the unknown-error code when a response is null or a value has no matching code.
 */
package com.melnofen.android.bbstudentshared.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

public class ResponseUtil {
  @NonNull
  public static SharedConst.ResponseCode toResponseCode(@Nullable SharedBaseResponse response) {
    // Reads the error code, not the code field that toResponseGetCode uses.
    return response != null ?
        toResponseCode(response.GetErrorCode()) :
        SharedConst.ResponseCode.ResponseCodeUnknwonError;
  }


  @NonNull
  public static SharedConst.ResponseCode toResponseGetCode(SharedBaseResponse response) {
    return response != null ?
        SharedConst.ResponseCode.getTypeFromValue(response.GetCode()) :
        SharedConst.ResponseCode.ResponseCodeUnknwonError;
  }

  public static boolean isOk(int code) {
    // An unknown int maps to the unknown-error code and so gives false.
    return isOk(toResponseCode(code));
  }

  @NonNull
  public static SharedConst.ResponseCode toResponseCode(int errorCode) {
    SharedConst.ResponseCode responseCode = SharedConst.ResponseCode.getTypeFromValue(errorCode);
    if (null == responseCode) return SharedConst.ResponseCode.ResponseCodeUnknwonError;

    return responseCode;
  }

  public static boolean isOk(@Nullable SharedBaseResponse response) {
    // A null response counts as not OK.
    return response != null && isOk(response.GetErrorCode());
  }

  public static boolean isOk(@Nullable SharedConst.ResponseCode code) {
    // The comparison is by identity, so a null code gives false.
    return SharedConst.ResponseCode.ResponseCodeOk == code;
  }
}
