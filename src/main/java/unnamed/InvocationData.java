/*
 * Pairs a BackgroundTask with the arguments to invoke it with.
 */
package unnamed;

public final class InvocationData {
    public final BackgroundTask method;
    public final Object[] args;

    public InvocationData(BackgroundTask method, Object... args) {
        this.method = method;
        // The varargs array is stored as given.
        this.args = args;
    }
}
