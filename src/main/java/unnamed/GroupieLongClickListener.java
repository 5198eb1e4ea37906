/*
 * Long-click listener that forwards long presses on a Groupie item view to the holder's item
 * long-click listener.
 */
package unnamed;

import android.view.View;

import com.xwray.groupie.GroupieViewHolder;

public final class GroupieLongClickListener implements View.OnLongClickListener {
    public final GroupieViewHolder holder;

    public GroupieLongClickListener(GroupieViewHolder groupieViewHolder) {
        this.holder = groupieViewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        GroupieViewHolder groupieViewHolder = this.holder;
        // Returns false, leaving the event unconsumed, when no listener is set or when the adapter
        // position is -1, meaning the holder has no position.
        if (groupieViewHolder.onItemLongClickListener == null || groupieViewHolder.getAdapterPosition() == -1) {
            return false;
        }
        // Otherwise the listener's own return value decides whether the long click is consumed.
        return groupieViewHolder.onItemLongClickListener.onItemLongClick(groupieViewHolder.getItem(), view);
    }
}
