package unnamed;

import java.util.logging.Filter;
import java.util.logging.LogRecord;

import pl.brightinventions.slf4android.LogLevel;

/**
 * Passes records whose level is at least the configured minimum level.
 */
public final class LevelFilter implements Filter {

    public LevelFilter(LogLevel lvl) { minLevel = lvl; }

    /**
     * Records at exactly minLevel pass. Lower levels are dropped.
     */
    @Override
    public final boolean isLoggable(LogRecord r) { return minLevel.isSmallerOrEqualTo(r.getLevel()); }

public final LogLevel minLevel;
}
