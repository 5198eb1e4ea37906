package unnamed;

import androidx.work.impl.utils.futures.AbstractFuture;

public final class FailedFuture {
    /**
     * Shared instance for the generic failure case.
     */
    public static final FailedFuture FAILURE = new FailedFuture(new FailureCause("Failure occurred while trying to finish a future.", 0));
    public final Throwable exception;

    public FailedFuture(Throwable exception) {
        // Reads AbstractFuture's static flag; the value itself is not used.
        boolean flag = AbstractFuture.i;
        // Null check.
        exception.getClass();
        // Never null here, because the getClass call above throws first.
        this.exception = exception;
    }
}
