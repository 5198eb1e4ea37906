package unnamed;

public abstract class FlagConstants {
    public static final int DEFAULT_FLAGS;

    static {
        // Always zero, whatever MemoryAccess.DEFAULT_FLAG holds.
        DEFAULT_FLAGS = 0;
        // Reading the field makes sure MemoryAccess is initialized.
        int defaultFlag = MemoryAccess.DEFAULT_FLAG;
    }
}
