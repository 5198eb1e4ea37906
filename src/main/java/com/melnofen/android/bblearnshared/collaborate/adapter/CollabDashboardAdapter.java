/*
 * Feeds a RecyclerView with a collaboration dashboard: six fixed rows (top filler, breakout room
 * header, recording, whiteboard and shared-files actions, active header), then active
 * participants, an offline header and offline participants. partitionParticipants keeps the
 * participant list sorted and splits it into active and offline lists. Every position calculation
 * in getItemId, getItemViewType and onBindViewHolder comes from the active list's size plus two
 * offsets. Fixed rows never leave the list; when their feature is off they are bound with zero
 * height, so positions stay constant. Flag setters call notifyItemChanged on the affected row's
 * enum ordinal, while participant changes re-partition and refresh the whole list.
 */
package com.melnofen.android.bblearnshared.collaborate.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.LayoutUtil;
import com.melnofen.android.bbkit.view.AbstractBbAvatar;
import com.melnofen.android.BbKit.view.BbAnimatedToggle;
import com.melnofen.android.bbkit.view.BbAvatar;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.collaborate.data.CollabParticipantModel;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.bblearnshared.collaborate.view.CollabBadgeView;
import com.melnofen.android.bblearnshared.collaborate.view.CollabDashboardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EmptySpaceClickListener;
import unnamed.RecordingAnimatedViewListener;
import unnamed.SharedFilesAnimatedViewListener;
import unnamed.SpecialActionClickListener;
import unnamed.WhiteboardAnimatedViewListener;

/**
 * Adapter for dashboard, goes indices in the following order:
 * top_space, breakout groups, recording, whiteboard, shared files, header, active participants, offline header, offline participants
 */
public class CollabDashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CollabDashboardView.DashboardAdapter
{
    /**
     * First active participant position: HEADER has value 5, so active rows start at 6. With 3
     * active participants they occupy positions 6, 7 and 8.
     */
    private final static int ACTIVE_ITEMS_OFFSET = DashboardViewType.HEADER.getValue() + 1;
    /**
     * The extra 1 accounts for the offline header row, which sits between the two participant
     * groups. With 3 active participants the offline header is at 3 + 6 = 9, and the first offline
     * participant is at 3 + 7 = 10.
     */
    private final static int OFFLINE_ITEMS_OFFSET = ACTIVE_ITEMS_OFFSET + 1;


    /**
     * Pixel height applied to the TOP_FILLING row, both when its holder is built and on every
     * bind. It is 0 until setEmptyTopSpaceHeight is called.
     */
    int emptyTopSpaceHeight;

    private Context context;
    /**
     * The list handed in by the caller is kept by reference and sorted in place by
     * partitionParticipants. The caller's list therefore changes order too.
     */
    private List<CollabParticipantModel> participants;
    private List<CollabParticipantModel> activeParticipants;
    private List<CollabParticipantModel> offlineParticipants;
    private String breakoutRoomName;
    /**
     * Starts at -1 so the shared-files badge stays invisible until a positive count is set,
     * because onBindViewHolder shows it only for counts above 0.
     */
    private int sharedFilesCount = -1;

    private OnDashboardClickedListener dashboardClickListener;

    /**
     * One drawable per view type, built once in the constructor. onCreateViewHolder sets it as a
     * row background, and getFirstVisibleViewBackground reads it to report a colour.
     */
    private Map<DashboardViewType, Drawable> backgroundDrawables;

    /**
     * These four flags decide which action rows are expanded and how they render. The first two
     * also decide which row getFirstVisibleViewType reports.
     */
    private boolean whiteboardAllowed;
    private boolean recordingControlAllowed;
    private boolean whiteboardActive;
    private boolean recording;

    /**
     * Static readers of the adapter's private state, taking the adapter as an argument rather than
     * being called on it.
     */
    public static OnDashboardClickedListener getClickListener(CollabDashboardAdapter adapter)
    {
        return adapter.dashboardClickListener;
    }

    public static boolean isRecording(CollabDashboardAdapter adapter)
    {
        return adapter.recording;
    }

    public static boolean isWhiteboardActive(CollabDashboardAdapter adapter)
    {
        return adapter.whiteboardActive;
    }

