/*
 * Holds one row of the course message list: it sets a grey bottom divider and keeps the click
 * listener handed in by the list adapter. The constructor looks up the avatar, new-message
 * indicator, title, two description lines and time stamp views only into local variables, so code
 * that fills a row cannot get those views from this holder's fields.
 */
package com.melnofen.android.coursemessages.library.list.viewholder;

import android.view.View;

import com.melnofen.android.coursemessages.library.list.adapter.CourseMessageListAdapter;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

public class MessageViewHolder extends DividerViewHolder<View>{

    /**
     * Set once in the constructor and public, so any code holding this holder can reach the
     * adapter's listener for the row.
     */
    public final CourseMessageListAdapter.MessageClickListener clickListener;

    public MessageViewHolder(final View itemView, CourseMessageListAdapter.MessageClickListener clickListener) {
        super(itemView);
        this.setBottomDividerRes(R.color.bbkit_divider_grey);
        BbKitAvatarView avatarView = (BbKitAvatarView) itemView.findViewById(com.melnofen.android.coursemessages.library.R.id.iv_thumbnail);
        View newView = itemView.findViewById(com.melnofen.android.coursemessages.library.R.id.v_new_indicator);
        BbKitTextView titleView = (BbKitTextView) itemView.findViewById(com.melnofen.android.coursemessages.library.R.id.tv_message_title);
        BbKitTextView primaryTextView = (BbKitTextView) itemView.findViewById(com.melnofen.android.coursemessages.library.R.id.tv_message_primary_desc);
        BbKitTextView descView = (BbKitTextView) itemView.findViewById(com.melnofen.android.coursemessages.library.R.id.tv_message_secondary_desc);
        BbKitTextView dateView = (BbKitTextView) itemView.findViewById(com.melnofen.android.coursemessages.library.R.id.tv_message_time_stamp);
        this.clickListener = clickListener;

    }
}
