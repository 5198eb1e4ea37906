/*
 * Mutable per-component record holding the target ComponentName, its side-channel once connected,
 * a bound flag, a queue of pending tasks and a retry count. A new record starts unbound, with no
 * channel, an empty queue and zero retries.
 */
package unnamed;

import android.content.ComponentName;
import android.support.v4.app.INotificationSideChannel;

import java.util.ArrayDeque;

public final class ListenerRecord {
    public final ComponentName componentName;
    public INotificationSideChannel sideChannel;
    public boolean bound = false;
    public final ArrayDeque<Object> pendingTasks = new ArrayDeque<>();
    public int retryCount = 0;

    public ListenerRecord(ComponentName componentName) {
        this.componentName = componentName;
    }
}