    /**
     * The active and offline lists must exist before partitionParticipants runs, because it clears
     * and refills them. Stable ids come from getItemId, which uses negative constants for fixed
     * rows and participant ids for participant rows.
     */
    public CollabDashboardAdapter(List<CollabParticipantModel> participants, Context context)
    {
        super();
        this.context = context;
        this.participants = participants;

        activeParticipants = new ArrayList<>();
        offlineParticipants = new ArrayList<>();
        partitionParticipants();
        setHasStableIds(true);
        backgroundDrawables = new HashMap<>();
        initBackgroundDrawables(context);
    }

    /**
     * Every current enum constant has an explicit case, so the warning branch runs only if a new
     * constant is added without a matching case.
     */
    private void initBackgroundDrawables(Context context)
    {
        for (DashboardViewType viewType: DashboardViewType.values()) {
            switch (viewType) {
                case ITEM:
                    backgroundDrawables.put(viewType, new ColorDrawable(context.getResources().getColor(com.melnofen.android.appkit.R.color.white)));
                    break;
                case HEADER:
                case INACTIVE_HEADER:
                    backgroundDrawables.put(viewType, new ColorDrawable(context.getResources().getColor(com.melnofen.android.bbkit.R.color.background_grey)));
                    break;
                case BREAKOUT_GROUPS_HEADER:
                    backgroundDrawables.put(viewType, new ColorDrawable(context.getResources().getColor(R.color.dark_grey)));
                    break;
                case ACTION_SHARED_FILES:
                case ACTION_WHITEBOARD:
                case ACTION_RECORDING:
                    // The three action rows share the selector drawable loaded here.
                    backgroundDrawables.put(viewType, context.getResources().getDrawable(R.drawable.collab_dashboard_special_action_background_selector));
                    break;
                default:
                    Logr.warn("Unknown dashboard view type, using default transparent color for background");
                    // falls through to the transparent background
                case TOP_FILLING:
                    backgroundDrawables.put(viewType, new ColorDrawable(context.getResources().getColor(com.melnofen.android.appkit.R.color.transparent)));
                    break;
            }
        }
    }

    /**
     * Rows 0 to 5 take their enum's negative id (-1 to -6), and the offline header takes -7.
     * Participant rows use the model's own id, so a participant keeps its id when its position
     * moves.
     */
    @Override
    public long getItemId(int position)
    {
        long id;
        if (position <= DashboardViewType.HEADER.getValue()) {
            id = DashboardViewType.fromValue(position).getId();
        }
        else if (position == activeParticipants.size() + ACTIVE_ITEMS_OFFSET) {
            id = DashboardViewType.INACTIVE_HEADER.getId();
        }
        else {
            // With 3 active participants, position 8 gives 8 - 6 = 2 < 3, so it reads active index
            // 2. Position 11 gives 11 - (3 + 7) = 1, so it reads offline index 1.
            id = (activeParticipants.size() > position - ACTIVE_ITEMS_OFFSET)
                    ? activeParticipants.get(position - ACTIVE_ITEMS_OFFSET).getId()
                    : offlineParticipants.get(position - (activeParticipants.size() + OFFLINE_ITEMS_OFFSET)).getId();
        }

        return id;
    }

    /**
     * Fixed rows report their enum value, which equals their position. All participant rows share
     * ITEM's value, 7, and onCreateViewHolder turns the value back into the enum through
     * fromValue.
     */
    @Override
    public int getItemViewType(int position)
    {
        int viewType;

        if (position <= DashboardViewType.HEADER.getValue()) {
            viewType = DashboardViewType.fromValue(position).getValue();
        }
        else if (position == activeParticipants.size() + ACTIVE_ITEMS_OFFSET) {
            viewType = DashboardViewType.INACTIVE_HEADER.getValue();
        }
        else {
            viewType =  DashboardViewType.ITEM.getValue();
        }

        return viewType;
    }

