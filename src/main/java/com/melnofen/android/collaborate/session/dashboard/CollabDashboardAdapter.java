/*
 * Supplies the rows of a session dashboard list: a fixed block at the top (empty spacer, breakout
 * room header, recording, whiteboard and shared files action rows, moderator header), then
 * moderators, a presenter header, presenters, a participants header and regular participants.
 * DashboardViewType serves as the view type and, for the fixed rows, also as the adapter position.
 * rebuildSections sorts the participant list, splits it into three section lists and caches where
 * each section starts. getItemId, getItemViewType, onBindViewHolder and getItemCount use those
 * lists and start positions to map a position to a row. The flag setters rebind just the fixed
 * rows they affect, while participant edits and setLargeSession rebuild the sections and refresh
 * everything. Rows that should not show stay in the list but are collapsed to zero height.
 */
package com.melnofen.android.collaborate.session.dashboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.data.CollabParticipantModel;
import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.collaborate.view.CollabBadgeView;
import com.melnofen.android.bblearnshared.collaborate.view.CollabDashboardView;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.LayoutUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also implements CollabDashboardView.DashboardAdapter, which asks for the first visible row's
 * position, that row's background colour and the top spacer height.
 */
public class CollabDashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CollabDashboardView.DashboardAdapter {
    /**
     * Position of the first moderator row: 6, directly under the moderator header at position 5.
     */
    private static final int moderatorSectionStart = DashboardViewType.MOD_HEADER.getValue() + 1;

    /**
     * Position of the first presenter row, one past the presenter header; recomputed by
     * rebuildSections.
     */
    private int presenterSectionStart;
    /**
     * Position of the first regular participant row, one past the participants header; in a large
     * session it is the position of the single summary row.
     */
    private int participantSectionStart;

    /**
     * Master list of all participants, kept by reference and sorted in place by rebuildSections.
     */
    private List<CollabParticipantModel> participants;
    /**
     * This list and the next two are rebuilt from participants on each rebuildSections; a
     * participant flagged as both moderator and presenter lands only in moderators.
     */
    private List<CollabParticipantModel> moderators;
    private List<CollabParticipantModel> presenters;
    private List<CollabParticipantModel> regularParticipants;
    /**
     * One background per view type, built once in initBackgrounds and also read to report the
     * first visible row's colour.
     */
    private Map<DashboardViewType, Drawable> backgroundDrawables;

    private Context context;
    /**
     * Starts at -1 so the shared files badge stays hidden until a count above zero is set.
     */
    private int sharedFilesCount = -1;
    private boolean recording;
    private boolean whiteboardActive;
    private boolean whiteboardAllowed;
    private boolean recordingControlAllowed;
    private OnDashboardClickedListener clickListener;
    /**
     * Height in pixels given to the top spacer row at position 0.
     */
    private int emptyTopSpaceHeight;
    /**
     * Null collapses the breakout header row to zero height.
     */
    private String breakoutRoomName;
    /**
     * When true, everything after the participants header is replaced by one summary row.
     */
    private boolean largeSession;

    /**
     * Keeps the caller's list itself rather than a copy, so rebuildSections sorts that list in
     * place.
     */
    public CollabDashboardAdapter(List<CollabParticipantModel> participants,
                                  Context context) {
        this.context = context;
        this.participants = participants;
        // The section lists must exist before rebuildSections runs, because it clears them first.
        moderators = new ArrayList<>();
        presenters = new ArrayList<>();
        regularParticipants = new ArrayList<CollabParticipantModel>();
        rebuildSections();
        // Stable ids let RecyclerView match rows across notifyDataSetChanged; RecyclerView rejects
        // this call once an observer is registered, so it belongs in the constructor.
        setHasStableIds(true);

        this.backgroundDrawables = new HashMap<>();
        initBackgrounds(context);
    }

