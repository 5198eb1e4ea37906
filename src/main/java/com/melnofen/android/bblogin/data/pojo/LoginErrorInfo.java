/*
 * Turns an exception raised during login into a message and an error-bar style for display. The
 * from method is the entry point. It maps a login exception by its error code, sends a common
 * exception through resolveStyle and resolveMessage, and treats any other exception as a general
 * error. Text lookups go through BbBaseApplication.getInstance, and GENERIC_ERROR supplies the
 * fallback used for auto-login.
 */
package com.melnofen.android.bblogin.data.pojo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.exception.LoginErrorCode;
import com.melnofen.android.bblogin.exception.LoginException;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import unnamed.GenericLoginErrorInfo;
import unnamed.LicenseInvalidErrorInfo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LoginErrorInfo {
    /**
     * Built once when the class loads; resolveMessage and resolveStyle read its message and style
     * for auto-login failures.
     */
    public static final LoginErrorInfo GENERIC_ERROR =
            new GenericLoginErrorInfo();
    public static final LoginErrorInfo INSTITUTION_NOT_SUPPORTED =
            new LicenseInvalidErrorInfo();

    public BbKitErrorBar.ErrorStyle style;
    public String message;

    /**
     * Leaves style and message null until the caller assigns them.
     */
    public LoginErrorInfo() {}

    public LoginErrorInfo(BbKitErrorBar.ErrorStyle style, String message) {
        this.style = style;
        this.message = message;
    }

    public static String resolveMessage(
            String message, CommonError error, boolean autoLogin) {
        // A caller message that passes the isEmpty check is returned unchanged, ahead of every
        // default for an error type.
        if (!StringUtil.isEmpty(message)) {
            return message;
        }
        // Only NETWORK, SERVER and B2_UNAVAILABLE have their own text; any other error value, and
        // a null error, falls through to the auto-login choice below.
        if (error != null) {
            switch (error) {
                case NETWORK:
                    return getStringResource(BbKitErrorInfo.NETWORK_ERROR.msgResId());
                case SERVER:
                    return getStringResource(BbKitErrorInfo.SERVER_ERROR.msgResId());
                case B2_UNAVAILABLE:
                    return getStringResource(BbKitErrorInfo.B2_UNAVAILABLE_ERROR.msgResId());
                default:
                    break;
            }
        }

        // For example, error GENERAL with an empty message and autoLogin false falls past the
        // switch and returns the general error string.
        if (autoLogin) {
            return GENERIC_ERROR.getMessage();
        } else {
            return getStringResource(BbKitErrorInfo.GENERAL_ERROR.msgResId());
        }
    }

    /**
     * Uses the same error cases and auto-login split as resolveMessage but has no message
     * override, so a caller's message never changes the style.
     */
    public static BbKitErrorBar.ErrorStyle resolveStyle(
            CommonError error, boolean autoLogin) {
        if (error != null) {
            switch (error) {
                case NETWORK:
                    return BbKitErrorInfo.NETWORK_ERROR.style();
                case SERVER:
                    return BbKitErrorInfo.SERVER_ERROR.style();
                case B2_UNAVAILABLE:
                    return BbKitErrorInfo.B2_UNAVAILABLE_ERROR.style();
                default:
                    break;
            }
        }

        if (autoLogin) {
            return GENERIC_ERROR.getStyle();
        } else {
            return BbKitErrorInfo.GENERAL_ERROR.style();
        }
    }

    /**
     * Looks the string up through the application singleton; an id with no matching string
     * resource makes getString throw.
     */
    public static String getStringResource(final int id) {
        return BbBaseApplication.getInstance().getString(id);
    }

    @Nullable
    public static LoginErrorInfo from(@Nullable Exception exception, boolean runtimeAutoLogin) {
        // A null exception gives null rather than an error info, so callers must check the result.
        if (exception == null) {
            return null;
        }

        if (exception instanceof LoginException) {
            LoginErrorCode code = ((LoginException) exception).getCode();
            BbKitErrorBar.ErrorStyle style;
            // Only CREDENTIAL_ERROR is non-critical; every other code, and a null code, is shown
            // as critical.
            if (code != null) {
                switch (code) {
                    case B2_NOT_SUPPORTED_ERROR:
                        style = BbKitErrorBar.ErrorStyle.CriticalError;
                        break;
                    case CREDENTIAL_ERROR:
                        style = BbKitErrorBar.ErrorStyle.NonCriticalError;
                        break;
                    case LICENSE_INVALIDATE_ERROR:
                        style = BbKitErrorBar.ErrorStyle.CriticalError;
                        break;
                    default:
                        style = BbKitErrorBar.ErrorStyle.CriticalError;
                }
            } else {
                style = BbKitErrorBar.ErrorStyle.CriticalError;
            }

            // The exception's own message is kept when it is non-empty. For example,
            // CREDENTIAL_ERROR with an empty message gives the incorrect-credential string in the
            // non-critical style.
            String message = exception.getMessage();
            if (StringUtil.isEmpty(message)) {
                if (code != null) {
                    switch (code) {
                        case B2_NOT_SUPPORTED_ERROR:
                            message = getStringResource(R.string.bblogin_error_institution_license_invalid);
                            break;
                        case CREDENTIAL_ERROR:
                            message = getStringResource(R.string.bblogin_error_credential_incorrect);
                            break;
                        case LICENSE_INVALIDATE_ERROR:
                            message = getStringResource(R.string.bblogin_error_license_invalid);
                            break;
                        default:
                            message = getStringResource(R.string.bblogin_error_generic);
                            break;
                    }
                } else {
                    message = getStringResource(R.string.bblogin_error_generic);
                }
            }
            return new LoginErrorInfo(style, message);
        } else if (exception instanceof CommonException) {
            CommonError common = ((CommonException)exception).getError();
            BbKitErrorBar.ErrorStyle style = resolveStyle(common, runtimeAutoLogin);
            String message = resolveMessage(exception.getMessage(), common, runtimeAutoLogin);
            return new LoginErrorInfo(style, message);
        }
        // Any other exception type is handled as GENERAL with an empty message, so the result
        // comes from the auto-login fallback or the general error text.
        CommonError common = CommonError.GENERAL;
        BbKitErrorBar.ErrorStyle style = resolveStyle(common, runtimeAutoLogin);
        String message = resolveMessage("", common, runtimeAutoLogin);
        return new LoginErrorInfo(style, message);
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public BbKitErrorBar.ErrorStyle getStyle() {
        return style;
    }
}
