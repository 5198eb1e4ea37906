/*
 * Turns shared-service responses into app error types and exceptions. ResponseUtil reduces a
 * response to a SharedConst.ResponseCode, which is mapped to a CommonError (or to the older
 * CommonErrorCode) and wrapped in a CommonException whose message is a localized string resolved
 * through the application. checkException is the gate after a service call: it returns quietly on
 * success, and on failure it reports to Crashlytics and Firebase Analytics before throwing. The
 * single-argument overloads all pass supportOfflineMode as true, which turns connectivity failures
 * into the offline error rather than the network one.
 */
package com.melnofen.android.bbstudent.util;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbkit.exception.ErrorUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CommonExceptionUtil {
    public static void checkException(@Nullable SharedBaseResponse response) throws CommonException {
        checkException(response, true);
    }

    @Nullable
    @Deprecated
    public static CommonErrorCode commonErrorCode(@Nullable SharedBaseResponse response) {
        return commonErrorCode(response, true);
    }

    @Nullable
    public static CommonException convert(SharedBaseResponse response) {
        return convert(response, true);
    }

    @Nullable
    public static CommonError convert2CommonError(SharedBaseResponse response) {
        return convert2CommonError(response, true);
    }

    @Nullable
    @Deprecated
    public static CommonErrorCode commonErrorCode(@Nullable SharedBaseResponse response, boolean supportOfflineMode) {
        SharedConst.ResponseCode responseCode = ResponseUtil.toResponseCode(response);
        return toCommonErrorCode(responseCode, supportOfflineMode);
    }

    @Nullable
    public static CommonException convert(SharedBaseResponse response, boolean supportOfflineMode) {
        CommonError commonError = convert2CommonError(response, supportOfflineMode);
        return commonError != null ? buildCommonException(commonError) : null;
    }

    @Nullable
    public static CommonError convert2CommonError(SharedBaseResponse response, boolean supportOfflineMode) {
        return convert2CommonError(ResponseUtil.toResponseCode(response), supportOfflineMode);
    }
    @Deprecated
    public static void throwExceptionAlways(SharedBaseResponse response) throws CommonException {
        CommonException exception = convert(response);
        throw exception == null ? buildCommonException(CommonErrorCode.GENERAL_ERROR) : exception;
    }
    @Deprecated
    public static CommonException buildCommonException(CommonErrorCode error) {
        int msgId;
        if (error != null) {
            switch (error) {
                case OFFLINE_MODE_ERROR:
                case NETWORK_ERROR:
                    msgId = BbKitErrorInfo.NETWORK_ERROR.msgResId();
                    break;
                case SERVER_ERROR:
                    msgId = BbKitErrorInfo.SERVER_ERROR.msgResId();
                    break;
                case B2_UNAVAILABLE_ERROR:
                    msgId = BbKitErrorInfo.B2_UNAVAILABLE_ERROR.msgResId();
                    break;
                case SESSION_EXPIRED_ERROR:
                    msgId = BbKitErrorInfo.SESSION_EXPIRED.msgResId();
                    break;
                case CONTENT_DELETED_ERROR:
                    msgId = BbKitErrorInfo.CONTENT_DELETED_ERROR.msgResId();
                    break;
                default:
                    msgId = BbKitErrorInfo.GENERAL_ERROR.msgResId();
                    break;
            }
        } else {
            msgId = BbKitErrorInfo.GENERAL_ERROR.msgResId();
        }
        String msg = BbBaseApplication.getInstance().getString(msgId);
        return new CommonException(error, msg);
    }

    /**
     * The message comes from ErrorUtil's mapping of the CommonError to a BbKitErrorInfo resource,
     * resolved against the application instance, so that instance must exist.
     */
    public static CommonException buildCommonException(@NonNull CommonError error) {
        String message = BbBaseApplication.getInstance().getString(ErrorUtil.convert(error).msgResId());
        return new CommonException(message, error);
    }

    /**
     * Carries the error but no localized message.
     */
    public static CommonException buildCommonExceptionWithoutMsg(@NonNull CommonError error) {
        return new CommonException(error);
    }

    @Nullable
    public static CommonError convert2CommonError(SharedConst.ResponseCode responseCode) {
        return convert2CommonError(responseCode, true);
    }

    @Nullable
    public static CommonError convert2CommonError(SharedConst.ResponseCode responseCode, boolean supportOfflineMode) {
        if (responseCode == null) {
            return CommonError.GENERAL;
        }
        CommonError error;
        switch (responseCode) {
            case ResponseCodeOk:
                return null;
            case ResponseCodeNetworkError:
            case ResponseCodeCouldNotResolveHostName:
            case ResponseCodeCouldNotConnectToServer:
                if (supportOfflineMode) {
                    error = CommonError.OFFLINE;
                } else {
                    error = CommonError.NETWORK;
                }
                break;
            case ResponseCodeServerError:
                error = CommonError.SERVER;
                break;
            case ResponseCodeB2Unavailable:
                error = CommonError.B2_UNAVAILABLE;
                break;
            case ResponseCodeNeedAuthorization:
                error = CommonError.SESSION_EXPIRED;
                break;
            // Forbidden gets its own FORBIDDEN value here, while toCommonErrorCode maps it to
            // PRIVATE_ACCESSIBLE_ERROR.
            case ResponseCodeForbidden:
                error = CommonError.FORBIDDEN;
                break;
            case ResponseCodeResourceNotFound:
                /*Treat not found as deleted */
                error = CommonError.CONTENT_DELETED;
                break;
            case ResponseCodeDiscussionForumUnavailable:
                error = CommonError.DISCUSSION_FORUM_UNAVAILABLE;
                break;
            case ResponseCodeDiscussionForumDeleted:
                error = CommonError.DISCUSSION_FORUM_DELETED;
                break;
            case ResponseCodeDiscussionThreadUnavailable:
                error = CommonError.DISCUSSION_THREAD_UNAVAILABLE;
                break;
            case ResponseCodeDiscussionThreadDeleted:
                error = CommonError.DISCUSSION_THREAD_DELETED;
                break;
            case ResponseCodeMessageNotFound:
                error = CommonError.MESSAGE_NOT_FOUND;
                break;
            case ResponseCodeCourseNotAccessible:
                error = CommonError.COMPLETED_COURSE;
                break;
            case ResponseCodeToolSettingDisabled:
                error = CommonError.TOOL_SETTING_DISABLED;
                break;
            default:
                error = CommonError.GENERAL;
                break;
        }
        return error;
    }

    @Nullable
    public static CommonError convert2CommonError(int responseCodeValue) {
        return convert2CommonError(ResponseUtil.toResponseCode(responseCodeValue));
    }

    /**
     * Covers only the first group of codes that convert2CommonError handles. The discussion,
     * message, course-access and tool-setting codes all fall to GENERAL_ERROR here.
     */
    public static CommonErrorCode toCommonErrorCode(SharedConst.ResponseCode responseCode, boolean supportOfflineMode) {
        if (responseCode == null) {
            return CommonErrorCode.GENERAL_ERROR;
        }
        switch (responseCode) {
            case ResponseCodeOk:
                return null;
            case ResponseCodeNetworkError:
            case ResponseCodeCouldNotResolveHostName:
            case ResponseCodeCouldNotConnectToServer:
                if (supportOfflineMode) {
                    return CommonErrorCode.OFFLINE_MODE_ERROR;
                }
                return CommonErrorCode.NETWORK_ERROR;
            case ResponseCodeServerError:
                return CommonErrorCode.SERVER_ERROR;
            case ResponseCodeB2Unavailable:
                return CommonErrorCode.B2_UNAVAILABLE_ERROR;
            case ResponseCodeNeedAuthorization:
                return CommonErrorCode.SESSION_EXPIRED_ERROR;
            case ResponseCodeForbidden:
                return CommonErrorCode.PRIVATE_ACCESSIBLE_ERROR;
            case ResponseCodeResourceNotFound:
                /*Treat not found as deleted */
                return CommonErrorCode.CONTENT_DELETED_ERROR;
            default:
                return CommonErrorCode.GENERAL_ERROR;
        }
    }

    /**
     * Success returns without any reporting. On failure, each reporting block catches its own
     * exceptions, so a missing or failing Firebase setup never replaces the CommonException thrown
     * at the end.
     */
    public static void checkException(@Nullable SharedBaseResponse response, boolean supportOfflineMode) throws CommonException {
        CommonException exception = convert(response, supportOfflineMode);

        if (exception == null) {
            return;
        }

        //Report error to Crashlytics
        try {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            if (exception.getError() != null) {
                crashlytics.setCustomKey("error_type", exception.getError().name());
            }
            // The response code is computed again from the response for this key, and a null code
            // leaves the key unset.
            SharedConst.ResponseCode responseCode = ResponseUtil.toResponseCode(response);

            if(responseCode != null){
                crashlytics.setCustomKey("response_code", responseCode.name());
            }

            // Marks the record as coming from the API layer, alongside the error type and code
            // keys set above.
            crashlytics.setCustomKey("layer", "API");
            crashlytics.recordException(exception);
        } catch (Exception e) {
            // Reporting failures are ignored.
        }

        //Report event to Firebase Analytics
        try{
            com.melnofen.mobile.android.bbfoundation.BbBaseApplication baseApplication = BbBaseApplication.getInstance();
            // These null checks skip the event when the application or its analytics instance is
            // absent, instead of relying on the catch.
            if(baseApplication != null){
                FirebaseAnalytics firebaseAnalytics = baseApplication.getFirebaseAnalytics();
                if(firebaseAnalytics != null){
                    Bundle params = new Bundle();
                    if(exception.getError() != null){
                        params.putString("error_type", exception.getError().name());
                    }

                    SharedConst.ResponseCode responseCode = ResponseUtil.toResponseCode(response);
                    if(responseCode != null){
                        params.putString("response_code", responseCode.name());
                    }

                    // The event parameters mirror the Crashlytics keys, error_type and
                    // response_code, and each is present only when known.
                    firebaseAnalytics.logEvent("api_exception_thrown", params);
                }
            }
        } catch (Exception e) {
            // Reporting failures are ignored.
        }

        // Thrown after reporting, so callers get the same exception object that was recorded.
        throw exception;
    }
}
