/*
 * Base for flex buffer objects that caches a size read through FlexBuffers.c at position i minus
 * i2, using width i2.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.FlexBuffers;

public abstract class SizedBufferVector extends FlexObject {
    protected final int size;

    public SizedBufferVector(ReadableBuffer referentActivity, int i, int i2) {
        super(referentActivity, i, i2);
        this.size = (int) FlexBuffers.c(referentActivity, i - i2, i2);
    }
}
