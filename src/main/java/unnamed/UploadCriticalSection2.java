/*
 * A critical section for Guava-free transport scheduling that queries the uploader's c field for
 * one transport context under a SynchronizationGuard. Mode 0 asks whether pending events exist.
 * Any other mode loads the batch. The guard decides when execute runs, so the caller receives the
 * result only through the guard.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection2 implements SynchronizationGuard.CriticalSection {
    public final int mode;
    public final Uploader uploader;
    public final TransportContext transportContext;

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        switch (this.mode) {
            case 0:
                // The result is boxed because execute returns Object. Callers of mode 0 must cast
                // it back to Boolean.
                return Boolean.valueOf(this.uploader.c.hasPendingEventsFor(this.transportContext));
            default:
                return this.uploader.c.loadBatch(this.transportContext);
        }
    }

    /**
     * The mode is taken from i: 0 for the pending-events check, and any other value for loading
     * the batch.
     */
    public UploadCriticalSection2(Uploader uploader, TransportContext transportContext, int i) {
        this.mode = i;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }
}
