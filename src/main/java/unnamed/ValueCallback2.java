/*
 * Callback interface with one method that takes a value of any type and returns nothing.
 */
package unnamed;

public interface ValueCallback2 {

    void call(final Object value);
}
