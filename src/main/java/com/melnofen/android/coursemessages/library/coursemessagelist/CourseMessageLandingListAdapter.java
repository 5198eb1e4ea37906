package com.melnofen.android.coursemessages.library.coursemessagelist;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.data.coursemessagelistmodel.MessagesItem;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ClickActionListener;

/**
 * One row per course with an unread badge and a compose button. Placeholder rows are shown while
 * loading.
 */
public class CourseMessageLandingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<MessagesItem> messages;
    /**
     * The two view types must stay distinct, because onCreateViewHolder maps them back to layouts.
     */
    protected int SKELETON_LOADING_TYPE = 0;
    protected int DEFAULT_TYPE = 1;
    public final ItemClickListener itemClickListener;

    @Override
    public int getItemViewType(int position) {
       // Only called for positions below getItemCount, so messages is non-null here.
       if ((this.messages.get(0) != null && this.messages.get(position).isSkeletonLoading())) {
           return this.SKELETON_LOADING_TYPE;
       }
           return this.DEFAULT_TYPE;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int itemType) {
        View view;
        if (itemType == this.SKELETON_LOADING_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_message_skeleton_landing_list_item, parent, false);
            return new SkeletonViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbcourse_message_course_current_item, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holderTmp, int pos) {
        // Skeleton holders get no binding, since their layout is static.
        if (holderTmp instanceof ViewHolder) {
                MessagesItem messagesItem = this.messages.get(pos);
                ViewHolder holder = (ViewHolder)holderTmp;
                holder.tvCourseName.setText(messagesItem.getCourse().getName());
                holder.tvCourseId.setText(messagesItem.getCourse().getCourseId());
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so the course color must be a valid color string.
                holder.viewBar.setBackgroundColor(Color.parseColor(messagesItem.getCourse().getCourseColor()));
                if (messagesItem.isMessagesEnabled()) {
                    // Reply-only courses hide the compose button. Disabled courses show the block
                    // icon instead.
                    holder.addBtn.setVisibility(messagesItem.isOnlyReplyAllowed() ? View.GONE : View.VISIBLE);
                    holder.addBtn.setImageResource(R.drawable.ic_new_message);
                    // A null or zero unread count hides the badge. 7 shows "7", and 150 shows
                    // "99+".
                    if (messagesItem.getMessageStatusCounts().getUnreadCount() != null && messagesItem.getMessageStatusCounts().getUnreadCount() > 0) {
                        holder.tvNewnessIcon.setVisibility(View.VISIBLE);
                        int messageCount = messagesItem.getMessageStatusCounts().getUnreadCount();
                        if (messageCount > 99) {
                            holder.tvNewnessIcon.setText("99+");
                        } else {
                            holder.tvNewnessIcon.setText("" + messageCount);
                        }
                    } else {
                        holder.tvNewnessIcon.setVisibility(View.GONE);
                    }
                } else {
                    holder.addBtn.setImageResource(R.drawable.ic_block);
                    holder.tvNewnessIcon.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(new CourseMessageLandingItemClickListener(this, pos));

                if (this.messages.get(pos).isMessagesEnabled()) {
                    holder.addBtn.setOnClickListener(new ClickActionListener(this, pos, 1));
                }
        }
    }

    /**
     * Appends 4 placeholder rows in full screen, otherwise 30. Requires messages to be set first,
     * and it adds to that same list rather than replacing it.
     */
    public void updateSkeletonLoading(boolean isFullScreen) {
        int SKELETON_TABLE_CELL = isFullScreen? 4: 30;
        for(int i=0; i < SKELETON_TABLE_CELL; i++) {
            this.messages.add(new MessagesItem(true));
        }
        this.notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself, so later skeleton appends change that list. Null is allowed
     * and shows no rows.
     */
    public void updateMessageRecipient(List<MessagesItem> data) {
        this.messages = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.messages == null ? 0 : this.messages.size();
    }

    /**
     * The context is not kept.
     */
    public CourseMessageLandingListAdapter(Context context, ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class SkeletonViewHolder extends DividerViewHolder<View> {
        public SkeletonViewHolder(@NonNull View view) {
            super(view);
        }
    }

    public static class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public BbKitTextView tvCourseName;
        public BbKitTextView tvCourseId;
        public BbKitTextView tvNewnessIcon;
        public BbKitTintImageView addBtn;
        public View viewBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            this.tvCourseName = (BbKitTextView)itemView.findViewById(R.id.tv_course_name);
            this.tvCourseId = (BbKitTextView)itemView.findViewById(R.id.tv_course_id);
            this.tvNewnessIcon = (BbKitTextView)itemView.findViewById(R.id.tv_newness_icon);
            this.addBtn = (BbKitTintImageView)itemView.findViewById(R.id.iv_add);
            this.viewBar = itemView.findViewById(R.id.view_bar);
        }
    }

    public interface ItemClickListener {
        void onItemClick(String analyticValue, MessagesItem itemData);
    }
}
