/*
 * Groupie item that, on each bind, tells its divider holder whether to draw a full-width divider
 * (lastOfGroup set) or an inset one.
 */
package com.melnofen.mobile.android.bbkit.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.xwray.groupie.Item;

public class BBKitListItemDataWithDivider<VH extends BbKitListItemDividerViewHolder> extends Item<VH> {

    public boolean lastOfGroup = false;

    @CallSuper
    @Override
    public void bind(@NonNull VH viewHolder, int position) {
        // Both branches set the holder's flag, so a recycled holder never keeps the previous
        // item's choice; subclasses must call super for that.
        if (lastOfGroup) {
            viewHolder.showFullDivider();
        } else {
            viewHolder.needAdjustWidth();
        }
    }

    @Override
    public int getLayout() {
        return 0;
    }

    public void setLastOfGroup(boolean lastOfGroup) {
        this.lastOfGroup = lastOfGroup;
    }
}
