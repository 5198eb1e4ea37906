/*
 * Returns bytes equal in content to the stored default; the first argument is ignored.
 */
package unnamed;

import java.util.Arrays;
import java.util.function.BiFunction;

public final class ByteArrayDefaultFunction implements BiFunction<Object, byte[], byte[]> {
    public final byte[] defaultBytes;

    public ByteArrayDefaultFunction(byte[] defaultBytes) {
        this.defaultBytes = defaultBytes;
    }

    @Override
    public final byte[] apply(Object tag, byte[] fallback) {
        // Equal contents return the fallback itself; otherwise the default array.
        return Arrays.equals(fallback, defaultBytes) ? fallback : defaultBytes;
    }
}
