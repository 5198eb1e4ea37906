/*
 * A banner, hidden by default, that shows a breakout-group message and then schedules its own
 * hide. displayNotification builds a BreakoutGroup title and subtitle from the event type, the
 * main-room flag and the group name. It binds them to the inflated layout, shows the view and
 * posts hideRunnable for 4000 ms. currentEventType carries the previous event between calls, so a
 * switch that arrives right after a start keeps the starting wording.
 */
package com.melnofen.android.bblearnshared.collaborate.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.collaborate.data.BreakoutGroup;
import com.melnofen.android.bblearnshared.databinding.CollabBreakoutRoomNotificationLayoutBinding;

import unnamed.HideNotificationRunnable;

public class CollabBreakoutGroupsNotificationView extends LinearLayout {

    private CollabBreakoutRoomNotificationLayoutBinding binding;
    /**
     * Null until the first displayNotification call. It is never reset when the banner hides, so
     * the switch check compares against the last event however long ago it came.
     */
    private CollabBreakoutGroupsNotificationView$BreakoutGroupsEventType currentEventType = null;
    /**
     * A single instance, so removeCallbacks cancels exactly the hide that was posted earlier.
     */
    private final Runnable hideRunnable = new HideNotificationRunnable(this);

    public CollabBreakoutGroupsNotificationView(Context context) {
        this(context, null);
    }

    public CollabBreakoutGroupsNotificationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollabBreakoutGroupsNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // In the layout editor nothing is inflated and binding stays null; only the styling below
        // is applied.
        if (!isInEditMode()) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.collab_breakout_room_notification_layout,
                    this,
                    true);
        }

        setBackgroundResource(com.melnofen.android.bbkit.R.color.dark_grey);
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        // The view starts GONE and becomes visible only through displayNotification.
        setVisibility(GONE);
    }

    public void displayNotification(@NonNull CollabBreakoutGroupsNotificationView$BreakoutGroupsEventType eventType, @Nullable String groupName, boolean mainRoom) {
        // clear the pending hide and change the message to the new one
        removeCallbacks(hideRunnable);

        // The pending hide was cleared above, so each new message gets the full 4 seconds.
        BreakoutGroup breakoutGroup = new BreakoutGroup();

        switch (eventType) {
            case BREAKOUT_GROUPS_STARTED:
                breakoutGroup.setTitle(getResources().getString(R.string.collab_breakout_groups_title_starting));
                // In the main room the subtitle is fixed. Otherwise groupName is formatted into
                // it, so groupName matters only when mainRoom is false.
                breakoutGroup.setSubtitle((mainRoom) ?
                        getResources().getString(R.string.collab_breakout_groups_subtitle_starting_main_room) :
                        getResources().getString(R.string.collab_breakout_groups_subtitle_starting, groupName));
                break;
            case BREAKOUT_GROUPS_SWITCHED:
                // A start followed by a switch to group B keeps the starting title, with B in the
                // subtitle, rather than showing the switching wording.
                if (currentEventType == CollabBreakoutGroupsNotificationView$BreakoutGroupsEventType.BREAKOUT_GROUPS_STARTED) {
                    breakoutGroup.setTitle(getResources().getString(R.string.collab_breakout_groups_title_starting));
                    breakoutGroup.setSubtitle((mainRoom) ?
                            getResources().getString(R.string.collab_breakout_groups_subtitle_starting_main_room) :
                            getResources().getString(R.string.collab_breakout_groups_subtitle_starting, groupName));
                } else {
                    // Any other previous event, or none, shows the switching text.
                    breakoutGroup.setTitle((mainRoom) ?
                            getResources().getString(R.string.collab_breakout_groups_title_switching_main_room) :
                            getResources().getString(R.string.collab_breakout_groups_title_switching, groupName));
                    breakoutGroup.setSubtitle(getResources().getString(R.string.collab_breakout_groups_subtitle_switching));
                }
                break;
            case BREAKOUT_GROUPS_FINISHED:
                breakoutGroup.setTitle(getResources().getString(R.string.collab_breakout_groups_title_ending));
                breakoutGroup.setSubtitle(getResources().getString(R.string.collab_breakout_groups_subtitle_ending));
                break;
        }

        binding.setGroup(breakoutGroup);

        // after a delay, hide the notification view
        postDelayed(hideRunnable, 4000);
        setVisibility(VISIBLE);

        // This is stored last, so the switch check above always sees the previous event, not the
        // current one.
        currentEventType = eventType;
    }
}
