/*
 * Binds one message of a conversation to a list row. The row shows the sender name, the formatted
 * post date, an avatar built from initial and image URL, a divider, and the message body rendered
 * in a WebView. The adapter supplies whether the row is last, the handler that receives link
 * actions, and the base URL.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.WebviewUtil;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.util.MessageDateUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

public class MessageDetailsViewHolder extends DividerViewHolder<View>
{
    public final BbKitAvatarView avatarView;
    public final BbKitTextView titleView;
    public final WebView descriptionWebView;
    public final BbKitTextView timeStampView;
    public final View dividerView;

    public MessageDetailsViewHolder(View itemView)
    {
        super(itemView);

        avatarView = itemView.findViewById(R.id.iv_thumbnail);
        titleView = itemView.findViewById(R.id.tv_message_title);
        descriptionWebView = itemView.findViewById(R.id.tv_message_secondary_desc);
        timeStampView = itemView.findViewById(R.id.tv_message_time_stamp);
        dividerView = itemView.findViewById(R.id.divider);
    }

    /**
     * The parameter named folderId receives the course id from the adapter and is passed on
     * unchanged to WebviewUtil.
     */
    public void updateView(MessagesModel messagesModel, String folderId, Context context,
                           boolean isLastMessage, WebviewUtil.OverflowOptionsHandler overflowOptionsHandler,
                           String baseUrl)
    {

        String name = messagesModel.getSender().getDisplayName();
        titleView.setText(name);

        String postDate = MessageDateUtil.getMessageDetailDate(messagesModel.getPostDate(), context);
        timeStampView.setText(postDate);

        // The avatar URL is used as given, unlike the presenter's JSON, which drops empty and
        // default_user URLs.
        Avatar avatar = new Avatar(messagesModel.getSender().getInitial(), messagesModel.getSender().getAvatarUrl());
        avatarView.setAvatar(avatar);

        int dividerVisibility = View.VISIBLE;
        // INVISIBLE keeps the divider's space in the layout, whereas GONE would remove it.
        if (isLastMessage)
        {
            dividerVisibility = View.INVISIBLE;
        }
        dividerView.setVisibility(dividerVisibility);

        // Link actions inside the rendered body come back through the overflow handler, which is
        // the adapter.
        WebviewUtil.loadContentInWebView(true, messagesModel.getMessageDescription(), folderId,
                messagesModel.getConversationId(), descriptionWebView, overflowOptionsHandler, baseUrl);
    }
}