    /**
     * Fills backgroundDrawables for every view type: the three action rows share one selector
     * drawable, section headers get grey, participant items white and the breakout header dark
     * grey.
     */
    private void initBackgrounds(Context context) {
        for (DashboardViewType dashboardViewType : DashboardViewType.values()) {
            switch (dashboardViewType) {
                case ACTION_RECORDING:
                case ACTION_WHITEBOARD:
                case ACTION_SHARED_FILES:
                    backgroundDrawables.put(dashboardViewType, context.getResources().getDrawable(R.drawable.collab_shared_file_item_background_selector));
                    break;
                case MOD_HEADER:
                case PRESENTER_HEADER:
                case PARTICIPANTS_HEADER:
                    backgroundDrawables.put(dashboardViewType, new ColorDrawable(context.getResources().getColor(R.color.bbkit_bg_grey)));
                    break;
                case ITEM:
                    backgroundDrawables.put(dashboardViewType, new ColorDrawable(context.getResources().getColor(R.color.collab_white)));
                    break;
                case BREAKOUT_GROUPS_HEADER:
                    backgroundDrawables.put(dashboardViewType, new ColorDrawable(context.getResources().getColor(R.color.collab_dark_grey)));
                    break;

                // No break here: any unlisted type, LARGE_SESSION_PARTICIPANT_ITEM included, logs
                // the warning and then falls into TOP_FILLING's transparent colour.
                default:
                    Logr.warn("Unknown dashboard view type, using default transparent color for background");
                case TOP_FILLING:
                    backgroundDrawables.put(dashboardViewType, new ColorDrawable(context.getResources().getColor(R.color.collab_transparent)));
            }
        }
    }

    /**
     * Fixed rows and section headers get their enum's negative id, participant rows the
     * participant's own id, and the large-session summary row one fixed id. Example with 2
     * moderators and 1 presenter: the presenter header is at 8 and the participants header at 10,
     * so position 7 gives moderators.get(1), 9 gives presenters.get(0) and 11 gives
     * regularParticipants.get(0).
     */
    @Override public long getItemId(int position) {
        // Positions 0 to 5 equal the enum values of the fixed rows, so the position converts
        // directly.
        if (position <= DashboardViewType.MOD_HEADER.getValue()) {
            return DashboardViewType.fromValue(position).getId();
        }

        // Computed from the list sizes rather than from the cached section starts; after
        // rebuildSections both give the same positions.
        int presenterHeaderPosition = moderatorSectionStart + moderators.size();
        if (position == presenterHeaderPosition) {
            return DashboardViewType.PRESENTER_HEADER.getId();
        }

        int participantsHeaderPosition = presenterHeaderPosition + presenters.size() + 1;
        if (position == participantsHeaderPosition) {
            return DashboardViewType.PARTICIPANTS_HEADER.getId();
        }

        // In a large session every position past the header is the summary row, and getItemCount
        // allows just one such position.
        if (position > participantsHeaderPosition) {
            if (largeSession) {
                return DashboardViewType.LARGE_SESSION_PARTICIPANT_ITEM.getId();
            }

            return regularParticipants.get(position - participantsHeaderPosition - 1).getId();
        } else if (position > presenterHeaderPosition && presenters.size() > 0) {
            return presenters.get(position - presenterHeaderPosition - 1).getId();
        } else if (moderators.size() > 0) {
            return moderators.get(position - moderatorSectionStart).getId();
        }

        // Checked case by case, no position from 0 to getItemCount()-1 reaches this fallback while
        // the sections match the list sizes.
        return 0;
    }

    /**
     * Derives the view type from getItemId by matching the reserved header and summary ids; any
     * other id is treated as a participant ITEM row.
     */
    @Override public int getItemViewType(int position) {
        if (position <= DashboardViewType.MOD_HEADER.getValue()) {
            return DashboardViewType.fromValue(position).getValue();
        }
        long itemId = getItemId(position);
        if (itemId == DashboardViewType.PRESENTER_HEADER.getId()) {
            return DashboardViewType.PRESENTER_HEADER.getValue();
        } else if (itemId == DashboardViewType.PARTICIPANTS_HEADER.getId()) {
            return DashboardViewType.PARTICIPANTS_HEADER.getValue();
        }

        if (itemId == DashboardViewType.LARGE_SESSION_PARTICIPANT_ITEM.getId()) {
            return DashboardViewType.LARGE_SESSION_PARTICIPANT_ITEM.getValue();
        }

        return DashboardViewType.ITEM.getValue();
    }