    /**
     * fromValue throws for any view type not produced by getItemViewType. Every row receives its
     * background from backgroundDrawables here, so a holder keeps that background across rebinds.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        RecyclerView.ViewHolder viewHolder;
        DashboardViewType viewTypeEnum = DashboardViewType.fromValue(viewType);
        View holderView;

        switch (viewTypeEnum) {
            case HEADER:
            case INACTIVE_HEADER:
                holderView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.collab_dashboard_item_header_layout, viewGroup, false);
                holderView.setBackground(backgroundDrawables.get(viewTypeEnum));
                viewHolder = new HeaderViewHolder(holderView);
                break;

            case ITEM:
                holderView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.collab_dashboard_item_layout, viewGroup, false);
                holderView.setBackground(backgroundDrawables.get(viewTypeEnum));
                viewHolder = new ItemViewHolder(holderView);
                break;

            case ACTION_WHITEBOARD:
            case ACTION_RECORDING:
                holderView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.collab_dashboard_special_action_layout, viewGroup, false);
                SpecialActionViewHolder recActionViewHolder = new SpecialActionViewHolder(holderView);
                // Recording and whiteboard rows show a toggle instead of a badge. The shared-files
                // case leaves both at the layout's own visibility.
                recActionViewHolder.mBadge.setVisibility(View.INVISIBLE);
                recActionViewHolder.mToggle.setVisibility(View.VISIBLE);
                holderView.setBackground(backgroundDrawables.get(viewTypeEnum));
                viewHolder = recActionViewHolder;
                break;

            case ACTION_SHARED_FILES:
                holderView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.collab_dashboard_special_action_layout, viewGroup, false);
                SpecialActionViewHolder sharedFilesViewHolder = new SpecialActionViewHolder(holderView);
                // The shared-files badge colour is fixed once per holder. onBindViewHolder only
                // changes its text and visibility.
                sharedFilesViewHolder.mBadge.setBadgeColor(context.getResources().getColor(com.melnofen.android.bbkit.R.color.middle_grey));
                holderView.setBackground(backgroundDrawables.get(viewTypeEnum));
                viewHolder = sharedFilesViewHolder;
                break;

            case BREAKOUT_GROUPS_HEADER:
                holderView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.collab_dashboard_breakout_room_header_layout, viewGroup, false);
                holderView.setBackground(backgroundDrawables.get(viewTypeEnum));
                viewHolder = new BreakoutHeaderViewHolder(holderView);
                break;

            default:
                // View instance will be created here and its height updated inside onBindViewHolder.
                View filledView = new View(context);
                filledView.setBackground(backgroundDrawables.get(viewTypeEnum));
                viewHolder = new ExtraSpaceViewHolder(filledView);
        }

        return viewHolder;
    }

    /**
     * Dispatches on the holder class, not on the position, so each branch recomputes which data
     * the position refers to. Fixed rows whose feature is off get height 0 instead of being
     * removed, which keeps every later position stable.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerholder = (HeaderViewHolder) holder;

            // Both headers share HeaderViewHolder. Only position 5 is the active header, so any
            // other HeaderViewHolder position is the offline header.
            if (position == DashboardViewType.HEADER.getValue()) {
                LayoutUtil.setHeight(headerholder.itemView, ViewGroup.LayoutParams.WRAP_CONTENT);
                int size = activeParticipants.size();
                String title = context.getResources().getQuantityString(R.plurals.pluralRule_collab_dashboard_active_participant_header_title,
                        size, size);
                headerholder.headerText.setText(title);
            }
            else {
                // then the offline header
                if (CollectionUtil.isEmpty(offlineParticipants)) {
                    // The offline header collapses to zero height when there are no offline
                    // participants. The row still exists so that getItemCount and the offsets stay
                    // consistent.
                    LayoutUtil.setHeight(headerholder.itemView, 0);
                }
                else {
                    LayoutUtil.setHeight(headerholder.itemView, ViewGroup.LayoutParams.WRAP_CONTENT);
                    headerholder.headerText.setText(context.getString(R.string.collab_dashboard_offline_participant_header_title));
                }
            }
        }
        else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            CollabParticipantModel participant;

            // A negative difference cannot occur here, because ITEM rows start at
            // ACTIVE_ITEMS_OFFSET. Any position at or beyond the active count belongs to the
            // offline group.
            if (activeParticipants.size() > position - ACTIVE_ITEMS_OFFSET) {
                // active participant items
                participant = activeParticipants.get(position - ACTIVE_ITEMS_OFFSET);
                // While a hand is raised, the photo avatar is replaced by a solid purple bitmap
                // the size of the avatar icon. A new bitmap is allocated on every such bind. The
                // numeric queue badge is hidden for away participants.
                if (participant.hasHandRaised()) {
                    itemViewHolder.handRaisedIcon.setVisibility(View.VISIBLE);
                    if (!participant.isAway()) {
                        itemViewHolder.handRaisedBadge.setText(String.valueOf(participant.getHandRaisedIndex()));
                        itemViewHolder.handRaisedBadge.setVisibility(View.VISIBLE);
                    }
                    else {
                        itemViewHolder.handRaisedBadge.setVisibility(View.GONE);
                    }
                    int size = context.getResources().getDimensionPixelSize(R.dimen.collab_dashboard_item_avatar_icon_size);
                    Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    bmp.eraseColor(context.getResources().getColor(com.melnofen.android.appkit.R.color.purple));
                    itemViewHolder.avatar.setSingleBitmapAvatar(bmp);
                }
                else {
                    itemViewHolder.handRaisedIcon.setVisibility(View.GONE);
                    itemViewHolder.handRaisedBadge.setVisibility(View.GONE);
                    // Holders are reused between participants, so every indicator set in one
                    // branch is reset in the other branch.
                    itemViewHolder.handRaisedBadge.setText("");
                    itemViewHolder.avatar.setDefaultAvatarStyle(AbstractBbAvatar.AvatarStyle.PHOTO);
                    itemViewHolder.avatar.setSingleAvatar(participant.getAvatarUrl());
                }

                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift when away status changes.
                itemViewHolder.awayIcon.setVisibility(participant.isAway() ? View.VISIBLE : View.INVISIBLE);
                itemViewHolder.avatar.setAlpha(1.0f);
                itemViewHolder.separator.setAlpha(1.0f);
                // The talking icon appears only for the participant whose id equals the singleton
                // helper's current main talker address. Each rebind re-evaluates it.
                boolean isTalker = participant.getId() == CollabZsdkApiHelper.getInstance().getMainTalkerAddress();
                itemViewHolder.talkingIcon.setVisibility(isTalker ? View.VISIBLE : View.INVISIBLE);
                itemViewHolder.nameText.setAlpha(1.0f);
            }
            else {
                // Offline rows are drawn at half opacity and never show hand-raised, away or
                // talking indicators, whatever the model says.
                participant = offlineParticipants.get(position - (activeParticipants.size() + OFFLINE_ITEMS_OFFSET));
                itemViewHolder.handRaisedIcon.setVisibility(View.GONE);
                itemViewHolder.handRaisedBadge.setVisibility(View.GONE);
                itemViewHolder.handRaisedBadge.setText("");
                itemViewHolder.awayIcon.setVisibility(View.INVISIBLE);
                itemViewHolder.avatar.setDefaultAvatarStyle(AbstractBbAvatar.AvatarStyle.PHOTO);
                itemViewHolder.avatar.setSingleAvatar(participant.getAvatarUrl());
                itemViewHolder.avatar.setAlpha(0.5f);
                itemViewHolder.separator.setAlpha(0.5f);
                itemViewHolder.talkingIcon.setVisibility(View.INVISIBLE);
                itemViewHolder.nameText.setAlpha(0.5f);
            }

            // Only the last active row hides its separator. Offline rows are always past this
            // position, so every offline row, including the last, shows one.
            boolean isLastItem = position == (activeParticipants.size() - 1 + ACTIVE_ITEMS_OFFSET);
            itemViewHolder.separator.setVisibility(isLastItem ? View.GONE : View.VISIBLE);

            itemViewHolder.connectivityIcon.setVisibility(participant.hasConnectivityIssues() ? View.VISIBLE : View.GONE);

            itemViewHolder.nameText.setText(participant.getName());
            itemViewHolder.moderatorBadge.setVisibility(participant.isModerator() ? View.VISIBLE : View.GONE);
        }
        else if (holder instanceof ExtraSpaceViewHolder) {
            ExtraSpaceViewHolder extraSpaceViewHolder = (ExtraSpaceViewHolder) holder;
            LayoutUtil.setHeight(extraSpaceViewHolder.itemView, emptyTopSpaceHeight);
            // A new listener bound to this adapter is attached on each bind, and onViewRecycled
            // detaches it again.
            extraSpaceViewHolder.itemView.setOnClickListener(new EmptySpaceClickListener(this));
        }
        else if (holder instanceof BreakoutHeaderViewHolder) {
            BreakoutHeaderViewHolder breakoutHolder = (BreakoutHeaderViewHolder) holder;
            // A null room name collapses the breakout header to height 0. Any non-null name, even
            // an empty one, expands the header and shows the name.
            if (breakoutRoomName != null) {
                LayoutUtil.setHeight(breakoutHolder.itemView, ViewGroup.LayoutParams.WRAP_CONTENT);
                breakoutHolder.roomNameText.setText(breakoutRoomName);
            }
            else {
                LayoutUtil.setHeight(breakoutHolder.itemView, 0);
            }
        }
        else if (holder instanceof SpecialActionViewHolder) {
            SpecialActionViewHolder actionHolder = (SpecialActionViewHolder) holder;

            // For rows 2 to 4, the position equals the enum value, so fromValue(position) names
            // the action. Positions that map to another constant match no case and get only the
            // click listener below.
            switch (DashboardViewType.fromValue(position)) {
                case ACTION_RECORDING:
                    if (recordingControlAllowed) {
                        LayoutUtil.setHeight(actionHolder.itemView, ViewGroup.LayoutParams.WRAP_CONTENT);

                        // The separator under the recording row is shown only when the whiteboard
                        // row below it is visible.
                        actionHolder.mSeparator.setVisibility(whiteboardAllowed ? View.VISIBLE : View.GONE);
                        // The icon, text and toggle all follow the recording flag, so one
                        // notifyItemChanged from setIsRecording refreshes all three.
                        actionHolder.mIcon.setImageResource(recording ? R.drawable.collab_stop_recording_selector : R.drawable.collab_start_recording_selector);
                        actionHolder.mText.setText(recording ? context.getString(R.string.collab_action_stop_recording) :
                                context.getString(R.string.collab_action_start_recording));
                        if (recording) {
                            actionHolder.mToggle.setToggledOn();
                        }
                        else {
                            actionHolder.mToggle.setToggledOff();
                        }

                        actionHolder.mAnimatedView.setAnimatedViewListener(new RecordingAnimatedViewListener(this, actionHolder));
                    }
                    else {
                        LayoutUtil.setHeight(actionHolder.itemView, 0);
                    }
                    break;

                case ACTION_WHITEBOARD:
                    if (whiteboardAllowed) {
                        LayoutUtil.setHeight(actionHolder.itemView, ViewGroup.LayoutParams.WRAP_CONTENT);

                        actionHolder.mSeparator.setVisibility(View.VISIBLE);
                        actionHolder.mIcon.setImageResource(R.drawable.collab_request_whiteboard_selector);
                        actionHolder.mText.setText(whiteboardActive ? context.getString(R.string.collab_dashboard_special_action_whiteboard_active) :
                                context.getString(R.string.collab_dashboard_special_action_whiteboard));
                        if (whiteboardActive) {
                            actionHolder.mToggle.setToggledOn();
                        }
                        else {
                            actionHolder.mToggle.setToggledOff();
                        }
                        actionHolder.mAnimatedView.setAnimatedViewListener(new WhiteboardAnimatedViewListener(this, actionHolder));
                    }
                    else {
                        LayoutUtil.setHeight(actionHolder.itemView, 0);
                    }
                    break;

                case ACTION_SHARED_FILES:
                    // The shared-files row has no flag of its own; it expands and collapses with
                    // whiteboardAllowed.
                    if (whiteboardAllowed) {
                        LayoutUtil.setHeight(actionHolder.itemView, ViewGroup.LayoutParams.WRAP_CONTENT);

                        actionHolder.mSeparator.setVisibility(View.GONE);
                        actionHolder.mIcon.setImageResource(R.drawable.collab_shared_file_selector);
                        actionHolder.mText.setText(context.getString(R.string.collab_dashboard_special_action_shared_files));
                        actionHolder.mBadge.setVisibility(sharedFilesCount > 0 ? View.VISIBLE : View.INVISIBLE);
                        // The count text is set even while the badge is invisible, so a count of 0
                        // or the initial -1 is written but not shown.
                        actionHolder.mBadge.setText(String.valueOf(sharedFilesCount));
                        actionHolder.mAnimatedView.setAnimatedViewListener(new SharedFilesAnimatedViewListener(this, actionHolder));
                    }
                    else {
                        LayoutUtil.setHeight(actionHolder.itemView, 0);
                    }
                    break;
            }

            // The click listener is attached even when the row is collapsed to zero height.
            // onViewRecycled removes it.
            actionHolder.itemView.setOnClickListener(new SpecialActionClickListener(this, actionHolder));
        }
    }

    /**
     * Only the listeners attached in onBindViewHolder are detached here. They hold the adapter and
     * the holder, and the next bind attaches fresh ones.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        super.onViewRecycled(holder);
        if (holder instanceof ExtraSpaceViewHolder) {
            holder.itemView.setOnClickListener(null);
        }
        else if (holder instanceof SpecialActionViewHolder) {
            holder.itemView.setOnClickListener(null);
            ((SpecialActionViewHolder) holder).mAnimatedView.setAnimatedViewListener(null);
        }
    }

    public void setWhiteboardAllowed(boolean allowed)
    {
        whiteboardAllowed = allowed;
        // The enum ordinal is used as the adapter position. Ordinal, value and position coincide
        // for every row up to HEADER, so reordering the constants or changing their values breaks
        // these notifications. The recording row's separator and the shared files row follow the
        // flag too.
        notifyItemChanged(DashboardViewType.ACTION_RECORDING.ordinal());
        notifyItemChanged(DashboardViewType.ACTION_WHITEBOARD.ordinal());
        notifyItemChanged(DashboardViewType.ACTION_SHARED_FILES.ordinal());
    }

    /**
     * Refreshes only the recording row. getFirstVisibleViewType also reads this flag, so callers
     * that use the first visible row should query it again afterwards.
     */
    public void setRecordingControlAllowed(boolean allowed)
    {
        recordingControlAllowed = allowed;
        notifyItemChanged(DashboardViewType.ACTION_RECORDING.ordinal());
    }

