/*
 * Registers a Firebase heartbeat each time the app it was built for reports that it has moved to
 * the foreground.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

public final class HeartBeatBackgroundListener implements FirebaseApp.BackgroundStateChangeListener {
    public final FirebaseApp app;

    public HeartBeatBackgroundListener(FirebaseApp firebaseApp) {
        this.app = firebaseApp;
    }

    @Override
    public final void onBackgroundStateChanged(boolean isInBackground) {
        // A false flag means foreground; the controller is fetched from the app and cast to the
        // default implementation to register the heartbeat.
        if (!isInBackground) {
            ((DefaultHeartBeatController) this.app.defaultHeartBeatController.get()).registerHeartBeat();
        } else {
            String str = FirebaseApp.DEFAULT_APP_NAME;
            this.app.getClass();
        }
    }
}
