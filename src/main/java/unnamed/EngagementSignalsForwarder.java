/*
 * Each incoming binder call becomes a task carrying the value, the extras bundle and the client
 * callback. The task is posted to a handler on the main looper, so the binder call returns without
 * waiting for client code.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.customtabs.IEngagementSignalsCallback;

import androidx.browser.customtabs.EngagementSignalsCallback;

/**
 * Forwards engagement signal callbacks to the client's callback on the main thread.
 */
public final class EngagementSignalsForwarder extends IEngagementSignalsCallback.Stub {

    public final EngagementSignalsCallback callback;
    public final Handler handler;

    public EngagementSignalsForwarder(final EngagementSignalsCallback callback) {
        handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public final int getInterfaceVersion() {
        return 1;
    }

    @Override
    public final void onGreatestScrollPercentageIncreased(final int scrollPercentage, final Bundle extras) {
        handler.post(new CallbackScrollTask(this.callback, scrollPercentage, extras, 0));
    }

    @Override
    public final void onSessionEnded(final boolean didUserInteract, final Bundle extras) {
        // Session end and vertical scroll share one task type and differ only in the trailing
        // number, 0 here and 1 for scroll events.
        handler.post(new CallbackEventTask(callback, didUserInteract, extras, 0));
    }

    @Override
    public final void onVerticalScrollEvent(final boolean isDirectionUp, final Bundle extras) {
        handler.post(new CallbackEventTask(callback, isDirectionUp, extras, 1));
    }
}
