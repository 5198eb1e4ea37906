/*
 * Tracks one observer's active state against its LiveData and keeps the LiveData's active-observer
 * count in step. setActive changes the count and calls onActive when the count leaves zero, or
 * onInactive when it returns to zero. Subclasses decide when an observer should be active.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ObserverWrapper {
    public final LiveData liveData;
    public boolean active;
    public int lastVersion;
    public final Observer observer;

    public ObserverWrapper(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.lastVersion = -1;
        this.observer = observer;
    }

    public void onActivated() {
    }

    public boolean isAttachedTo(LifecycleOwner lifecycleOwner) {
        return false;
    }

    public abstract boolean shouldBeActive();

    public final void setActive(boolean newActive) {
        // A call with the current state does nothing, so the count changes only on real
        // transitions.
        if (newActive != this.active) {
            this.active = newActive;
            int delta = this.active ? 1 : -1;
            LiveData data = this.liveData;
            int prev = data.mActiveCount;
            data.mActiveCount = prev + delta;
            // mChangingActiveState stops re-entry. If onActive or onInactive leads to another
            // setActive, that inner call only changes the count, and this loop handles the change.
            if (!data.mChangingActiveState) {
                data.mChangingActiveState = true;
                try {
                    while (true) {
                        int current = data.mActiveCount;
                        // The loop runs until the count stops moving. For example, 0 to 1 calls
                        // onActive, and if that callback brings it back to 0, the next pass calls
                        // onInactive.
                        if (prev == current) {
                            break;
                        }
                        boolean wasInactive = prev == 0 && current > 0;
                        boolean nowInactive = prev > 0 && current == 0;
                        if (wasInactive) {
                            data.onActive();
                        } else if (nowInactive) {
                            data.onInactive();
                        }
                        prev = current;
                    }
                } finally {
                    // The flag is cleared in finally, so a callback that throws does not block
                    // later transitions.
                    data.mChangingActiveState = false;
                }
            }
            if (this.active) {
                // Only an observer that has just become active is dispatched to, so it receives
                // the current value.
                data.dispatchingValue(this);
            }
        }
    }
}
