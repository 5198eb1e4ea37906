/*
 * Forwards an app background-state change to each FirebaseApp whose e.get() is true, calling d
 * with the new state while holding the FirebaseApp.k lock.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class FirebaseBackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference reference = new AtomicReference<>();

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        synchronized (FirebaseApp.k) {
            // The values are copied first, so the loop does not walk the live collection.
            for (FirebaseApp app : new ArrayList<>(FirebaseApp.l.values())) {
                if (app.e.get()) {
                    app.d(background);
                }
            }
        }
    }
}
