/*
 * Creates a java.util.logging Logger on first use with double-checked locking: a read of the
 * volatile field serves the common path, and the lock lets only one thread store the logger.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
    public final Object lock = new Object();
    public final String loggerName;
    public volatile Logger logger;

    public LazyLogger(Class<?> cls) {
        this.loggerName = cls.getName();
    }

    public final Logger get() {
        Logger cached = this.logger;
        if (cached != null) {
            return cached;
        }
        synchronized (this.lock) {
            // Checks again under the lock, because another thread may have stored a logger between
            // the first read and acquiring the lock.
            Logger current = this.logger;
            if (current != null) {
                return current;
            }
            Logger created = Logger.getLogger(this.loggerName);
            this.logger = created;
            return created;
        }
    }
}
