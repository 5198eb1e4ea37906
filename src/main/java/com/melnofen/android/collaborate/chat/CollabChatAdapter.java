/*
 * Binds chat message models to list rows that show the sender, the relative age, expandable
 * linkified text, an avatar and a moderator badge, and keeps the age text current. Each bound row
 * posts a delayed message to a handler that holds the adapter only weakly. A minute later the
 * handler calls notifyItemChanged, which rebinds the row and schedules the next refresh. Recycling
 * a row cancels its pending refresh, and detaching from the RecyclerView drops all of them. New
 * messages are inserted at position 0, and link taps are forwarded to a listener set from outside.
 */
package com.melnofen.android.collaborate.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.collaborate.R;
import com.melnofen.android.bblearnshared.collaborate.data.CollabChatMessageModel;
import com.melnofen.android.collaborate.view.BbExpandableTextView;
import com.melnofen.android.collaborate.view.PillShape;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbUrlSpan;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

public class CollabChatAdapter extends RecyclerView.Adapter<CollabChatAdapter.ViewHolder> {

    /**
     * Held by reference, not copied: add() changes this same list, and getItemId, onBindViewHolder
     * and getItemCount read it by position.
     */
    private List<CollabChatMessageModel> messages;
    private Context context;
    private RefreshHandler refreshHandler;
    /**
     * May stay null; the span callback then returns false for a tapped link.
     */
    private CollabChatLinkClickListener linkClickListener;

    /**
     * Static, so it carries no implicit reference to the adapter; together with the weak
     * reference, refresh messages still in the queue do not keep the adapter alive.
     */
    static class RefreshHandler extends Handler {
        private WeakReference<CollabChatAdapter> adapterRef;

        RefreshHandler(@NonNull WeakReference<CollabChatAdapter> adapterRef) {
            this.adapterRef = adapterRef;
        }

        /**
         * Message code that tags refresh messages, so cancelRefresh and handleMessage act only on
         * these.
         */
        private int refreshWhat = 578578;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only a refresh code carrying a ViewHolder is acted on; anything else, including a
            // null message, goes to the error log below.
            if(msg != null && msg.what == refreshWhat && msg.obj instanceof ViewHolder) {
                // The adapter has been collected, so the row is not refreshed and nothing new is
                // scheduled, which ends the refresh chain for this holder.
                if(adapterRef.get() == null) {
                    Logr.error(
                        RefreshHandler.class.getSimpleName(),
                        "Processing the chat item refresh while the adapter is already gone." +
                        " Please make sure you unset the adapter on RecyclerView destruction to" +
                        " let all the messages of the handlerbe canceled." +
                        " See CollabChatAdapter#onDetachedFromRecyclerView() for details."
                    );
                } else {
                    ViewHolder itemViewHolder = (ViewHolder) msg.obj;
                    //just make sure the view has updated `e.g. x seconds ago` string
                    adapterRef.get().notifyItemChanged(itemViewHolder.getAdapterPosition());
                    // Reschedules for another minute; the rebind caused by notifyItemChanged
                    // cancels and reschedules again, so one refresh stays pending per holder.
                    scheduleRefresh(itemViewHolder);
                }
            } else {
                Logr.error(
                    RefreshHandler.class.getSimpleName(),
                    "Unknown/corrupted message message.\n" +
                    "msg: " + (msg == null ? "null" : msg.toString())
                );
            }
        }

        public void scheduleRefresh(@NonNull ViewHolder itemViewHolder) {
            sendMessageDelayed(obtainMessage(refreshWhat, itemViewHolder), DateUtils.MINUTE_IN_MILLIS);
        }

