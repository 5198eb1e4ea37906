/*
 * Feeds a RecyclerView with a mixed list of participant rows. ParticipantHeaderTypeModel entries
 * become HeaderViewHolder rows, ParticipantModel entries flagged as skeleton loading become
 * placeholder rows, and the rest become DiscussionRecipientItemView cells. updateMessageRecipient
 * sets the list, current user id and group title together. updateSkeletonLoading appends
 * placeholders to that same list, so a list must be set first. getItemViewType picks the row kind,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it and sends cell taps
 * to the ItemClickListener.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.coursediscussionparticipant;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.ParticipantHeaderTypeModel;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.ParticipantModel;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BBKitHeaderTitleView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DiscussionRecipientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
     * other than header or skeleton builds a participant cell.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_REPLY_TO = 1;
    private static final int VIEW_TYPE_SKELETON = 2;

    /**
     * Raw list that holds both ParticipantHeaderTypeModel and ParticipantModel entries. It is null
     * until updateMessageRecipient runs, and getItemCount treats null as empty.
     */
    public List mParticipants;
    public final Context context;
    public final ItemClickListener itemClickListener;
    public String currentUserId;
    public String assignedGroupTitle;
    /**
     * Set at construction; together with the instructor check it decides whether the participants
     * header shows a count.
     */
    public final boolean isGraded;

    public DiscussionRecipientAdapter(final Context context, final ItemClickListener itemClickListener, final boolean isGraded) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.isGraded = isGraded;
    }

    @Override
    public int getItemCount() {
        return mParticipants == null ? 0 : mParticipants.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Headers are checked first because every non-header entry is cast to ParticipantModel
        // below. A null entry skips that cast and gets the participant view type.
        if (mParticipants.get(position) instanceof ParticipantHeaderTypeModel)
            return VIEW_TYPE_HEADER;
        if (mParticipants.get(position) != null && ((ParticipantModel) mParticipants.get(position)).isSkeletonLoading())
            return VIEW_TYPE_SKELETON;
        return VIEW_TYPE_REPLY_TO;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // True only for the final entry, which hides the cell's bottom divider.
        boolean lastChild = position == mParticipants.size() - 1;
        if (holder instanceof DiscussionRecipientItemView) {
            // An author cell at position 1 is drawn like the last cell.
            if (position == 1 && ((ParticipantModel) mParticipants.get(position)).isAuthor())
                lastChild = true;
            ((DiscussionRecipientItemView) holder).fillData(((ParticipantModel) mParticipants.get(position)), lastChild, currentUserId);
            // The listener reads the participant at the position captured when the row was bound.
            holder.itemView.setOnClickListener(v -> {
                itemClickListener.onItemClick((ParticipantModel) mParticipants.get(position));
            });
        } else if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder recipientItemHolder = (HeaderViewHolder) holder;
            final ParticipantHeaderTypeModel participantHeaderModel = (ParticipantHeaderTypeModel) mParticipants.get(position);
            final ParticipantHeaderTypeModel.ParticipantHeaderType identifiedHeaderType = ((ParticipantHeaderTypeModel) mParticipants.get(position)).getParticipantHeaderType();
            // The author header has no divider above it and no count. The other header shows a
            // divider and, when CommonUtil.isInstructorRole reports true and the discussion is
            // graded, the HTML-formatted count.
            if (identifiedHeaderType == ParticipantHeaderTypeModel.ParticipantHeaderType.AUTHOR) {
                ((HeaderViewHolder) holder).topDivider.setVisibility(View.GONE);
                ((HeaderViewHolder) holder).participantsCountView.setText("");
            } else {
                ((HeaderViewHolder) holder).topDivider.setVisibility(View.VISIBLE);
                ((HeaderViewHolder) holder).participantsCountView.setText(CommonUtil.isInstructorRole(null) && isGraded ? Html.fromHtml(participantHeaderModel.getParticipantsCounts()) : "");
            }
            // The title is the author string for the author header. Otherwise it is the assigned
            // group title, or the generic participants string when that title is empty.
            recipientItemHolder.setHeaderText(identifiedHeaderType == ParticipantHeaderTypeModel.ParticipantHeaderType.AUTHOR ? this.context.getString(R.string.bbcourse_discussions_response_thread_author) :
                    (StringUtil.isEmpty(assignedGroupTitle) ? this.context.getString(R.string.bbcourse_discussions_response_thread_cap_participants) : assignedGroupTitle));
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                final View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbcourse_message_recipient_header_item, parent, false);
                return new HeaderViewHolder(headerView);
            case VIEW_TYPE_SKELETON:
                final View skeletonView = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_discussion_thread_header_skeleton, parent, false);
                return new SkeletonViewHolder(skeletonView);
            default:
                // VIEW_TYPE_REPLY_TO and any other code build the participant cell, which inflates
                // its own layout.
                return new DiscussionRecipientItemView(parent);
        }
    }

    /**
     * Keeps the given list itself rather than a copy, so later additions such as skeleton rows go
     * into the caller's list, then redraws every row.
     */
    public void updateMessageRecipient(final List<ParticipantModel> list, final String userID, final String groupTitle) {
        this.mParticipants = list;
        currentUserId = userID;
        assignedGroupTitle = groupTitle;
        notifyDataSetChanged();
    }

    public void updateSkeletonLoading(final boolean isDataEmpty) {
        // Appends 4 placeholder rows when there is no data yet and 20 otherwise; for example,
        // isDataEmpty=true adds four ParticipantModel(true) entries. mParticipants must already be
        // a non-null list that accepts additions.
        int skeletonCount = isDataEmpty ? 4 : 20;
        for (int index = 0; index < skeletonCount; index++)
            mParticipants.add(new ParticipantModel(true));
        notifyDataSetChanged();
    }

    /**
     * Holder for a placeholder row; onBindViewHolder binds nothing to it.
     */
    public static class SkeletonViewHolder extends DividerViewHolder<View> {
        public SkeletonViewHolder(@NonNull final View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the header's title, participant count text and top divider once, when the header
     * view is created.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final BBKitHeaderTitleView titleView;
        public final BbKitTextView participantsCountView;
        public final View topDivider;

        public HeaderViewHolder(@NonNull final View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_header);
            participantsCountView = view.findViewById(R.id.tv_number_of_participants);
            topDivider = view.findViewById(R.id.header_top_divider);
        }

        public void setHeaderText(final String text) {
            titleView.setHeaderTitle(text);
        }
    }

    /**
     * Receives the ParticipantModel of a tapped participant cell.
     */
    public interface ItemClickListener {
        void onItemClick(final ParticipantModel participantModel);
    }
}
