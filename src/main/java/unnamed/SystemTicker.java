/*
 * A Guava Ticker backed by System.nanoTime, whose readings mean something only as differences.
 */
package unnamed;

import com.google.common.base.Ticker;

public final class SystemTicker extends Ticker {
    public SystemTicker() {
    }

    @Override
    public final long read() {
        return System.nanoTime();
    }
}
