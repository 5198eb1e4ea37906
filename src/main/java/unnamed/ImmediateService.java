/*
 * A service with no work of its own: start and stop report completion at once, moving straight to
 * running or terminated.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractService;

public final class ImmediateService extends AbstractService {
    @Override
    public final void doStart() {
        notifyStarted();
    }

    @Override
    public final void doStop() {
        notifyStopped();
    }
}
