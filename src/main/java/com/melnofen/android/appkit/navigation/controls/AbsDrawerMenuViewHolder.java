/*
 * Base view holder for drawer menu rows, where each subclass binds one DrawerMenu item into the
 * view given to its constructor.
 */
package com.melnofen.android.appkit.navigation.controls;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;

public abstract class AbsDrawerMenuViewHolder extends RecyclerView.ViewHolder {
    public AbsDrawerMenuViewHolder(View view) {
        super(view);
    }

    public abstract void bindDrawerMenu(DrawerMenu drawerMenu);
}
