package unnamed;

/**
 * Holds the protobuf Extension class if it is present at runtime, otherwise null.
 */
public abstract class ExtensionClassHolder
{
    /**
     * Null when the class is absent at runtime, so callers must check before use.
     */
    public static final Class extensionClass;
    
    static {
        Class forName = null;
        try {
            forName = Class.forName("com.google.crypto.tink.shaded.protobuf.Extension");
        }
        catch (final ClassNotFoundException ex) {}
        extensionClass = forName;
    }
}
