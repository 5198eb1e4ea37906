/*
 * Turns SDK responses and response codes into error values and exceptions that carry a localized
 * message. The main path takes a SharedBaseResponse through ResponseUtil.toResponseCode to
 * convert2CommonError, which gives null for success and a CommonError otherwise. convert wraps
 * that error with buildCommonException, and checkException throws the result. Messages come from
 * the error's BbKit error info and are resolved through the application instance, so that instance
 * must exist before any message is built. A parallel set of deprecated methods maps the same codes
 * to the legacy CommonErrorCode, with its own message lookup.
 */
package com.melnofen.android.bbstudentshared.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbkit.exception.ErrorUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

/**
 * Utilities for converting SDK response codes into CommonError / CommonErrorCode and CommonException.
 */

public class CommonExceptionUtil {

  /**
   * Network failures are reported as offline, and a null response also throws, since it maps to
   * the unknown-error code and then to the general error.
   */
  public static void checkException(@Nullable SharedBaseResponse response) throws CommonException {
    checkException(response, true);
  }

  public static void checkException(@Nullable SharedBaseResponse response, boolean autoConvertV2Code) throws  CommonException {
    CommonException e = convert(response, autoConvertV2Code);
    if (null != e) {
      throw e;
    }
  }

  /**
   * Kept for backward compatibility with the legacy CommonErrorCode.
   */
  @Deprecated
  @Nullable
  public static CommonErrorCode commonErrorCode(@Nullable SharedBaseResponse response, boolean autoConvertV2Code) {
    // A null response becomes the unknown-error code and so gives GENERAL_ERROR.
    return responseCodeToErrorCode(ResponseUtil.toResponseCode(response), autoConvertV2Code);
  }

  /**
   * {@link #commonErrorCode(SharedBaseResponse, boolean)}
   */
  @Deprecated
  @Nullable
  public static CommonErrorCode commonErrorCode(@Nullable SharedBaseResponse response) {
    return responseCodeToErrorCode(ResponseUtil.toResponseCode(response), true);
  }

  /**
   * @deprecated kept for backward compatibility with the legacy CommonErrorCode, use {@link #convert2CommonError(SharedConst.ResponseCode, boolean)} instead
   */
  @Deprecated
  @Nullable
  public static CommonErrorCode responseCodeToErrorCode(SharedConst.ResponseCode code, boolean autoConvertV2Code) {
    // A null code skips the switch and gives GENERAL_ERROR. So do codes not listed here, including
    // the discussion, message, course and tool-setting codes that convert2CommonError maps to
    // errors of their own.
    if (null != code) {
      switch (code) {
        case ResponseCodeOk:
          return null;
        case ResponseCodeNetworkError:
        case ResponseCodeCouldNotResolveHostName:
        case ResponseCodeCouldNotConnectToServer:
          // The three connection failures share one result: with the flag set,
          // ResponseCodeCouldNotConnectToServer gives OFFLINE_MODE_ERROR, and without it,
          // NETWORK_ERROR.
          return autoConvertV2Code
              ? CommonErrorCode.OFFLINE_MODE_ERROR
              : CommonErrorCode.NETWORK_ERROR;
        case ResponseCodeServerError:
          return CommonErrorCode.SERVER_ERROR;
        case ResponseCodeB2Unavailable:
          return CommonErrorCode.B2_UNAVAILABLE_ERROR;
        case ResponseCodeForbidden:
          return CommonErrorCode.PRIVATE_ACCESSIBLE_ERROR;
        case ResponseCodeResourceNotFound:
          return CommonErrorCode.CONTENT_DELETED_ERROR;
        case ResponseCodeNeedAuthorization:
          return CommonErrorCode.SESSION_EXPIRED_ERROR;
        default:
          break;
      }
    }
    return CommonErrorCode.GENERAL_ERROR;
  }

  @Nullable
  public static CommonException convert(SharedBaseResponse response) {
    return convert(response, true);
  }

  @Nullable
  public static CommonException convert(SharedBaseResponse response, boolean autoConvertV2Code) {
    // Null here means success, so no exception is built and the caller gets null.
    CommonError error = convert2CommonError(response, autoConvertV2Code);
    if (null != error) {
      return buildCommonException(error);
    }

    return null;
  }

  @Nullable
  public static CommonError convert2CommonError(int responseCode) {
    // An int with no matching code becomes the unknown-error code, which gives GENERAL, and the
    // offline mapping is used.
    return convert2CommonError(ResponseUtil.toResponseCode(responseCode));
  }

  @Nullable
  public static CommonError convert2CommonError(SharedBaseResponse response) {
    return convert2CommonError(response, true);
  }

  @Nullable
  public static CommonError convert2CommonError(SharedBaseResponse response, boolean autoConvertV2Code) {
    return convert2CommonError(ResponseUtil.toResponseCode(response), autoConvertV2Code);
  }

  @Nullable
  public static CommonError convert2CommonError(SharedConst.ResponseCode responseCode) {
    return convert2CommonError(responseCode, true);
  }

