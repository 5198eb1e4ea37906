/*
 * Shows chat messages newest first in a RecyclerView, keeping the caller's list itself and
 * inserting new messages at index 0. Each holder is registered with a ChatAdapterHandler when
 * bound and released when recycled. The handler holds the adapter only through a weak reference,
 * and its queued work is cleared when the adapter is detached. Link taps in message text go
 * through ChatLinkClickForwarder to the listener set by setChatLinkClickListener.
 */
package com.melnofen.android.bblearnshared.collaborate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.util.DateFuzzyUtil;
import com.melnofen.android.BbFoundation.util.DateFuzzyUtil;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.collaborate.data.CollabChatMessageModel;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ChatAdapterHandler;
import unnamed.ChatLinkClickForwarder;

public class CollabChatAdapter extends RecyclerView.Adapter<CollabChatAdapter$ViewHolder> {

    private CollabChatAdapter$CollabChatLinkClickListener linkClickListener;
    private Context context;
    private List<CollabChatMessageModel> messages;
    private ChatAdapterHandler handler;

    /**
     * Lets outside classes read the listener; it is null until setChatLinkClickListener is called.
     */
    public static CollabChatAdapter$CollabChatLinkClickListener getLinkClickListener(CollabChatAdapter adapter) {
        return adapter.linkClickListener;
    }

    public CollabChatAdapter(final Context ctx, final List<CollabChatMessageModel> data) {
        context = ctx;
        messages = data;
        handler = new ChatAdapterHandler(new WeakReference<>(this));

        setHasStableIds(true);
    }

    /**
     * Clears all pending callbacks and messages of the handler when this is detached.
     */
    @Override
    public void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
        // Passing null clears every queued callback and message of the handler.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public long getItemId(int position) {
        // Stable ids come from each message's getId, so ids must be unique within the list.
        return messages.get(position).getId();
    }

    public void add(CollabChatMessageModel message) {
        messages.add(0, message);
        notifyItemInserted(0);
    }

    @Override
    public CollabChatAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collab_chat_item_layout, parent, false);
        CollabChatAdapter$ViewHolder viewHolder = new CollabChatAdapter$ViewHolder(view);
        viewHolder.mMessageText.setOnLinkClickedListener(new ChatLinkClickForwarder(this));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CollabChatAdapter$ViewHolder holder, int position) {
        CollabChatMessageModel item = messages.get(position);

        // Own messages show the localized "you" string instead of the sender's name.
        holder.mParticipantName.setText(item.isMe() ? context.getString(R.string.collab_chat_you) : item.getSenderName());
        holder.mMessageAge.setText(DateFuzzyUtil.formatPastTimestamp(item.getTimestamp(), context, DateFuzzyUtil.TimeLevel.MINUTES));
        holder.mMessageText.setExpandableText(item.getMessageText(), 4);
        holder.mAvatar.setSingleAvatar(item.getSenderAvatarUri());
        holder.mIsProfessorBadge.setVisibility(item.isModerator() ? View.VISIBLE : View.GONE);
        // Every row but the last shows a separator, and only the last shows the bottom border;
        // with three messages, positions 0 and 1 get separators and position 2 gets the border.
        holder.mSeparator.setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);
        holder.mBottomBorder.setVisibility(position >= getItemCount() - 1 ? View.VISIBLE : View.GONE);

        handler.bindHolder(holder); // released again in onViewRecycled
    }

    /**
     * Releases the holder from the handler when it is recycled.
     */
    @Override
    public void onViewRecycled(final CollabChatAdapter$ViewHolder holder) {
        handler.unbindHolder(holder);

        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setChatLinkClickListener(final CollabChatAdapter$CollabChatLinkClickListener listener) {
        linkClickListener = listener;
    }
}
