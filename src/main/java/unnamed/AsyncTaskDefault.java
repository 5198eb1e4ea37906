/*
 * Fixes the base class's constructor argument at 0 and adds no behaviour of its own.
 */
package unnamed;

public final class AsyncTaskDefault extends AsyncBase {
    public AsyncTaskDefault() {
        super(0);
    }
}
