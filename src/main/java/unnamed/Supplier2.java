/*
 * Minimal interface with a single no-argument get method returning an Object.
 */
package unnamed;

public interface Supplier2 {
    Object get();
}