    /**
     * Inflates one layout per view type and applies the cached background; the three action types
     * share one holder class and differ only in which of badge and switch is shown.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DashboardViewType dashboardViewType = DashboardViewType.fromValue(viewType);
        RecyclerView.ViewHolder holder;
        View view;
        switch (dashboardViewType) {
            // Recording and whiteboard rows show the switch and hide the badge; the shared files
            // row keeps the layout's default switch visibility and uses the badge instead.
            case ACTION_RECORDING:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collab_dashboard_special_action_layout, parent, false);
                SpecialActionViewHolder recordingViewHolder = new SpecialActionViewHolder(view);
                recordingViewHolder.mBadge.setVisibility(View.INVISIBLE);
                recordingViewHolder.mToggle.setVisibility(View.VISIBLE);
                view.setBackground(backgroundDrawables.get(dashboardViewType));
                holder = recordingViewHolder;
                break;
            case ACTION_WHITEBOARD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collab_dashboard_special_action_layout, parent, false);
                SpecialActionViewHolder whiteboardViewHolder = new SpecialActionViewHolder(view);
                whiteboardViewHolder.mBadge.setVisibility(View.INVISIBLE);
                whiteboardViewHolder.mToggle.setVisibility(View.VISIBLE);
                view.setBackground(backgroundDrawables.get(dashboardViewType));
                holder = whiteboardViewHolder;
                break;
            case ACTION_SHARED_FILES:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collab_dashboard_special_action_layout, parent, false);
                SpecialActionViewHolder sharedFilesViewHolder = new SpecialActionViewHolder(view);
                sharedFilesViewHolder.mBadge.setBadgeColor(context.getResources().getColor(R.color.collab_middle_grey));
                view.setBackground(backgroundDrawables.get(dashboardViewType));
                holder = sharedFilesViewHolder;
                break;
            case MOD_HEADER:
            case PARTICIPANTS_HEADER:
            case PRESENTER_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collab_dashboard_item_header_layout, parent, false);
                view.setBackground(backgroundDrawables.get(dashboardViewType));
                holder = new HeaderViewHolder(view);
                break;
            case ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collab_dashboard_item_layout, parent, false);
                view.setBackground(backgroundDrawables.get(dashboardViewType));
                holder = new ItemViewHolder(view);
                break;
            case LARGE_SESSION_PARTICIPANT_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collab_dashboard_large_session_item_layout, parent, false);
                // The summary row gets a bare holder with no background, and onBindViewHolder
                // matches none of its branches, so the row shows its layout as inflated.
                holder = new RecyclerView.ViewHolder(view) {};
                break;
            case BREAKOUT_GROUPS_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collab_dashboard_breakout_room_header_layout, parent, false);
                view.setBackground(backgroundDrawables.get(dashboardViewType));
                holder = new BreakoutHeaderViewHolder(view);
                break;

            // TOP_FILLING and any other type get a plain View used as adjustable empty space.
            case TOP_FILLING:
            default:
                view = new View(context);
                view.setBackground(backgroundDrawables.get(dashboardViewType));
                holder = new ExtraSpaceViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Dispatches on the holder class. Each branch sets every view property it uses, because a
     * recycled holder keeps whatever the previous position left on it.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
            // The header of an empty section stays in the list but is collapsed to zero height;
            // getQuantityString picks the plural form from count and also formats count into the
            // text.
            if (getItemViewType(position) == DashboardViewType.MOD_HEADER.getValue()) {
                int count = moderators.size();
                if (count > 0) {
                    LayoutUtil.setHeight(headerViewHolder.itemView, ViewGroup.LayoutParams.WRAP_CONTENT);
                    String text = context.getResources().getQuantityString(R.plurals.bbcollab_dashboard_header_moderator, count, count);
                    headerViewHolder.headerText.setText(text);
                } else {
                    LayoutUtil.setHeight(headerViewHolder.itemView, 0);
                }
            } else if (getItemViewType(position) == DashboardViewType.PRESENTER_HEADER.getValue()) {
                int count = presenters.size();
                if (count > 0) {
                    LayoutUtil.setHeight(headerViewHolder.itemView, ViewGroup.LayoutParams.WRAP_CONTENT);
                    String text = context.getResources().getQuantityString(R.plurals.bbcollab_dashboard_header_presenter, count, count);
                    headerViewHolder.headerText.setText(text);
                } else {
                    LayoutUtil.setHeight(headerViewHolder.itemView, 0);
                }
            } else if (getItemViewType(position) == DashboardViewType.PARTICIPANTS_HEADER.getValue()) {
                int count = regularParticipants.size();
                // Shown in a large session even when count is zero, since the summary row follows
                // it; count still reflects regular participants because rebuildSections fills that
                // list in large sessions too.
                if (count > 0 || largeSession) {
                    LayoutUtil.setHeight(headerViewHolder.itemView, ViewGroup.LayoutParams.WRAP_CONTENT);
                    String text = context.getResources().getQuantityString(R.plurals.bbcollab_dashboard_active_participant_header_title, count, count);
                    headerViewHolder.headerText.setText(text);
                } else {
                    LayoutUtil.setHeight(headerViewHolder.itemView, 0);
                }
            }
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
            CollabParticipantModel item;

            // Maps the position to a section through the cached starts, testing the lowest section
            // first. Example with 2 moderators and 1 presenter: the starts are 9 and 11, so 11 is
            // regularParticipants.get(0), 9 is presenters.get(0) and 7 is moderators.get(7 - 6),
            // the second moderator.
            if (position >= participantSectionStart) {
                item = regularParticipants.get(position - participantSectionStart);
            } else if (position >= presenterSectionStart) {
                item = presenters.get(position - presenterSectionStart);
            } else {
                item = moderators.get(position - moderatorSectionStart);
            }

            // A raised hand swaps the avatar for a solid purple square the size of the avatar
            // icon, and shows the hand-raised index badge unless the participant is away.
            if(item.hasHandRaised()) {
                itemViewHolder.handRaisedIcon.setVisibility(View.VISIBLE);
                if (!item.isAway()) {
                    itemViewHolder.handRaisedBadge.setText(String.valueOf(item.getHandRaisedIndex()));
                    itemViewHolder.handRaisedBadge.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.handRaisedBadge.setVisibility(View.GONE);
                }

                int size = context.getResources().getDimensionPixelSize(R.dimen.collab_dashboard_item_avatar_icon_size);
                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(context.getResources().getColor(R.color.purple));
                itemViewHolder.avatarView.setAvatar(new Avatar(false));
                itemViewHolder.avatarView.setImageBitmap(bitmap);
            } else {
                itemViewHolder.handRaisedIcon.setVisibility(View.GONE);
                itemViewHolder.handRaisedBadge.setVisibility(View.GONE);
                // Cleared as well, so a recycled holder cannot briefly show an earlier
                // participant's index.
                itemViewHolder.handRaisedBadge.setText("");
                itemViewHolder.avatarView.setAvatar(new Avatar(null, item.getAvatarUrl()));
            }

            itemViewHolder.awayIcon.setVisibility(item.isAway() ? View.VISIBLE : View.INVISIBLE);

            // Alpha is reset to full on each bind so no earlier value carries over on recycled
            // rows.
            itemViewHolder.avatarView.setAlpha(1f);
            itemViewHolder.separator.setAlpha(1f);

            // Marks the speaker by comparing the participant id with the helper singleton's main
            // talker address.
            boolean isMainTalker = item.getId() == CollabZsdkApiHelper.getInstance().getMainTalkerAddress();
            itemViewHolder.talkingIcon.setVisibility(isMainTalker ? View.VISIBLE : View.INVISIBLE);

            itemViewHolder.nameText.setAlpha(1f);

            // Only the final adapter row drops its separator; in a large session the summary row
            // is last, so every ITEM row keeps one.
            boolean isLast = position == getItemCount() - 1;

            itemViewHolder.separator.setVisibility(isLast ? View.GONE : View.VISIBLE);

            itemViewHolder.connectivityIcon.setVisibility(item.hasConnectivityIssues() ? View.VISIBLE : View.GONE);

            itemViewHolder.nameText.setText(item.getName());
        } else if (holder instanceof ExtraSpaceViewHolder) {
            final ExtraSpaceViewHolder spaceViewHolder = (ExtraSpaceViewHolder)holder;
            // The height is re-applied on each bind so setEmptyTopSpaceHeight takes effect on a
            // spacer that already exists.
            LayoutUtil.setHeight(spaceViewHolder.itemView, emptyTopSpaceHeight);
            // The listener reads clickListener at click time, so a listener set after binding is
            // still used; onViewRecycled removes it again.
            spaceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onDashboardEmptySpaceClicked();
                    }
                }
            });
        } else if (holder instanceof BreakoutHeaderViewHolder) {
            final BreakoutHeaderViewHolder breakoutHeaderViewHolder = (BreakoutHeaderViewHolder)holder;

            // A null name collapses the header rather than removing the row, which keeps every
            // fixed position unchanged.
            if (breakoutRoomName != null) {
                LayoutUtil.setHeight(breakoutHeaderViewHolder.itemView, ViewGroup.LayoutParams.WRAP_CONTENT);
                breakoutHeaderViewHolder.roomNameText.setText(breakoutRoomName);
            } else {
                LayoutUtil.setHeight(breakoutHeaderViewHolder.itemView, 0);
            }
        } else if (holder instanceof SpecialActionViewHolder) {
            final SpecialActionViewHolder actionViewHolder = (SpecialActionViewHolder)holder;
            // Action rows sit at positions equal to their enum values, so the position itself
            // names the action.
            switch (DashboardViewType.fromValue(position)) {
                case ACTION_RECORDING:
                    // Without permission the row is collapsed to zero height and the rest of its
                    // setup is skipped.
                    if (!recordingControlAllowed) {
                        LayoutUtil.setHeight(actionViewHolder.itemView, 0);
                        break;
                    }
                    LayoutUtil.setHeight(actionViewHolder.itemView, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Reloading the selector from its resource gives this row a drawable of its
                    // own instead of the one held in backgroundDrawables for all three action
                    // types.
                    actionViewHolder.itemView.setBackgroundResource(
                            R.drawable.collab_shared_file_item_background_selector);
                    // The separator under the recording row shows only when the whiteboard row
                    // follows it.
                    actionViewHolder.mSeparator.setVisibility(
                            whiteboardAllowed ? View.VISIBLE : View.GONE);
                    actionViewHolder.mIcon.setImageResource(
                            recording ? R.drawable.collab_stop_recording_selector
                                    : R.drawable.collab_start_recording_selector);
                    actionViewHolder.mText.setText(recording ?
                            context.getString(R.string.bbcollab_dashboard_stop_recording)
                            : context.getString(R.string.bbcollab_dashboard_start_recording));
                    actionViewHolder.mToggle.setChecked(recording);
                    actionViewHolder.mToggle.setContentDescription(
                            context.getResources().getString(recording ?
                                    R.string.bbcollab_dashboard_callover_on_ax :
                                    R.string.bbcollab_dashboard_callover_off_ax
                            ));
                    // Tapping the switch forwards to the row's click handler, so switch and row
                    // run the same code.
                    actionViewHolder.mToggle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            actionViewHolder.itemView.performClick();
                        }
                    });
                    // Flips the switch opposite to the current recording flag for immediate
                    // feedback; the flag itself changes only when setIsRecording is called, which
                    // rebinds the row.
                    actionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            if (actionViewHolder.mToggle != null) {
                                if (recording) {
                                    actionViewHolder.mToggle.setChecked(false);
                                } else {
                                    actionViewHolder.mToggle.setChecked(true);
                                }
                            }
                            if (clickListener != null) {
                                clickListener.onRecordingClicked();
                            }
                        }
                    });
                    break;
                case ACTION_WHITEBOARD:
                    // Same collapse-when-not-allowed rule as the recording row, driven by
                    // whiteboardAllowed.
                    if (!whiteboardAllowed) {
                        LayoutUtil.setHeight(actionViewHolder.itemView, 0);
                        break;
                    }
                    LayoutUtil.setHeight(actionViewHolder.itemView, ViewGroup.LayoutParams.WRAP_CONTENT);
                    actionViewHolder.itemView.setBackgroundResource(
                            R.drawable.collab_shared_file_item_background_selector);
                    actionViewHolder.mSeparator.setVisibility(View.VISIBLE);
                    actionViewHolder.mIcon.setImageResource(R.drawable.collab_request_whiteboard_selector);
                    actionViewHolder.mText.setText(whiteboardActive ?
                            context.getString(R.string.bbcollab_dashboard_close_whiteboard)
                            : context.getString(R.string.bbcollab_dashboard_whiteboard));
                    actionViewHolder.mToggle.setChecked(whiteboardActive);
                    actionViewHolder.mToggle.setContentDescription(
                            context.getResources().getString(whiteboardActive ?
                                    R.string.bbcollab_dashboard_callover_on_ax :
                                    R.string.bbcollab_dashboard_callover_off_ax
                            ));
                    actionViewHolder.mToggle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            actionViewHolder.itemView.performClick();
                        }
                    });
                    // Flips the switch opposite to whiteboardActive at once; the stored flag
                    // changes only through setWhiteboardActive, which rebinds this row.
                    actionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (actionViewHolder.mToggle != null) {
                                if (whiteboardActive) {
                                    actionViewHolder.mToggle.setChecked(false);
                                } else {
                                    actionViewHolder.mToggle.setChecked(true);
                                }
                            }
                            if (clickListener != null) {
                                clickListener.onOpenCloseWhiteboardClicked();
                            }
                        }
                    });
                    break;
                case ACTION_SHARED_FILES:
                    // The shared files row follows whiteboardAllowed, not a flag of its own.
                    if (!whiteboardAllowed) {
                        LayoutUtil.setHeight(actionViewHolder.itemView, 0);
                        break;
                    }
                    LayoutUtil.setHeight(actionViewHolder.itemView, ViewGroup.LayoutParams.WRAP_CONTENT);
                    actionViewHolder.itemView.setBackgroundResource(
                            R.drawable.collab_shared_file_item_background_selector);
                    actionViewHolder.mSeparator.setVisibility(View.GONE);
                    actionViewHolder.mIcon.setImageResource(R.drawable.collab_shared_file_selector);
                    actionViewHolder.mText.setText(context.getString(R.string.bbcollab_dashboard_files_shared));
                    // The badge is hidden for zero and for the initial -1, while its text is set
                    // either way.
                    actionViewHolder.mBadge.setVisibility(sharedFilesCount > 0 ? View.VISIBLE : View.INVISIBLE);
                    actionViewHolder.mBadge.setText(String.valueOf(sharedFilesCount));
                    // No switch here, so the row click only notifies the listener.
                    actionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onSharedFilesClicked();
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Normally eight non-participant rows (six fixed rows plus the presenter and participants
     * headers) plus every participant: 2 moderators, 1 presenter and 3 others give 14 rows, the
     * last at 13. In a large session the count ends just after the single summary row.
     */
    @Override public int getItemCount() {
        if (largeSession) {
            return participantSectionStart + 1;
        }

        return participants.size() + moderatorSectionStart + 2;
    }

