/*
 * Pairs a getter for a com.google.common.util.concurrent value with a readiness check.
 */
package unnamed;

public interface FutureSource {
    com.google.common.util.concurrent.l0 getFuture();

    boolean isReady();
}
