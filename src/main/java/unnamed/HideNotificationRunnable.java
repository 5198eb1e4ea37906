package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.view.CollabBreakoutGroupsNotificationView;

/**
 * Hides a breakout groups notification once it has been shown long enough.
 */
public final class HideNotificationRunnable implements Runnable {
    public final CollabBreakoutGroupsNotificationView view;

    public HideNotificationRunnable(CollabBreakoutGroupsNotificationView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
