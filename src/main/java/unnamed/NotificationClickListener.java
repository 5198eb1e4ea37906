/*
 * Answers the three click callbacks of a collaborate session's action notifications by making one
 * call on the session fragment it wraps; it keeps no state of its own beyond that fragment.
 */
package unnamed;

import com.melnofen.android.bblearnshared.collaborate.data.CollabNotificationWrapper;
import com.melnofen.android.collaborate.session.dashboard.CollabDashboardFragment.DashboardState;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * The session's notices: a chat notice opens the chat; a raised hand or participation notice shows the dashboard.
 */
public class NotificationClickListener implements CollabNotificationWrapper.OnCollabActionNotificationClickListener {

    private final CollabSessionFragment fragment;

    public NotificationClickListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserParticipationChangedClicked() {
        // A participation change has no view of its own, so the click shows the dashboard.
        fragment.setDashboardState(DashboardState.VISIBLE);
    }

    @Override
    public void onHandRaisedNotificationClicked() {
        // Ends in the same fragment call as a participation click.
        fragment.setDashboardState(DashboardState.VISIBLE);
    }

    @Override
    public void onChatNotificationClicked() {
        fragment.showChatFragment();
    }
}
