/*
 * Registers the observer on the lifecycle as soon as the holder is built, and keeps both
 * references. The lifecycle is fixed, while the observer field can be reassigned.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleObserverHolder {
        public final Lifecycle lifecycle;
        public LifecycleEventObserver observer;

        public LifecycleObserverHolder(final Lifecycle lifecycle, final LifecycleEventObserver observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
            lifecycle.addObserver(observer);
        }
    }