    /**
     * A count of 0 or less hides the badge on the next bind. Any positive value shows it.
     */
    public void setSharedFilesCount(int count)
    {
        sharedFilesCount = count;
        notifyItemChanged(DashboardViewType.ACTION_SHARED_FILES.ordinal());
    }

    public void setWhiteboardActive(boolean active)
    {
        whiteboardActive = active;
        notifyItemChanged(DashboardViewType.ACTION_WHITEBOARD.ordinal());
    }

    public void setIsRecording(boolean isRecording)
    {
        recording = isRecording;
        notifyItemChanged(DashboardViewType.ACTION_RECORDING.ordinal());
    }

    /**
     * Both breakout setters refresh position 1. The breakout header is the first visible row
     * whenever the name is non-null.
     */
    public void setBreakoutRoomName(String roomName)
    {
        breakoutRoomName = roomName;
        notifyItemChanged(DashboardViewType.BREAKOUT_GROUPS_HEADER.ordinal());
    }

    public void clearBreakoutRoomName()
    {
        breakoutRoomName = null;
        notifyItemChanged(DashboardViewType.BREAKOUT_GROUPS_HEADER.ordinal());
    }

    /**
     * Returns the enum value, which equals the adapter position of that row.
     */
    @Override
    public int getFirstVisibleViewAdapterPosition()
    {
        return getFirstVisibleViewType().getValue();
    }

