// Stand-in for slf4android (pl.brightinventions.slf4android), which no registry here serves: only what the app calls.
package pl.brightinventions.slf4android;

import java.text.MessageFormat;

/** The record's message, with its parameters filled in and the stack trace of its throwable after it. */
public class MessageValueSupplier implements LoggerPatternValueSupplier {
    @Override
    public void append(LogRecord record, StringBuilder builder) {
        String message = record.getMessage();
        Object[] parameters = record.getParameters();
        if (message != null && parameters != null && parameters.length > 0) {
            try {
                message = MessageFormat.format(message, parameters);
            } catch (IllegalArgumentException e) {
                // The message is not a MessageFormat pattern; it is kept as it is.
            }
        }
        builder.append(message);
        if (record.getThrown() != null) {
            builder.append('\n').append(android.util.Log.getStackTraceString(record.getThrown()));
        }
    }
}
