/*
 * Error info for the default offline-mode message; unlike the other error infos here it uses the
 * non-critical style.
 */
package com.melnofen.mobile.android.bbkit.view;

import com.melnofen.mobile.android.bbkit.R;

public final class OfflineModeErrorInfo extends BbKitErrorInfo {
    @Override
    public final int msgResId() {
        return R.string.bbkit_offline_mode_default_message;
    }

    @Override
    public final BbKitErrorBar.ErrorStyle style() {
        return BbKitErrorBar.ErrorStyle.NonCriticalError;
    }
}
