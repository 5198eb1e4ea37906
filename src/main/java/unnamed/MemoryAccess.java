package unnamed;

import libcore.io.Memory;

public abstract class MemoryAccess {
    /**
     * Always 0; it is assigned in the static block.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        // Resolves libcore.io.Memory when this class is initialized
        Class<Memory> memoryClass = Memory.class;
    }
}
