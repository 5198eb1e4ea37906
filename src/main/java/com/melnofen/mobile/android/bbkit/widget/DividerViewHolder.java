/*
 * Base Groupie view holder carrying an optional bottom divider drawable resource.
 * SectionDecoration skips holders without one and asks adjustDividerRect for custom bounds, where
 * null means the default full-width band.
 */
package com.melnofen.mobile.android.bbkit.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.GroupieViewHolder;

public class DividerViewHolder<V extends View> extends GroupieViewHolder {
    /**
     * The value -1 means no divider; passing -1 to the setter disables it again.
     */
    public int bottomDividerResId = -1;

    public DividerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setBottomDividerRes(@DrawableRes int bottomDividerRes) {
        bottomDividerResId = bottomDividerRes;
    }

    @DrawableRes
    public int getBottomDividerRes() {
        return bottomDividerResId;
    }

    public boolean isDividerAvailable() {
        return bottomDividerResId != -1;
    }

    /**
     * The base class returns null, so subclasses that do not override this get a full-width
     * divider.
     */
    public Rect adjustDividerRect(V holderView, RecyclerView recyclerView) {
        return null;
    }
}
