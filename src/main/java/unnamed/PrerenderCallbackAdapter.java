/*
 * Turns a single ValueCallback result into a PrerenderOperationCallback call. Kinds 0 and 2 treat
 * the value as success and call onPrerenderActivated. Kind 1 and every other kind treat it as a
 * Throwable and report it through onError.
 */
package unnamed;

import android.webkit.ValueCallback;

import androidx.webkit.PrerenderException;
import androidx.webkit.PrerenderOperationCallback;

public final class PrerenderCallbackAdapter implements ValueCallback {
    public final int kind;
    public final PrerenderOperationCallback callback;

    public PrerenderCallbackAdapter(PrerenderOperationCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        switch (kind) {
            case 0:
                // Void has no instances, so only null passes this cast; any other value throws
                // ClassCastException before the callback runs.
                Void result = (Void) obj;
                this.callback.onPrerenderActivated();
                return;
            case 1:
                // The received Throwable is passed as the cause of a PrerenderException with a
                // fixed message; a value that is not a Throwable throws ClassCastException
                // instead.
                PrerenderException prerenderException = new PrerenderException("Prerender operation failed", (Throwable) obj);
                this.callback.onError(prerenderException);
                return;
            case 2:
                Void result2 = (Void) obj;
                this.callback.onPrerenderActivated();
                return;
            default:
                PrerenderException prerenderException2 = new PrerenderException("Prerender operation failed", (Throwable) obj);
                this.callback.onError(prerenderException2);
                return;
        }
    }
}
