/*
 * Runnable that makes one deferred static call on an ApplicationStateMonitor, passing it the
 * stored monitor; which call is made depends on kind.
 */
package unnamed;

import com.newrelic.agent.android.background.ApplicationStateMonitor;

public final class ApplicationStateMonitorTask implements Runnable {

    /**
     * Only 0 is told apart: it calls b, and any other value, such as 1 or -5, calls a.
     */
    public final int kind;
    public final ApplicationStateMonitor monitor;

    public ApplicationStateMonitorTask(final ApplicationStateMonitor applicationStateMonitor, final int kind) {
        super();
        this.kind = kind;
        this.monitor = applicationStateMonitor;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ApplicationStateMonitor.b(monitor);
                return;
            }
            default: {
                ApplicationStateMonitor.a(monitor);
            }
        }
    }
}
