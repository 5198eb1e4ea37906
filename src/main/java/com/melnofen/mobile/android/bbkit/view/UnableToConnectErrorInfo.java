/*
 * Error info that pairs the unable-to-connect-to-institution message with the critical style.
 */
package com.melnofen.mobile.android.bbkit.view;

import com.melnofen.mobile.android.bbkit.R;

public final class UnableToConnectErrorInfo extends BbKitErrorInfo {
    @Override
    public final int msgResId() {
        return R.string.bbkit_common_error_unable_to_connect_institution;
    }

    @Override
    public final BbKitErrorBar.ErrorStyle style() {
        return BbKitErrorBar.ErrorStyle.CriticalError;
    }
}
