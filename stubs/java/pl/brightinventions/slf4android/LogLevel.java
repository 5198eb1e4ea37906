// Stand-in for slf4android (pl.brightinventions.slf4android), which no registry here serves: only what the app calls.
package pl.brightinventions.slf4android;

import java.util.logging.Level;

/** The log levels, each with its java.util.logging level. */
public enum LogLevel {
    TRACE(Level.FINEST),
    DEBUG(Level.FINE),
    INFO(Level.INFO),
    WARNING(Level.WARNING),
    ERROR(Level.SEVERE);

    private final Level utilLevel;

    LogLevel(Level utilLevel) {
        this.utilLevel = utilLevel;
    }

    public Level getUtilLogLevel() {
        return utilLevel;
    }

    /** Whether this level is at or below the given one, so a record at that level passes it. */
    public boolean isSmallerOrEqualTo(Level level) {
        return utilLevel.intValue() <= level.intValue();
    }
}
