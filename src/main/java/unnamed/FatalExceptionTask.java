/*
 * Writes a fatal crash for Firebase Crashlytics as a Callable built from a controller, a timestamp
 * in milliseconds, the throwable, the thread and a settings provider. call persists the event
 * under the currently open session and passes the timestamp to the controller. It then runs
 * further controller steps and hands over a fresh SessionUuid id. Only when automatic data
 * collection is enabled does it chain more work on the asynchronously loaded settings. Every path
 * returns a Task.
 */
package unnamed;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import java.util.concurrent.Callable;

public final class FatalExceptionTask implements Callable {
    public final com.google.firebase.crashlytics.internal.common.b controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;
    public final SettingsProvider settingsProvider;
    public final boolean includeSettings;

    public FatalExceptionTask(com.google.firebase.crashlytics.internal.common.b controller, long timestamp, Throwable throwable, Thread thread, SettingsProvider settingsProvider, boolean includeSettings) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
        this.settingsProvider = settingsProvider;
        this.includeSettings = includeSettings;
    }

    @Override
    public final Object call() {
        com.google.firebase.crashlytics.internal.common.b controller;
        SettingsProvider settingsProvider;
        // The persisted event takes whole seconds by integer division, so 1500 ms becomes 1, while
        // controller.d below gets the original milliseconds.
        long timestampSeconds = this.timestamp / 1000;
        controller = this.controller;
        String sessionId = controller.f();
        // Without an open session there is nothing to file the event under, so it is logged and a
        // completed Task with a null result is returned, skipping every step below.
        if (sessionId == null) {
            Logger.getLogger().e("Tried to write a fatal exception while no session was open.");
            return Tasks.forResult((Object) null);
        }
        this.controller.c.f();
        this.controller.m.persistFatalEvent(this.throwable, this.thread, sessionId, timestampSeconds);
        this.controller.d(this.timestamp);
        settingsProvider = this.settingsProvider;
        controller.b(false, settingsProvider, false);
        controller.c(new SessionUuid().id, Boolean.valueOf(this.includeSettings));
        // With automatic collection off, the event stays persisted but the task ends here with a
        // null result instead of waiting for settings.
        if (!this.controller.b.isAutomaticDataCollectionEnabled()) {
            return Tasks.forResult((Object) null);
        }
        // The continuation runs on the controller's common executor once settings load, and it
        // receives this task and the session id the event was filed under.
        return this.settingsProvider.getSettingsAsync().onSuccessTask(this.controller.e.common, new TaskContinuation(11, this, sessionId));
    }
}
