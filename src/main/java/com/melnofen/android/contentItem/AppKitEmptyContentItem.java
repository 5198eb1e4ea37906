/*
 * A Groupie list item that shows a message in the empty-content layout, setting the holder's text
 * from the string given at construction.
 */
package com.melnofen.android.contentItem;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.R;
import com.xwray.groupie.Item;

import unnamed.EmptyItemViewHolder;

public class AppKitEmptyContentItem extends Item<EmptyItemViewHolder> {
    public final String text;
    public AppKitEmptyContentItem(@NonNull  String text)
    {
        this.text = text;
    }

    @Override
    public void bind(@NonNull EmptyItemViewHolder holder, int position) {
        String emptyItemText = text;
        // Runs on every bind, so a recycled holder always shows this item's text rather than a
        // previous item's.
        holder.emptyItemText.setText(emptyItemText);
    }

    @Override
    public int getLayout() {
        return R.layout.appkit_empty_content_item;
    }

    @NonNull
    @Override
    public EmptyItemViewHolder createViewHolder(@NonNull View itemView) {
        return new EmptyItemViewHolder(itemView);
    }
}
