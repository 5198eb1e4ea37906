/*
 * Supplier that creates a new semaphore with the stored permit count on every get. Kind 0 builds a
 * FairSemaphore with false as its second argument; any other kind builds a non-fair
 * java.util.concurrent.Semaphore.
 */
package unnamed;

import com.google.common.base.Supplier;

import java.util.concurrent.Semaphore;

public final class SemaphoreSupplier implements Supplier {

    public final int kind;
    public final int permits;

    public SemaphoreSupplier(int permits, int kind) {
        this.kind = kind;
        this.permits = permits;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new FairSemaphore(this.permits, false);
            default:
                return new Semaphore(this.permits, false);
        }
    }
}
