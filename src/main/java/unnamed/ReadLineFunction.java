/*
 * Reads the next line from a BufferedReader as a fj Try1, returning null at end of stream and
 * letting IOException propagate to the caller.
 */
package unnamed;

import fj.function.Try1;

import java.io.BufferedReader;
import java.io.IOException;

public final class ReadLineFunction implements Try1 {
    public static final ReadLineFunction INSTANCE = new ReadLineFunction();

    @Override public final Object f(final Object reader) throws IOException {
        return ((BufferedReader)reader).readLine();
    }
}
