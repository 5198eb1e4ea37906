/*
 * Holds one participant or group row, inflating the recipient item layout and binding one of three
 * model kinds. Each fillData overload sets the title and builds a counts subtitle from numbers and
 * string resources, shows either the avatar or the group icon, and hides the bottom divider on the
 * last cell. The participant overload also adds an instructor badge, and the journal overload adds
 * a newness marker.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.coursediscussionparticipant;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.ParticipantModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantsDataModel;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.AssignedGroupsModel;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class DiscussionRecipientItemView extends RecyclerView.ViewHolder {
    protected BbKitAvatarView mAvatar;
    protected BbKitTextView mTitle;
    protected BbKitTextView mSubTitle;
    protected View mBottomLine;
    protected BbKitTextView mRole;
    public final ImageView groupIconView;
    public final ImageView newnessView;

    /**
     * Inflates the item layout into parent without attaching it, then looks up the child views
     * that fillData uses.
     */
    public DiscussionRecipientItemView(final ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.bbcourse_dicussion_recipient_item, parent, false));
        mAvatar = itemView.findViewById(R.id.av_recipient_avatar);
        groupIconView = itemView.findViewById(R.id.iv_group_icon);
        mRole = itemView.findViewById(R.id.tv_recipient_item_role);
        mTitle = itemView.findViewById(R.id.tv_recipient_item_title);
        mSubTitle = itemView.findViewById(R.id.tv_recipient_item_sub_title);
        mBottomLine = itemView.findViewById(R.id.id_course_overview_item_bottom_line);

        newnessView = itemView.findViewById(R.id.iv_newness);
    }

    @SuppressLint("SetTextI18n")
    public void fillData(final ParticipantModel participantModel, final boolean lastCell, final String userId) {
        final String name = participantModel.getDisplayName();
        final String role;
        // A missing profile id, or one equal to the current user id, shows the "you" string
        // instead of the display name.
        mTitle.setText(participantModel.getProfileId() == null || participantModel.getProfileId().equals(userId) ?
                mTitle.getContext().getString(R.string.bbcourse_discussions_response_thread_you) : name);
        final int responsesCount = participantModel.getResponsesCount();
        final int repliesCount = participantModel.getRepliesCount();
        // Each count shows as a number or the "no" word, with the drafts part added only when
        // drafts exist. For example, 0 responses, 3 replies and 2 drafts give "<no> <responses> |
        // 3 <replies> | 2 <drafts>".
        mSubTitle.setText(new StringBuilder().append(responsesCount == 0 ? mSubTitle.getContext().getResources().getString(R.string.bbcourse_discussions_response_no) : responsesCount).append(" ").append(mSubTitle.getResources().getString(R.string.bbcourse_discussions_response_responses)).append(" | ").append(repliesCount == 0 ? mSubTitle.getContext().getResources().getString(R.string.bbcourse_discussions_response_no) : repliesCount).append(" ").append(mSubTitle.getResources().getString(R.string.bbcourse_discussions_response_replies)).append(participantModel.getDraftCount() > 0 ? " | " + participantModel.getDraftCount() + " " + mSubTitle.getResources().getString(R.string.bbcourse_discussions_response_drafts) : "").toString());
        // Only the role code P, in any letter case, maps to the instructor label; any other role
        // or null gives an empty label, which hides the badge.
        role = participantModel.getUserRole() != null && participantModel.getUserRole().equalsIgnoreCase("P") ? mTitle.getContext().getString(R.string.bbcourse_discussions_response_thread_user_role_instructor) : "";
        if (!TextUtils.isEmpty(role)) {
            mRole.setVisibility(View.VISIBLE);
            mRole.setBackground(ContextCompat.getDrawable(mSubTitle.getContext(), com.melnofen.mobile.android.bbkit.R.drawable.bbkit_bg_recipient_role));
            mRole.setFontStyle(BbKitFontStyle.BOLD);
            mRole.setTextColor(ContextCompat.getColor(mRole.getContext(), com.melnofen.mobile.android.bbkit.R.color.bbkit_white));
            mRole.setAllCaps(true);
            // The badge text is 10sp.
            mRole.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
            mRole.setText(role);
        } else {
            mRole.setVisibility(View.GONE);
        }
        final String avatarUrl = participantModel.getAvatarUrl();
        // The avatar URL becomes null when it is missing, empty or contains default_user, so only
        // the initial is passed on.
        final Avatar avatar = new Avatar(participantModel.getInitial(), (avatarUrl == null || avatarUrl.isEmpty() || avatarUrl.contains("default_user")) ? null : avatarUrl);
        mAvatar.setAvatar(avatar);
        // INVISIBLE rather than GONE keeps the divider's space, so the last row is the same height
        // as the others.
        mBottomLine.setVisibility(lastCell ? View.INVISIBLE : View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    public void fillData(final AssignedGroupsModel assignedGroupsModel, final boolean lastCell) {
        mTitle.setText(assignedGroupsModel.getGroupTitle());
        final int postCount = assignedGroupsModel.getPostCount();
        final int repliesCount = assignedGroupsModel.getRepliesCount();
        mSubTitle.setText(new StringBuilder().append(postCount == 0 ? mSubTitle.getContext().getResources().getString(R.string.bbcourse_discussions_response_no) : postCount).append(" ").append(mSubTitle.getResources().getString(R.string.bbcourse_discussions_response_responses)).append(" | ").append(repliesCount == 0 ? mSubTitle.getContext().getResources().getString(R.string.bbcourse_discussions_response_no) : repliesCount).append(" ").append(mSubTitle.getResources().getString(R.string.bbcourse_discussions_response_replies)).toString());
        groupIconView.setVisibility(View.VISIBLE);
        mAvatar.setVisibility(View.INVISIBLE);
        mBottomLine.setVisibility(lastCell ? View.INVISIBLE : View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    public void fillData(JournalParticipantsDataModel participantModel, final boolean lastCell, final String userId) {
        final String name = participantModel.getUser() == null ? null : participantModel.getUser().getDisplayName();
        // A null user shows "you". For a non-null user the profile id must be non-null, since
        // equals is called on it.
        mTitle.setText(participantModel.getUser() == null || participantModel.getUser().getProfileId().equals(userId) ?
                mTitle.getContext().getString(R.string.bbcourse_discussions_response_thread_you) : name);
        final int entryCount = participantModel.getEntriesCount();

        String entryText = "Entries";

        // This subtitle uses fixed English words: 0 entries gives "No Entries" and 5 gives "5
        // Entries".
        mSubTitle.setText(new StringBuilder().append(entryCount == 0 ? "No" : entryCount).append(" ").append(entryText).toString());
        final String avatarUrl = participantModel.getUser() == null ? null : participantModel.getUser().getAvatarUrl();
        // Uses the same avatar URL rule as the participant row; a null user gives a null initial
        // and a null URL.
        final Avatar avatar = new Avatar(participantModel.getUser() == null ? null : participantModel.getUser().getInitial(), (avatarUrl == null || avatarUrl.isEmpty() || avatarUrl.contains("default_user")) ? null : avatarUrl);
        mAvatar.setAvatar(avatar);
        // The avatar is made visible here because the group overload sets it INVISIBLE on the same
        // holder class.
        mAvatar.setVisibility(View.VISIBLE);
        mBottomLine.setVisibility(lastCell ? View.INVISIBLE : View.VISIBLE);
        // The newness marker shows only for new participants; INVISIBLE keeps its space.
        newnessView.setVisibility(participantModel.isNew() ? View.VISIBLE : View.INVISIBLE);
    }
}
