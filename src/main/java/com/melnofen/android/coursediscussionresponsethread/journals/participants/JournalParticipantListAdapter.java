/*
 * Adapter for the journal participant list, backed by one list holding real participant models or
 * skeleton placeholders. Each item's skeleton flag picks its view type: placeholders inflate a
 * skeleton layout, while real rows use DiscussionRecipientItemView, are filled with data and get a
 * RecipientClickListener that reports back through ItemClickListener. Callers replace the list
 * with updateMessageRecipient or append placeholders with updateSkeletonLoading; both refresh the
 * whole list.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.participants;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.coursediscussionparticipant.DiscussionRecipientAdapter;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.coursediscussionparticipant.DiscussionRecipientItemView;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantsDataModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Description : Recyclerview for course/organizaiton journal participants list
 */
public class JournalParticipantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until the first update; getItemCount treats null as an empty list.
     * RecipientClickListener reads this field at click time.
     */
    public ArrayList<JournalParticipantsDataModel> items;
    public final ItemClickListener itemClickListener;
    public final String courseId;
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_SKELETON = 1;

    public JournalParticipantListAdapter(ItemClickListener listener, String cId) {
        itemClickListener = listener;
        courseId = cId;
    }

    public interface ItemClickListener {
        void onItemClick(int position, String id, String membershipId);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is treated as a real row, not a skeleton.
        return (items.get(position) != null && items.get(position).isSkeletonLoading()) ? TYPE_SKELETON : TYPE_DEFAULT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The last-position flag is handed to fillData so a row can tell when it is the final one.
        boolean isLast = (position == (items.size() - 1));
        // Skeleton holders are not DiscussionRecipientItemView, so they receive no data and no
        // click listener.
        if (holder instanceof DiscussionRecipientItemView) {
            ((DiscussionRecipientItemView) holder).fillData(items.get(position), isLast, courseId);
            // The listener captures the position at bind time; it is looked up again in the
            // current list when clicked.
            holder.itemView.setOnClickListener(new RecipientClickListener(this, position));
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SKELETON) {
            return new DiscussionRecipientAdapter.SkeletonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_discussion_thread_header_skeleton, parent, false));
        }
        return new DiscussionRecipientItemView(parent);
    }

    public void updateMessageRecipient(ArrayList<JournalParticipantsDataModel> newItems) {
        // The caller's list is kept by reference, so a later updateSkeletonLoading adds
        // placeholders to that same list object.
        items = newItems;
        notifyDataSetChanged();
    }

    /**
     * A single cell adds 4 placeholders, otherwise 10. For example, (false, true) clears the list
     * and leaves 10 skeleton rows, while (true, false) appends 4 after the existing items. When
     * the list is null, the clear is skipped and a new list is created in the loop.
     */
    public void updateSkeletonLoading(boolean isSingleCell, boolean isToClearAll) {
        if (isToClearAll && items != null) items.clear();
        int aboutItemCount = isSingleCell ? 4 : 10;
        for (int i = 0; i < aboutItemCount; i++) {
            if (null == items) {
                items = new ArrayList<>();
            }
            items.add(new JournalParticipantsDataModel(true));
        }
        notifyDataSetChanged();
    }
}
