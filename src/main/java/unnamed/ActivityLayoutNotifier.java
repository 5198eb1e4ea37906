/*
 * Snapshots layout values (height, width, bottom, right, a state int and a Bundle) at construction
 * and, when run, hands them in that order to the callback held by the given holder, so the
 * notification can be posted and delivered later.
 */
package unnamed;

import android.os.Bundle;

public final class ActivityLayoutNotifier implements Runnable {
    public ActivityLayoutNotifier(CallbackHolder holder, int height, int width, int bottom, int right, int state, Bundle extras) {
        this.holder = holder;
        this.height = height;
        this.width = width;
        this.bottom = bottom;
        this.right = right;
        this.state = state;
        this.extras = extras;
    }
    public final CallbackHolder holder;
    public final int height;
    public final int width;
    public final int bottom;
    public final int right;
    public final int state;
    public final Bundle extras;

    /**
     * The callback is read from the holder when run executes, not at construction, so a callback
     * swapped in between is the one notified.
     */
    @Override
    public void run() {
        this.holder.callback.onActivityLayout(this.height, this.width, this.bottom, this.right, this.state, this.extras);
    }
    
}
