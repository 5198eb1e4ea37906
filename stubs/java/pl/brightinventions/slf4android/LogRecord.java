// Stand-in for slf4android (pl.brightinventions.slf4android), which no registry here serves: only what the app calls.
package pl.brightinventions.slf4android;

import java.util.Date;
import java.util.logging.Level;

/** A java.util.logging record with the accessors the log pattern parts read. */
public class LogRecord extends java.util.logging.LogRecord {
    public LogRecord(Level level, String msg) {
        super(level, msg);
    }

    public Date getDate() {
        return new Date(getMillis());
    }
}
