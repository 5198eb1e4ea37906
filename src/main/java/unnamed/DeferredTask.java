package unnamed;

import com.melnofen.android.bbstudent.stream.StreamServiceSdk;


/**
 * Any kind dismisses a stream item. The fields are cast according to kind. (Kind 0, a cache
 * refresh, reached only Guava's internals, and no project code created it: it was taken out.)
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
            default:
                // In this branch, number is passed through as the second Dismiss argument.
                StreamServiceSdk streamServiceSdk = (StreamServiceSdk) owner;
                String itemId = (String) first;
                String courseId = (String) second;
                String streamKey = (String) third;

                streamServiceSdk.bbStreamService.Dismiss(itemId, number, courseId, streamKey);
                break;
        }
    }
}
