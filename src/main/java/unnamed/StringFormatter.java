package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Small string and stream helpers shared by several classes.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /**
     * Appends the value and the closing text to the builder and returns its text.
     */
    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String concat(String first, String second) {
        return String.valueOf(first) + second;
    }

    /**
     * Closes quietly: a null closeable is skipped and an IOException while closing is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing more can be done with a stream that fails to close
        }
    }
}
