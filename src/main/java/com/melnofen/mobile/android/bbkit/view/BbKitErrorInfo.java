/*
 * Pairs a string resource id with an ErrorBar style, so one object carries both the message and
 * the look of the bar that shows it. Seven shared constants are built once when the class loads.
 */
package com.melnofen.mobile.android.bbkit.view;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Describes an error message and the style of the bar used to show it
 */

public abstract class BbKitErrorInfo {
    @StringRes
    public abstract int msgResId();

    @NonNull
    public abstract BbKitErrorBar.ErrorStyle style();

    /**
     * Each constant is a single shared instance; its concrete subclass must supply both abstract
     * values.
     */
    public static final BbKitErrorInfo NETWORK_ERROR = new NotConnectedErrorInfo();
    public static final BbKitErrorInfo OFFLINE_ERROR = new OfflineModeErrorInfo();
    public static final BbKitErrorInfo SERVER_ERROR = new ServerNotRespondingErrorInfo();
    public static final BbKitErrorInfo B2_UNAVAILABLE_ERROR = new UnableToConnectErrorInfo();
    public static final BbKitErrorInfo SESSION_EXPIRED = new SessionExpiredErrorInfo();
    public static final BbKitErrorInfo GENERAL_ERROR = new GeneralErrorInfo();
    public static final BbKitErrorInfo CONTENT_DELETED_ERROR = new ItemDeletedErrorInfo();
}
