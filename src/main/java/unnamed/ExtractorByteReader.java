/*
 * Reads unsigned shorts, ints and longs, skips bytes, and reports the current read position.
 */
package unnamed;

import java.io.IOException;

public interface ExtractorByteReader{

    int readUnsignedShort() throws IOException;
    int readInt() throws IOException;
    long readLong() throws IOException;
    void skipFully(int bytes) throws IOException;
    long getPosition();
}