    /**
     * The checks follow row order and skip collapsed rows. Shared files is never returned, because
     * it is visible only with whiteboardAllowed, which already yields the whiteboard row above it.
     * TOP_FILLING is never considered.
     */
    private DashboardViewType getFirstVisibleViewType()
    {
        if (breakoutRoomName != null) {
            return DashboardViewType.BREAKOUT_GROUPS_HEADER;
        }
        else if (recordingControlAllowed) {
            return DashboardViewType.ACTION_RECORDING;
        }
        else if (whiteboardAllowed) {
            return DashboardViewType.ACTION_WHITEBOARD;
        }
        else {
            return DashboardViewType.HEADER;
        }
    }

    /**
     * Returns 0 (fully transparent ARGB) when the drawable is neither a ColorDrawable nor a
     * StateListDrawable whose current state is a ColorDrawable. The action selector is therefore
     * read through its current state.
     */
    @Override
    public int getFirstVisibleViewBackground()
    {
        int fillingColor = 0;
        Drawable fillingDrawable = backgroundDrawables.get(getFirstVisibleViewType());

        if (fillingDrawable instanceof ColorDrawable) {
            fillingColor = ((ColorDrawable) fillingDrawable).getColor();
        }
        else if (fillingDrawable instanceof StateListDrawable) {
            Drawable currentDrawable = fillingDrawable.getCurrent();
            if (currentDrawable instanceof ColorDrawable) {
                fillingColor = ((ColorDrawable) currentDrawable).getColor();
            }
        }

        return fillingColor;
    }

