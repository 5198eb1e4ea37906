/*
 * Wraps one engagement-signal report as a Runnable, so the greatest scroll percentage and its
 * extras can be delivered to an EngagementSignalsCallback later, for example from an executor or
 * another thread.
 */
package unnamed;

import android.os.Bundle;

import androidx.browser.customtabs.EngagementSignalsCallback;

public final class CallbackScrollTask implements Runnable {
    public final int kind;
    public final EngagementSignalsCallback callback;
    public final int percentage;
    public final Bundle extras;

    /**
     * Arguments arrive as callback, percentage, extras, kind, so callers must pass kind last even
     * though it is the first field assigned.
     */
    public CallbackScrollTask(EngagementSignalsCallback callback, int percentage, Bundle extras, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.percentage = percentage;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // Every value of kind makes the same call with the captured percentage and extras.
        switch (this.kind) {
            default: {
                callback.onGreatestScrollPercentageIncreased(percentage, extras);
                break;
            }
            case 0:{
                callback.onGreatestScrollPercentageIncreased(percentage, extras);
                break;
            }
        }
    }
}
