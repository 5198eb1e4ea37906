package unnamed;

/**
 * Represents a disposable resource.
 */
public interface Disposable {
    /**
     * Implementations release what they hold when this is called.
     */
    void dispose();
}