    public void setDashboardItemClickListener(OnDashboardClickedListener listener)
    {
        this.dashboardClickListener = listener;
    }

    @Override
    public int getEmptyTopSpaceHeight()
    {
        return emptyTopSpaceHeight;
    }

    public void setEmptyTopSpaceHeight(int emptyTopSpaceHeight)
    {
        this.emptyTopSpaceHeight = emptyTopSpaceHeight;
        notifyItemChanged(DashboardViewType.TOP_FILLING.ordinal());
    }

    /**
     * Six fixed rows plus the offline header give 7 extra rows. For example, 5 participants give
     * 12 rows. This holds only while participants equals the two partitioned lists combined.
     */
    @Override
    public int getItemCount()
    {
        return participants.size() + OFFLINE_ITEMS_OFFSET;
    }

    public int getParticipantsCount()
    {
        return participants.size();
    }

    /**
     * Linear scan that returns the first model with a matching id, or null if none matches. It
     * returns the live element, so changes to it show only after update or another refresh.
     */
    public CollabParticipantModel findParticipantForUpdate(int participantId)
    {
        for (CollabParticipantModel participant: participants) {
            if (participant.getId() == participantId) {
                return participant;
            }
        }
        return null;
    }

    /**
     * Duplicates, as judged by the model's equals, are ignored. Otherwise the list is re-sorted
     * and re-split, and the whole list is redrawn, since positions may shift anywhere.
     */
    public void add(CollabParticipantModel participant)
    {
        if (!participants.contains(participant)) {
            participants.add(participant);
            partitionParticipants();
            notifyDataSetChanged();
        }
    }

