/*
 * Binds a list of AssignedGroupsModel items to DiscussionRecipientItemView rows and reports taps
 * by position through ItemClickListener. updateMessageRecipient replaces the whole list and
 * redraws it; a null list counts as empty.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.discussiongroups;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.coursediscussionparticipant.DiscussionRecipientItemView;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.AssignedGroupsModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class DiscussionGroupsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList        groups;
    public final
    ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public DiscussionGroupsListAdapter(ItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        DiscussionRecipientItemView itemView = new DiscussionRecipientItemView(parent);
        return itemView;
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Only the final row gets isLast true; for example, with 3 groups, only position 2 does,
        // and fillData receives the flag.
        boolean isLast = position == groups.size() - 1;
        if (holder instanceof DiscussionRecipientItemView) {
            ((DiscussionRecipientItemView) holder).fillData((AssignedGroupsModel) groups.get(position), isLast);
            // Each bind attaches a fresh listener holding this position, so a recycled row reports
            // the position it was last bound to.
            holder.itemView.setOnClickListener(new AdapterItemClickListener(this, position));
        }
    }

    public void updateMessageRecipient(ArrayList<AssignedGroupsModel> groupList) {
        // The caller's list is stored as is, and every row is redrawn through
        // notifyDataSetChanged.
        groups = groupList;
        notifyDataSetChanged();
    }
}
