/*
 * Abstract RecyclerView view holder that runs a subclass hook at construction and holds a shared
 * extras map and two int direction values.
 */
package com.melnofen.android.bbcourse.announcements.widget.groupadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public final HashMap extras = new HashMap();
    public int swipeDirs = 0;
    public int dragDirs = 0;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Runs during the superclass constructor, so subclass field initializers have not yet
        // executed when initialize is called.
        initialize();
    }

    public abstract void initialize();

    public int getDragDirs() {
        return dragDirs;
    }

    public Map<String, Object> getExtras() {
        return this.extras;
    }

    public int getSwipeDirs() {
        return swipeDirs;
    }

    public void setDragDirs(int dragDirs) {
        this.dragDirs = dragDirs;
    }

    public void setSwipeDirs(int swipeDirs) {
        this.swipeDirs = swipeDirs;
    }
}
