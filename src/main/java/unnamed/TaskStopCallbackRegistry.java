/*
 * Keeps one registry per activity on its lifecycle fragment under the key "TaskOnStopCallback",
 * holding weak references to task callbacks. When the activity stops, each callback still
 * reachable is cancelled and the list is emptied, so callbacks added later wait for the next stop.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStopCallbackRegistry extends LifecycleCallback {
    public final ArrayList callbacks;

    public TaskStopCallbackRegistry(LifecycleFragment lifecycleFragment) {
        super(lifecycleFragment);
        this.callbacks = new ArrayList();
        // Constructing registers this instance on the fragment, which is how getOrCreate finds it
        // on later calls.
        this.mLifecycleFragment.addCallback("TaskOnStopCallback", this);
    }

    public static TaskStopCallbackRegistry getOrCreate(Activity activity) {
        TaskStopCallbackRegistry taskStopCallbackRegistry;
        LifecycleFragment fragment = LifecycleCallback.getFragment(activity);
        // Locking the fragment makes lookup and creation one step, so concurrent callers for the
        // same activity get the same registry.
        synchronized (fragment) {
            taskStopCallbackRegistry = fragment.getCallbackOrNull("TaskOnStopCallback", TaskStopCallbackRegistry.class);
            if (taskStopCallbackRegistry == null) {
                taskStopCallbackRegistry = new TaskStopCallbackRegistry(fragment);
            }
        }
        return taskStopCallbackRegistry;
    }

    @Override // com.google.android.gms.common.api.internal.LifecycleCallback
    public final void onStop() {
        synchronized (this.callbacks) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                // A callback that has been garbage-collected yields null and is skipped.
                TaskCallback taskCallback = (TaskCallback) ((WeakReference) it.next()).get();
                if (taskCallback != null) {
                    taskCallback.cancel();
                }
            }
            // This runs under the same lock that add uses, so no callback can be added between the
            // cancel pass and the clear.
            this.callbacks.clear();
        }
    }

    public final void add(TaskCallback taskCallback) {
        synchronized (this.callbacks) {
            // A weak reference lets the callback be collected without being removed from this
            // list.
            this.callbacks.add(new WeakReference(taskCallback));
        }
    }
}
