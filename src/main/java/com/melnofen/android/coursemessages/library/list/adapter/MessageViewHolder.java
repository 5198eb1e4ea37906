/*
 * Holds the views of one full message row and fills them from a MessagesModel. The adapter first
 * passes in the course id and then calls updateView, which lays the row out differently for Ultra
 * and other courses, sets the title, avatars, plain-text body, date and unread dot, and on tablets
 * marks the row that matches the global TabletMessageSelection. The selection bar is looked up
 * only on tablets, and its absence is what makes updateView skip the selection styling on phones.
 */
package com.melnofen.android.coursemessages.library.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.draft.TabletMessageSelection;
import com.melnofen.android.coursemessages.library.util.MessageDateUtil;
import com.melnofen.android.coursemessages.library.util.MessagesUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.view.BbKitSplitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

public class MessageViewHolder extends DividerViewHolder<View> {
    public final Context context;
    public final BbKitSplitAvatarView avatarView;
    public final View newIndicator;
    public final BbKitTextView titleView;
    public final BbKitTextView primaryDescView;
    public final BbKitTextView secondaryDescView;
    public final BbKitTextView timeStampView;
    public View selectionBar;
    public final View itemRoot;
    /**
     * Set by updateGlobalVariables before each updateView; a stale value would pick the wrong
     * layout and the wrong selection test.
     */
    public String courseId;

    public MessageViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        itemRoot = itemView;
        setBottomDividerRes(R.color.bbkit_divider_grey);
        avatarView = itemView.findViewById(com.melnofen.android.coursemessages.library.R.id.iv_thumbnail);
        newIndicator = itemView.findViewById(com.melnofen.android.coursemessages.library.R.id.v_new_indicator);
        titleView = itemView.findViewById(com.melnofen.android.coursemessages.library.R.id.tv_message_title);
        primaryDescView = itemView.findViewById(com.melnofen.android.coursemessages.library.R.id.tv_message_primary_desc);
        secondaryDescView = itemView.findViewById(com.melnofen.android.coursemessages.library.R.id.tv_message_secondary_desc);
        timeStampView = itemView.findViewById(com.melnofen.android.coursemessages.library.R.id.tv_message_time_stamp);
        if (DeviceUtil.isTablet(itemView.getContext())) {
            selectionBar = itemView.findViewById(com.melnofen.android.coursemessages.library.R.id.selection_bar_indicator);
        }
    }

    /**
     * Looks the dot up in the given view rather than using the cached newIndicator; the click
     * listener passes the tapped row. The dot stays hidden only until the next bind, which resets
     * it from isRead.
     */
    public void removeUnReadIndicator(View messageView) {
        View unReadIndicator = messageView.findViewById(com.melnofen.android.coursemessages.library.R.id.v_new_indicator);
        unReadIndicator.setVisibility(View.GONE);
    }

    /**
     * Update some global variables from the adapter
     * @param courseId the course id
     */
    public void updateGlobalVariables(String courseId) {
        this.courseId = courseId;
    }

    public void updateView(MessagesModel model, boolean isInstructorView) {

        boolean isUltraCourse = CommonUtil.isUltra(courseId);
        if (isUltraCourse) {
            // Ultra rows show no subject line, and the body is allowed up to two lines.
            primaryDescView.setVisibility(View.GONE);
            secondaryDescView.setMaxLines(2);
            //Broadcast
            if (model.isBroadCastAll()) {
                titleView.setText(context.getString(MessagesUtil.getAllCourseMembersString(isInstructorView)));
                Avatar avatar = new Avatar(true);
                avatarView.setAvatar(avatar);
            } else {
                titleView.setText(model.getMessageAvatarModel().getRecipientsTitle()); // title is Name(s)
                // A single recipient gets one avatar; otherwise the split view shows the first and
                // next avatars.
                if (model.getMessageAvatarModel().isSingleAvatar()) {
                    avatarView.setAvatar(model.getMessageAvatarModel().getFirstAvatar());
                } else {
                    avatarView.setAvatar(model.getMessageAvatarModel().getFirstAvatar(), model.getMessageAvatarModel().getNextAvatar());
                }
            }
        } else {
            // Non-Ultra rows show the subject only when it is non-empty, hiding the line otherwise
            // so a recycled row drops an earlier subject.
            if (!TextUtils.isEmpty(model.getSubject())){
                primaryDescView.setVisibility(View.VISIBLE);
                primaryDescView.setText(model.getSubject()); // primary description is Subject
            }else{
                primaryDescView.setVisibility(View.GONE);
            }
            titleView.setText(model.getMessageAvatarModel().getRecipientsTitle()); // title is Name(s)
            if (model.getMessageAvatarModel().isSingleAvatar()) {
                avatarView.setAvatar(model.getMessageAvatarModel().getFirstAvatar());
            } else {
                avatarView.setAvatar(model.getMessageAvatarModel().getFirstAvatar(), model.getMessageAvatarModel().getNextAvatar());
            }
        }

        //secondary desc is message body as plain text
        secondaryDescView.setText(HtmlUtil.getPlainTextWithoutLineSpace(model.getMessageDescription()));

        String dateStr = MessageDateUtil.getMessageDate(model.getPostDate(), context);
        timeStampView.setText(dateStr);
        // Read messages hide the dot and unread ones show it, so every bind undoes any change made
        // by removeUnReadIndicator.
        int unReadIndicatorVisibility = model.isRead() ? View.GONE : View.VISIBLE;
        newIndicator.setVisibility(unReadIndicatorVisibility);

        MessagesModel currentSelectedMessage = TabletMessageSelection.getInstance().getSelectedMessage();
        if (null == selectionBar) {
            return;
        }
        // Same two-step match as the adapter's bind: conversation id in Ultra courses, then
        // message id; for an Ultra row whose conversation id differs, the message id test still
        // applies.
        if (null != currentSelectedMessage && isUltraCourse &&
                currentSelectedMessage.getConversationId().equals(model.getConversationId())) {

            selectionBar.setVisibility(View.VISIBLE);
            itemRoot.setBackgroundResource(com.melnofen.android.coursemessages.library.R.drawable.course_message_item_tab_view_selector);
        } else if (null != currentSelectedMessage && null != currentSelectedMessage.getMessageId()
                && currentSelectedMessage.getMessageId().equals(model.getMessageId())) {

            selectionBar.setVisibility(View.VISIBLE);
            itemRoot.setBackgroundResource(com.melnofen.android.coursemessages.library.R.drawable.course_message_item_tab_view_selector);
        } else {
            // Recycled holders may carry the selected look from an earlier row, so unmatched rows
            // must reset both the bar and the background.
            selectionBar.setVisibility(View.GONE);
            itemRoot.setBackgroundResource(com.melnofen.android.coursemessages.library.R.drawable.course_message_item_view_selector);
        }
    }
}
