/*
 * Handles a tap on a message row by reading the row's current adapter position from the holder and
 * looking up its model in the adapter's shared list. On tablets a tap on the already selected
 * message does nothing; otherwise the message becomes the global selection, the click callback
 * runs, and the old and new rows are redrawn. On phones the unread dot is hidden before the
 * callback runs.
 */
package com.melnofen.android.coursemessages.library.list.adapter;

import android.view.View;

import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.draft.TabletMessageSelection;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import java.util.ArrayList;

public final class MessageItemClickListener implements View.OnClickListener {

    public final CourseMessageListAdapter adapter;
    public final MessageViewHolder holder;

    public MessageItemClickListener(CourseMessageListAdapter adapter, MessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MessageViewHolder holder = this.holder;
        CourseMessageListAdapter adapter = this.adapter;

        CourseMessageListAdapter.MessageClickListener clickListener = adapter.clickListener;
        ArrayList<MessagesModel> messages = adapter.messages;

        try {
            // While the row is being removed its adapter position is -1, so this lookup throws and
            // the catch below logs it and ignores the tap.
            adapter.clickedMessage = messages.get(holder.getAdapterPosition());
            if (DeviceUtil.isTablet(adapter.mContext) && CourseMessageListAdapter.isMessageSelected(adapter, adapter.clickedMessage)) {
                return;
            }

            if (DeviceUtil.isTablet(adapter.mContext)) {
                // The selection is stored before the callback and the redraw so that rebinding
                // rows highlight the new message.
                TabletMessageSelection.getInstance().setSelectedMessage(adapter.clickedMessage);
                clickListener.onMessageClick(messages.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                adapter.notifyItemSelected(holder.getAdapterPosition());
            } else {
                holder.removeUnReadIndicator(view);
                clickListener.onMessageClick(messages.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        } catch (Exception e) {
            Logr.error("CourseMessageListAdapter", "Exception caught", e);
        }
    }
}
