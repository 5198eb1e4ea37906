/*
 * Future task that, when run, ties its result to the delegate ListenableFuture through setFuture.
 * It drops the delegate once done, so pendingToString stops describing it.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class DelegatingRunnableFuture extends AbstractFutureTask implements Runnable {
    public ListenableFuture delegate;

    @Override // java.lang.Runnable
    public final void run() {
        // The field is read once into a local because afterDone sets it to null; with no delegate,
        // run binds nothing.
        ListenableFuture listenableFuture = this.delegate;
        if (listenableFuture != null) {
            setFuture(listenableFuture);
        }
    }

    @Override
    public final void afterDone() {
        this.delegate = null;
    }

    @Override
    public final String pendingToString() {
        ListenableFuture listenableFuture = this.delegate;
        if (listenableFuture != null) {
            return "delegate=[" + listenableFuture + "]";
        }
        return null;
    }
}
