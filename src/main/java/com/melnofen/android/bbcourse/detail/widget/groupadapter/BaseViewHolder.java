package com.melnofen.android.bbcourse.detail.widget.groupadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public final HashMap extras = new HashMap();
    public int swipeDirs = 0;
    public int dragDirs = 0;

    public abstract void initialize();

    public int getDragDirs() {
        return this.dragDirs;
    }

    public Map<String, Object> getExtras() {
        return this.extras;
    }

    public int getSwipeDirs() {
        return this.swipeDirs;
    }

    public void setDragDirs(int dragDirs) {
        this.dragDirs = dragDirs;
    }

    public void setSwipeDirs(int swipeDirs) {
        this.swipeDirs = swipeDirs;
    }

    public BaseViewHolder(View view) {
        super(view);
        // initialize() runs inside the base constructor, before any subclass field initializers or
        // constructor body, so implementations must not depend on subclass state.
        this.initialize();
    }
}
