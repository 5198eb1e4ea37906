/*
 * Adapts the live-sessions bar's join event to an OfflineMsgViewer.CollabLiveJoin callback,
 * passing the session id through unchanged.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.mobile.android.bbkit.view.CollabLiveSessionsBar;

public final class CollabJoinForwarder implements CollabLiveSessionsBar.CollabLiveSessionsJoinListener {
    public final OfflineMsgViewer.CollabLiveJoin joinCallback;

    public CollabJoinForwarder(OfflineMsgViewer.CollabLiveJoin joinCallback) {
        this.joinCallback = joinCallback;
    }

    @Override
    public void onCollabJoin(String sessionId) {
        OfflineMsgViewer.CollabLiveJoin callback = this.joinCallback;
        // The constructor accepts null, and in that case the join is dropped.
        if (callback != null) {
            callback.collbJoin(sessionId);
        }
    }
}
