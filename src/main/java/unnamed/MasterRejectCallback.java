/*
 * Fail callback attached to one promise of a jdeferred master deferred. The first failure counts
 * itself, reports progress and rejects the master with the failing index, promise and reason.
 */
package unnamed;

import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.jdeferred.multiple.MasterDeferredObject;
import org.jdeferred.multiple.MasterProgress;
import org.jdeferred.multiple.OneReject;

public final class MasterRejectCallback implements FailCallback {
    public final MasterDeferredObject masterDeferred;
    public final int index;
    public final Promise promise;

    public MasterRejectCallback(MasterDeferredObject masterDeferred, int index, Promise promise) {
        this.masterDeferred = masterDeferred;
        this.index = index;
        this.promise = promise;
    }

    @Override
    public final void onFail(Object object) {
        // Locking on the master makes the pending check, count and reject atomic with respect to
        // callbacks that lock the same object, so two failing promises cannot both reject it.
        synchronized (this.masterDeferred) {
            // Once the master is no longer pending, later failures are ignored and the fail count
            // stops changing.
            if (this.masterDeferred.isPending()) {
                int failCount = this.masterDeferred.failCount.incrementAndGet();
                MasterDeferredObject masterDeferredObject = this.masterDeferred;
                // Progress reports the current done count, the new fail count and the total number
                // of promises, for example 2 done, 1 failed of 5.
                masterDeferredObject.notify(new MasterProgress(masterDeferredObject.doneCount.get(), failCount, this.masterDeferred.numberOfPromises));
                this.masterDeferred.reject(new OneReject(this.index, this.promise, object));
                return;
            }
        }
    }
}
