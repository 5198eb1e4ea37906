/*
 * Feeds course messages to a RecyclerView, inflating placeholder rows for skeleton models and full
 * message rows otherwise. The message list is shared with MessageItemClickListener and guarded by
 * lock during updates, swipe-delete, undo and binding, and each change is followed by its matching
 * notify call. While binding, the row that matches the tablet-wide TabletMessageSelection becomes
 * selectedPosition, so a later notifyItemSelected redraws the right previous row. Taps are handled
 * by a MessageItemClickListener attached on every bind.
 */
package com.melnofen.android.coursemessages.library.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.draft.TabletMessageSelection;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CourseMessageListAdapter extends BaseMessageListAdapter {

    /**
     * MessageItemClickListener reads this list directly at tap time, so it stays the same instance
     * and updateMessages refills it rather than replacing it.
     */
    public final ArrayList<MessagesModel> messages = new ArrayList();
    public final MessageClickListener clickListener;
    public String courseId;
    /**
     * Set by MessageItemClickListener to the most recently tapped message.
     */
    public MessagesModel clickedMessage;
    public final boolean isInstructorView;

    public final Object lock = new Object();

    @Override
    public int getItemViewType(int position) {
        // The layout is chosen per row from each model's own skeleton flag, replacing the base
        // class's single list-wide flag.
        if (messages.get(0) != null && messages.get(position).isSkeletonLoading()) {
            return SKELETON_LOADING_TYPE;
        } else {
            return DEFAULT_TYPE;
        }
    }

    public interface MessageClickListener {
        void onMessageClick(MessagesModel messagesModel, int position);
    }

    public CourseMessageListAdapter(Context context, MessageClickListener messageClickListener,
                                    String courseId, boolean isInstructorView) {
        mContext = context;
        this.clickListener = messageClickListener;
        this.courseId = courseId;
        this.isInstructorView = isInstructorView;
        // Creates the bottom-spacing decoration once; it reads mContext at layout time, so the
        // context is assigned before this call.
        initDecoration();
    }

    public void setCurrentUserId(String currentUserId) {
    }

    /**
     * Remove item from the list
     *
     * @param position
     */
    public void removeItem(int position) {
        // Removes under the lock, then notifies outside it; callers fetch the model with
        // getSwipeDeleteObject beforehand so undoItem can reinsert it at the same position.
        synchronized (lock) {
            messages.remove(position);
        }
        notifyItemRemoved(position);
    }

    /**
     * Undo the removed message
     *
     * @param position
     * @param messageModel
     */
    public void undoItem(int position, MessagesModel messageModel) {
        synchronized (lock) {
            messages.add(position, messageModel);
        }
        notifyItemInserted(position);
    }

    public MessagesModel getSwipeDeleteObject(int position) {
        synchronized (lock) {
            return messages.get(position);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SKELETON_LOADING_TYPE) {
            View skeletonView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.course_message_skeleton_list_item, parent, false);
            return new SkeletonViewHolder(skeletonView);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.course_message_list_item, parent, false);
            return new MessageViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Skeleton rows get no data bound; only full message rows are filled in.
        if (holder instanceof MessageViewHolder) {
            synchronized (lock) {
                MessageViewHolder messageHolder = (MessageViewHolder) holder;
                // The holder needs courseId before updateView, which uses it to choose the Ultra
                // layout.
                messageHolder.updateGlobalVariables(courseId);
                messageHolder.updateView(messages.get(holder.getAdapterPosition()), isInstructorView);

                MessagesModel messageModel = messages.get(holder.getAdapterPosition());

                int messageIndex = holder.getAdapterPosition();
                MessagesModel selectedMessageModel = TabletMessageSelection.getInstance().getSelectedMessage();
                // A row counts as selected when, in an Ultra course, its conversation id matches
                // the selection, or else when its message id matches; the second test also runs
                // for Ultra rows whose conversation ids differ.
                if (null != selectedMessageModel && CommonUtil.isUltra(courseId) &&
                        selectedMessageModel.getConversationId().equals(messageModel.getConversationId())) {
                    selectedPosition = messageIndex;
                } else if (null != selectedMessageModel && null != selectedMessageModel.getMessageId()
                        && selectedMessageModel.getMessageId().equals(messageModel.getMessageId())) {
                    selectedPosition = messageIndex;
                }

                // A fresh listener per bind captures this holder and resolves the row's position
                // only when tapped.
                holder.itemView.setOnClickListener(new MessageItemClickListener(this, (messageHolder)));
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * Refills the existing list in place, which also drops any skeleton placeholders, then redraws
     * every row.
     */
    public synchronized void updateMessages(List<MessagesModel> messages, String courseId) {
        this.courseId = courseId;
        synchronized (lock) {
            this.messages.clear();
            this.messages.addAll(messages);
        }
        notifyDataSetChanged();
    }

    public void updateSkeletonLoading(boolean isCompactMode) {
        // Placeholders are appended after whatever the list already holds: 4 in compact mode, 20
        // otherwise.
        int size = isCompactMode ? 4 : 20;
        for (int i = 0; i < size; i++) {
            MessagesModel skeletonModel = new MessagesModel(true);
            this.messages.add(skeletonModel);
        }
        notifyDataSetChanged();
    }

    public static class SkeletonViewHolder extends DividerViewHolder<View> {

        public SkeletonViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns false when there is no selection or no model; otherwise it compares conversation ids
     * for Ultra courses and message ids for the rest, ignoring case, unlike the exact match used
     * while binding.
     */
    public static boolean isMessageSelected(CourseMessageListAdapter adapter,  MessagesModel messagesModel) {
        return (TabletMessageSelection.getInstance() != null && TabletMessageSelection.getInstance().getSelectedMessage() != null
                && messagesModel != null && (CommonUtil.isUltra(adapter.courseId) ?
                    messagesModel.getConversationId().equalsIgnoreCase(
                            TabletMessageSelection.getInstance().getSelectedMessage().getConversationId()) :
                    messagesModel.getMessageId().equalsIgnoreCase(
                            TabletMessageSelection.getInstance().getSelectedMessage().getMessageId())));
    }
}
