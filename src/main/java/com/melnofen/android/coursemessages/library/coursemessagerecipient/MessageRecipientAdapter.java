/*
 * Turns one flat list of profiles into a sectioned recipient list. Each position's runtime class
 * decides the row: getItemViewType marks a RecipientModel as a header, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder picks its branch by holder class. A header holder
 * therefore always sits on a RecipientModel. The list and the user id are fixed at construction,
 * and a null list gives zero rows.
 */
package com.melnofen.android.coursemessages.library.coursemessagerecipient;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.data.RecipientModel;
import com.melnofen.android.coursemessages.library.databinding.BbFragmentCourseRecipientItemBinding;
import com.melnofen.android.coursemessages.library.databinding.BbcourseMessageRecipientHeaderItemBinding;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of MessageRecipientFragment: a RecipientModel is a section header, any other profile a
 * person with avatar, name (the current user's as "you") and role.
 */
public class MessageRecipientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the two view types. onCreateViewHolder treats any value other than
     * VIEW_TYPE_HEADER as a recipient row.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_RECIPIENT = 1;

    public final List<ProfileModel> recipients;
    public final String currentUserId;

    public MessageRecipientAdapter(List<ProfileModel> recipients, String currentUserId) {
        // A null list is replaced by an empty one, so getItemCount and the lookups below work on a
        // real list.
        this.recipients = recipients == null ? new ArrayList<>() : recipients;
        this.currentUserId = currentUserId;
    }

    @Override
    public int getItemViewType(int position) {
        return recipients.get(position) instanceof RecipientModel ? VIEW_TYPE_HEADER : VIEW_TYPE_RECIPIENT;
    }

    @Override
    public int getItemCount() {
        return recipients.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderViewHolder(BbcourseMessageRecipientHeaderItemBinding.inflate(inflater, parent, false));
        }
        return new RecipientViewHolder(BbFragmentCourseRecipientItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProfileModel profile = recipients.get(position);
        // The holder class stands for the view type, so the cast to RecipientModel holds at every
        // header position.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).binding.tvHeader.setHeaderTitle(headerTitle(((RecipientModel) profile).getRecipientType()));
            return;
        }
        BbFragmentCourseRecipientItemBinding binding = ((RecipientViewHolder) holder).binding;
        // Ids are compared ignoring case. A profile without an id never counts as the current
        // user, and a null currentUserId matches no one.
        boolean isMe = profile.getProfileId() != null && profile.getProfileId().equalsIgnoreCase(currentUserId);
        binding.tvRecipientItemTitle.setText(isMe ? binding.getRoot().getContext().getString(R.string.bbcourse_messages_you) : profile.getDisplayName());
        String role = profile.getUserRole();
        // An empty role gets blank text and GONE, so the subtitle takes no space and no role from
        // an earlier bind of this holder remains.
        binding.tvRecipientItemSubTitle.setText(StringUtil.isEmpty(role) ? "" : role);
        binding.tvRecipientItemSubTitle.setVisibility(StringUtil.isEmpty(role) ? View.GONE : View.VISIBLE);
        binding.avRecipientAvatar.setAvatar(new Avatar(profile.getInitial(), profile.getAvatarUrl()));
        // The last row of a section has no bottom line.
        boolean lastOfSection = position == recipients.size() - 1 || recipients.get(position + 1) instanceof RecipientModel;
        binding.idCourseOverviewItemBottomLine.setVisibility(lastOfSection ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps a header's type to its string: FROM, CC and BCC have their own, and TO and any other
     * type get the "to" string.
     */
    public static int headerTitle(RecipientModel.RecipientType type) {
        switch (type) {
            case FROM:
                return R.string.bbcourse_messages_from;
            case CC:
                return R.string.bbcourse_messages_cc;
            case BCC:
                return R.string.bbcourse_messages_bcc;
            default:
                return R.string.bbcourse_messages_to;
        }
    }

    /**
     * Holders keep the binding, so onBindViewHolder reaches the views directly.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final BbcourseMessageRecipientHeaderItemBinding binding;

        public HeaderViewHolder(BbcourseMessageRecipientHeaderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class RecipientViewHolder extends RecyclerView.ViewHolder {
        public final BbFragmentCourseRecipientItemBinding binding;

        public RecipientViewHolder(BbFragmentCourseRecipientItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
