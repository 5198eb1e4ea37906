/*
 * Undoes an activity lifecycle callback registration: dispose unregisters the stored callbacks
 * from the stored application, so it needs the same pair that was registered.
 */
package unnamed;

import android.app.Application;

public final class ActivityCallbacksDisposable implements Disposable {
    public final Application application;
    public final ActivityHolder callbacks;

	public ActivityCallbacksDisposable(Application application, ActivityHolder activityHolder) {
        super();
        this.application = application;
        this.callbacks = activityHolder;
	}

    @Override
    public final void dispose() {
        this.application.unregisterActivityLifecycleCallbacks(this.callbacks);
    }
}
