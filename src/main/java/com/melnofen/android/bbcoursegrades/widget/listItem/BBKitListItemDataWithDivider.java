/*
 * Groupie item base that tells its divider view holder, on every bind, which divider to draw: a
 * full-width line when the item is marked last of its group, or the text-inset line otherwise.
 * setLastOfGroup sets the mark, which defaults to false.
 */
package com.melnofen.android.bbcoursegrades.widget.listItem;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.xwray.groupie.Item;

/**
 * The data be used in {@link BbKitListItemDividerViewHolder}
 *
 */

public class BBKitListItemDataWithDivider<VH extends BbKitListItemDividerViewHolder> extends Item<VH> {

    @Override
    @CallSuper
    public void bind(@NonNull VH viewHolder, int position) {
        if (lastOfGroup) {
            viewHolder.showFullDivider();
        } else {
            viewHolder.needAdjustWidth();
        }
    }

    @Override
    public int getLayout() {
        // Returns 0, so a subclass that is inflated from a layout has to supply its own layout id.
        return 0;
    }

    private boolean lastOfGroup = false;

    public void setLastOfGroup(boolean lastOfGroup) {
        this.lastOfGroup = lastOfGroup;
    }
}