        public void cancelRefresh(@NonNull ViewHolder itemViewHolder) {
            // Removes every pending refresh whose object is this holder; does nothing if none is
            // queued.
            removeMessages(refreshWhat, itemViewHolder);
        }
    }

    public CollabChatAdapter(Context context, List<CollabChatMessageModel> messages) {
        this.context = context;
        this.messages = messages;
        this.refreshHandler = new RefreshHandler(new WeakReference<>(this));
        // Stable ids come from getItemId, so each message id is expected to be distinct within the
        // list.
        setHasStableIds(true);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Passing null matches every token, so pending refreshes for all holders are dropped; the
        // fragment triggers this by unsetting the adapter in onDestroy.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getId();
    }

    public void add(CollabChatMessageModel messageModel) {
        // Inserting at 0 shifts every existing row down by one; for example, a list of 3 becomes
        // 4, with the old first message now at position 1.
        messages.add(0, messageModel);
        notifyItemInserted(0);
    }

    @Override
    public CollabChatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.collab_chat_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.mMessageText.setOnLinkClickedListener(new BbUrlSpan.OnSpanClickListener() {
            @Override
            public boolean onSpanClicked(String url) {
                if (CollabChatAdapter.this.linkClickListener != null) {
                    CollabChatAdapter.this.linkClickListener.onItemLinkClickListener(url);
                    return true;
                }
                return false;
            }
        });
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CollabChatMessageModel message = messages.get(position);
        holder.mParticipantName.setText(
                message.isMe() ?
                        context.getString(R.string.bbcollab_chat_you) :
                        message.getSenderName()
        );
        holder.mMessageAge.setText(
                DateFormatUtil.pastDateTimeRelativeStringFromDate(
                        new Date(message.getTimestamp()), context));

        holder.mMessageText.setExpandableText(
                message.getMessageText() ,4
        );
        holder.mAvatar.setAvatar(new Avatar(null, message.getSenderAvatarUri()));
        holder.mIsProfessorBadge.setVisibility(message.isModerator() ? View.VISIBLE : View.GONE);
        //Set content description for screen readers
        String contentDescription = (message.isModerator() ? context.getString(R.string.bbcollab_chat_item_moderator_label) : "")
                + holder.mParticipantName.getText()
                + message.getMessageText()
                + holder.mMessageAge.getText();
        holder.itemView.setContentDescription(contentDescription);
        // Only the final row shows the bottom border instead of a separator; with 3 messages,
        // positions 0 and 1 get separators and position 2 gets the border.
        boolean notLast = position < getItemCount() - 1;
        holder.mSeparator.setVisibility(notLast ? View.VISIBLE : View.GONE);
        holder.mBottomBorder.setVisibility(notLast ? View.GONE : View.VISIBLE);
        // Cancelling first stops a rebound holder from piling up refreshes, since each bind would
        // otherwise add another delayed message.
        refreshHandler.cancelRefresh(holder);
        refreshHandler.scheduleRefresh(holder);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // A recycled holder will be bound to another item, so its pending refresh for the old one
        // is dropped.
        refreshHandler.cancelRefresh(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setChatLinkClickListener(CollabChatLinkClickListener listener){
        this.linkClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public BbKitAvatarView mAvatar;
        public View mIsProfessorBadge;
        public TextView mParticipantName;
        public TextView mMessageAge;
        public BbExpandableTextView mMessageText;
        public View mSeparator;
        public View mBottomBorder;

        public ViewHolder(View itemView) {
            super(itemView);
            mAvatar = (BbKitAvatarView) itemView.findViewById(R.id.collab_chat_item_participant_icon);
            mIsProfessorBadge = itemView.findViewById(R.id.collab_chat_item_professor_icon);
            mParticipantName = (TextView) itemView.findViewById(R.id.collab_chat_item_participant_name);
            mMessageAge = (TextView) itemView.findViewById(R.id.collab_chat_item_message_age);
            mMessageText = (BbExpandableTextView) itemView.findViewById(R.id.collab_chat_item_message_text);
            // Web URLs in the message text become links, and the text stays selectable so it can
            // be copied.
            mMessageText.setAutoLinkMask(Linkify.WEB_URLS);
            mMessageText.setTextIsSelectable(true);
            mSeparator = itemView.findViewById(R.id.collab_chat_item_separator);
            mBottomBorder = itemView.findViewById(R.id.collab_chat_bottom_border);
            applyPillBackground();
        }

        /**
         * Gives the moderator badge a black pill-shaped background built in code.
         */
        private void applyPillBackground(){
           ShapeDrawable biggerShape = new ShapeDrawable(new PillShape());
            biggerShape.getPaint().setColor(Color.BLACK);
            mIsProfessorBadge.setBackground(biggerShape);
        }
    }

    /**
     * Receives the URL of a link tapped inside a message; the fragment opens it in a file viewer.
     */
    public interface CollabChatLinkClickListener {
        void onItemLinkClickListener(String url);
    }
}
