/*
 * Error info that pairs the item-deleted message with the critical style.
 */
package com.melnofen.mobile.android.bbkit.view;

import com.melnofen.mobile.android.bbkit.R;

public final class ItemDeletedErrorInfo extends BbKitErrorInfo {
    @Override
    public final int msgResId() {
        return R.string.bbkit_common_error_item_deleted;
    }

    @Override
    public final BbKitErrorBar.ErrorStyle style() {
        return BbKitErrorBar.ErrorStyle.CriticalError;
    }
}
