package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * Merged class chosen by a case number.
 * 2: waits until every lazy field load of the course overview has ended (each counts the latch
 * down, whether it succeeded or failed), then reports completion.
 */
public final class ListCallbackFunction implements Callable<Object> {
    public final int kind;
    public final Object target;

    public ListCallbackFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 2:
                ((CountDownLatch) target).await();
                return Boolean.TRUE;
            default:
                throw new IllegalStateException("No callback for case " + kind);
        }
    }
}
