/*
 * Forwards join events from the live-sessions bar to a CollabLiveJoin callback with the same
 * session id, acting the same as CollabJoinForwarder.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.mobile.android.bbkit.view.CollabLiveSessionsBar;

public final class CollabJoinRelay implements CollabLiveSessionsBar.CollabLiveSessionsJoinListener {
    public final OfflineMsgViewer.CollabLiveJoin joinCallback;

    public CollabJoinRelay(OfflineMsgViewer.CollabLiveJoin callback) {
        this.joinCallback = callback;
    }

    @Override
    public void onCollabJoin(String sessionId) {
        // A null callback turns each join into a no-op.
        if (this.joinCallback != null) {
            this.joinCallback.collbJoin(sessionId);
        }
    }
}
