/*
 * Error info that pairs the server-not-responding message with the critical style.
 */
package com.melnofen.mobile.android.bbkit.view;

import com.melnofen.mobile.android.bbkit.R;

public final class ServerNotRespondingErrorInfo extends BbKitErrorInfo {
    @Override
    public final int msgResId() {
        return R.string.bbkit_common_error_server_not_response;
    }

    @Override
    public final BbKitErrorBar.ErrorStyle style() {
        return BbKitErrorBar.ErrorStyle.CriticalError;
    }
}
