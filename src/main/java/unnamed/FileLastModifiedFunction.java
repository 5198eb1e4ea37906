/*
 * Maps each File to its last-modified time in milliseconds since the epoch, or 0 when that time
 * cannot be read.
 */
package unnamed;

import java.io.File;
import java.util.function.ToLongFunction;

public final class FileLastModifiedFunction implements ToLongFunction {
    @Override
    public final long applyAsLong(Object file) {
        return ((File)file).lastModified();
    }
}