  @Nullable
  public static CommonError convert2CommonError(SharedConst.ResponseCode responseCode, boolean autoConvertV2Code) {
    // A null code and any code not listed fall through to GENERAL, so only ResponseCodeOk gives
    // null.
    if (null != responseCode) {
      switch (responseCode) {
        case ResponseCodeOk:
          return null;
        case ResponseCodeNetworkError:
        case ResponseCodeCouldNotResolveHostName:
        case ResponseCodeCouldNotConnectToServer:
          // Example: ResponseCodeCouldNotResolveHostName gives OFFLINE when autoConvertV2Code is
          // true and NETWORK when it is false.
          return autoConvertV2Code
                  ? CommonError.OFFLINE
                  : CommonError.NETWORK;
        case ResponseCodeServerError:
          return CommonError.SERVER;
        case ResponseCodeB2Unavailable:
          return CommonError.B2_UNAVAILABLE;
        case ResponseCodeForbidden:
          return CommonError.FORBIDDEN;
        case ResponseCodeResourceNotFound:
          return CommonError.CONTENT_DELETED;
        case ResponseCodeNeedAuthorization:
          return CommonError.SESSION_EXPIRED;
        case ResponseCodeDiscussionForumUnavailable:
          return CommonError.DISCUSSION_FORUM_UNAVAILABLE;
        case ResponseCodeDiscussionForumDeleted:
          return CommonError.DISCUSSION_FORUM_DELETED;
        case ResponseCodeDiscussionThreadUnavailable:
          return CommonError.DISCUSSION_THREAD_UNAVAILABLE;
        case ResponseCodeDiscussionThreadDeleted:
          return CommonError.DISCUSSION_THREAD_DELETED;
        case ResponseCodeMessageNotFound:
          return CommonError.MESSAGE_NOT_FOUND;
        case ResponseCodeCourseNotAccessible:
          return CommonError.COMPLETED_COURSE;
        case ResponseCodeToolSettingDisabled:
          return CommonError.TOOL_SETTING_DISABLED;
        default:
          break;
      }
    }
    return CommonError.GENERAL;
  }

  @NonNull
  public static String getErrorMessageFromCommonError(@NonNull CommonError code) {
    // ErrorUtil supplies the BbKit error info for the error, and that info's string resource is
    // then resolved.
    return getString(ErrorUtil.convert(code).msgResId());
  }

  public static CommonException buildCommonException(@NonNull CommonError code) {
    // The message is resolved when the exception is built, so building one needs the application
    // instance.
    return new CommonException(CommonExceptionUtil.getErrorMessageFromCommonError(code), code);
  }

  @NonNull
  public static String getString(int stringId) {
    // Resolves through the application singleton, so that singleton must already be set up.
    return BbBaseApplication.getInstance().getString(stringId);
  }


  /**
   * @deprecated kept for backward compatibility with the legacy CommonErrorCode
   */
  @Deprecated
  public static void throwExceptionAlways(SharedBaseResponse response) throws CommonException {
    // Unlike checkException, this never returns: a success response converts to null and still
    // ends in a GENERAL_ERROR exception.
    CommonException e = convert(response);
    if (null != e) throw e;

    throw buildCommonException(CommonErrorCode.GENERAL_ERROR);
  }

  /**
   * @deprecated kept for backward compatibility with the legacy CommonErrorCode, use {@link #buildCommonExceptionWithoutMsg(CommonError)} instead
   */
  @Deprecated
  public static CommonException buildCommonException(CommonErrorCode code) {
    String msg = getErrorMessage(code);
    return new CommonException(code, msg);
  }

  public static CommonException buildCommonExceptionWithoutMsg(@NonNull CommonError code) {
    // Builds the exception without any string lookup, so no application resources are touched
    // here.
    return new CommonException(code);
  }

  @Deprecated
  @NonNull
  public static String getErrorMessage(@NonNull CommonErrorCode code) {
    // Resolves through getString, so the same need for the application instance applies.
    return getString(getErrorMessageResId(code));
  }

  /**
   * Kept for backward compatibility with the legacy CommonErrorCode, use {@link ErrorUtil#convert(CommonError)} instead.
   */
  @Deprecated
  @StringRes
  public static int getErrorMessageResId(CommonErrorCode code) {
    // Network and offline errors share one message. A null code, and codes with no case here such
    // as PRIVATE_ACCESSIBLE_ERROR, get the general message.
    if (null != code) {
      switch (code) {
        case NETWORK_ERROR:
        case OFFLINE_MODE_ERROR:
          return BbKitErrorInfo.NETWORK_ERROR.msgResId();
        case SERVER_ERROR:
          return  BbKitErrorInfo.SERVER_ERROR.msgResId();
        case B2_UNAVAILABLE_ERROR:
          return  BbKitErrorInfo.B2_UNAVAILABLE_ERROR.msgResId();
        case CONTENT_DELETED_ERROR:
          return  BbKitErrorInfo.CONTENT_DELETED_ERROR.msgResId();
        case SESSION_EXPIRED_ERROR:
          return BbKitErrorInfo.SESSION_EXPIRED.msgResId();
        default:
          break;
      }
    }

    return BbKitErrorInfo.GENERAL_ERROR.msgResId();
  }
}
