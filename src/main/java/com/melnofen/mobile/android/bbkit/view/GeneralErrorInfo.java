/*
 * Error info that pairs the general error message with the critical style.
 */
package com.melnofen.mobile.android.bbkit.view;

import com.melnofen.mobile.android.bbkit.R;

public final class GeneralErrorInfo extends BbKitErrorInfo {

    @Override
    public final int msgResId() {
        return R.string.bbkit_common_error_general;
    }

    @Override
    public final BbKitErrorBar.ErrorStyle style() {
        return BbKitErrorBar.ErrorStyle.CriticalError;
    }
}
