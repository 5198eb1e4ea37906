// Stand-in for Groupie (com.xwray.groupie), which no registry here serves (JCenter/JitPack only): only what the app calls.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A row's view and the item bound to it; a click on the row goes to the adapter's listeners with that item. */
public class GroupieViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    public Item item;
    @Nullable
    public OnItemClickListener onItemClickListener;
    @Nullable
    public OnItemLongClickListener onItemLongClickListener;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    /** Takes the item and, when listeners are given, routes the row's clicks to them. */
    public void bind(@NonNull Item item, @Nullable OnItemClickListener clickListener, @Nullable OnItemLongClickListener longClickListener) {
        this.item = item;
        this.onItemClickListener = clickListener;
        this.onItemLongClickListener = longClickListener;
        if (clickListener != null) {
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null && this.item != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this.item, v);
                }
            });
        }
        if (longClickListener != null) {
            itemView.setOnLongClickListener(v -> onItemLongClickListener != null && this.item != null
                    && getAdapterPosition() != RecyclerView.NO_POSITION
                    && onItemLongClickListener.onItemLongClick(this.item, v));
        }
    }

    public void unbind() {
        if (onItemClickListener != null) {
            itemView.setOnClickListener(null);
        }
        if (onItemLongClickListener != null) {
            itemView.setOnLongClickListener(null);
        }
        item = null;
        onItemClickListener = null;
        onItemLongClickListener = null;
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
