/*
 * Stops Firebase Sessions collection when its FirebaseApp is deleted: onDeleted logs a warning and
 * tells the held lifecycle callbacks through onAppDelete.
 */
package unnamed;

import com.google.firebase.FirebaseAppLifecycleListener;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.sessions.SessionsActivityLifecycleCallbacks;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class FirebaseSessionsAppListener implements FirebaseAppLifecycleListener {
    public final SessionsActivityLifecycleCallbacks sessionsCallbacks;

    public FirebaseSessionsAppListener(SessionsActivityLifecycleCallbacks sessionsActivityLifecycleCallbacks) {
        this.sessionsCallbacks = sessionsActivityLifecycleCallbacks;
    }

    /**
     * The app name and options are ignored, so every deletion reported to this listener triggers
     * the shutdown.
     */
    @Override // com.google.firebase.FirebaseAppLifecycleListener
    public final void onDeleted(String str, FirebaseOptions firebaseOptions) {
        LogInstrumentation.w("FirebaseSessions", "FirebaseApp instance deleted. Sessions library will stop collecting data.");
        this.sessionsCallbacks.onAppDelete();
    }
}
