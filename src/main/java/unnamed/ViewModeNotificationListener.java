package unnamed;

import com.dalrarel.classroom.NotificationListener;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * "view.whiteboard", "view.appshare", "view.none": the session screen follows the view mode the classroom now reports.
 */
public class ViewModeNotificationListener implements NotificationListener {

    private final CollabSessionFragment fragment;

    public ViewModeNotificationListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        if (fragment.isAdded()) {
            fragment.updateViewMode(fragment.mViewFeature.getViewMode(), false);
        }
    }
}
