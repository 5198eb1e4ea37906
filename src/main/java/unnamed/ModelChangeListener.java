/*
 * Observes adapter changes and calls updateLifecycle(true) on the captured target for each change.
 */
package unnamed;

public final class ModelChangeListener extends AdapterChangeObserver {
    public final LifecycleEnforcer target;

    public ModelChangeListener(LifecycleEnforcer target) {
        this.target = target;
    }

    @Override
    public final void onChanged() {
        this.target.updateLifecycle(true);
    }
}
