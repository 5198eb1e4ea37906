/*
 * Holds the views of one chat row and sets them up once when the row is created. The avatar
 * defaults to the photo style, the message text turns web URLs into links and can be selected, and
 * the professor badge gets a black pill-shaped background. CollabChatAdapter fills these fields
 * for each message when it binds a row and attaches its link-click forwarder to the message text.
 */
package com.melnofen.android.bblearnshared.collaborate.adapter;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bbkit.view.AbstractBbAvatar;
import com.melnofen.android.bbkit.view.BbAvatar;
import com.melnofen.android.BbKit.view.BbExpandableTextView;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.collaborate.view.PillShape;

public class CollabChatAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public TextView mParticipantName;
    public TextView mMessageAge;
    public BbExpandableTextView mMessageText;
    public BbAvatar mAvatar;
    /**
     * The adapter shows this badge only for moderator messages.
     */
    public View mIsProfessorBadge;

    public View mSeparator;
    public View mBottomBorder;

    public CollabChatAdapter$ViewHolder(View itemView) {
        super(itemView);

        mAvatar = (BbAvatar) itemView.findViewById(R.id.collab_chat_item_participant_icon);
        mAvatar.setDefaultAvatarStyle(AbstractBbAvatar.AvatarStyle.PHOTO);
        mIsProfessorBadge = itemView.findViewById(R.id.collab_chat_item_professor_icon);
        mParticipantName = (TextView) itemView.findViewById(R.id.collab_chat_item_participant_name);
        mMessageAge = (TextView) itemView.findViewById(R.id.collab_chat_item_message_age);
        mMessageText = (BbExpandableTextView) itemView.findViewById(R.id.collab_chat_item_message_text);
        // Only web URLs become links; other patterns stay plain text.
        mMessageText.setAutoLinkMask(Linkify.WEB_URLS);
        mMessageText.setTextIsSelectable(true);

        mSeparator = itemView.findViewById(R.id.collab_chat_item_separator);
        mBottomBorder = itemView.findViewById(R.id.collab_chat_bottom_border);

        setupProfessorBadge();
    }

    private void setupProfessorBadge() {
        // A new drawable is built for every holder, so each badge has its own background.
        final ShapeDrawable professorBadgeBg = new ShapeDrawable(new PillShape());
        professorBadgeBg.getPaint().setColor(Color.BLACK);
        mIsProfessorBadge.setBackground(professorBadgeBg);
    }
}
