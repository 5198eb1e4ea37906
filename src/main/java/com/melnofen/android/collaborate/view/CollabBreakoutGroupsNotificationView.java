/*
 * Shows a banner for breakout-group events. displayNotification picks a title and subtitle for the
 * event, fills two text views, shows the view, and posts a hide after 4000 ms. currentEventType
 * holds the event of the banner still on screen, and the hide runnable clears it; this lets a
 * switch that arrives soon after a start keep the start wording. hideRunnable is replaced on every
 * call, after the old one is removed, so only the latest banner's timer hides the view.
 */
package com.melnofen.android.collaborate.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.collaborate.R;
import com.melnofen.android.bblearnshared.collaborate.data.BreakoutGroup;

public class CollabBreakoutGroupsNotificationView extends LinearLayout {

    public enum BreakoutGroupsEventType {
        BREAKOUT_GROUPS_STARTED,
        BREAKOUT_GROUPS_SWITCHED,
        BREAKOUT_GROUPS_FINISHED
    }

    private TextView                 titleView;
    private TextView                 subtitleView;

    /**
     * Null while no banner is showing.
     */
    private BreakoutGroupsEventType currentEventType = null;
    private Runnable hideRunnable;

    public CollabBreakoutGroupsNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CollabBreakoutGroupsNotificationView(Context context) {
        this(context, null);
    }

    public CollabBreakoutGroupsNotificationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        // The layout is not inflated in the editor, so both text views stay null there.
        if(!isInEditMode()) {
            inflate(context, R.layout.collab_breakout_room_notification_layout, this);
        }

        titleView = (TextView) findViewById(R.id.collab_breakout_groups_title);
        subtitleView = (TextView) findViewById(R.id.collab_breakout_groups_subtitle);

        setBackgroundResource(R.color.collab_dark_grey);
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        // Hidden until the first notification.
        setVisibility(View.GONE);
    }

    public void displayNotification(@NonNull final BreakoutGroupsEventType eventType, @Nullable final String roomName, final boolean toMainRoom) {
        // getHandler is null while the view is not attached to a window; nothing is shown then.
        if (getHandler() == null) {
            return;
        }
        // Clears the earlier hide, so the new banner gets its full 4 seconds.
        removeCallbacks(hideRunnable);
        
        // Used here only to carry the chosen title and subtitle strings.
        BreakoutGroup group = new BreakoutGroup();
        switch (eventType) {
            case BREAKOUT_GROUPS_STARTED:
                group.setTitle(getResources().getString(R.string.bbcollab_breakout_groups_title_starting));
                // Main-room wording takes no room name; otherwise roomName fills the format
                // string.
                if (toMainRoom) {
                    group.setSubtitle(getResources().getString(R.string.bbcollab_breakout_groups_subtitle_starting_main_room));
                } else {
                    group.setSubtitle(getResources().getString(R.string.bbcollab_breakout_groups_subtitle_starting, roomName));
                }
                break;
            case BREAKOUT_GROUPS_SWITCHED:
                // A switch uses the switching wording, unless it follows a start still showing.
                if (currentEventType != BreakoutGroupsEventType.BREAKOUT_GROUPS_STARTED) {
                    if (toMainRoom) {
                        group.setTitle(getResources().getString(R.string.bbcollab_breakout_groups_title_switching_main_room));
                    } else {
                        group.setTitle(getResources().getString(R.string.bbcollab_breakout_groups_title_switching, roomName));
                    }
                    group.setSubtitle(getResources().getString(R.string.bbcollab_breakout_groups_subtitle_switching));
                } else {
                    group.setTitle(getResources().getString(R.string.bbcollab_breakout_groups_title_starting));
                    if (toMainRoom) {
                        group.setSubtitle(getResources().getString(R.string.bbcollab_breakout_groups_subtitle_starting_main_room));
                    } else {
                        group.setSubtitle(getResources().getString(R.string.bbcollab_breakout_groups_subtitle_starting, roomName));
                    }
                }
                break;
            case BREAKOUT_GROUPS_FINISHED:
                // A finish uses fixed wording and ignores roomName and toMainRoom.
                group.setTitle(getResources().getString(R.string.bbcollab_breakout_groups_title_ending));
                group.setSubtitle(getResources().getString(R.string.bbcollab_breakout_groups_subtitle_ending));
                break;
        }

        titleView.setText(group.getTitle());
        subtitleView.setText(group.getSubtitle());
        // The hide also clears currentEventType, so a later switch gets the switching wording.
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                setVisibility(View.GONE);
                currentEventType = null;
            }
        };
        postDelayed(hideRunnable, 4000);
        setVisibility(View.VISIBLE);
        // Recorded after showing, so a switch within the next 4 seconds of a start counts as part
        // of that start.
        currentEventType = eventType;
    }
}
