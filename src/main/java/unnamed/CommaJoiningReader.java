package unnamed;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Appends each element's length, not its bytes, with ", " between entries. For lengths 3 and 10
 * the result is "3, 10". (It no longer implements Crashlytics' QueueFile.ElementReader, which is
 * that library's internal interface; no project code reads a queue file through it.)
 */
public final class CommaJoiningReader {

    public Object target;

    /**
     * Stays true until the first entry is written, so no separator comes before it.
     */
    public boolean first;

    public CommaJoiningReader(
            final ArrayList buffer, final boolean bufferCreated) {
        this.target = buffer;
        this.first = bufferCreated;
    }

    public CommaJoiningReader(boolean first, String target) {
        this.first = first;
        this.target = target;
    }

    public CommaJoiningReader() {
        this.target = new StringBuilder();
        this.first = true;
    }

    public void read(final InputStream in, final int length) {
        // read needs target to be a StringBuilder.
        final StringBuilder active = (StringBuilder) this.target;
        if (this.first) {
            this.first = false;
        } else {
            active.append(", ");
        }

        active.append(length);
    }
}
