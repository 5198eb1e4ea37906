/*
 * A Groupie list item that shows the decoration layout and carries no data of its own.
 */
package com.melnofen.android.contentItem;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;
import com.xwray.groupie.Item;

public class AppKitDecorationItem extends Item<DividerViewHolder<View>> {
    @Override
    public void bind(@NonNull DividerViewHolder<View> holder, int position) {

    }

    @NonNull
    @Override
    public DividerViewHolder<View> createViewHolder(@NonNull View itemView) {
        return new DividerViewHolder<>(itemView);
    }

    @Override
    public int getLayout() {
        return R.layout.appkit_decoration_item;
    }
}
