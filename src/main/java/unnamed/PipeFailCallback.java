/*
 * Forwards an upstream failure into a PipedPromise. If a FailPipe is set, the downstream promise
 * settles as the promise returned by pipeFail settles. Otherwise it is rejected with the same
 * failure value.
 */
package unnamed;

import org.jdeferred.FailCallback;
import org.jdeferred.FailPipe;
import org.jdeferred.impl.PipedPromise;

public final class PipeFailCallback implements FailCallback {
    public final FailPipe failPipe;
    public final PipedPromise pipedPromise;

    public PipeFailCallback(PipedPromise pipedPromise, FailPipe failPipe) {
        this.pipedPromise = pipedPromise;
        this.failPipe = failPipe;
    }

    @Override // org.jdeferred.FailCallback
    public final void onFail(Object obj) {
        PipedPromise pipedPromise = this.pipedPromise;
        FailPipe failPipe = this.failPipe;
        if (failPipe != null) {
            pipedPromise.pipe(failPipe.pipeFail(obj));
        } else {
            // Without a pipe, the failure value reaches the downstream promise unchanged.
            pipedPromise.reject(obj);
        }
    }
}
