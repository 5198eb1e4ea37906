/*
 * Groupie list item base whose bind picks a divider style from one flag: the view holder shows a
 * full divider when the item ends its group, and adjusts the divider width otherwise.
 */
package com.melnofen.android.bbgrades.instructor.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeListItemDividerViewHolder;
import com.xwray.groupie.Item;

public class InstGradeListItemWithDivider<VH extends InstGradeListItemDividerViewHolder> extends Item<VH> {
    /**
     * False until setLastOfGroup is called; it is read on every bind, so set it before the item is
     * bound.
     */
    private boolean lastOfGroup;

    public void setLastOfGroup(boolean lastOfGroup) {
        this.lastOfGroup = lastOfGroup;
    }

    @Override
    public int getLayout() {
        return 0;
    }

    @CallSuper
    @Override
    public void bind(@NonNull VH viewHolder, int position) {
        if (lastOfGroup) {
            viewHolder.showFullDivider();
        } else {
            viewHolder.needAdjustWidth();
        }
    }
}
