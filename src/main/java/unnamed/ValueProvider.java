/*
 * Supplies one float value on demand; what it means is up to the implementation.
 */
package unnamed;

public interface ValueProvider {
    float value();
}
