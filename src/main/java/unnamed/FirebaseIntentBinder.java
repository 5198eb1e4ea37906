/*
 * Takes intents delivered through a bound connection, rejects calls from other UIDs, and hands
 * each intent to the callback's service with a completion listener that carries the request.
 */
package unnamed;

import android.os.Binder;
import android.util.Log;

import com.google.firebase.messaging.EnhancedIntentService;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class FirebaseIntentBinder extends Binder {

    public final IterCallbackD callback;

    public FirebaseIntentBinder(IterCallbackD callback) {
        this.callback = callback;
    }

    public final void handleIntent(IntentBindRequest request) {
        // Only callers running under this app's own UID get past this check; any other UID gets a
        // SecurityException before the intent is read.
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            throw new SecurityException("Binding only allowed within app");
        }
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            LogInstrumentation.d("FirebaseMessaging", "service received new intent via bind strategy");
        }
        int i = EnhancedIntentService.k;
        ((EnhancedIntentService) this.callback.service).b(request.intent).addOnCompleteListener(new ThreadExecutor(), new FileChooserResultCallback(19, request));
    }
}
