// Stand-in for slf4android (pl.brightinventions.slf4android), which no registry here serves: only what the app calls.
package pl.brightinventions.slf4android;

/** One part of a log line (date, level, message, ...), appended for a record. */
public interface LoggerPatternValueSupplier {
    void append(LogRecord record, StringBuilder builder);
}
