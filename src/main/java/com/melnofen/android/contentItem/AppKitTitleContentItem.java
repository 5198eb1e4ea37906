/*
 * A Groupie list item that renders a group title, writing its constructor string into the holder's
 * title view on each bind.
 */
package com.melnofen.android.contentItem;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.R;
import com.xwray.groupie.Item;

import unnamed.GroupTitleViewHolder2;

public class AppKitTitleContentItem extends Item<GroupTitleViewHolder2> {
    public final String text;

    public AppKitTitleContentItem(@NonNull String text) {
        this.text = text;
    }

    @Override
    public void bind(GroupTitleViewHolder2 holder, int position) {
        // Reads only the final text field, so repeated binds of one item always show the same
        // title.
        String groupTitle = text;

        holder.groupTitle.setText(groupTitle);
    }

    @Override
    public int getLayout() {
        return R.layout.appkit_group_title_item;
    }

    @NonNull
    @Override
    public GroupTitleViewHolder2 createViewHolder(@NonNull View itemView) {
        return new GroupTitleViewHolder2(itemView);
    }
}