    /**
     * indexOf uses equals, so the replacement must be equal to the stored model. If no stored
     * model is equal, nothing changes and nothing is redrawn.
     */
    public void update(CollabParticipantModel participant)
    {
        int position = participants.indexOf(participant);

        if ((position >= 0) && (position < participants.size())) {
            participants.set(position, participant);
            partitionParticipants();
            notifyDataSetChanged();
        }
    }

    /**
     * Adopts the new list by reference and sorts it in place.
     */
    public void setItems(List<CollabParticipantModel> items)
    {
        participants = items;
        partitionParticipants();
        notifyDataSetChanged();
    }

    /**
     * Removing inside the for-each loop does not fail, because the method returns immediately and
     * the iterator is never advanced again. Returns null when no model has the id.
     */
    public CollabParticipantModel remove(long itemId)
    {
        for (CollabParticipantModel model: participants) {
            if (model.getId() == itemId) {
                participants.remove(model);
                partitionParticipants();
                notifyDataSetChanged();
                return model;
            }
        }
        return null;
    }

    /**
     * Sorting the shared list first means both partitions keep the model's natural order. Online
     * models go to the active list and the rest go to offline. Both lists are rebuilt from
     * scratch, so a model can never appear in both.
     */
    private void partitionParticipants()
    {
        activeParticipants.clear();
        offlineParticipants.clear();
        Collections.sort(participants);

        for (CollabParticipantModel model: participants) {
            if (model.isOnline()) {
                activeParticipants.add(model);
            }
            else {
                offlineParticipants.add(model);
            }
        }
    }

    /**
     * Each constant's value equals its ordinal and its position for rows up to HEADER. Each id is
     * a distinct negative number.
     */
    public enum DashboardViewType
    {
        // Filling item at the top of the dashboard list; its height is set through setEmptyTopSpaceHeight.
        TOP_FILLING(0, -1),
        BREAKOUT_GROUPS_HEADER(1, -2),
        ACTION_RECORDING(2, -3),
        ACTION_WHITEBOARD(3, -4),
        ACTION_SHARED_FILES(4, -5),
        HEADER(5, -6),
        INACTIVE_HEADER(6, -7),
        ITEM(7, -8);

        private final int value;
        private final long id;

        /**
         * Linear search over the constants. Any value outside 0 to 7 throws
         * IllegalArgumentException, so it never returns null.
         */
        @NonNull
        public static DashboardViewType fromValue(int value)
        {
            for (DashboardViewType viewtype: DashboardViewType.values()) {
                if (viewtype.getValue() == value) {
                    return viewtype;
                }
            }
            throw new IllegalArgumentException("Unsupported value");
        }

