/*
 * Holds one shared static Logger that writes under Guava's CacheBuilder class name.
 */
package unnamed;

import com.google.common.cache.CacheBuilder;

import java.util.logging.Logger;

public abstract class CacheLoggerHolder {
    public static final Logger logger = Logger.getLogger(CacheBuilder.class.getName());
}
