// Stand-in for slf4android (pl.brightinventions.slf4android), which no registry here serves: only what the app calls.
package pl.brightinventions.slf4android;

/** Turns a record into a line of text. */
public interface LogRecordFormatter {
    String format(LogRecord record);
}
