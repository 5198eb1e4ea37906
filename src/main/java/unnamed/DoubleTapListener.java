/*
 * Single-method callback invoked, with no arguments, when a double tap is reported.
 */
package unnamed;

public interface DoubleTapListener {
    void onDoubleTap();
}
