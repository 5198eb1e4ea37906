/*
 * Error info that pairs the session-expired message with the critical style.
 */
package com.melnofen.mobile.android.bbkit.view;

import com.melnofen.mobile.android.bbkit.R;

public final class SessionExpiredErrorInfo extends BbKitErrorInfo {
    @Override
    public final int msgResId() {
        return R.string.bbkit_common_error_session_expired;
    }

    @Override
    public final BbKitErrorBar.ErrorStyle style() {
        return BbKitErrorBar.ErrorStyle.CriticalError;
    }
}