        DashboardViewType(int value, long id)
        {
            this.value = value;
            this.id = id;
        }

        public int getValue()
        {
            return this.value;
        }

        public long getId()
        {
            return id;
        }
    }

    /**
     * Four callbacks: empty-space taps, whiteboard, shared files and recording actions.
     */
    public interface OnDashboardClickedListener
    {
        void onDashboardEmptySpaceClicked();
        void onOpenCloseWhiteboardClicked();
        void onSharedFilesClicked();
        void onRecordingClicked();
    }

    public class BreakoutHeaderViewHolder extends RecyclerView.ViewHolder
    {
        TextView roomNameText;

        public BreakoutHeaderViewHolder(View itemView)
        {
            super(itemView);
            roomNameText = (TextView) itemView.findViewById(R.id.collab_dashboard_breakout_room_name);
        }
    }

    /**
     * Inner, not static, because it reads the adapter's emptyTopSpaceHeight.
     */
    public class ExtraSpaceViewHolder extends RecyclerView.ViewHolder
    {
        public ExtraSpaceViewHolder(View itemView)
        {
            super(itemView);
            // Sets the initial height when the holder is created, and onBindViewHolder applies it
            // again, so later changes from setEmptyTopSpaceHeight reach recycled holders.
            LayoutUtil.setHeight(itemView, emptyTopSpaceHeight);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        TextView headerText;

        public HeaderViewHolder(View itemView)
        {
            super(itemView);
            headerText = (TextView) itemView.findViewById(R.id.collab_dashboard_item_header_text);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder
    {
        BbAvatar avatar;
        ImageView awayIcon;
        ImageView handRaisedIcon;
        CollabBadgeView handRaisedBadge;
        TextView nameText;
        ImageView talkingIcon;
        ImageView connectivityIcon;
        View separator;
        CollabBadgeView moderatorBadge;

        public ItemViewHolder(View itemView)
        {
            super(itemView);

            avatar = (BbAvatar) itemView.findViewById(R.id.collab_dashboard_item_participant_icon);
            awayIcon = (ImageView) itemView.findViewById(R.id.collab_dashboard_item_status_away_icon);
            handRaisedIcon = (ImageView) itemView.findViewById(R.id.collab_dashboard_item_participant_hand_raised_icon);
            handRaisedBadge = (CollabBadgeView) itemView.findViewById(R.id.collab_dashboard_item_participant_hand_raised_badge);
            nameText = (TextView) itemView.findViewById(R.id.collab_dashboard_item_participant_name);
            talkingIcon = (ImageView) itemView.findViewById(R.id.collab_dashboard_item_talking);
            connectivityIcon = (ImageView) itemView.findViewById(R.id.collab_dashboard_item_connectivity_issue);
            separator = itemView.findViewById(R.id.collab_dashboard_item_separator);
            moderatorBadge = (CollabBadgeView) itemView.findViewById(R.id.collab_dashboard_badge_mod);
        }
    }

    /**
     * One holder type serves all three action rows. onCreateViewHolder and onBindViewHolder
     * configure it per row.
     */
    public static class SpecialActionViewHolder extends RecyclerView.ViewHolder
    {
        public BbCustomAnimationViewCircleFade mAnimatedView;
        public TextView mText;
        public ImageView mIcon;
        public View mSeparator;
        public CollabBadgeView mBadge;
        public BbAnimatedToggle mToggle;

        public SpecialActionViewHolder(View itemView)
        {
            super(itemView);
            mAnimatedView = (BbCustomAnimationViewCircleFade) itemView.findViewById(R.id.collab_dashboard_special_action_animated_layout);
            mText = (TextView) itemView.findViewById(R.id.collab_dashboard_special_action_title);
            mIcon = (ImageView) itemView.findViewById(R.id.collab_dashboard_special_action_icon);
            mSeparator = itemView.findViewById(R.id.collab_dashboard_special_action_separator);
            mBadge = (CollabBadgeView) itemView.findViewById(R.id.collab_dashboard_special_action_badge);
            mToggle = (BbAnimatedToggle) itemView.findViewById(R.id.collab_dashboard_special_action_toggle);
            // The toggle is disabled, so it only mirrors state set during bind. The null check
            // covers a layout without the toggle view.
            if (mToggle != null) {
                mToggle.setEnabled(false);
            }
        }
    }
}
