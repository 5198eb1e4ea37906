/*
 * Groupie view holder that carries an optional divider drawable to place below its row.
 * SectionItemDividerDecoration reads this when it spaces and paints rows.
 */
package com.melnofen.android.bbcoursegrades.widget;

import android.graphics.Rect;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.xwray.groupie.ViewHolder;

public class DividerViewHolder<V extends View> extends ViewHolder {
    @DrawableRes
    private int dividerBelowRes = -1;

    public DividerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public int getDividerBelowRes() {
        return dividerBelowRes;
    }

    public void setDividerBelowRes(int dividerBelowRes) {
        this.dividerBelowRes = dividerBelowRes;
    }

    public boolean isDividerAvailable(){
        return dividerBelowRes != -1;
    }

    /**
     * Returning null, as done here, makes the decoration use its default bounds under the child;
     * subclasses may return their own rect.
     */
    public Rect adjustDividerRectByView(V view, RecyclerView parent){
        return null;
    }
}
