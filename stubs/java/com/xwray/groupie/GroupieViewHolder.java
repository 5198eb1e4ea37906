// Stand-in for Groupie (com.xwray.groupie), which no registry here serves (JCenter/JitPack only): only what the app calls.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A row's view and the item bound to it; a click on the row goes to the adapter's listener with that item. */
public class GroupieViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    public Item item;
    @Nullable
    public OnItemClickListener onItemClickListener;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    /** Takes the item and, when a listener is given, routes the row's clicks to it. */
    public void bind(@NonNull Item item, @Nullable OnItemClickListener clickListener) {
        this.item = item;
        this.onItemClickListener = clickListener;
        if (clickListener != null) {
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null && this.item != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this.item, v);
                }
            });
        }
    }

    public void unbind() {
        if (onItemClickListener != null) {
            itemView.setOnClickListener(null);
        }
        item = null;
        onItemClickListener = null;
    }

    @Nullable
    public Item getItem() {
        return item;
    }

    @NonNull
    public View getRoot() {
        return itemView;
    }
}
