package unnamed;

import com.melnofen.android.bbstudent.stream.StreamServiceSdk;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.logging.Level;

/**
 * kind 0 runs a cache refresh; any other kind dismisses a stream item. The fields are cast
 * according to kind.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final int number;
    public final Object second;
    public final Object third;

    public DeferredTask(Object owner, Object first, int number, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.number = number;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                com.google.common.cache.d segment = (com.google.common.cache.d) owner;
                Object obj1 = first;
                int i = number;
                RefreshFuture refreshFuture = (RefreshFuture) second;
                ListenableFuture listenableFuture = (ListenableFuture) third;

                // Any Throwable from the refresh is logged and set on the refresh future, so
                // waiting callers see the failure instead of it escaping run().
                try {
                    segment.i(obj1, i, refreshFuture, listenableFuture);
                } catch (Throwable t) {
                    com.google.common.cache.e.B.log(Level.WARNING, "Exception thrown during refresh", t);
                    refreshFuture.future.setException(t);
                }
                break;
            default:
                // In this branch, number is passed through as the second Dismiss argument.
                StreamServiceSdk streamServiceSdk = (StreamServiceSdk) owner;
                String str1 = (String) first;
                String str2 = (String) second;
                String str3 = (String) third;

                streamServiceSdk.bbStreamService.Dismiss(str1, number, str2, str3);
                break;
        }
    }
}
