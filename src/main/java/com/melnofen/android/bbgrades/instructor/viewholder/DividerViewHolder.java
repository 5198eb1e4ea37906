/*
 * Base Groupie view holder that stores an optional bottom divider drawable resource, with -1
 * meaning none. adjustDividerRect is a hook for subclasses to return the divider's bounds; this
 * base version returns null.
 */
package com.melnofen.android.bbgrades.instructor.viewholder;

import android.graphics.Rect;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.xwray.groupie.ViewHolder;

public class DividerViewHolder<V extends View> extends ViewHolder {

    @DrawableRes
    private int bottomDividerRes = -1;

    public DividerViewHolder(@NonNull View root) {
        super(root);
    }

    public int getBottomDividerRes() {
        return bottomDividerRes;
    }

    public void setBottomDividerRes(int bottomDividerRes) {
        this.bottomDividerRes = bottomDividerRes;
    }

    public boolean isDividerAvailable() {
        return bottomDividerRes != -1;
    }

    public Rect adjustDividerRect(V contentView, RecyclerView recyclerView) {
        return null;
    }
}
