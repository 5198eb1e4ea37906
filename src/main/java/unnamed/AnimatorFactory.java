/*
 * Makes a ColorPair from a start value, an end value and an offset.
 */
package unnamed;

public interface AnimatorFactory {
    ColorPair create(float from, float to, float offset);
}
