/*
 * Supplies a fixed buffer size of 512 from a static method kept from being inlined.
 */
package unnamed;

import androidx.annotation.DoNotInline;

public abstract class BufferLimits {
    @DoNotInline
    public static int getBufferSize() {
        return 512;
    }
}
