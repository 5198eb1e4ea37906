/*
 * Progress callback for one promise inside a MasterDeferredObject. While the master is still
 * pending, each progress event is republished on it as a OneProgress tagged with this promise's
 * index. Locking on the master keeps the pending check and the notify together.
 */
package unnamed;

import org.jdeferred.ProgressCallback;
import org.jdeferred.Promise;
import org.jdeferred.multiple.MasterDeferredObject;
import org.jdeferred.multiple.OneProgress;

public final class ProgressForwarder implements ProgressCallback {

    public final MasterDeferredObject master;
    public final int idx;
    public final Promise promise;

    public ProgressForwarder(MasterDeferredObject master, int idx, Promise promise) {
        this.master = master;
        this.idx = idx;
        this.promise = promise;
    }

    public void onProgress(final Object progress) {
        synchronized (this.master) {
            if (this.master.isPending()) {
                this.master.notify(new OneProgress(this.master.b.get(),
                        this.master.c.get(), this.master.a, this.idx, this.promise, progress));
            }
        }
    }
}