    /**
     * Clears the click listeners that binding attached, so a pooled holder does not keep anonymous
     * listeners that capture it.
     */
    @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder instanceof ExtraSpaceViewHolder) {
            holder.itemView.setOnClickListener(null);
        } else if (holder instanceof SpecialActionViewHolder) {
            holder.itemView.setOnClickListener(null);
            SpecialActionViewHolder specialActionViewHolder = (SpecialActionViewHolder)holder;
        }
    }

    /**
     * Rebinds the whiteboard row and the rows tied to it; ordinal() equals each fixed row's
     * position because the constants are declared in value order from 0 to 9.
     */
    public void setWhiteboardAllowed(boolean whiteboardAllowed) {
        this.whiteboardAllowed = whiteboardAllowed;
        // The recording row's separator and the shared files row follow the flag too.
        notifyItemChanged(DashboardViewType.ACTION_RECORDING.ordinal());
        notifyItemChanged(DashboardViewType.ACTION_WHITEBOARD.ordinal());
        notifyItemChanged(DashboardViewType.ACTION_SHARED_FILES.ordinal());
    }

    /**
     * Rebinds only the recording row, which collapses or expands with this flag.
     */
    public void setRecordingControlAllowed(boolean recordingControlAllowed) {
        this.recordingControlAllowed = recordingControlAllowed;
        notifyItemChanged(DashboardViewType.ACTION_RECORDING.ordinal());
    }

    /**
     * Rebinds only the shared files row to update its badge.
     */
    public void setSharedFilesCount(int sharedFilesCount) {
        this.sharedFilesCount = sharedFilesCount;
        notifyItemChanged(DashboardViewType.ACTION_SHARED_FILES.ordinal());
    }

    /**
     * Rebinds the whiteboard row so its title and switch follow the new state.
     */
    public void setWhiteboardActive(boolean whiteboardActive) {
        this.whiteboardActive = whiteboardActive;
        notifyItemChanged(DashboardViewType.ACTION_WHITEBOARD.ordinal());
    }

    /**
     * Rebinds the recording row so its icon, title, switch and accessibility text follow the new
     * state.
     */
    public void setIsRecording(boolean recording) {
        this.recording = recording;
        notifyItemChanged(DashboardViewType.ACTION_RECORDING.ordinal());
    }

    /**
     * Passing null has the same effect as clearBreakoutRoomName: the header collapses.
     */
    public void setBreakoutRoomName(String breakoutRoomName) {
        this.breakoutRoomName = breakoutRoomName;
        notifyItemChanged(DashboardViewType.BREAKOUT_GROUPS_HEADER.ordinal());
    }

    public void clearBreakoutRoomName() {
        this.breakoutRoomName = null;
        notifyItemChanged(DashboardViewType.BREAKOUT_GROUPS_HEADER.ordinal());
    }

    /**
     * Acts only on a real change; a full refresh is needed because the row count switches between
     * one summary row and one row per regular participant.
     */
    public void setLargeSession(boolean isLarge) {
        if (isLarge != largeSession) {
            largeSession = isLarge;
            rebuildSections();
            notifyDataSetChanged();
        }
    }

    /**
     * Fixed rows' enum values equal their positions; PRESENTER_HEADER (6) and PARTICIPANTS_HEADER
     * (7) are returned only when every section above them is empty, which is exactly when they sit
     * at positions 6 and 7.
     */
    @Override
    public int getFirstVisibleViewAdapterPosition() {
        return getFirstVisibleViewType().getValue();
    }

    /**
     * Checks rows from the top down, skipping the spacer; shared files needs no check because it
     * shows only when the whiteboard row above it does.
     */
    private DashboardViewType getFirstVisibleViewType() {
        if (breakoutRoomName != null) {
            return DashboardViewType.BREAKOUT_GROUPS_HEADER;
        }

        if (recordingControlAllowed) {
            return DashboardViewType.ACTION_RECORDING;
        }

        if (whiteboardAllowed) {
            return DashboardViewType.ACTION_WHITEBOARD;
        }

        if (moderators.size() > 0) {
            return DashboardViewType.MOD_HEADER;
        }

        if (presenters.size() > 0) {
            return DashboardViewType.PRESENTER_HEADER;
        }

        return DashboardViewType.PARTICIPANTS_HEADER;
    }

    /**
     * Reports the colour of the first visible row's cached background: directly for a
     * ColorDrawable, the current state's colour for a StateListDrawable whose current drawable is
     * a ColorDrawable, otherwise 0.
     */
    @Override public int getFirstVisibleViewBackground() {
        Drawable drawable = backgroundDrawables.get(getFirstVisibleViewType());

        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable)drawable).getColor();
        }

        if (drawable instanceof StateListDrawable) {
            Drawable current = drawable.getCurrent();
            if (current instanceof ColorDrawable) {
                return ((ColorDrawable)current).getColor();
            }
        }

        return 0;
    }

    /**
     * The listener may be null; every click path checks before calling it.
     */
    public void setDashboardItemClickListener(OnDashboardClickedListener listener) {
        this.clickListener = listener;
    }

    @Override public int getEmptyTopSpaceHeight() {
        return emptyTopSpaceHeight;
    }

    /**
     * Rebinds the spacer at position 0 so its height is re-applied.
     */
    public void setEmptyTopSpaceHeight(int height) {
        this.emptyTopSpaceHeight = height;
        notifyItemChanged(DashboardViewType.TOP_FILLING.ordinal());
    }

    /**
     * An inner class so its constructor can read emptyTopSpaceHeight; binding re-applies the
     * height later.
     */
    public class ExtraSpaceViewHolder extends RecyclerView.ViewHolder {
        public ExtraSpaceViewHolder(View itemView) {
            super(itemView);
            LayoutUtil.setHeight(itemView, emptyTopSpaceHeight);
        }
    }

    /**
     * Holds the title view shared by the moderator, presenter and participants headers.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerText = (TextView)itemView.findViewById(R.id.collab_dashboard_item_header_text);
        }
    }

    public class BreakoutHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView roomNameText;

        public BreakoutHeaderViewHolder(View itemView) {
            super(itemView);
            this.roomNameText = (TextView)itemView.findViewById(R.id.bbcollab_dashboard_breakout_room_name);
        }
    }

    /**
     * Caches the row's child views once so each bind avoids repeated findViewById lookups.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private BbKitAvatarView avatarView;
        private ImageView awayIcon;
        private ImageView handRaisedIcon;
        private CollabBadgeView handRaisedBadge;
        private TextView nameText;
        private ImageView talkingIcon;
        private ImageView connectivityIcon;
        private View separator;
        private CollabBadgeView modBadge;

        public ItemViewHolder(View itemView) {
            super(itemView);
            avatarView = (BbKitAvatarView)itemView.findViewById(R.id.collab_dashboard_item_participant_icon);
            avatarView.setAvatar(new Avatar(false));
            awayIcon = (ImageView)itemView.findViewById(R.id.collab_dashboard_item_status_away_icon);
            handRaisedIcon = (ImageView)itemView.findViewById(R.id.collab_dashboard_item_participant_hand_raised_icon);
            handRaisedBadge = (CollabBadgeView)itemView.findViewById(R.id.collab_dashboard_item_participant_hand_raised_badge);
            nameText = (TextView)itemView.findViewById(R.id.collab_dashboard_item_participant_name);
            talkingIcon = (ImageView)itemView.findViewById(R.id.collab_dashboard_item_talking);
            connectivityIcon = (ImageView)itemView.findViewById(R.id.collab_dashboard_item_connectivity_issue);
            separator = itemView.findViewById(R.id.collab_dashboard_item_separator);
            modBadge = (CollabBadgeView)itemView.findViewById(R.id.collab_dashboard_badge_mod);
        }
    }

    /**
     * Static holder with public fields shared by the recording, whiteboard and shared files rows;
     * onCreateViewHolder decides whether its badge or switch is visible.
     */
    public static class SpecialActionViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mRootView;
        public TextView mText;
        public ImageView mIcon;
        public View mSeparator;
        public CollabBadgeView mBadge;
        public SwitchCompat mToggle;

        public SpecialActionViewHolder(View itemView) {
            super(itemView);
            mRootView = (RelativeLayout) itemView
                    .findViewById(R.id.collab_dashboard_special_action_animated_layout);
            mText = (TextView) itemView.findViewById(R.id.collab_dashboard_special_action_title);
            mIcon = (ImageView) itemView.findViewById(R.id.collab_dashboard_special_action_icon);
            mSeparator = itemView.findViewById(R.id.collab_dashboard_special_action_separator);
            mBadge = (CollabBadgeView) itemView.findViewById(R.id.collab_dashboard_special_action_badge);
            mToggle = (SwitchCompat) itemView.findViewById(R.id.collab_dashboard_special_action_toggle);
        }
    }

    /**
     * Callbacks for the action rows and the top spacer; each is invoked only when a listener is
     * set.
     */
    public interface OnDashboardClickedListener {
        void onRecordingClicked();
        void onOpenCloseWhiteboardClicked();
        void onSharedFilesClicked();
        void onDashboardEmptySpaceClicked();
    }

    /**
     * Counts every participant across all three sections, not the visible rows.
     */
    public int getParticipantsCount() {
        return participants.size();
    }

    /**
     * Linear search by id returning the live object from the list, or null; changes made to it
     * reach the screen only after a rebind, such as the one update triggers.
     */
    public CollabParticipantModel findParticipantForUpdate(int participantId) {
        for (CollabParticipantModel participant : participants) {
            if (participant.getId() == participantId) {
                return participant;
            }
        }

        return null;
    }

    /**
     * A participant equal to one already present is ignored; otherwise it is added, the sections
     * are rebuilt and every row refreshes.
     */
    public void add(CollabParticipantModel participant) {
        if (!participants.contains(participant)) {
            participants.add(participant);
            rebuildSections();
            notifyDataSetChanged();
        }
    }

    /**
     * indexOf uses equals, so the element equal to newParticipant is replaced and the sections
     * rebuilt; nothing happens when no element is equal.
     */
    public void update(CollabParticipantModel newParticipant) {
        int index = participants.indexOf(newParticipant);
        if (index >= 0 && index < participants.size()) {
            participants.set(index, newParticipant);
            rebuildSections();
            notifyDataSetChanged();
        }
    }

    /**
     * Adopts the given list itself rather than a copy, and rebuildSections then sorts it in place.
     */
    public void setItems(List<CollabParticipantModel> items) {
        participants = items;
        rebuildSections();
        notifyDataSetChanged();
    }

    /**
     * Removes the first participant with a matching id; returning straight after the removal ends
     * the loop before the iterator touches the changed list.
     */
    public CollabParticipantModel remove(long id) {
        for (CollabParticipantModel participant : participants) {
            if (participant.getId() == id) {
                participants.remove(participant);
                rebuildSections();
                notifyDataSetChanged();
                return participant;
            }
        }

        return null;
    }

    /**
     * Sorts participants by their natural order, then splits them, testing the moderator flag
     * before the presenter flag. Example: 2 moderators and 1 presenter give presenterSectionStart
     * 6+2+1 = 9 and participantSectionStart 9+1+1 = 11.
     */
    private void rebuildSections() {
        moderators.clear();
        presenters.clear();
        regularParticipants.clear();

        Collections.sort(participants);

        for (CollabParticipantModel participant : participants) {
            if (participant.isModerator()) {
                moderators.add(participant);
            } else if (participant.isPresenter()) {
                presenters.add(participant);
            } else {
                regularParticipants.add(participant);
            }
        }

        presenterSectionStart = moderatorSectionStart + moderators.size() + 1;
        participantSectionStart = presenterSectionStart + presenters.size() + 1;
    }

    /**
     * Each constant pairs a view type, which for rows 0 to 5 is also the adapter position, with a
     * negative stable id that getItemId returns and getItemViewType matches against.
     */
    public enum DashboardViewType {
        TOP_FILLING(0, -1),
        BREAKOUT_GROUPS_HEADER(1, -2),
        ACTION_RECORDING(2, -3),
        ACTION_WHITEBOARD(3, -4),
        ACTION_SHARED_FILES(4, -5),
        MOD_HEADER(5, -6),
        PRESENTER_HEADER(6, -7),
        PARTICIPANTS_HEADER(7, -8),
        ITEM(8, -9),
        LARGE_SESSION_PARTICIPANT_ITEM(9, -10);

        private final int mValue;
        private final long mId;

        DashboardViewType(int value, long id) {
            mValue = value;
            mId = id;
        }

        /**
         * Throws IllegalArgumentException for a value with no constant, so callers must pass a
         * real view type or fixed row position.
         */
        @NonNull public static DashboardViewType fromValue(int value) {
            for (DashboardViewType dashboardViewType : DashboardViewType.values()) {
                if (dashboardViewType.getValue() == value) {
                    return dashboardViewType;
                }
            }
            throw new IllegalArgumentException("Unsupported value");
        }

        public int getValue() {
            return mValue;
        }

        public long getId() {
            return mId;
        }
    }
}
