/*
 * Guava AsyncFunction whose behaviour is picked by kind, through two shared instances: kind 0
 * turns an ApiException input into a thrown zzmk, and every other kind ignores its input and
 * returns an already-completed future holding an empty string.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.measurement.zzmk;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncFunctionByKind implements AsyncFunction {
    
    public static final AsyncFunctionByKind API_ERROR_HANDLER;
    public static final AsyncFunctionByKind URI_HANDLER;
    public final int kind;
    
    static {
        API_ERROR_HANDLER = new AsyncFunctionByKind(0);
        URI_HANDLER = new AsyncFunctionByKind(1);
    }
    
    public AsyncFunctionByKind(final int kind) {
        super();
        this.kind = kind;
    }
    
    @Override
    public final ListenableFuture apply(final Object obj) {
        switch (kind) {
            // Throwing from apply fails the future derived through Guava's async transform,
            // keeping the status code, message and original exception; input that is not an
            // ApiException throws ClassCastException instead.
            case 0: {
                final ApiException exception = (ApiException) obj;
                throw new zzmk(exception.getStatusCode(), exception.getMessage(), exception);
            }
            default: {
                return Futures.immediateFuture("");
            }
        }
    }
}
